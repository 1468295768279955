/* Stand-in for the ad SDK (not served here): what its ads share. An ad loads when the device has a
 * connected network and fails when not; results reach the listener through a main-thread Handler
 * post, never inside the call that asked, and stop once the ad is destroyed. */
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

abstract class StubAd {
	static final String TAG = "MobAd";
	static final int NO_NETWORK = 1001;
	static final String NO_NETWORK_MSG = "no connected network";
	final Context context;
	final String posId;
	boolean destroyed;

	StubAd(Context context, String posId) {
		this.context = context;
		this.posId = posId;
	}

	/** Posts the steps when the device has a connected network, else the failure. */
	void load(Runnable failure, Runnable... steps) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		boolean online = info != null && info.isAvailable() && info.isConnected();
		Log.i(TAG, getClass().getSimpleName() + " " + posId + (online ? " loads" : " fails: " + NO_NETWORK_MSG));
		post(online ? steps : new Runnable[] {failure});
	}

	void post(Runnable... steps) {
		new Handler(Looper.getMainLooper()).post(() -> {
			for (Runnable step : steps) {
				if (!destroyed) {
					step.run();
				}
			}
		});
	}

	public void destroyAd() {
		destroyed = true;
	}
}
