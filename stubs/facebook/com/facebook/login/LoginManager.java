// Stand-in for the Facebook Android SDK's LoginManager (Facebook sign-in can't be had here).
// It signs in the account that a test or the example set with AccessToken.setCurrentAccessToken,
// and nobody else: with none set, the player is taken to have cancelled. logOut clears it.
package com.facebook.login;

import java.util.Collection;

import android.app.Activity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

public class LoginManager {
	private static final LoginManager instance = new LoginManager();
	private FacebookCallback<LoginResult> callback;

	public static LoginManager getInstance() {
		return instance;
	}

	public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
		this.callback = callback;
	}

	/**
	 * Answers at once and ignores the permissions and callbackManager, while the Facebook SDK
	 * opens a sign-in screen and reports through onActivityResult.
	 */
	public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
		AccessToken accessToken = AccessToken.getCurrentAccessToken();
		if (accessToken == null)
			callback.onCancel();
		else
			callback.onSuccess(new LoginResult(accessToken));
	}

	public void logOut() {
		AccessToken.setCurrentAccessToken(null);
	}
}
