/* Stand-in for the ad SDK's native ad (the SDK is not served here): each load gives one ad naming
 * its slot, with framework drawables as image and logo, valid until the ad is destroyed. */
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.heytap.msp.mobad.api.listener.INativeAdListener;
import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.INativeAdFile;
import com.heytap.msp.mobad.api.params.NativeAdError;

import java.util.Collections;
import java.util.List;

public class NativeAd extends StubAd {
	private final INativeAdListener listener;

	public NativeAd(Context context, String posId, INativeAdListener listener) {
		super(context, posId);
		this.listener = listener;
	}

	public void loadAd() {
		load(() -> listener.onAdFailed(new NativeAdError(NO_NETWORK, NO_NETWORK_MSG)),
				() -> listener.onAdSuccess(Collections.singletonList(new Data())));
	}

	private class Data implements INativeAdData {
		public boolean isAdValid() {
			return !destroyed;
		}

		public String getTitle() {
			return "Ad " + posId;
		}

		public String getDesc() {
			return "Native ad of slot " + posId;
		}

		public String getClickBnText() {
			return "Open " + posId;
		}

		public List<INativeAdFile> getImgFiles() {
			return Collections.singletonList(() -> "drawable://" + android.R.drawable.ic_dialog_info);
		}

		public INativeAdFile getLogoFile() {
			return () -> "drawable://" + android.R.drawable.star_on;
		}

		public void onAdShow(View view) {
			Log.i(TAG, "show " + posId);
		}

		public void onAdClick(View view) {
			Log.i(TAG, "click " + posId);
		}
	}
}
