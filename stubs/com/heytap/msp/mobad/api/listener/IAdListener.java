/* Stand-in for the ad SDK (not served here): the callbacks that its banner, interstitial and
 * interstitial video listeners share. */
package com.heytap.msp.mobad.api.listener;

public interface IAdListener {
	void onAdReady();

	void onAdShow();

	void onAdClick();

	void onAdClose();

	void onAdFailed(String msg);

	void onAdFailed(int code, String msg);
}
