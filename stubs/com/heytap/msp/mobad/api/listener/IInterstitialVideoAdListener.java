/* Stand-in for the ad SDK's interstitial video listener (the SDK is not served here). */
package com.heytap.msp.mobad.api.listener;

public interface IInterstitialVideoAdListener extends IAdListener {
	void onVideoPlayComplete();
}
