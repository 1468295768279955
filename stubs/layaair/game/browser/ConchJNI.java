/* Stand-in for the game engine's script bridge (the engine is not served here): with no script
 * runtime, each script goes to the log under the tag ConchJNI. */
package layaair.game.browser;

import android.util.Log;

public class ConchJNI {
	public static void RunJS(String script) {
		Log.i("ConchJNI", script);
	}
}
