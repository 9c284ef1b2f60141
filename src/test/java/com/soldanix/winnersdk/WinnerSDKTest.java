/*
 * Drives the WinnerSDK dialog under Robolectric as a player would, typing into its fields and
 * clicking its views, against one account server shared by all tests of the class. Each test opens
 * a fresh dialog on a fresh host activity, and the listeners it sets record every outcome as a
 * kind word followed by the JSON string in the login and regis lists. Requests run as AsyncTask
 * work, as the cancel test shows by pausing its executor, so await keeps running the main looper
 * until the answer arrives. Accounts persist on the shared server, so each test uses its own
 * player names.
 */
package com.soldanix.winnersdk;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.android.util.concurrent.PausedExecutorService;

import accountserver.AccountServer;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ToggleButton;

import com.facebook.AccessToken;

@RunWith(RobolectricTestRunner.class)
public class WinnerSDKTest {
	static AccountServer server;
	Activity game;
	WinnerSDK sdk;
	/**
	 * CopyOnWriteArrayList lets the test thread read while a listener adds, on whichever thread
	 * the SDK calls it.
	 */
	final List<String> login = new CopyOnWriteArrayList<>();
	final List<String> regis = new CopyOnWriteArrayList<>();

	@BeforeClass
	public static void startServer() throws Exception {
		server = new AccountServer();
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	/**
	 * Builds a new host activity on every call, so a reopened dialog starts from what the last one
	 * saved, which the remember tests rely on; both listeners log "success", "cancel" or "failed",
	 * a space and the JSON.
	 */
	WinnerSDK open(String strConfig, String strLanguage, boolean bActiveFacebook, boolean bAutoDelete) {
		game = Robolectric.buildActivity(Activity.class).setup().get();
		sdk = new WinnerSDK(game, game, strConfig, strLanguage, "game1", bActiveFacebook, bAutoDelete);
		sdk.setWinnerSDKLoginListener(new WinnerSDK.WinnerSDKStateLoginListener() {
			public void onWinnerSDKStateLoginSuccessListener(String strResult) { login.add("success " + strResult); }
			public void onWinnerSDKStateLoginCancelListener(String strResult) { login.add("cancel " + strResult); }
			public void onWinnerSDKStateLoginFailedListener(String strResult) { login.add("failed " + strResult); }
		});
		sdk.setWinnerSDKRegisListener(new WinnerSDK.WinnerSDKStateRegisListener() {
			public void onWinnerSDKStateRegisSuccessListener(String strResult) { regis.add("success " + strResult); }
			public void onWinnerSDKStateRegisCancelListener(String strResult) { regis.add("cancel " + strResult); }
			public void onWinnerSDKStateRegisFailedListener(String strResult) { regis.add("failed " + strResult); }
		});
		sdk.show();
		// Runs what show posted, so the dialog is fully shown before the caller queries its views.
		shadowOf(getMainLooper()).idle();
		return sdk;
	}

	WinnerSDK open(String strLanguage) throws Exception {
		return open(server.config(), strLanguage, false, false);
	}

	<T extends View> T view(int id) {
		// Searches the dialog, not the host activity; the generic return type spares callers a
		// cast.
		return sdk.findViewById(id);
	}

	void type(int id, String strText) {
		((EditText) view(id)).setText(strText);
	}

	String text(int id) {
		return ((android.widget.TextView) view(id)).getText().toString();
	}

	/**
	 * Polls at most 500 times with 10 ms sleeps, about 5 seconds, running the main looper each
	 * round so answers posted back from background work are delivered; the final idle and assert
	 * fail the test if the condition never held.
	 */
	void await(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			shadowOf(getMainLooper()).idle();
			Thread.sleep(10);
		}
		shadowOf(getMainLooper()).idle();
		assertTrue("no answer in time", done.getAsBoolean());
	}

	/**
	 * Takes the newest event and requires its kind; for the event failed {"Status":"Failed"} and
	 * kind failed, the kind's 6 letters plus the space give index 7, where the JSON starts.
	 */
	JSONObject last(List<String> events, String strKind) throws Exception {
		String strEvent = events.get(events.size() - 1);
		assertTrue(strEvent, strEvent.startsWith(strKind + " "));
		return new JSONObject(strEvent.substring(strKind.length() + 1));
	}

	void login(String strId, String strPassword) throws InterruptedException {
		type(R.id.mEtUserIdLogin, strId);
		type(R.id.mEtPasswordLogin, strPassword);
		// Counting from the size before the click keeps an older event from ending the wait, and
		// the wait also needs the button enabled again so the dialog is idle before the next step.
		int before = login.size();
		view(R.id.mBtLogin).performClick();
		await(() -> login.size() > before && view(R.id.mBtLogin).isEnabled());
	}

	/**
	 * Switches to the register tab first and types the same text in both password fields so the
	 * confirm check passes; it does not wait, leaving callers to check the dialog while or after
	 * the request runs.
	 */
	void submitRegister(String strId, String strPassword) {
		view(R.id.mTgRegis).performClick();
		type(R.id.mEtUserIdRegis, strId);
		type(R.id.mEtPasswordRegis, strPassword);
		type(R.id.mEtConfirmPasswordRegis, strPassword);
		view(R.id.mBtRegis).performClick();
	}

	String register(String strId, String strPassword) throws Exception {
		int before = regis.size();
		submitRegister(strId, strPassword);
		await(() -> regis.size() > before && view(R.id.mBtRegis).isEnabled());
		// Goes back to the login tab, leaving the dialog as a following login expects to find it.
		view(R.id.mTgLogin).performClick();
		// A failed register makes last fail the test here instead of returning an id.
		return last(regis, "success").getString("WinnerID");
	}

	@Test
	public void opensWithTheLanguageTextsAndTheFacebookButtonAsAsked() throws Exception {
		// The three arrays run in parallel: index 2, for example, pairs the ID language with the
		// _in strings.
		String[] languages = { Consts.TH, Consts.EN, Consts.ID, Consts.TC, Consts.SC };
		int[] loginTexts = { R.string.text_login_th, R.string.text_login, R.string.text_login_in,
				R.string.text_login_tc, R.string.text_login_sc };
		int[] passwordHints = { R.string.text_password_th, R.string.text_password, R.string.text_password_in,
				R.string.text_password_tc, R.string.text_password_sc };
		for (int i = 0; i < languages.length; i++) {
			// Even indexes ask for the Facebook button and odd ones don't, so TH, ID and SC must
			// show it and EN and TC must hide it.
			open(server.config(), languages[i], i % 2 == 0, false);
			assertEquals(game.getString(loginTexts[i]), text(R.id.mBtLogin));
			assertEquals(game.getString(loginTexts[i]), text(R.id.mTgLogin));
			assertEquals(game.getString(passwordHints[i]), ((EditText) view(R.id.mEtPasswordLogin)).getHint().toString());
			assertEquals(View.VISIBLE, view(R.id.mSvLogin).getVisibility());
			assertEquals(View.GONE, view(R.id.mSvRegis).getVisibility());
			assertEquals(i % 2 == 0 ? View.VISIBLE : View.GONE, view(R.id.mBtLoginFacebook).getVisibility());
		}
	}

	@Test
	public void tabsSwitchFormsAndKeepTheLanguage() throws Exception {
		open(Consts.TH);
		view(R.id.mTgRegis).performClick();
		assertEquals(View.GONE, view(R.id.mSvLogin).getVisibility());
		assertEquals(View.VISIBLE, view(R.id.mSvRegis).getVisibility());
		// The selected tab is taller than the other, which is what these height checks tell apart.
		assertTrue(view(R.id.mTgRegis).getLayoutParams().height > view(R.id.mTgLogin).getLayoutParams().height);
		assertEquals(game.getString(R.string.text_regis_th), text(R.id.mTgRegis));
		assertEquals(game.getString(R.string.text_login_th), text(R.id.mTgLogin));
		view(R.id.mTgLogin).performClick();
		assertEquals(View.VISIBLE, view(R.id.mSvLogin).getVisibility());
		assertEquals(View.GONE, view(R.id.mSvRegis).getVisibility());
		assertTrue(view(R.id.mTgLogin).getLayoutParams().height > view(R.id.mTgRegis).getLayoutParams().height);
		assertEquals(game.getString(R.string.text_login_th), text(R.id.mTgLogin));
	}

	@Test
	public void clearIconShowsWithTextAndEmptiesItsField() throws Exception {
		open(Consts.EN);
		// Each pair is an input field and its clear icon, covering all five fields of both forms.
		int[][] pairs = { { R.id.mEtUserIdLogin, R.id.mIvClearUserIdLogin },
				{ R.id.mEtPasswordLogin, R.id.mIvClearPasswordLogin }, { R.id.mEtUserIdRegis, R.id.mIvClearUserIdRegis },
				{ R.id.mEtPasswordRegis, R.id.mIvClearPasswordRegis },
				{ R.id.mEtConfirmPasswordRegis, R.id.mIvClearConfirmPasswordRegis } };
		for (int[] pair : pairs) {
			// The icon starts invisible, not gone, appears once its field has text, and hides
			// again after clicking it empties the field.
			assertEquals(View.INVISIBLE, view(pair[1]).getVisibility());
			type(pair[0], "abc");
			assertEquals(View.VISIBLE, view(pair[1]).getVisibility());
			view(pair[1]).performClick();
			assertEquals("", text(pair[0]));
			assertEquals(View.INVISIBLE, view(pair[1]).getVisibility());
		}
	}

	@Test
	public void rememberIsOnAtFirstAndOffKeepsTheIdAlone() throws Exception {
		open(Consts.EN);
		// On a first open, with nothing saved yet, remember starts checked.
		assertTrue(((ToggleButton) view(R.id.mTgRemember)).isChecked());
		register("keeper1", "secret1");
		// Unchecking remember before the login makes the result report RememberPass as False.
		view(R.id.mTgRemember).performClick();
		login("keeper1", "secret1");
		assertEquals(Consts.FALSE, last(login, "success").getString("RememberPass"));
		// The reopened dialog keeps the id but drops the password and shows remember off, from
		// what the last login saved.
		open(Consts.EN);
		assertFalse(((ToggleButton) view(R.id.mTgRemember)).isChecked());
		assertEquals("keeper1", text(R.id.mEtUserIdLogin));
		assertEquals("", text(R.id.mEtPasswordLogin));
	}

	@Test
	public void closeCancelsTheSetListenersAndDismisses() throws Exception {
		open(Consts.EN);
		view(R.id.mBtClose).performClick();
		shadowOf(getMainLooper()).idle();
		// Closing reports Cancel to both listeners, though no register was tried.
		assertEquals(Consts.CANCEL, last(login, "cancel").getString("Status"));
		assertEquals(Consts.CANCEL, last(regis, "cancel").getString("Status"));
		assertFalse(sdk.isShowing());
		// With the register listener removed, the register outcome and the later close reach no
		// register listener; only the two closes add to login, giving two events.
		open(Consts.EN).setWinnerSDKRegisListener(null);
		submitRegister("player0", "pass123");
		await(() -> view(R.id.mBtRegis).isEnabled());
		view(R.id.mBtClose).performClick();
		assertEquals(2, login.size());
		assertFalse(sdk.isShowing());
	}

	@Test
	public void appVersionIsTheManifestVersionName() {
		assertEquals("1.0", WinnerSDK.getAppVersion(org.robolectric.RuntimeEnvironment.getApplication()));
	}

	@Test
	public void touchOutsideHidesTheKeyboardAndInsideDoesNot() throws Exception {
		open(Consts.EN);
		InputMethodManager imm = (InputMethodManager) game.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(view(R.id.mEtUserIdLogin), 0);
		// A touch at (5, 5) lies inside the dialog window and leaves the keyboard up; one at (-5,
		// -5) lies outside and the dialog hides the keyboard.
		sdk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertTrue(shadowOf(imm).isSoftInputVisible());
		sdk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, -5, -5, 0));
		assertFalse(shadowOf(imm).isSoftInputVisible());
	}

	@Test
	public void loginGivesTheServerAnswerAndFillsTheNextDialog() throws Exception {
		open(Consts.EN);
		// The server knows no account until one is registered, and the login must come back with
		// the same WinnerID that registration gave.
		String strWinnerId = register("player1", "pass123");
		login("player1", "pass123");
		JSONObject result = last(login, "success");
		assertEquals("Login success", result.getString("Status"));
		assertEquals("1101", result.getString("MsgCode"));
		assertEquals(strWinnerId, result.getString("WinnerID"));
		assertEquals("player1", result.getString("ID"));
		// The result reports the MD5 hex of the password, not the password itself.
		assertEquals(MD5.CMD5("pass123"), result.getString("Password"));
		assertEquals(Consts.TRUE, result.getString("RememberPass"));
		assertEquals(Consts.FALSE, result.getString("LoginByFacebook"));
		// A new dialog after a remembered login shows the id and the plain password again.
		open(Consts.EN);
		assertEquals("player1", text(R.id.mEtUserIdLogin));
		assertEquals("pass123", text(R.id.mEtPasswordLogin));
	}

	@Test
	public void loginWithWrongPasswordFailsWithTheServerMessage() throws Exception {
		open(Consts.EN);
		register("player2", "pass123");
		login("player2", "wrong12");
		JSONObject result = last(login, "failed");
		assertEquals("Wrong ID or password", result.getString("Status"));
		assertEquals("1103", result.getString("MsgCode"));
		// The button is enabled again after the failure, so the player can retry.
		assertTrue(view(R.id.mBtLogin).isEnabled());
	}

	@Test
	public void registerGivesAUserIdOnceAndRefusesTheSameIdAgain() throws Exception {
		open(Consts.EN);
		assertFalse(register("player3", "pass123").isEmpty());
		assertEquals(MD5.CMD5("pass123"), last(regis, "success").getString("Password"));
		// This relies on the register form still holding player3 and pass123, so clicking again
		// resends the same id and gets the taken answer.
		view(R.id.mTgRegis).performClick();
		view(R.id.mBtRegis).performClick();
		// Waits for exactly the second event, which must be the failure.
		await(() -> regis.size() == 2 && view(R.id.mBtRegis).isEnabled());
		assertEquals("This ID is already taken", last(regis, "failed").getString("Status"));
	}

	@Test
	public void fieldRulesShowTheirToastAndSendNothing() throws Exception {
		open(Consts.ID);
		// Counts requests the server has read; it must be unchanged at the end, so none of these
		// inputs may reach the network.
		int before = server.requests;
		// Each case is an id, a password and the expected string resource name; ids and passwords
		// of 3 and of 13 characters both break the length rule, while the 7-character player4
		// passes.
		String[][] loginCases = { { "", "pass123", "please_enter_id_in" }, { "abc", "pass123", "id_length_in" },
				{ "abcdefghijklm", "pass123", "id_length_in" }, { "player4", "", "please_enter_pass_in" },
				{ "player4", "abc", "pass_length_in" }, { "player4", "abcdefghijklm", "pass_length_in" } };
		for (String[] c : loginCases) {
			type(R.id.mEtUserIdLogin, c[0]);
			type(R.id.mEtPasswordLogin, c[1]);
			view(R.id.mBtLogin).performClick();
			// Names are turned into resource ids at run time, and the ID language makes the dialog
			// show the _in variants.
			assertEquals(game.getString(game.getResources().getIdentifier(c[2], "string", game.getPackageName())),
					ShadowToast.getTextOfLatestToast());
		}
		view(R.id.mTgRegis).performClick();
		// An id equal to the password, and a confirm that differs from the password, are both
		// refused before any request.
		String[][] regisCases = { { "", "pass123", "pass123", "please_enter_id_in" },
				{ "player4", "player4", "player4", "userid_different_password_in" },
				{ "player4", "pass123", "pass124", "password_exite_confirm_password_in" } };
		for (String[] c : regisCases) {
			type(R.id.mEtUserIdRegis, c[0]);
			type(R.id.mEtPasswordRegis, c[1]);
			type(R.id.mEtConfirmPasswordRegis, c[2]);
			view(R.id.mBtRegis).performClick();
			assertEquals(game.getString(game.getResources().getIdentifier(c[3], "string", game.getPackageName())),
					ShadowToast.getTextOfLatestToast());
		}
		// Gives any request that was started by mistake time to reach the server before the count
		// is compared.
		Thread.sleep(100);
		shadowOf(getMainLooper()).idle();
		assertEquals(before, server.requests);
		assertTrue(login.isEmpty() && regis.isEmpty());
	}

	@Test
	public void loginAndRegisterWithNoServerFailOnce() throws Exception {
		// Starts and stops a server only to get URLs for a port it no longer listens on, so every
		// request fails to connect.
		AccountServer gone = new AccountServer();
		String strConfig = gone.config();
		gone.stop();
		open(strConfig, Consts.EN, false, false);
		login("player5", "pass123");
		assertEquals(Consts.FAILED, last(login, "failed").getString("Status"));
		// Exactly one event, so the failure is reported once and not retried.
		assertEquals(1, login.size());
		assertTrue(view(R.id.mBtLogin).isEnabled());
		submitRegister("player5", "pass123");
		await(() -> regis.size() > 0 && view(R.id.mBtRegis).isEnabled());
		assertEquals(Consts.FAILED, last(regis, "failed").getString("Status"));
		assertEquals(1, regis.size());
	}

	@Test
	public void cancellingTheLoadingDialogCancelsTheLogin() throws Exception {
		// Holds AsyncTask work in a paused executor, so the request has not run when the loading
		// dialog is cancelled; runAll lets it finish afterwards.
		PausedExecutorService executor = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(executor);
		open(Consts.EN);
		type(R.id.mEtUserIdLogin, "player6");
		type(R.id.mEtPasswordLogin, "pass123");
		view(R.id.mBtLogin).performClick();
		// The latest dialog is the loading dialog that the login click opened.
		ShadowDialog.getLatestDialog().cancel();
		shadowOf(getMainLooper()).idle();
		executor.runAll();
		shadowOf(getMainLooper()).idle();
		// The cancel is what the login listener last hears even though the held request then ran,
		// and the login button comes back.
		assertEquals(Consts.CANCEL, last(login, "cancel").getString("Status"));
		assertTrue(view(R.id.mBtLogin).isEnabled());
	}

	/**
	 * Clicks a view, checks that the host activity was asked to start the given class, then builds
	 * that activity from the same intent, which runs its onCreate.
	 */
	Activity startedActivity(Class<? extends Activity> activityClass, int button) {
		view(button).performClick();
		Intent intent = shadowOf(game).getNextStartedActivity();
		assertEquals(activityClass.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(activityClass, intent).setup().get();
	}

	@Test
	public void facebookLoginReachesTheGameAndClearsTheSessionWhenAsked() throws Exception {
		for (boolean bAutoDelete : new boolean[] { true, false }) {
			open(server.config(), Consts.EN, true, bAutoDelete);
			// The LoginManager used here signs in whatever account is set as current, so this
			// player signs in as fb7.
			AccessToken.setCurrentAccessToken(new AccessToken("token-fb7", "fb7"));
			Activity activity = startedActivity(WinnerSDKLoginFacebookActivity.class, R.id.mBtLoginFacebook);
			// Events pile up across the two rounds, so the first round waits for one and the
			// second for two.
			await(() -> login.size() == (bAutoDelete ? 1 : 2));
			JSONObject result = last(login, "success");
			assertEquals(Consts.TRUE, result.getString("LoginByFacebook"));
			assertFalse(result.getString("WinnerID").isEmpty());
			assertTrue(activity.isFinishing());
			// Auto-delete logs out, leaving no current token; without it the token stays.
			assertEquals(bAutoDelete, AccessToken.getCurrentAccessToken() == null);
		}
	}

	@Test
	public void facebookLoginCancelledPostsNothing() throws Exception {
		// With no current account, the sign-in counts as cancelled.
		AccessToken.setCurrentAccessToken(null);
		open(server.config(), Consts.EN, true, false);
		int before = server.requests;
		Activity activity = startedActivity(WinnerSDKLoginFacebookActivity.class, R.id.mBtLoginFacebook);
		Thread.sleep(100);
		shadowOf(getMainLooper()).idle();
		assertTrue(activity.isFinishing());
		// A cancelled sign-in must post nothing to the server and report nothing to the game.
		assertEquals(before, server.requests);
		assertTrue(login.isEmpty());
	}

	@Test
	public void forgotPasswordShowsTheConfiguredPage() throws Exception {
		open(Consts.EN);
		ForgotPasswordActivity activity = (ForgotPasswordActivity) startedActivity(ForgotPasswordActivity.class,
				R.id.mTvForgotPassword);
		// The page address comes from the config's url_forgot.
		assertEquals(server.url("/forgot"), shadowOf(activity.mWvForgotPassword).getLastLoadedUrl());
		assertTrue(activity.mWvForgotPassword.getSettings().getJavaScriptEnabled());
	}
}
