/* Stand-in for the ad SDK's interstitial video (the SDK is not served here): showing plays it to
 * the end at once. */
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;

import com.heytap.msp.mobad.api.listener.IInterstitialVideoAdListener;

public class InterstitialVideoAd extends StubAd {
	private final IInterstitialVideoAdListener listener;

	public InterstitialVideoAd(Activity activity, String posId, IInterstitialVideoAdListener listener) {
		super(activity, posId);
		this.listener = listener;
	}

	public void loadAd() {
		load(() -> listener.onAdFailed(NO_NETWORK, NO_NETWORK_MSG), listener::onAdReady);
	}

	public void showAd() {
		post(listener::onAdShow, listener::onVideoPlayComplete, listener::onAdClose);
	}
}
