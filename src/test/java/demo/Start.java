/*
 * Prints instead of checks: the decor view tree indented two spaces per level with id names and
 * texts, the latest dialog if it is still showing, every toast, then the log lines of the tags the
 * activity and the ad, game-center, engine and updater classes write. It reuses
 * MainActivityTest.launch and toasts so that what it prints matches what the tests see.
 */
package demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The README's start command: launches the app as the launcher would, runs the main looper past
 * the banner's 1 s delay and prints what the screen holds. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() {
		MainActivity main = MainActivityTest.launch().get();
		// 1100 ms runs the looper 100 ms past the banner's 1000 ms delay, so the banner is already
		// in the printed tree.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
		System.out.println("== window of " + main.getClass().getName());
		print(main.getWindow().getDecorView(), "");
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The latest dialog may have been dismissed already, so "none" is printed unless it is
		// still showing.
		System.out.println("== dialog showing: " + (dialog != null && dialog.isShowing() ? dialog.getClass().getName() : "none"));
		for (String toast : MainActivityTest.toasts()) {
			System.out.println("== toast: " + toast);
		}
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			// String.matches must match the whole tag, so only these exact tags are printed, not
			// tags that merely contain one of them.
			if (item.tag.matches("MobAd|GameCenter|GameEngine|ConchJNI|AutoUpdateAPK|" + MainActivity.TAG)) {
				System.out.println("== log " + item.tag + ": " + item.msg);
			}
		}
	}

	private static void print(View view, String indent) {
		// Views without an id have View.NO_ID (-1), so only positive ids are looked up and printed
		// by entry name, such as "ad_container".
		String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		System.out.println(indent + view.getClass().getSimpleName() + id + text);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
