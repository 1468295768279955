/* Stand-in for the ad SDK's reward video (the SDK is not served here): showing plays it to the end
 * at once. */
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.util.Log;

import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;

public class RewardVideoAd extends StubAd {
	private final IRewardVideoAdListener listener;
	private boolean ready;

	public RewardVideoAd(Context context, String posId, IRewardVideoAdListener listener) {
		super(context, posId);
		this.listener = listener;
	}

	public void loadAd(RewardVideoAdParams params) {
		load(() -> listener.onAdFailed(NO_NETWORK, NO_NETWORK_MSG), () -> {
			ready = true;
			listener.onAdSuccess();
		});
	}

	public boolean isReady() {
		return ready && !destroyed;
	}

	public void showAd() {
		Log.i(TAG, "RewardVideoAd " + posId + " plays");
		ready = false;
		post(listener::onVideoPlayStart, listener::onVideoPlayComplete, listener::onReward,
				() -> listener.onVideoPlayClose(0));
	}
}
