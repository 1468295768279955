/* Stand-in for the game-center (sign-in) SDK, which is not served here. Login succeeds when the
 * device has a connected network; the verified-info request fails with NOT_LOGGED_IN unless the
 * last login succeeded, else answers the age a test gives with setVerifiedAge, or NOT_VERIFIED.
 * Results reach callbacks through a main-thread Handler post, never inside the call. */
package com.nearme.game.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;

public class GameCenterSDK {
	static final String TAG = "GameCenter";
	public static final int NOT_LOGGED_IN = 1001;
	public static final int NOT_VERIFIED = 1012;
	private static final GameCenterSDK INSTANCE = new GameCenterSDK();
	private boolean loggedIn;
	private String verifiedAge;

	public static GameCenterSDK getInstance() {
		return INSTANCE;
	}

	/** The age the player verified with, as a decimal string; null while none is given. */
	public void setVerifiedAge(String age) {
		verifiedAge = age;
	}

	public void doLogin(Context context, ApiCallback callback) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		loggedIn = info != null && info.isAvailable() && info.isConnected();
		Log.i(TAG, loggedIn ? "login succeeds" : "login fails: no connected network");
		answer(callback, loggedIn ? "login ok" : null, NOT_LOGGED_IN);
	}

	public void doGetVerifiedInfo(ApiCallback callback) {
		Log.i(TAG, "verified info requested");
		if (!loggedIn) {
			answer(callback, null, NOT_LOGGED_IN);
		} else {
			answer(callback, verifiedAge, NOT_VERIFIED);
		}
	}

	private void answer(ApiCallback callback, String result, int failureCode) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (result != null) {
				callback.onSuccess(result);
			} else {
				callback.onFailure(failureCode == NOT_VERIFIED ? "not verified" : "not logged in", failureCode);
			}
		});
	}

	public void onExit(Activity activity, GameExitCallback callback) {
		new AlertDialog.Builder(activity).setTitle("退出游戏").setMessage("确定退出游戏吗?")
				.setPositiveButton("退出", (dialog, which) -> callback.exitGame())
				.setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
				.show();
	}
}
