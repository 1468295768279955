/* Stand-in for the ad SDK's native ad data (the SDK is not served here). */
package com.heytap.msp.mobad.api.params;

import android.view.View;

import java.util.List;

public interface INativeAdData {
	boolean isAdValid();

	String getTitle();

	String getDesc();

	String getClickBnText();

	List<INativeAdFile> getImgFiles();

	INativeAdFile getLogoFile();

	void onAdShow(View view);

	void onAdClick(View view);
}
