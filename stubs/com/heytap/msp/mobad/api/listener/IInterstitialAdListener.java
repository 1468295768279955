/* Stand-in for the ad SDK's listener of the same name (the SDK is not served here). */
package com.heytap.msp.mobad.api.listener;

public interface IInterstitialAdListener extends IAdListener {
}
