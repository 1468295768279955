/* Stand-in for the ad SDK's interstitial (the SDK is not served here); only its listener is set. */
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;

import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;

public class InterstitialAd extends StubAd {
	private IInterstitialAdListener listener;

	public InterstitialAd(Activity activity, String posId) {
		super(activity, posId);
	}

	public void setAdListener(IInterstitialAdListener listener) {
		this.listener = listener;
	}
}
