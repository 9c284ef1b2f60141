/*
 * Hashes a string's UTF-8 bytes with MD5 and returns 32 lowercase hex digits, padded by %032x
 * because BigInteger drops leading zeros; any failure, a null input included, is logged and gives
 * an empty string.
 */
package com.soldanix.winnersdk;

import java.math.BigInteger;
import java.security.MessageDigest;

import android.util.Log;

public class MD5 {
	private static String TAG = "MD5";

	public static String CMD5(String strText) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(strText.getBytes("UTF-8"));
			return String.format("%032x", new BigInteger(1, digest));
		} catch (Exception e) {
			Log.e(TAG, "ERROR IN CMD5: " + e);
			return "";
		}
	}
}
