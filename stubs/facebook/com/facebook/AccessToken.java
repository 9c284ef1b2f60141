// Stand-in for the Facebook Android SDK's AccessToken (Facebook sign-in can't be had here).
// A game builds with the real SDK instead; this holds only what WinnerSDK and its tests call.
package com.facebook;

public class AccessToken {
	private static AccessToken currentAccessToken = null;
	private final String strToken;
	private final String strUserId;

	/**
	 * Only a token and user id here; the Facebook SDK's constructor also requires an application
	 * id.
	 */
	public AccessToken(String strToken, String strUserId) {
		this.strToken = strToken;
		this.strUserId = strUserId;
	}

	public String getToken() {
		return strToken;
	}

	public String getUserId() {
		return strUserId;
	}

	public static AccessToken getCurrentAccessToken() {
		return currentAccessToken;
	}

	// The signed-in account of the stand-in: set only by a test's or the example's own call.
	public static void setCurrentAccessToken(AccessToken accessToken) {
		currentAccessToken = accessToken;
	}
}
