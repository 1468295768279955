/* Stand-in for the game engine's APK updater (the engine is not served here): with no update
 * server, it posts 1, nothing to update, to the callback. */
package layaair.autoupdateversion;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.ValueCallback;

public class AutoUpdateAPK {
	public AutoUpdateAPK(Context context, ValueCallback<Integer> callback) {
		Log.i("AutoUpdateAPK", "no update server: nothing to update");
		new Handler(Looper.getMainLooper()).post(() -> callback.onReceiveValue(1));
	}
}
