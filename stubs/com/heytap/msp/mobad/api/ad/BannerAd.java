/* Stand-in for the ad SDK's banner (the SDK is not served here); its view is a plain placeholder. */
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.heytap.msp.mobad.api.listener.IBannerAdListener;

public class BannerAd extends StubAd {
	private final TextView view;
	private IBannerAdListener listener;

	public BannerAd(Activity activity, String posId) {
		super(activity, posId);
		view = new TextView(activity);
		view.setText("AD " + posId);
		view.setTextColor(Color.BLACK);
		view.setBackgroundColor(0xFFFFC107);
		view.setGravity(Gravity.CENTER);
		view.setMinHeight(120);
	}

	public void setAdListener(IBannerAdListener listener) {
		this.listener = listener;
	}

	public View getAdView() {
		return view;
	}

	public void loadAd() {
		load(() -> listener.onAdFailed(NO_NETWORK, NO_NETWORK_MSG), listener::onAdReady, listener::onAdShow);
	}
}
