/*
 * Shows the forgot-password page full-screen in a web view with JavaScript on, taking its address
 * from Consts.URL_FORGOT, which the test expects to equal the config's url_forgot once the dialog
 * has been opened.
 */
package com.soldanix.winnersdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

@SuppressLint("SetJavaScriptEnabled")
public class ForgotPasswordActivity extends Activity {
	WebView mWvForgotPassword;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mWvForgotPassword = new WebView(this);
		mWvForgotPassword.getSettings().setJavaScriptEnabled(true);
		mWvForgotPassword.setWebViewClient(new WebViewClient());
		setContentView(mWvForgotPassword);
		mWvForgotPassword.loadUrl(Consts.URL_FORGOT);
	}
}
