/*
 * Robolectric tests that drive MainActivity through launch, login, ads, volume, exit and the
 * privacy screen, with the ad, game-center and updater classes answering from the device's network
 * state. Those classes post their results to the main looper, so each test runs idle(), idleFor or
 * step() before asserting, and uses logs() to count their log lines by tag as proof of how often a
 * call happened. offline() removes the active network to force failures. Static state such as
 * MainActivity.data, Ison and the GameCenterSDK verified age is set at the start of each test that
 * reads it.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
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
	/**
	 * The URL the engine must receive as its gameUrl option; the engine view then shows it as the
	 * text of the first content child.
	 */
	private static final String GAME_URL = "http://stand.alone.version/index.js";
	/**
	 * The script call expected in ConchJNI logs when a reward is earned; its 'd1' matches the
	 * MainActivity.data value that the reward tests set before launch.
	 */
	private static final String CALLBACK = "window.AndroidAdTools.AdCallBack('d1')";

	/** Launches MainActivity as the launcher does, through its MAIN/LAUNCHER intent. */
	static ActivityController<MainActivity> launch() {
		Application app = RuntimeEnvironment.getApplication();
		// setup() takes the activity through create, start, postCreate, resume and visible, so
		// everything the launch path does in onCreate and onResume has run when this returns.
		return Robolectric.buildActivity(MainActivity.class,
				app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
	}

	/**
	 * Collects the text of every toast shown so far, oldest first, so index 0 is the first toast
	 * and the last index is the newest.
	 */
	static List<String> toasts() {
		List<String> texts = new ArrayList<>();
		for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
			// The shadow keeps the toast text in a private field named "text", so it is read by
			// reflection.
			texts.add(ReflectionHelpers.getField(shadowOf(toast), "text"));
		}
		return texts;
	}

	/**
	 * Counts entries for the tag whose message contains the text anywhere, one per entry; an
	 * assertion of exactly 1 therefore also fails when a call happened twice.
	 */
	private static int logs(String tag, String text) {
		int count = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			count += item.msg.contains(text) ? 1 : 0;
		}
		return count;
	}

	/**
	 * Runs every task on the main looper that is due now, including tasks those tasks post;
	 * delayed tasks stay queued, which is why the banner needs idleFor instead.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Runs only the next queued task, so a chain of posted callbacks can be followed one hop at a
	 * time, as the retry tests do.
	 */
	private static void step() {
		shadowOf(Looper.getMainLooper()).runOneTask();
	}

	private static void offline() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network info, every connectivity check in the ad and game-center classes
		// sees null and fails; this holds for the rest of the test, including later launches.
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
		// Set before launch because the verified-info request that follows a successful login
		// reads it; 17 is under 18, so the under-age toast is expected instead of the adult one.
		GameCenterSDK.getInstance().setVerifiedAge("17");
		MainActivity main = launch().get();
		idle();
		assertTrue(main.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertTrue((main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertTrue(ShadowDialog.getLatestDialog() instanceof SplashDialog && ShadowDialog.getLatestDialog().isShowing());
		assertTrue(config.GetInstance().m_bCheckNetwork);
		// Each engine call is expected exactly once, so a second init or option during launch
		// would fail these counts.
		assertEquals(1, logs("GameEngine", "runtime proxy demo.RuntimeProxy"));
		assertEquals(1, logs("GameEngine", "option localize=true"));
		assertEquals(1, logs("GameEngine", "option gameUrl=" + GAME_URL));
		assertEquals(1, logs("GameEngine", "init 3"));
		// The first content child is the engine view, whose text is the game URL it was started
		// with.
		assertEquals(GAME_URL, ((TextView) content(main).getChildAt(0)).getText().toString());
		assertTrue(main.isLoad);
		assertSame(main, JSBridge.mMainActivity);
		assertTrue(main.isStart);
		// The login toast must be the first one shown, ahead of the real-name answer that comes
		// after it.
		assertEquals("登录成功", toasts().get(0));
		assertTrue(toasts().contains("已实名但未成年"));
		assertTrue(UMConfigure.getInitStatus());
		assertEquals(MobclickAgent.PageMode.LEGACY_MANUAL, UMConfigure.AUTO_ACTIVITY_PAGE_COLLECTION);

		// Before the 1 s delay only the engine view sits in the content frame; the banner layout
		// arrives later as the second child.
		assertEquals(1, content(main).getChildCount());
		// idleFor advances the looper clock by 1000 ms, which runs the delayed banner task; idle()
		// alone would leave it queued.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		RelativeLayout container = content(main).getChildAt(1).findViewById(R.id.ad_container);
		View banner = container.getChildAt(0);
		// BannerAd labels its view "AD " plus the slot id, so this text proves which slot, 607894,
		// was loaded.
		assertEquals("AD 607894", ((TextView) banner).getText().toString());
		int[] rules = ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules();
		// The banner view must be pinned to the bottom of its container.
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		// BannerAd posts onAdReady then onAdShow after one load, so exactly one show log means one
		// load.
		assertEquals(1, logs(MainActivity.TAG, "banner onAdShow"));
	}

	@Test
	public void offlineLaunchAsksForNetworkSettingsAndStartsNothing() {
		// Taken offline before launch so the network check, login and ads all see no network from
		// the start.
		offline();
		ActivityController<MainActivity> controller = launch();
		MainActivity main = controller.get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("连接失败，请检查网络或与开发商联系", shadowOf(dialog).getTitle().toString());
		assertEquals("是否对网络进行设置?", shadowOf(dialog).getMessage().toString());
		// The dialog must stay up when the user taps outside it, leaving only its two buttons.
		assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
		assertFalse(main.isLoad);
		assertFalse(main.isStart);
		assertTrue(toasts().isEmpty());
		// With the game never started, pausing and resuming must leave the music volume as it was,
		// unlike the started case where pause mutes.
		int level = audio().getStreamVolume(AudioManager.STREAM_MUSIC);
		controller.pause().resume();
		assertEquals(level, audio().getStreamVolume(AudioManager.STREAM_MUSIC));
		// The banner is still requested once while offline; BannerAd reports the failure through
		// onAdFailed.
		assertEquals(1, logs(MainActivity.TAG, "banner onAdFailed"));

		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		ShadowActivity.IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(Settings.ACTION_WIRELESS_SETTINGS, settings.intent.getAction());
		// The positive button must open the wireless settings screen for a result, with request
		// code 1.
		assertEquals(1, settings.requestCode);

		// A fresh launch, still offline, shows its own dialog, now the latest; its negative button
		// must finish the activity.
		main = launch().get();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertTrue(main.isFinishing());
	}

	private static String lastToast() {
		List<String> all = toasts();
		return all.get(all.size() - 1);
	}

	@Test
	public void selfManagedUpdateHandsItsResultToTheCallback() {
		MainActivity main = launch().get();
		// Reloads config from in-memory text so IsHandleUpdateAPK is 1; the update check is then
		// expected to go through AutoUpdateAPK, which posts 1 to the callback.
		config.GetInstance().init(new ByteArrayInputStream("IsHandleUpdateAPK=1".getBytes()));
		// A one-element array lets the lambda store the result, since a captured local variable
		// must be effectively final.
		int[] result = {0};
		main.checkApkUpdate(main, value -> result[0] = value);
		idle();
		assertEquals(1, result[0]);
		assertEquals(1, logs("AutoUpdateAPK", "nothing to update"));
	}

	@Test
	public void realNameCheckToastsAdultOrFailureOnlyForCode1012() {
		GameCenterSDK.getInstance().setVerifiedAge("18");
		MainActivity main = launch().get();
		idle();
		// Age "18" gives the adult toast after launch; the login toast before it makes 2 toasts so
		// far.
		assertEquals("已实名且已成年，尽情玩游戏吧", lastToast());
		GameCenterSDK.getInstance().setVerifiedAge(null);
		main.doGetVerifiedInfo();
		idle();
		// A null age makes GameCenterSDK fail the request with code 1012, which must produce the
		// failure toast: 3 toasts now.
		assertEquals("实名认证失败", lastToast());
		GameCenterSDK.getInstance().setVerifiedAge("adult");
		main.doGetVerifiedInfo();
		idle();
		// "adult" is a success whose result is not a decimal age, and it must add no toast, so the
		// count stays at 3.
		assertEquals(3, toasts().size());
	}

	@Test
	public void loginOnDemandChecksRealNameOrRetriesAtOnce() {
		MainActivity main = launch().get();
		idle();
		main.Login();
		idle();
		// One request at launch after login plus one from this Login call, made while already
		// logged in, gives 2.
		assertEquals(2, logs("GameCenter", "verified info requested"));
		offline();
		main.Login();
		step();
		step();
		// Offline, Login logs one failure at once; each step runs the posted failure callback,
		// which must retry at once and log again, so 1 + 2 retries = 3.
		assertEquals(3, logs("GameCenter", "login fails"));
	}

	@Test
	public void volumeRaisedWhenMutedMutedWhilePausedAndMovedByKeys() {
		audio().setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
		ActivityController<MainActivity> controller = launch();
		MainActivity main = controller.get();
		idle();
		// A muted music stream at launch must be raised to 4.
		assertEquals(4, audio().getStreamVolume(AudioManager.STREAM_MUSIC));
		controller.pause();
		// Pausing the started game mutes music, and resuming brings back the level it had, 4.
		assertEquals(0, audio().getStreamVolume(AudioManager.STREAM_MUSIC));
		controller.resume();
		assertEquals(4, audio().getStreamVolume(AudioManager.STREAM_MUSIC));
		assertTrue(main.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, null));
		// Volume keys move the music stream by one step, 4 to 5 and back, and report the key as
		// handled.
		assertEquals(5, audio().getStreamVolume(AudioManager.STREAM_MUSIC));
		assertTrue(main.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, null));
		assertEquals(4, audio().getStreamVolume(AudioManager.STREAM_MUSIC));
		// Any other key must also be reported as handled.
		assertTrue(main.onKeyDown(KeyEvent.KEYCODE_A, null));
	}

	@Test
	public void backKeyShowsTheExitDialogAndCancelKeepsTheAdSdk() {
		MainActivity main = launch().get();
		idle();
		// Back must open the game-center exit dialog, whose positive button reads "退出", and report
		// the key as handled.
		assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, null));
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(exit.isShowing());
		assertEquals("退出", exit.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(exit.isShowing());
		// Cancelling only dismisses the dialog; MobAdManager.exit must not run, so the ad SDK
		// stays up.
		assertEquals(0, logs("MobAd", "exit"));
	}

	@Test
	public void nativeAdShowsReportsClicksAndReloadsOnClose() throws InterruptedException {
		MainActivity main = launch().get();
		idle();
		// No idle is needed here: the native ad for slot 366561 was already loaded during launch,
		// so showAd fills and shows the container at once.
		main.showAd();
		View ad = main.findViewById(R.id.native_ad_container);
		assertEquals(View.VISIBLE, ad.getVisibility());
		assertEquals("Ad 366561", ((TextView) main.findViewById(R.id.title_tv)).getText().toString());
		assertEquals("Native ad of slot 366561", ((TextView) main.findViewById(R.id.desc_tv)).getText().toString());
		assertEquals("Open 366561", ((TextView) main.findViewById(R.id.click_bn)).getText().toString());
		ImageView image = main.findViewById(R.id.img_iv);
		ImageView logo = main.findViewById(R.id.logo_iv);
		// The image and logo drawables arrive asynchronously, so this polls up to 100 times, 50 ms
		// apart (about 5 s), running main-looper tasks between waits.
		for (int i = 0; i < 100 && (image.getDrawable() == null || logo.getDrawable() == null); i++) {
			Thread.sleep(50);
			idle();
		}
		assertNotNull(image.getDrawable());
		assertNotNull(logo.getDrawable());
		assertEquals(1, logs("MobAd", "show 366561"));
		main.findViewById(R.id.click_bn).performClick();
		ad.performClick();
		// Both the click button and the container itself must report a click, giving 2.
		assertEquals(2, logs("MobAd", "click 366561"));
		main.findViewById(R.id.close_iv).performClick();
		assertEquals(View.GONE, ad.getVisibility());
		assertFalse(MainActivity.isShowNative);
		// Closing hides the container, clears isShowNative and loads a new ad: one load at launch
		// plus one on close gives 2.
		assertEquals(2, logs("MobAd", "NativeAd 366561 loads"));
	}

	@Test
	public void nativeFeedShowsAsSoonAsItLoadsAndCloses() {
		MainActivity main = launch().get();
		idle();
		main.ShowYuansheng();
		// ShowYuansheng loads slot 607897 and the ad appears only once the load callback is run by
		// idle().
		idle();
		View ad = main.findViewById(R.id.native_ad_container);
		assertEquals(View.VISIBLE, ad.getVisibility());
		assertEquals("Ad 607897", ((TextView) main.findViewById(R.id.title_tv)).getText().toString());
		assertEquals(1, logs("MobAd", "show 607897"));
		ad.performClick();
		assertEquals(1, logs("MobAd", "click 607897"));
		main.findViewById(R.id.close_iv).performClick();
		assertEquals(View.GONE, ad.getVisibility());
	}

	@Test
	public void rewardVideosCallTheGameBackOrToastWhenOffline() {
		MainActivity.data = "d1";
		MainActivity main = launch().get();
		idle();
		main.ShowVideo("id", "arg");
		idle();
		// After launch and idle the rewarded video is ready, so ShowVideo plays it and its reward
		// reaches the game script once.
		assertEquals(1, logs("ConchJNI", CALLBACK));
		main.ShowGameOver();
		idle();
		// ShowGameOver plays slot 366555, and its reward also calls the game back, raising the
		// count to 2.
		assertEquals(1, logs("MobAd", "RewardVideoAd 366555 plays"));
		assertEquals(2, logs("ConchJNI", CALLBACK));
		main.UnLock();
		idle();
		// UnLock plays slot 607896, the slot ShowVideo also played, hence 2 plays, but it must not
		// call the game script, so the callback count stays at 2.
		assertEquals(2, logs("MobAd", "RewardVideoAd 607896 plays"));
		assertEquals(2, logs("ConchJNI", CALLBACK));
		offline();
		main.ShowVideo("id", "arg");
		idle();
		// Offline, the rewarded video cannot load, so ShowVideo shows its own failure toast and
		// UnLock shows a different one.
		assertEquals("视频加载失败，请稍后再试", lastToast());
		main.UnLock();
		idle();
		assertEquals("视频广告加载失败，请稍后再试", lastToast());
	}

	@Test
	public void interstitialVideoShowsWhenReadyAndReloadsOnFailure() {
		MainActivity.data = "d1";
		// Ison and IsShow are static, so they are reset before launch to stop earlier tests from
		// leaking into this one.
		MainActivity.Ison = false;
		MainActivity main = launch().get();
		idle();
		main.init();
		// IsShow stays false until the posted load result runs, which the idle() after this
		// assertion does.
		assertFalse(MainActivity.IsShow);
		idle();
		assertTrue(MainActivity.Ison);
		assertTrue(MainActivity.IsShow);
		assertEquals("请观看完整视频获取奖励...", lastToast());
		assertEquals(1, logs("ConchJNI", CALLBACK));
		main.showInterstitialVideoAd();
		idle();
		// Showing again on the loaded ad plays it once more and calls the game back a second time.
		assertEquals(2, logs("ConchJNI", CALLBACK));
		main.destroyInterstitialVideoAd();
		main.showInterstitialVideoAd();
		idle();
		// After destroyInterstitialVideoAd the ad drops every posted callback, so showing it
		// reaches the game no more.
		assertEquals(2, logs("ConchJNI", CALLBACK));
		offline();
		main.init();
		step();
		step();
		// The offline load fails once, then each step runs a failure callback that must reload at
		// once: 1 + 2 = 3 failure logs.
		assertEquals(3, logs("MobAd", "InterstitialVideoAd 397390 fails"));
	}

	@Test
	public void privacyPolicyOpensFromBothCallsAndShowsThePolicy() {
		MainActivity main = launch().get();
		main.yinsi();
		main.Pra();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(PrivacyPolicyActivity.class.getName(), intent.getComponent().getClassName());
		// yinsi and Pra each start the policy screen, so two intents with the same component are
		// queued.
		assertEquals(intent.getComponent(), shadowOf(main).getNextStartedActivity().getComponent());
		PrivacyPolicyActivity privacy = Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup().get();
		// The content frame holds the ScrollView, whose only child is the policy text.
		ViewGroup scroll = (ViewGroup) ((ViewGroup) privacy.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(privacy.getString(R.string.privacy_policy), ((TextView) scroll.getChildAt(0)).getText().toString());
		privacy.onBackPressed();
		assertTrue(privacy.isFinishing());
	}

	@Test
	public void destroyReleasesTheNativeAndRewardAds() {
		MainActivity.data = "d1";
		ActivityController<MainActivity> controller = launch();
		MainActivity main = controller.get();
		idle();
		main.ShowVideo("id", "arg");
		controller.pause().stop().destroy();
		idle();
		// Destroying the activity before idle() must destroy the rewarded video too, so the posted
		// playback never reaches the game script.
		assertEquals(0, logs("ConchJNI", CALLBACK));
		int views = content(main).getChildCount();
		main.showAd();
		// showAd after destroy must add no views to the content frame.
		assertEquals(views, content(main).getChildCount());
	}
}
