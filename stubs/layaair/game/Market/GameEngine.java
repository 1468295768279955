/* Stand-in for the game engine (not served here): it keeps the proxy and options, and its view is a
 * plain view standing for the game's surface that shows the gameUrl option. */
package layaair.game.Market;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;

public class GameEngine implements IPlugin {
	static final String TAG = "GameEngine";
	private final Context mContext;
	private final Map<String, String> mOptions = new HashMap<>();
	private IPluginRuntimeProxy mProxy;
	private TextView mView;

	public GameEngine(Context context) {
		mContext = context;
	}

	public void game_plugin_set_runtime_proxy(IPluginRuntimeProxy proxy) {
		mProxy = proxy;
		Log.i(TAG, "runtime proxy " + proxy.getClass().getName());
	}

	public void game_plugin_set_option(String key, String value) {
		mOptions.put(key, value);
		Log.i(TAG, "option " + key + "=" + value);
	}

	public void game_plugin_init(int flags) {
		mView = new TextView(mContext);
		mView.setText(mOptions.get("gameUrl"));
		mView.setTextColor(Color.WHITE);
		mView.setBackgroundColor(Color.BLACK);
		mView.setGravity(Gravity.CENTER);
		Log.i(TAG, "init " + flags + " with proxy " + (mProxy != null));
	}

	public View game_plugin_get_view() {
		return mView;
	}
}
