/*
 * Runs one Facebook sign-in with the public_profile permission as soon as it is created, hands the
 * user id and token of a successful sign-in to WinnerSDK.LoginFacebook, and finishes itself on
 * every outcome. The callback has to be registered before logInWithReadPermissions is called, and
 * results that come back through onActivityResult are passed on to the same callback manager.
 */
package com.soldanix.winnersdk;

import java.util.Arrays;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

public class WinnerSDKLoginFacebookActivity extends Activity {
	private static String TAG = "WinnerSDKLoginFacebookActivity";
	CallbackManager callbackManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		callbackManager = CallbackManager.Factory.create();
		LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
			@Override
			public void onSuccess(LoginResult loginResult) {
				AccessToken accessToken = loginResult.getAccessToken();
				WinnerSDK.LoginFacebook(accessToken.getUserId(), accessToken.getToken());
				// With auto-delete on, the Facebook session is logged out right after its token is
				// handed over, so the next sign-in starts afresh; the test checks the current
				// token is then null.
				if (WinnerSDK.bFacebookSessionAutoDelete)
					LoginManager.getInstance().logOut();
				finish();
			}

			@Override
			public void onCancel() {
				Log.e(TAG, "onCancel");
				finish();
			}

			@Override
			public void onError(FacebookException error) {
				Log.e(TAG, "ERROR IN LoginFacebook: " + error);
				finish();
			}
		});
		LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile"));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		callbackManager.onActivityResult(requestCode, resultCode, data);
	}
}
