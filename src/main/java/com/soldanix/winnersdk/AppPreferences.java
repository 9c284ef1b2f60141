/*
 * Reads and writes the SDK's saved login state, a user id plus the remembered id, password and
 * remember status, as strings in one SharedPreferences file private to the app. Every getter falls
 * back to an empty string when its key was never saved, and every save is written through at once.
 */
package com.soldanix.winnersdk;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {
	private static final String PREFS_NAME = "WinnerSDK";
	private static final String KEY_USER_ID = "UserID";
	private static final String KEY_REMEMBER_STATUS = "RememberPasswordStatus";
	private static final String KEY_REMEMBER_ID = "RememberID";
	private static final String KEY_REMEMBER_PASSWORD = "RememberPassword";
	private SharedPreferences mPrefs;

	public AppPreferences(Context context) {
		mPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	private void save(String strKey, String strValue) {
		// commit writes synchronously, so the value is stored before save returns, at the cost of
		// blocking the calling thread for the disk write.
		mPrefs.edit().putString(strKey, strValue).commit();
	}

	public void saveUserID(String strUserID) {
		save(KEY_USER_ID, strUserID);
	}

	public void saveRememberPasswordStatus(String strStatus) {
		save(KEY_REMEMBER_STATUS, strStatus);
	}

	public String getRememderPasswordStatus() {
		return mPrefs.getString(KEY_REMEMBER_STATUS, "");
	}

	public void saveRememberID(String strID) {
		save(KEY_REMEMBER_ID, strID);
	}

	public String getRememderID() {
		return mPrefs.getString(KEY_REMEMBER_ID, "");
	}

	public void saveRememberPassword(String strPassword) {
		save(KEY_REMEMBER_PASSWORD, strPassword);
	}

	public String getRememderPassword() {
		return mPrefs.getString(KEY_REMEMBER_PASSWORD, "");
	}
}
