/* Stand-in for the ad SDK's native ad file, an image that ImageLoader loads (the SDK is not served here). */
package com.heytap.msp.mobad.api.params;

public interface INativeAdFile {
	String getUrl();
}
