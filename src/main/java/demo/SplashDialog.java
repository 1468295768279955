/*
 * Builds a full-screen dialog whose only content is a centred white app-name label on an opaque
 * blue background. The constructor builds the view and showSplash only shows it; nothing in this
 * class dismisses it.
 */
package demo;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.bjgy.hzlx.R;

/**
 * The full-screen splash shown over the game at launch; its art is a plain placeholder, the app
 * name on a solid colour.
 */
public class SplashDialog extends Dialog {
	public SplashDialog(Context context) {
		// This framework theme drops the title bar and status bar, so the label fills the screen.
		super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		TextView art = new TextView(context);
		art.setText(R.string.app_name);
		art.setTextColor(Color.WHITE);
		// Without a unit argument, setTextSize takes scaled pixels (sp), so the label follows the
		// user's font-size setting.
		art.setTextSize(32);
		art.setGravity(Gravity.CENTER);
		art.setBackgroundColor(0xFF1565C0);
		setContentView(art);
	}

	public void showSplash() {
		show();
	}
}
