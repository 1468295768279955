/* Stand-in for the game-center (sign-in) SDK's exit callback (the SDK is not served here). */
package com.nearme.game.sdk.callback;

public interface GameExitCallback {
	void exitGame();
}
