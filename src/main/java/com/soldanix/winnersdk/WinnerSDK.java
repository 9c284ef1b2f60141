/*
 * Shows a full-screen login and registration dialog, posts the entered credentials as JSON to
 * server URLs, and reports each outcome to the host game as a JSON string. The constructor reads
 * the endpoint URLs and the language into shared Consts fields. onCreate binds the views, restores
 * remembered credentials and applies the language. onClick checks the form input and starts
 * CallWebServerLogin or CallWebServerRegis, which show a progress dialog, POST on a background
 * thread, then save preferences and call a listener. The context, preferences, login listener,
 * login button and login task are static, so LoginFacebook can start a request only after an
 * instance has been constructed and created.
 */
package com.soldanix.winnersdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

@SuppressLint("SetJavaScriptEnabled")
public class WinnerSDK extends Dialog implements android.view.View.OnClickListener {
	private static String TAG = "WinnerSDK";
	/**
	 * The tab toggles and the remember toggle. Their click and checked-change handlers are
	 * attached in setObject.
	 */
	ToggleButton mTgLogin, mTgRegis, mTgRemember;
	/**
	 * These buttons are static because the static CallWebServerLogin and LoginFacebook code
	 * re-enables or reads them without an instance; they hold the views of the most recently
	 * created dialog.
	 */
	static Button mBtClose;
	static Button mBtRegis;
	Button mBtLoginFacebook;
	static Button mBtLogin;
	TextView mTvRemember, mTvVersionLogin, mTvVersionRegis, mTvForgotPassword;
	EditText mEtUserIdLogin, mEtPasswordLogin, mEtUserIdRegis, mEtPasswordRegis, mEtConfirmPasswordRegis;
	ScrollView mSvLogin, mSvRegis;
	ImageView mIvClearUserIdLogin, mIvClearPasswordLogin, mIvClearUserIdRegis, mIvClearPasswordRegis,
			mIvClearConfirmPasswordRegis;
	/**
	 * Shared by every instance and by the static login path. Each constructor overwrites them with
	 * its own context and activity.
	 */
	static Context mContext;
	static Activity mActivity;
	/**
	 * Only bActiveFacebook is read here. It decides whether the Facebook button is shown and
	 * enabled.
	 */
	boolean bLoginFacebook = false;
	boolean bActiveFacebook = false;
	/**
	 * Preference store shared with the static login task, which writes the remembered ID, password
	 * and status after a login that returns code 1101.
	 */
	static AppPreferences appPrefs;
	public static boolean bFacebookSessionAutoDelete = false;
	/**
	 * Set to true after a registration or login that returns code 1101. It is public so code
	 * outside this class can read it.
	 */
	public static boolean bClickMoreButton = false;
	/**
	 * JSON keys read from server replies in both onPostExecute methods. The login task also uses
	 * these keys.
	 */
	static final String REGIS_CODE = "code";
	static final String REGIS_MESSAGE = "message";
	static final String REGIS_USER_ID = "userid";
	public static String strGameID = "";
	/**
	 * Toast texts used by the input checks in onClick. They stay empty until setLanguage matches
	 * one of the known language codes.
	 */
	String strNotificationUserIdDifferentPassword = "";
	String strNotificationPasswordExiteConfirmPassword = "";
	String strNotificationEnterUserId = "";
	String strNotificationEnterPassword = "";
	String strNotificationLengthUserId = "";
	String strNotificationLengthPassword = "";
	/**
	 * Static so the static CallWebServerLogin can reach it. Setting a listener on any instance
	 * replaces it for all instances.
	 */
	private static WinnerSDKStateLoginListener mWinnerSDKStateLoginListener = null;
	private WinnerSDKStateRegisListener mWinnerSDKStateRegisListener = null;
	/**
	 * Static so the static LoginFacebook can create and start a login task without holding a
	 * dialog instance.
	 */
	static CallWebServerLogin callWebServerLogin = null;
	CallWebServerRegis callWebServerRegis = null;

	/**
	 * Each callback receives the string form of a JSON object built by GenJsonResultToGame.
	 */
	public interface WinnerSDKStateRegisListener {
		public void onWinnerSDKStateRegisSuccessListener(String strResult);

		public void onWinnerSDKStateRegisCancelListener(String strResult);

		public void onWinnerSDKStateRegisFailedListener(String strResult);
	}

	/**
	 * Each callback receives the string form of a JSON object built by GenJsonResultToGame. Unlike
	 * the registration listener, the task calls it without a null check, so it must be set before
	 * a login request finishes.
	 */
	public interface WinnerSDKStateLoginListener {
		public void onWinnerSDKStateLoginSuccessListener(String strResult);

		public void onWinnerSDKStateLoginCancelListener(String strResult);

		public void onWinnerSDKStateLoginFailedListener(String strResult);
	}

	/**
	 * strJsonURL must be a JSON object text holding the endpoint keys read by setWinnerURL. The
	 * order matters: the cache folder and preferences are prepared here, and Consts.LANGUAGE is
	 * stored for onCreate to read. setCancelable(false) stops the back key from closing the
	 * dialog, so the close button is the only way out that notifies the listeners.
	 */
	public WinnerSDK(Context context, Activity activity, String strJsonURL, String strLanguage, String strGameID,
			boolean bActiveFacebook, boolean bFacebookSessionAutoDelete) {
		super(context, R.style.WinnerSDKCustomThemeLoginDialog);
		mContext = context;
		mActivity = activity;
		setCancelable(false);
		createDirApp();
		appPrefs = new AppPreferences(context);
		setWinnerURL(strJsonURL);
		Consts.LANGUAGE = strLanguage;
		this.bActiveFacebook = bActiveFacebook;
		WinnerSDK.bFacebookSessionAutoDelete = bFacebookSessionAutoDelete;
		WinnerSDK.strGameID = strGameID;
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

	}

	/**
	 * Creates the cache folder from Consts.CATCH_DIR if it is missing. mkdir makes only the last
	 * path segment, so the parent folder must already exist. Any failure is printed and ignored.
	 */
	private void createDirApp() {
		try {
			File folderImage = new File(Consts.CATCH_DIR);
			if (!folderImage.exists())
				folderImage.mkdir();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Restores the login form from the three stored remember states. An empty status means first
	 * use: it stores TRUE and checks the toggle, leaving the fields empty. TRUE fills both the ID
	 * and the password. FALSE fills only the ID. Any other stored value changes nothing. Setting
	 * the text fires the TextWatchers from setObject, which then show the clear icons.
	 */
	private void setUpPreferent() {
		if (appPrefs.getRememderPasswordStatus().equals("")) {
			appPrefs.saveRememberPasswordStatus(Consts.TRUE);
			mTgRemember.setChecked(true);
		} else if (appPrefs.getRememderPasswordStatus().equals(Consts.TRUE)) {
			mTgRemember.setChecked(true);
			mEtUserIdLogin.setText(appPrefs.getRememderID());
			mEtPasswordLogin.setText(appPrefs.getRememderPassword());
		} else if (appPrefs.getRememderPasswordStatus().equals(Consts.FALSE)) {
			mTgRemember.setChecked(false);
			mEtUserIdLogin.setText(appPrefs.getRememderID());
		}
	}

	public void setWinnerSDKLoginListener(WinnerSDKStateLoginListener listener) {
		mWinnerSDKStateLoginListener = listener;
	}

	public void setWinnerSDKRegisListener(WinnerSDKStateRegisListener listener) {
		mWinnerSDKStateRegisListener = listener;
	}

	/**
	 * requestWindowFeature has to come before setContentView, or Android throws. setObject must
	 * run first because setUpPreferent and setLanguage write to the views it looks up.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_winner_sdk);
		setObject();
		setUpPreferent();
		setLanguage(Consts.LANGUAGE);
	}

	@Override
	protected void onStart() {
		super.onStart();
		Log.e(TAG, "onStart");
	}

	@Override
	protected void onStop() {
		super.onStop();
		Log.e(TAG, "onStart");
	}

	/**
	 * Picks pixel heights for the two tab toggles from the exact density bucket and pins both to
	 * the bottom of their parent. In every bucket the tab passed as selected gets the smaller
	 * height. For example, DENSITY_HIGH with bSelectLogin true gives the login toggle 100 and the
	 * register toggle 200. Densities that match no listed bucket use 100 and 120. It reads
	 * mActivity, so the constructor must have stored the activity.
	 */
	private void setTabSelect(boolean bSelectLogin) {
		int hLogin, hRegis;
		DisplayMetrics metrics = new DisplayMetrics();
		mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int density = metrics.densityDpi;
		if (bSelectLogin) {
			if (density == DisplayMetrics.DENSITY_XXXHIGH) {
				hLogin = 100;
				hRegis = 120;
			} else if (density == DisplayMetrics.DENSITY_XXHIGH) {
				hLogin = 100;
				hRegis = 120;
			} else if (density == DisplayMetrics.DENSITY_XHIGH) {
				hLogin = 70;
				hRegis = 120;
			} else if (density == DisplayMetrics.DENSITY_HIGH) {
				hLogin = 100;
				hRegis = 200;
			} else if (density == DisplayMetrics.DENSITY_MEDIUM) {
				hLogin = 50;
				hRegis = 120;
			} else if (density == DisplayMetrics.DENSITY_LOW) {
				hLogin = 45;
				hRegis = 120;
			} else {
				hLogin = 100;
				hRegis = 120;
			}
		} else {
			if (density == DisplayMetrics.DENSITY_XXXHIGH) {
				hLogin = 120;
				hRegis = 100;
			} else if (density == DisplayMetrics.DENSITY_XXHIGH) {
				hLogin = 120;
				hRegis = 100;
			} else if (density == DisplayMetrics.DENSITY_XHIGH) {
				hLogin = 120;
				hRegis = 70;
			} else if (density == DisplayMetrics.DENSITY_HIGH) {
				hLogin = 200;
				hRegis = 100;
			} else if (density == DisplayMetrics.DENSITY_MEDIUM) {
				hLogin = 120;
				hRegis = 50;
			} else if (density == DisplayMetrics.DENSITY_LOW) {
				hLogin = 120;
				hRegis = 45;
			} else {
				hLogin = 120;
				hRegis = 100;
			}
		}
		// The heights are raw pixels, not dp, so the same number looks different on different
		// screens. That is why each bucket has its own values.
		RelativeLayout.LayoutParams params_tgLogin = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				hLogin);
		params_tgLogin.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		mTgLogin.setLayoutParams(params_tgLogin);
		RelativeLayout.LayoutParams params_tgRegis = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				hRegis);
		params_tgRegis.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		mTgRegis.setLayoutParams(params_tgRegis);
	}

	/**
	 * Finds every view, attaches the click handlers and sets the starting state, with the login
	 * panel shown and the register panel GONE. setTabSelect(false) is safe to call before the
	 * scroll views are found because it only touches the two toggles. The TextWatchers refer to
	 * the clear icons, which are assigned further down. This works only because no text changes
	 * before this method ends.
	 */
	private void setObject() {
		mBtClose = findViewById(R.id.mBtClose);
		mBtClose.setOnClickListener(this);
		mTvVersionLogin = findViewById(R.id.mTvVersionLogin);
		mTvVersionRegis = findViewById(R.id.mTvVersionRegis);
		mTvRemember = findViewById(R.id.mTvRemember);
		mBtLoginFacebook = findViewById(R.id.mBtLoginFacebook);
		mBtLoginFacebook.setOnClickListener(this);
		mBtLoginFacebook.setEnabled(bActiveFacebook);
		if (bActiveFacebook) {
			mBtLoginFacebook.setVisibility(View.VISIBLE);
		} else {
			mBtLoginFacebook.setVisibility(View.GONE);
		}
		mTgLogin = findViewById(R.id.mTgLogin);
		mTgRegis = findViewById(R.id.mTgRegis);
		mTgRemember = findViewById(R.id.mTgRemember);
		mTgLogin.setOnClickListener(this);
		mTgRegis.setOnClickListener(this);
		mTgRemember.setOnClickListener(this);
		// These handlers only act when the target panel is currently GONE, so a repeated event
		// does not redo the layout work.
		mTgLogin.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (mSvRegis.getVisibility() == View.GONE) {
					mSvLogin.setVisibility(View.GONE);
					mSvRegis.setVisibility(View.VISIBLE);
					setTabSelect(true);
					setLanguage(Consts.LANGUAGE);
				}
			}
		});
		mTgRegis.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (mSvLogin.getVisibility() == View.GONE) {
					mSvLogin.setVisibility(View.VISIBLE);
					mSvRegis.setVisibility(View.GONE);
					setTabSelect(false);
					setLanguage(Consts.LANGUAGE);
				}
			}
		});
		setTabSelect(false);
		mSvLogin = findViewById(R.id.mSvLogin);
		mSvRegis = findViewById(R.id.mSvRegis);
		mSvRegis.setVisibility(View.GONE);
		mTvForgotPassword = findViewById(R.id.mTvForgotPassword);
		mTvForgotPassword.setOnClickListener(this);
		mBtRegis = findViewById(R.id.mBtRegis);
		mBtLogin = findViewById(R.id.mBtLogin);
		mBtRegis.setOnClickListener(this);
		mBtLogin.setOnClickListener(this);
		mEtUserIdLogin = findViewById(R.id.mEtUserIdLogin);
		mEtPasswordLogin = findViewById(R.id.mEtPasswordLogin);
		// Each watcher shows its clear icon while the field has text and hides it with INVISIBLE,
		// keeping the layout space, once the field is empty.
		mEtUserIdLogin.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (mEtUserIdLogin.length() > 0) {
					mIvClearUserIdLogin.setVisibility(View.VISIBLE);
				} else {
					mIvClearUserIdLogin.setVisibility(View.INVISIBLE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		mEtPasswordLogin.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (mEtPasswordLogin.length() > 0) {
					mIvClearPasswordLogin.setVisibility(View.VISIBLE);
				} else {
					mIvClearPasswordLogin.setVisibility(View.INVISIBLE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		mEtUserIdRegis = findViewById(R.id.mEtUserIdRegis);
		mEtPasswordRegis = findViewById(R.id.mEtPasswordRegis);
		mEtConfirmPasswordRegis = findViewById(R.id.mEtConfirmPasswordRegis);
		mEtUserIdRegis.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (mEtUserIdRegis.length() > 0) {
					mIvClearUserIdRegis.setVisibility(View.VISIBLE);
				} else {
					mIvClearUserIdRegis.setVisibility(View.INVISIBLE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		mEtPasswordRegis.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (mEtPasswordRegis.length() > 0) {
					mIvClearPasswordRegis.setVisibility(View.VISIBLE);
				} else {
					mIvClearPasswordRegis.setVisibility(View.INVISIBLE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		mEtConfirmPasswordRegis.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (mEtConfirmPasswordRegis.length() > 0) {
					mIvClearConfirmPasswordRegis.setVisibility(View.VISIBLE);
				} else {
					mIvClearConfirmPasswordRegis.setVisibility(View.INVISIBLE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		mIvClearUserIdLogin = findViewById(R.id.mIvClearUserIdLogin);
		mIvClearUserIdLogin.setOnClickListener(this);
		mIvClearPasswordLogin = findViewById(R.id.mIvClearPasswordLogin);
		mIvClearPasswordLogin.setOnClickListener(this);
		mIvClearUserIdRegis = findViewById(R.id.mIvClearUserIdRegis);
		mIvClearUserIdRegis.setOnClickListener(this);
		mIvClearPasswordRegis = findViewById(R.id.mIvClearPasswordRegis);
		mIvClearPasswordRegis.setOnClickListener(this);
		mIvClearConfirmPasswordRegis = findViewById(R.id.mIvClearConfirmPasswordRegis);
		mIvClearConfirmPasswordRegis.setOnClickListener(this);
		// Every clear icon starts hidden. The watchers show an icon only when its field changes.
		mIvClearUserIdLogin.setVisibility(View.INVISIBLE);
		mIvClearPasswordLogin.setVisibility(View.INVISIBLE);
		mIvClearUserIdRegis.setVisibility(View.INVISIBLE);
		mIvClearPasswordRegis.setVisibility(View.INVISIBLE);
		mIvClearConfirmPasswordRegis.setVisibility(View.INVISIBLE);
		mTvVersionLogin.setText("");
		mTvVersionRegis.setText("");
	}

	/**
	 * Returns the versionName from the package manager. If the package is not found, it returns
	 * the empty string.
	 */
	public static String getAppVersion(Context context) {
		String strVersion = "";
		try {
			PackageManager manager = context.getPackageManager();
			PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
			strVersion = info.versionName;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return strVersion;
	}

	/**
	 * Sends each click by view id. The two tab branches do the same switch as the checked-change
	 * listeners, guarded by the same GONE check.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.mTgLogin) {
			if (mSvLogin.getVisibility() == View.GONE) {
				mSvLogin.setVisibility(View.VISIBLE);
				mSvRegis.setVisibility(View.GONE);
				setTabSelect(false);
				setLanguage(Consts.LANGUAGE);
			}
		} else if (v.getId() == R.id.mTgRegis) {
			if (mSvRegis.getVisibility() == View.GONE) {
				mSvLogin.setVisibility(View.GONE);
				mSvRegis.setVisibility(View.VISIBLE);
				setTabSelect(true);
				setLanguage(Consts.LANGUAGE);
			}
		} else if (v.getId() == R.id.mBtRegis) {
			// Checks run in order and stop at the first failure, moving focus to the field at
			// fault. Both length checks use raw text length, allowing 6 to 12 characters
			// inclusive: "abc12" (5) or a 13-character value fails. The ID-versus-password and
			// password-versus-confirm comparisons use trimmed text.
			if (mEtUserIdRegis.length() == 0) {
				showToast(strNotificationEnterUserId);
				mEtUserIdRegis.requestFocus();
			} else if (mEtUserIdRegis.length() < 6 || mEtUserIdRegis.length() > 12) {
				showToast(strNotificationLengthUserId);
				mEtUserIdRegis.requestFocus();
			} else if (mEtPasswordRegis.length() == 0) {
				showToast(strNotificationEnterPassword);
				mEtPasswordRegis.requestFocus();
			} else if (mEtPasswordRegis.length() < 6 || mEtPasswordRegis.length() > 12) {
				showToast(strNotificationLengthPassword);
				mEtPasswordRegis.requestFocus();
			} else if (mEtUserIdRegis.getText().toString().trim().equals(mEtPasswordRegis.getText().toString().trim())) {
				showToast(strNotificationUserIdDifferentPassword);
				mEtUserIdRegis.requestFocus();
			} else if (!mEtPasswordRegis.getText().toString().trim()
					.equals(mEtConfirmPasswordRegis.getText().toString().trim())) {
				showToast(strNotificationPasswordExiteConfirmPassword);
				mEtPasswordRegis.requestFocus();
			} else {
				// The button is disabled until the task's onPostExecute or onCancelled enables it
				// again, which prevents a second request in flight.
				mBtRegis.setEnabled(false);
				// The untrimmed field text is sent. The ID and password are also passed separately
				// so the result JSON can echo them. Consts.FALSE marks this as a non-Facebook
				// request.
				callWebServerRegis = new CallWebServerRegis(GenJsonRegis(mEtUserIdRegis.getText().toString(),
						mEtPasswordRegis.getText().toString(), mEtConfirmPasswordRegis.getText().toString(),
						Consts.getImei(mContext), Consts.getPhoneNumber(mContext), Consts.getDeviceName(),
						Consts.getAPIVerison()), mEtUserIdRegis.getText().toString(), mEtPasswordRegis.getText()
						.toString(), Consts.FALSE);
				callWebServerRegis.execute();
			}
		} else if (v.getId() == R.id.mBtLogin) {
			if (mEtUserIdLogin.length() == 0) {
				showToast(strNotificationEnterUserId);
				mEtUserIdLogin.requestFocus();
			} else if (mEtUserIdLogin.length() < 6 || mEtUserIdLogin.length() > 12) {
				showToast(strNotificationLengthUserId);
				mEtUserIdLogin.requestFocus();
			} else if (mEtPasswordLogin.length() == 0) {
				showToast(strNotificationEnterPassword);
				mEtPasswordLogin.requestFocus();
			} else if (mEtPasswordLogin.length() < 6 || mEtPasswordLogin.length() > 12) {
				showToast(strNotificationLengthPassword);
				mEtPasswordLogin.requestFocus();
			} else {
				// The remember choice travels with the task and is only written to preferences
				// after the server returns code 1101.
				String strRemember;
				if (mTgRemember.isChecked())
					strRemember = Consts.TRUE;
				else
					strRemember = Consts.FALSE;
				mBtLogin.setEnabled(false);
				// Uses Consts.URL_LOGIN, which the constructor set through setWinnerURL. If that
				// parsing failed early, this field holds whatever value Consts had before.
				callWebServerLogin = new CallWebServerLogin(GenJsonLogin(mEtUserIdLogin.getText().toString(),
						mEtPasswordLogin.getText().toString(), Consts.getImei(mContext), Consts.getPhoneNumber(mContext),
						Consts.getDeviceName(), Consts.getAPIVerison()), mEtUserIdLogin.getText().toString(),
						mEtPasswordLogin.getText().toString(), strRemember, Consts.URL_LOGIN, Consts.FALSE);
				callWebServerLogin.execute();
			}
		} else if (v.getId() == R.id.mIvClearUserIdLogin) {
			mEtUserIdLogin.setText("");
		} else if (v.getId() == R.id.mIvClearPasswordLogin) {
			mEtPasswordLogin.setText("");
		} else if (v.getId() == R.id.mIvClearUserIdRegis) {
			mEtUserIdRegis.setText("");
		} else if (v.getId() == R.id.mIvClearPasswordRegis) {
			mEtPasswordRegis.setText("");
		} else if (v.getId() == R.id.mIvClearConfirmPasswordRegis) {
			mEtConfirmPasswordRegis.setText("");
		} else if (v.getId() == R.id.mBtLoginFacebook) {
			Intent goFacebookLogin = new Intent(mContext, WinnerSDKLoginFacebookActivity.class);
			mContext.startActivity(goFacebookLogin);
		} else if (v.getId() == R.id.mTvForgotPassword) {
			Intent goForgotPassword = new Intent(mContext, ForgotPasswordActivity.class);
			mContext.startActivity(goForgotPassword);
		} else if (v.getId() == R.id.mBtClose) {
			if (mWinnerSDKStateRegisListener != null)
				mWinnerSDKStateRegisListener.onWinnerSDKStateRegisCancelListener(GenJsonResultToGame(Consts.CANCEL, "", "",
						"", "", Consts.FALSE, Consts.FALSE).toString());
			if (mWinnerSDKStateLoginListener != null)
				mWinnerSDKStateLoginListener.onWinnerSDKStateLoginCancelListener(GenJsonResultToGame(Consts.CANCEL, "", "",
						"", "", Consts.FALSE, Consts.FALSE).toString());
			cancel();
		}
	}

	/**
	 * Uses the static mContext, so a WinnerSDK must have been constructed first. Hiding by one
	 * field's window token works for any field in the same window.
	 */
	public static void hidenKeyboard(EditText et) {
		InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
	}

	/**
	 * When a touch lands outside the decor view's hit rectangle, it hides the keyboard for every
	 * field. The event is always passed on to the default handling afterwards.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		Rect dialogBounds = new Rect();
		getWindow().getDecorView().getHitRect(dialogBounds);
		if (!dialogBounds.contains((int) ev.getX(), (int) ev.getY())) {
			hidenKeyboard(mEtUserIdLogin);
			hidenKeyboard(mEtPasswordLogin);
			hidenKeyboard(mEtUserIdRegis);
			hidenKeyboard(mEtPasswordRegis);
			hidenKeyboard(mEtConfirmPasswordRegis);
		}
		return super.dispatchTouchEvent(ev);
	}

	private void showToast(String strMessage) {
		Toast.makeText(mContext, strMessage, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Runs one registration POST. It is an inner class because it reads the instance's
	 * registration listener and GenJsonResultToGame.
	 */
	protected class CallWebServerRegis extends AsyncTask<String, Void, String> {
		private final String TAG = this.getClass().getSimpleName();
		boolean bRunning = true;
		String strResponseResult = "";
		JSONObject json_data;
		Dialog builder;
		String strUserID;
		String strPassword;
		String strLoginByFacebook;

		public CallWebServerRegis(JSONObject json_data, String strUserID, String strPassword, String strLoginByFacebook) {
			this.json_data = json_data;
			this.strUserID = strUserID;
			this.strPassword = strPassword;
			this.strLoginByFacebook = strLoginByFacebook;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View layout = inflater.inflate(R.layout.custom_process_dialog, null);
			TextView txt = layout.findViewById(R.id.text);
			txt.setText("Loading...");
			builder = new Dialog(mContext, R.style.WinnerSDKCustomTheme);
			builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
			builder.setContentView(layout);
			builder.setCancelable(false);
			builder.show();
		}

		@Override
		protected void onCancelled() {
			bRunning = false;
			mWinnerSDKStateRegisListener.onWinnerSDKStateRegisCancelListener(GenJsonResultToGame(Consts.CANCEL, "", "",
					"", "", Consts.FALSE, strLoginByFacebook).toString());
			if (builder.isShowing())
				builder.cancel();
			mBtRegis.setEnabled(true);
		}

		@Override
		protected String doInBackground(String... params) {
			try {
				while (bRunning && !isCancelled()) {
					DefaultHttpClient httpClient = new DefaultHttpClient();
					ResponseHandler<String> resonseHandler = new BasicResponseHandler();
					HttpPost postMethod = new HttpPost(Consts.URL_REGIS);
					try {
						postMethod.setEntity(new ByteArrayEntity(json_data.toString().getBytes("UTF8")));
						postMethod.setHeader("Content-Type", "application/json");
						// BasicResponseHandler returns the body as a string and throws for a
						// status of 300 or higher, which lands in the ClientProtocolException
						// branch.
						strResponseResult = httpClient.execute(postMethod, resonseHandler);
						Log.e("response :", strResponseResult);
						bRunning = false;
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
						bRunning = false;
						// The failure marker is returned as it is. onPostExecute parses it as
						// JSON, and if that parse throws, its catch block reports a failure.
						strResponseResult = Consts.FAILED;
					} catch (ClientProtocolException e) {
						e.printStackTrace();
						bRunning = false;
						strResponseResult = Consts.FAILED;
					} catch (IOException e) {
						e.printStackTrace();
						bRunning = false;
						strResponseResult = Consts.FAILED;
					} finally {
						httpClient.getConnectionManager().shutdown();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				bRunning = false;
				// Only exceptions outside the inner handlers reach this catch. They produce a full
				// result JSON, which has no "code" key, so onPostExecute's getString throws and
				// the failure path runs.
				strResponseResult = GenJsonResultToGame(Consts.FAILED, "", "", "", "", Consts.FALSE, strLoginByFacebook)
						.toString();
				Log.e(TAG, "ERROR IN CallWebServer doInBackground: " + e);
			}
			return strResponseResult;
		}

		@Override
		protected void onPostExecute(String result) {
			try {
				Log.e(TAG, "RESULT: " + result);
				JSONObject jResult = new JSONObject(result);
				if (jResult.getString(REGIS_CODE).equals("1101")) {
					appPrefs.saveUserID(jResult.getString(REGIS_USER_ID));
					bClickMoreButton = true;
					if (mWinnerSDKStateRegisListener != null)
						mWinnerSDKStateRegisListener.onWinnerSDKStateRegisSuccessListener(GenJsonResultToGame(
								jResult.getString(REGIS_MESSAGE), jResult.getString(REGIS_CODE),
								jResult.getString(REGIS_USER_ID), strUserID, strPassword, Consts.FALSE,
								strLoginByFacebook).toString());
				} else {
					if (mWinnerSDKStateRegisListener != null)
						mWinnerSDKStateRegisListener.onWinnerSDKStateRegisFailedListener(GenJsonResultToGame(
								jResult.getString(REGIS_MESSAGE), jResult.getString(REGIS_CODE), "", "", "",
								Consts.FALSE, strLoginByFacebook).toString());
				}
				if (builder.isShowing())
					builder.cancel();
				mBtRegis.setEnabled(true);
			} catch (Exception e) {
				e.printStackTrace();
				Log.e(TAG, "ERROR IN CallWebServer onPostExecute: " + e);
				if (mWinnerSDKStateRegisListener != null)
					mWinnerSDKStateRegisListener.onWinnerSDKStateRegisFailedListener(GenJsonResultToGame(Consts.FAILED, "",
							"", "", "", Consts.FALSE, strLoginByFacebook).toString());
				if (builder.isShowing())
					builder.cancel();
				mBtRegis.setEnabled(true);
			}
		}
	}

	/**
	 * Builds the registration body. The account name is lowercased, so "UserOne" is sent as
	 * "userone". Both password fields go through MD5.CMD5. If a put throws, the error is logged
	 * and the object is returned with only the entries added so far.
	 */
	private JSONObject GenJsonRegis(String strAccountName, String strPassword, String strConfirmPass, String strImei,
			String strPhoneNumber, String strModel, String strOsVersion) {
		JSONObject json = new JSONObject();
		try {
			json.put("acc_name", strAccountName.toLowerCase());
			json.put("password", MD5.CMD5(strPassword));
			json.put("confirmpassword", MD5.CMD5(strConfirmPass));
			json.put("Key", Consts.KEY_REGIS);
			json.put("imei", strImei);
			json.put("platform", "Android");
			json.put("phonenumber", strPhoneNumber);
			json.put("model", strModel);
			json.put("os", strOsVersion);
			Log.e(TAG, "GenJsonRegis: " + json.optString("acc_name"));
		} catch (Exception e) {
			Log.e(TAG, "ERROR IN GenJsonRegis: " + e);
		}
		return json;
	}

	/**
	 * Shapes every result the game receives. Password is always passed through MD5.CMD5, even when
	 * the caller supplies an empty string for a cancel or a failure. It is static so the static
	 * login task can call it.
	 */
	private static JSONObject GenJsonResultToGame(String strStatus, String strMessageCode, String strWinnerConnectID,
			String strUserID, String strPassword, String strRemember, String strLoginByFacebook) {
		JSONObject json = new JSONObject();
		try {
			json.put("Status", strStatus);
			json.put("MsgCode", strMessageCode);
			json.put("WinnerID", strWinnerConnectID);
			json.put("ID", strUserID);
			json.put("Password", MD5.CMD5(strPassword));
			json.put("RememberPass", strRemember);
			json.put("LoginByFacebook", strLoginByFacebook);
			Log.e(TAG, "GenJsonRegis: " + json.optString("Status") + " " + json.optString("MsgCode"));
		} catch (Exception e) {
			Log.e(TAG, "ERROR IN GenJsonRegis: " + e);
		}
		return json;
	}

	/**
	 * Same body as registration without the confirm password and Key entries. The account name is
	 * lowercased and the password goes through MD5.CMD5 before sending.
	 */
	private JSONObject GenJsonLogin(String strAccountName, String strPassword, String strImei, String strPhoneNumber,
			String strModel, String strOsVersion) {
		JSONObject json = new JSONObject();
		try {
			json.put("acc_name", strAccountName.toLowerCase());
			json.put("password", MD5.CMD5(strPassword));
			json.put("imei", strImei);
			json.put("platform", "Android");
			json.put("phonenumber", strPhoneNumber);
			json.put("model", strModel);
			json.put("os", strOsVersion);
			Log.e(TAG, "GenJsonRegis: " + json.optString("acc_name"));
		} catch (Exception e) {
			Log.e(TAG, "ERROR IN GenJsonRegis: " + e);
		}
		return json;
	}

	/**
	 * The Facebook body carries the token as it is, in place of a hashed password.
	 */
	protected static JSONObject GenJsonLoginFacebook(String strAccountName, String strToken, String strImei,
			String strPhoneNumber, String strModel, String strOsVersion) {
		JSONObject json = new JSONObject();
		try {
			json.put("acc_name", strAccountName.toLowerCase());
			json.put("token", strToken);
			json.put("imei", strImei);
			json.put("platform", "Android");
			json.put("phonenumber", strPhoneNumber);
			json.put("model", strModel);
			json.put("os", strOsVersion);
			Log.e(TAG, "GenJsonLoginFacebook: " + json.optString("acc_name"));
		} catch (Exception e) {
			Log.e(TAG, "ERROR IN GenJsonLoginFacebook: " + e);
		}
		return json;
	}

	/**
	 * Starts a login request to Consts.URL_LOGIN_FACEBOOK with an empty ID and password and
	 * remember set to FALSE. On code 1101 this makes the task store status FALSE and an empty
	 * remembered ID, replacing any ID saved earlier. It needs an instance to have been constructed
	 * and created, because the task uses mContext, appPrefs, mBtLogin and the login listener.
	 */
	protected static void LoginFacebook(String strAccountName, String strToken) {
		callWebServerLogin = new CallWebServerLogin(GenJsonLoginFacebook(strAccountName, strToken, Consts.getImei(mContext),
				Consts.getPhoneNumber(mContext), Consts.getDeviceName(), Consts.getAPIVerison()), "", "", Consts.FALSE,
				Consts.URL_LOGIN_FACEBOOK, Consts.TRUE);
		callWebServerLogin.execute();
	}

	/**
	 * Static, unlike the registration task, so LoginFacebook can create it. It reaches dialog
	 * state only through the static fields.
	 */
	protected static class CallWebServerLogin extends AsyncTask<String, Void, String> {
		private final String TAG = this.getClass().getSimpleName();
		boolean bRunning = true;
		String strResponseResult = "";
		JSONObject json_data;
		Dialog builder;
		String strUserID;
		String strPassword;
		/**
		 * TRUE or FALSE string from the remember toggle. It decides which remember values are
		 * saved on success and is echoed as RememberPass.
		 */
		String strRememder;
		String strURL;
		String strLoginByFacebook;

		public CallWebServerLogin(JSONObject json_data, String strUserID, String strPassword, String strRememder,
				String strURL, String strLoginByFacebook) {
			this.json_data = json_data;
			this.strUserID = strUserID;
			this.strPassword = strPassword;
			this.strRememder = strRememder;
			this.strURL = strURL;
			this.strLoginByFacebook = strLoginByFacebook;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View layout = inflater.inflate(R.layout.custom_process_dialog, null);
			TextView txt = layout.findViewById(R.id.text);
			txt.setText("Loading...");
			builder = new Dialog(mContext, R.style.WinnerSDKCustomTheme);
			builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
			builder.setContentView(layout);
			builder.setCancelable(true);
			builder.setOnCancelListener(new OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					CallWebServerLogin.this.cancel(true);
					dialog.cancel();
				}
			});
			builder.show();
		}

		@Override
		protected void onCancelled() {
			bRunning = false;
			mWinnerSDKStateLoginListener.onWinnerSDKStateLoginCancelListener(GenJsonResultToGame(Consts.CANCEL, "", "", "",
					"", strRememder, strLoginByFacebook).toString());
			if (builder.isShowing())
				builder.cancel();
			mBtLogin.setEnabled(true);

		}

		@Override
		protected String doInBackground(String... params) {
			try {
				while (bRunning && !isCancelled()) {
					DefaultHttpClient httpClient = new DefaultHttpClient();
					ResponseHandler<String> resonseHandler = new BasicResponseHandler();
					HttpPost postMethod = new HttpPost(strURL);
					try {
						postMethod.setEntity(new ByteArrayEntity(json_data.toString().getBytes("UTF8")));
						postMethod.setHeader("Content-Type", "application/json");
						strResponseResult = httpClient.execute(postMethod, resonseHandler);
						Log.e("response :", strResponseResult);
						bRunning = false;
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
						bRunning = false;
						strResponseResult = Consts.FAILED;
						if (builder.isShowing())
							builder.dismiss();
					} catch (ClientProtocolException e) {
						e.printStackTrace();
						bRunning = false;
						strResponseResult = Consts.FAILED;
						if (builder.isShowing())
							builder.dismiss();
					} catch (IOException e) {
						e.printStackTrace();
						bRunning = false;
						// An IOException returns a result JSON with no "code" key. onPostExecute's
						// getString("code") then throws and the catch block reports FAILED. The
						// marker-only branches reach the same catch if the marker is not valid
						// JSON.
						strResponseResult = GenJsonResultToGame(Consts.FAILED, "", "", "", "", strRememder,
								strLoginByFacebook).toString();
						if (builder.isShowing())
							builder.dismiss();
					} finally {
						httpClient.getConnectionManager().shutdown();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				bRunning = false;
				strResponseResult = Consts.FAILED;
				Log.e(TAG, "ERROR IN CallWebServer doInBackground: " + e);
				if (builder.isShowing())
					builder.dismiss();
			}
			return strResponseResult;
		}

		@Override
		protected void onPostExecute(String result) {
			try {
				Log.e(TAG, "RESULT: " + result);
				JSONObject jResult = new JSONObject(result);
				if (jResult.getString(REGIS_CODE).equals("1101")) {
					appPrefs.saveUserID(jResult.getString(REGIS_USER_ID));
					bClickMoreButton = true;
					if (strRememder.equals(Consts.TRUE)) {
						appPrefs.saveRememberPasswordStatus(Consts.TRUE);
						appPrefs.saveRememberID(strUserID);
						appPrefs.saveRememberPassword(strPassword);
					} else {
						appPrefs.saveRememberPasswordStatus(Consts.FALSE);
						appPrefs.saveRememberID(strUserID);
						appPrefs.saveRememberPassword("");
					}
					mWinnerSDKStateLoginListener.onWinnerSDKStateLoginSuccessListener(GenJsonResultToGame(
							jResult.getString(REGIS_MESSAGE), jResult.getString(REGIS_CODE),
							jResult.getString(REGIS_USER_ID), strUserID, strPassword, strRememder,
							strLoginByFacebook).toString());
				} else {
					mWinnerSDKStateLoginListener.onWinnerSDKStateLoginFailedListener(GenJsonResultToGame(
							jResult.getString(REGIS_MESSAGE), jResult.getString(REGIS_CODE), "", "", "", strRememder,
							strLoginByFacebook).toString());
				}
				if (builder.isShowing())
					builder.cancel();
				mBtLogin.setEnabled(true);
			} catch (Exception e) {
				e.printStackTrace();
				mWinnerSDKStateLoginListener.onWinnerSDKStateLoginFailedListener(GenJsonResultToGame(Consts.FAILED, "",
						"", "", "", strRememder, strLoginByFacebook).toString());
				if (builder.isShowing())
					builder.cancel();
				mBtLogin.setEnabled(true);
				Log.e(TAG, "ERROR IN CallWebServer onPostExecute: " + e);
			}
		}
	}

	/**
	 * Copies eight endpoint URLs from the JSON text into static Consts fields. Keys are read in
	 * order and the first missing key throws, so earlier fields keep their new values and later
	 * ones keep their old values. Text that is not JSON changes nothing.
	 */
	private void setWinnerURL(String strURL) {
		try {
			JSONObject jResult = new JSONObject(strURL);
			Consts.URL_LOGIN = jResult.getString(Consts.KEY_GET_LOGIN_URL);
			Consts.URL_REGIS = jResult.getString(Consts.KEY_GET_REGIS_URL);
			Consts.URL_FORGOT = jResult.getString(Consts.KEY_GET_FORGOT_URL);
			Consts.URL_LOGIN_FACEBOOK = jResult.getString(Consts.KEY_GET_FACEBOOK_LOGIN_URL);
			Consts.URL_INFO = jResult.getString(Consts.KEY_GET_INFO_URL);
			Consts.URL_MORE = jResult.getString(Consts.KEY_GET_MORE_URL);
			Consts.URL_TOPUP = jResult.getString(Consts.KEY_GET_TOPUP_URL);
			Consts.URL_Serial = jResult.getString(Consts.KEY_GET_Serial_URL);
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG, "ERROR IN setWinnerURL: " + e);
		}
	}

	/**
	 * Sets the tab, button and hint texts and the toast messages for the matching language code. A
	 * code that matches no branch leaves the layout's default texts and keeps the toast strings
	 * empty. It is called again after each tab switch, alongside setTabSelect.
	 */
	private void setLanguage(String strLanguage) {
		if (strLanguage.equals(Consts.TH)) {
			mTgLogin.setText(mContext.getString(R.string.text_login_th));
			mTgRegis.setText(mContext.getString(R.string.text_regis_th));
			mBtRegis.setText(mContext.getString(R.string.text_regis_th));
			mBtLogin.setText(mContext.getString(R.string.text_login_th));
			mTvForgotPassword.setText(mContext.getString(R.string.text_forgot_password_th));
			mTvRemember.setText(mContext.getString(R.string.text_remember_th));
			mEtUserIdRegis.setHint(mContext.getString(R.string.text_winner_connect_id_th));
			mEtPasswordRegis.setHint(mContext.getString(R.string.text_password_th));
			mEtConfirmPasswordRegis.setHint(mContext.getString(R.string.text_confirm_password_th));
			mEtUserIdLogin.setHint(mContext.getString(R.string.text_winner_connect_id_th));
			mEtPasswordLogin.setHint(mContext.getString(R.string.text_password_th));
			strNotificationUserIdDifferentPassword = mContext.getString(R.string.userid_different_password_th);
			strNotificationEnterUserId = mContext.getString(R.string.please_enter_id_th);
			strNotificationEnterPassword = mContext.getString(R.string.please_enter_pass_th);
			strNotificationLengthUserId = mContext.getString(R.string.id_length_th);
			strNotificationLengthPassword = mContext.getString(R.string.pass_length_th);
			strNotificationPasswordExiteConfirmPassword = mContext
					.getString(R.string.password_exite_confirm_password_th);
		} else if (strLanguage.equals(Consts.EN)) {
			mTgLogin.setText(mContext.getString(R.string.text_login));
			mTgRegis.setText(mContext.getString(R.string.text_regis));
			mBtRegis.setText(mContext.getString(R.string.text_regis));
			mBtLogin.setText(mContext.getString(R.string.text_login));
			mTvForgotPassword.setText(mContext.getString(R.string.text_forgot_password));
			mTvRemember.setText(mContext.getString(R.string.text_remember));
			mEtUserIdRegis.setHint(mContext.getString(R.string.text_winner_connect_id));
			mEtPasswordRegis.setHint(mContext.getString(R.string.text_password));
			mEtConfirmPasswordRegis.setHint(mContext.getString(R.string.text_confirm_password));
			mEtUserIdLogin.setHint(mContext.getString(R.string.text_winner_connect_id));
			mEtPasswordLogin.setHint(mContext.getString(R.string.text_password));
			strNotificationUserIdDifferentPassword = mContext.getString(R.string.userid_different_password);
			strNotificationEnterUserId = mContext.getString(R.string.please_enter_id);
			strNotificationEnterPassword = mContext.getString(R.string.please_enter_pass);
			strNotificationLengthUserId = mContext.getString(R.string.id_length);
			strNotificationLengthPassword = mContext.getString(R.string.pass_length);
			strNotificationPasswordExiteConfirmPassword = mContext.getString(R.string.password_exite_confirm_password);
		} else if (strLanguage.equals(Consts.ID)) {
			mTgLogin.setText(mContext.getString(R.string.text_login_in));
			mTgRegis.setText(mContext.getString(R.string.text_regis_in));
			mBtRegis.setText(mContext.getString(R.string.text_regis_in));
			mBtLogin.setText(mContext.getString(R.string.text_login_in));
			mTvForgotPassword.setText(mContext.getString(R.string.text_forgot_password_in));
			mTvRemember.setText(mContext.getString(R.string.text_remember_in));
			mEtUserIdRegis.setHint(mContext.getString(R.string.text_winner_connect_id_in));
			mEtPasswordRegis.setHint(mContext.getString(R.string.text_password_in));
			mEtConfirmPasswordRegis.setHint(mContext.getString(R.string.text_confirm_password_in));
			mEtUserIdLogin.setHint(mContext.getString(R.string.text_winner_connect_id_in));
			mEtPasswordLogin.setHint(mContext.getString(R.string.text_password_in));
			strNotificationUserIdDifferentPassword = mContext.getString(R.string.userid_different_password_in);
			strNotificationEnterUserId = mContext.getString(R.string.please_enter_id_in);
			strNotificationEnterPassword = mContext.getString(R.string.please_enter_pass_in);
			strNotificationLengthUserId = mContext.getString(R.string.id_length_in);
			strNotificationLengthPassword = mContext.getString(R.string.pass_length_in);
			strNotificationPasswordExiteConfirmPassword = mContext
					.getString(R.string.password_exite_confirm_password_in);
		} else if (strLanguage.equals(Consts.TC)) {
			mTgLogin.setText(mContext.getString(R.string.text_login_tc));
			mTgRegis.setText(mContext.getString(R.string.text_regis_tc));
			mBtRegis.setText(mContext.getString(R.string.text_regis_tc));
			mBtLogin.setText(mContext.getString(R.string.text_login_tc));
			mTvForgotPassword.setText(mContext.getString(R.string.text_forgot_password_tc));
			mTvRemember.setText(mContext.getString(R.string.text_remember_tc));
			mEtUserIdRegis.setHint(mContext.getString(R.string.text_winner_connect_id_tc));
			mEtPasswordRegis.setHint(mContext.getString(R.string.text_password_tc));
			mEtConfirmPasswordRegis.setHint(mContext.getString(R.string.text_confirm_password_tc));
			mEtUserIdLogin.setHint(mContext.getString(R.string.text_winner_connect_id_tc));
			mEtPasswordLogin.setHint(mContext.getString(R.string.text_password_tc));
			strNotificationUserIdDifferentPassword = mContext.getString(R.string.userid_different_password_tc);
			strNotificationEnterUserId = mContext.getString(R.string.please_enter_id_tc);
			strNotificationEnterPassword = mContext.getString(R.string.please_enter_pass_tc);
			strNotificationLengthUserId = mContext.getString(R.string.id_length_tc);
			strNotificationLengthPassword = mContext.getString(R.string.pass_length_tc);
			strNotificationPasswordExiteConfirmPassword = mContext
					.getString(R.string.password_exite_confirm_password_tc);
		} else if (strLanguage.equals(Consts.SC)) {
			mTgLogin.setText(mContext.getString(R.string.text_login_sc));
			mTgRegis.setText(mContext.getString(R.string.text_regis_sc));
			mBtRegis.setText(mContext.getString(R.string.text_regis_sc));
			mBtLogin.setText(mContext.getString(R.string.text_login_sc));
			mTvForgotPassword.setText(mContext.getString(R.string.text_forgot_password_sc));
			mTvRemember.setText(mContext.getString(R.string.text_remember_sc));
			mEtUserIdRegis.setHint(mContext.getString(R.string.text_winner_connect_id_sc));
			mEtPasswordRegis.setHint(mContext.getString(R.string.text_password_sc));
			mEtConfirmPasswordRegis.setHint(mContext.getString(R.string.text_confirm_password_sc));
			mEtUserIdLogin.setHint(mContext.getString(R.string.text_winner_connect_id_sc));
			mEtPasswordLogin.setHint(mContext.getString(R.string.text_password_sc));
			strNotificationUserIdDifferentPassword = mContext.getString(R.string.userid_different_password_sc);
			strNotificationEnterUserId = mContext.getString(R.string.please_enter_id_sc);
			strNotificationEnterPassword = mContext.getString(R.string.please_enter_pass_sc);
			strNotificationLengthUserId = mContext.getString(R.string.id_length_sc);
			strNotificationLengthPassword = mContext.getString(R.string.pass_length_sc);
			strNotificationPasswordExiteConfirmPassword = mContext
					.getString(R.string.password_exite_confirm_password_sc);
		}
	}
}
