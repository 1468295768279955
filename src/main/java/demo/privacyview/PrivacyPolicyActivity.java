/*
 * Shows the privacy-policy string resource as plain text with no buttons or links.
 */
package demo.privacyview;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bjgy.hzlx.R;

/**
 * The privacy-policy screen opened by MainActivity.yinsi() and Pra(); Back returns to the game.
 */
public class PrivacyPolicyActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText(R.string.privacy_policy);
		// The TextView sits inside a ScrollView, so a policy longer than the screen can still be
		// read to its end.
		ScrollView scroll = new ScrollView(this);
		scroll.addView(text);
		setContentView(scroll);
	}
}
