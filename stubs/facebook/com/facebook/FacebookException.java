// Stand-in for the Facebook Android SDK's FacebookException (Facebook sign-in can't be had here).
package com.facebook;

/**
 * Only the no-argument constructor here; the Facebook SDK's class also takes a message or cause.
 */
public class FacebookException extends RuntimeException {
}
