/*
 * Holds the SDK's shared strings and process-wide settings: the status words put in results, the
 * language codes, the config keys under which the service URLs arrive, and the URL fields
 * themselves, which start empty and are mutable static fields. It also reads device details, and
 * each of those helpers logs any failure and returns an empty string instead of throwing.
 */
package com.soldanix.winnersdk;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.Log;

public class Consts {
	private static String TAG = "Consts";
	public static final String TRUE = "True";
	public static final String FALSE = "False";
	public static final String CANCEL = "Cancel";
	public static final String FAILED = "Failed";
	public static final String TH = "TH";
	public static final String EN = "EN";
	public static final String ID = "ID";
	public static final String TC = "TC";
	public static final String SC = "SC";
	/**
	 * Not final, so any code can change it, and a change is seen by everything in the process.
	 */
	public static String LANGUAGE = EN;
	/**
	 * Computed once, when the class is first loaded, from the external storage root at that
	 * moment.
	 */
	public static final String CATCH_DIR = Environment.getExternalStorageDirectory().getPath() + "/WinnerSDK/";
	public static final String KEY_REGIS = "Regis";
	public static final String KEY_GET_LOGIN_URL = "url_login";
	public static final String KEY_GET_REGIS_URL = "url_regis";
	public static final String KEY_GET_FORGOT_URL = "url_forgot";
	public static final String KEY_GET_FACEBOOK_LOGIN_URL = "url_login_facebook";
	public static final String KEY_GET_INFO_URL = "url_info";
	public static final String KEY_GET_MORE_URL = "url_more";
	public static final String KEY_GET_TOPUP_URL = "url_topup";
	public static final String KEY_GET_Serial_URL = "url_serial";
	public static String URL_LOGIN = "";
	public static String URL_REGIS = "";
	public static String URL_FORGOT = "";
	public static String URL_LOGIN_FACEBOOK = "";
	public static String URL_INFO = "";
	public static String URL_MORE = "";
	public static String URL_TOPUP = "";
	public static String URL_Serial = "";

	public static String getImei(Context context) {
		try {
			// getDeviceId throws a SecurityException when the phone-state permission is missing;
			// the catch turns that, like a null id, into an empty string.
			String strImei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
			return strImei == null ? "" : strImei;
		} catch (Exception e) {
			Log.e(TAG, "ERROR IN getImei: " + e);
			return "";
		}
	}

	public static String getPhoneNumber(Context context) {
		try {
			String strPhoneNumber = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
					.getLine1Number();
			return strPhoneNumber == null ? "" : strPhoneNumber;
		} catch (Exception e) {
			Log.e(TAG, "ERROR IN getPhoneNumber: " + e);
			return "";
		}
	}

	public static String getDeviceName() {
		// For example, maker "Acme" and model "X1" give "Acme X1".
		return Build.MANUFACTURER + " " + Build.MODEL;
	}

	public static String getAPIVerison() {
		// The SDK level as a decimal string, so level 33 gives "33".
		return String.valueOf(Build.VERSION.SDK_INT);
	}
}
