/* Stand-in for the game engine's shared config (the engine is not served here), filled from
 * config.ini's key=value lines; CheckNetwork=1 turns the network check on. */
package layaair.game.config;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class config {
	private static final config INSTANCE = new config();
	private final Properties mProperties = new Properties();
	public boolean m_bCheckNetwork;

	public static config GetInstance() {
		return INSTANCE;
	}

	public void init(InputStream stream) {
		mProperties.clear();
		try (InputStream in = stream) {
			mProperties.load(in);
		} catch (IOException e) {
			Log.e("config", "config.ini unreadable", e);
		}
		m_bCheckNetwork = "1".equals(getProperty("CheckNetwork", "0"));
	}

	public String getProperty(String key, String defaultValue) {
		return mProperties.getProperty(key, defaultValue);
	}
}
