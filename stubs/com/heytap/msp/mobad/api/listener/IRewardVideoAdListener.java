/* Stand-in for the ad SDK's reward video listener (the SDK is not served here). */
package com.heytap.msp.mobad.api.listener;

public interface IRewardVideoAdListener {
	void onAdSuccess();

	void onAdFailed(String reason);

	void onAdFailed(int code, String msg);

	void onAdClick(long playDuration);

	void onVideoPlayStart();

	void onVideoPlayComplete();

	void onVideoPlayError(String reason);

	void onVideoPlayClose(long playDuration);

	void onReward(Object... args);

	void onLandingPageOpen();

	void onLandingPageClose();
}
