package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bjgy.hzlx.R;
import com.nearme.game.sdk.GameCenterSDK;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import demo.privacyview.PrivacyPolicyActivity;

import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import layaair.game.config.config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private static final String GAME_URL = "http://stand.alone.version/index.js";
	private static final String CALLBACK = "window.AndroidAdTools.AdCallBack('d1')";

	/** Launches MainActivity as the launcher does, through its MAIN/LAUNCHER intent. */
	static ActivityController<MainActivity> launch() {
		Application app = RuntimeEnvironment.getApplication();
		return Robolectric.buildActivity(MainActivity.class,
				app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
	}

	static List<String> toasts() {
		List<String> texts = new ArrayList<>();
		for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
			texts.add(ReflectionHelpers.getField(shadowOf(toast), "text"));
		}
		return texts;
	}

	private static int logs(String tag, String text) {
		int count = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			count += item.msg.contains(text) ? 1 : 0;
		}
		return count;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void step() {
		shadowOf(Looper.getMainLooper()).runOneTask();
	}

	private static void offline() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	private static AudioManager audio() {
		return (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
	}

	private static ViewGroup content(MainActivity main) {
		return main.findViewById(android.R.id.content);
	}

	@Test
	public void launchShowsEngineUnderSplashThenLoginAndBanner() {
		GameCenterSDK.getInstance().setVerifiedAge("17");
		MainActivity main = launch().get();
		idle();
		assertTrue(main.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertTrue((main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertTrue(ShadowDialog.getLatestDialog() instanceof SplashDialog && ShadowDialog.getLatestDialog().isShowing());
		assertTrue(config.GetInstance().m_bCheckNetwork);
		assertEquals(1, logs("GameEngine", "runtime proxy demo.RuntimeProxy"));
		assertEquals(1, logs("GameEngine", "option localize=true"));
		assertEquals(1, logs("GameEngine", "option gameUrl=" + GAME_URL));
		assertEquals(1, logs("GameEngine", "init 3"));
		assertEquals(GAME_URL, ((TextView) content(main).getChildAt(0)).getText().toString());
		assertTrue(main.isLoad);
		assertTrue(main.isStart);
		assertEquals("登录成功", toasts().get(0));
		assertTrue(toasts().contains("已实名但未成年"));
		assertTrue(UMConfigure.getInitStatus());
		assertEquals(MobclickAgent.PageMode.LEGACY_MANUAL, UMConfigure.AUTO_ACTIVITY_PAGE_COLLECTION);

		assertEquals(1, content(main).getChildCount());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		RelativeLayout container = content(main).getChildAt(1).findViewById(R.id.ad_container);
		View banner = container.getChildAt(0);
		assertEquals("AD 607894", ((TextView) banner).getText().toString());
		int[] rules = ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules();
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		assertEquals(1, logs(MainActivity.TAG, "banner onAdShow"));
	}

	@Test
	public void offlineLaunchAsksForNetworkSettingsAndStartsNothing() {
		offline();
		ActivityController<MainActivity> controller = launch();
		MainActivity main = controller.get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("连接失败，请检查网络或与开发商联系", shadowOf(dialog).getTitle().toString());
		assertEquals("是否对网络进行设置?", shadowOf(dialog).getMessage().toString());
		assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
		assertFalse(main.isLoad);
		assertFalse(main.isStart);
		assertTrue(toasts().isEmpty());
		assertEquals(1, logs(MainActivity.TAG, "banner onAdFailed"));

		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		ShadowActivity.IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(Settings.ACTION_WIRELESS_SETTINGS, settings.intent.getAction());
		assertEquals(1, settings.requestCode);

		main = launch().get();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertTrue(main.isFinishing());
	}
}
