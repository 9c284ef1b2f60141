// The example game: the caller's code, not the library's. It opens the WinnerSDK dialog and shows on its
// screen the JSON that the dialog's listeners receive.
package com.soldanix.example;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.soldanix.winnersdk.Consts;
import com.soldanix.winnersdk.WinnerSDK;

/**
 * Implementing both listener interfaces lets this one activity receive every login and register
 * outcome.
 */
public class GameActivity extends Activity
		implements WinnerSDK.WinnerSDKStateLoginListener, WinnerSDK.WinnerSDKStateRegisListener {
	/**
	 * Key of the intent extra that carries the JSON config string handed to the WinnerSDK
	 * constructor.
	 */
	public static final String EXTRA_CONFIG = "config";
	/**
	 * Package-private, as is winnerSDK, so ExampleStart in the same package can read them.
	 */
	TextView mTvResult;
	WinnerSDK winnerSDK;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mTvResult = new TextView(this);
		setContentView(mTvResult);
		// The last two true arguments switch on the Facebook button and the logout after a
		// Facebook sign-in, matching bActiveFacebook and bAutoDelete in the test's open helper.
		winnerSDK = new WinnerSDK(this, this, getIntent().getStringExtra(EXTRA_CONFIG), Consts.EN, "example", true,
				true);
		winnerSDK.setWinnerSDKLoginListener(this);
		winnerSDK.setWinnerSDKRegisListener(this);
		winnerSDK.show();
	}

	private void showResult(final String strResult) {
		// A TextView may be changed only on the main thread, so the append goes through
		// runOnUiThread; each result ends with a newline so results stack as lines.
		runOnUiThread(() -> mTvResult.append(strResult + "\n"));
	}

	/**
	 * Each callback puts its outcome in front of the raw JSON string, so the screen reads as a
	 * log.
	 */
	public void onWinnerSDKStateLoginSuccessListener(String strResult) {
		showResult("Login success: " + strResult);
	}

	public void onWinnerSDKStateLoginCancelListener(String strResult) {
		showResult("Login cancel: " + strResult);
	}

	public void onWinnerSDKStateLoginFailedListener(String strResult) {
		showResult("Login failed: " + strResult);
	}

	public void onWinnerSDKStateRegisSuccessListener(String strResult) {
		showResult("Register success: " + strResult);
	}

	public void onWinnerSDKStateRegisCancelListener(String strResult) {
		showResult("Register cancel: " + strResult);
	}

	public void onWinnerSDKStateRegisFailedListener(String strResult) {
		showResult("Register failed: " + strResult);
	}
}
