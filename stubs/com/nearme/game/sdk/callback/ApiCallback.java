/* Stand-in for the game-center (sign-in) SDK's result callback (the SDK is not served here). */
package com.nearme.game.sdk.callback;

public interface ApiCallback {
	void onSuccess(String resultMsg);

	void onFailure(String resultMsg, int resultCode);
}
