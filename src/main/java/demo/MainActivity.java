/*
 * Hosts a full-screen game activity that starts an embedded game engine and surrounds it with
 * platform login, real-name age checks, analytics and several kinds of ads. On creation it loads
 * config.ini and checks the network and update setting, then either starts the engine, opens a
 * network-settings dialog or hands off to the update helper; login, verification, native ad
 * loading and a banner one second later follow. Reward, interstitial-video and native ads are
 * created on demand by public methods, and video results reach the game by running a JavaScript
 * callback carrying the static data string. Static fields hold the current activity and the latest
 * native and reward ads, so each new instance or call replaces what the previous one stored. Once
 * login has succeeded, the music volume is muted in onPause when the last reading was above zero,
 * and restored in onResume.
 */
package demo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bjgy.hzlx.R;
import com.heytap.msp.mobad.api.InitParams;
import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.ad.BannerAd;
import com.heytap.msp.mobad.api.ad.InterstitialAd;
import com.heytap.msp.mobad.api.ad.InterstitialVideoAd;
import com.heytap.msp.mobad.api.ad.NativeAd;
import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.listener.IBannerAdListener;
import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;
import com.heytap.msp.mobad.api.listener.IInterstitialVideoAdListener;
import com.heytap.msp.mobad.api.listener.INativeAdListener;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.NativeAdError;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;
import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import demo.privacyview.PrivacyPolicyActivity;

import java.io.InputStream;
import java.util.List;

import layaair.autoupdateversion.AutoUpdateAPK;
import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;
import layaair.game.Market.GameEngine;
import layaair.game.browser.ConchJNI;
import layaair.game.config.config;

/**
 * The activity is also the listener for the native ad created in onCreate, so its onAdSuccess,
 * onAdFailed and onAdError below receive that ad's results.
 */
public class MainActivity extends Activity implements INativeAdListener {
	/**
	 * Request code given to the network-settings screen, and also the value the update callback
	 * must report for the engine to start; any other value finishes the activity.
	 */
	public static final int AR_CHECK_UPDATE=1;
	protected MainActivity mUnityPlayer;
	public static String TAG = "ZZZZZZZZZZZZZZZZZZZZZ";
	/**
	 * Set in onCreate to the newest instance; ad listeners and static helpers use it as their
	 * Context for toasts and inflation.
	 */
	public static MainActivity activity;
	private IPlugin mPlugin=null;
	private IPluginRuntimeProxy mProxy=null;
	/**
	 * Set true once initEngine has installed the engine view.
	 */
	boolean isLoad = false;
	boolean isExit = false;
	/**
	 * Boxed flag that stays null until an interstitial video in init first becomes ready, which
	 * sets it true.
	 */
	public static Boolean Ison;
	private AudioManager mAudioManager;
	/**
	 * Last music-stream level read by getVolume; onResume writes it back, so it must be read
	 * before onPause mutes the stream to zero.
	 */
	public int _volume;
	/**
	 * Turns true only after Logein's login succeeds; until then onPause and onResume leave the
	 * volume alone.
	 */
	public boolean isStart = false;
	public LinearLayout view;
	public RelativeLayout rl_m4;
	/**
	 * Inserted between single quotes into each AdCallBack script, so the game receives whatever
	 * this holds when the callback fires.
	 */
	public static String data;
	/**
	 * Cleared when init starts loading an interstitial video and set again when that ad closes.
	 */
	public static boolean IsShow = true;
    public static boolean nativeError = false;
	/**
	 * Static, so each new instance's onCreate replaces the dialog held here.
	 */
	public static SplashDialog mSplashDialog;
	/**
	 * Holds only the most recent reward ad; each UnLock, ShowVideo or ShowGameOver call releases
	 * and replaces it, and onDestroy releases the one held here.
	 */
	private static RewardVideoAd mRewardVideoAd;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before any content view is set; checkApkUpdate below
		// can call initEngine, which sets the content view, so this has to come first.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Both static references are set before the update check so code reached from it and from
		// the SDK callbacks can find this instance.
		JSBridge.mMainActivity=this;
		activity = MainActivity.this;
		mSplashDialog = new SplashDialog(this);
		mSplashDialog.showSplash();
		// Loads config.ini and may start the engine synchronously; if the network check fails it
		// shows the settings dialog instead and the engine is not started here.
		checkApkUpdate(this);
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "Oppo", UMConfigure.DEVICE_TYPE_PHONE, null);
        // Manual page collection means this activity reports to MobclickAgent itself, which
        // onResume and onPause do.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
        UMConfigure.setProcessEvent(true);
        // Login success sets isStart and the verification result only shows a toast; neither call
        // holds up the rest of onCreate.
        Logein();
        doGetVerifiedInfo();
		// On Android 9 and later the window may draw into the short-edge display cutout.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			WindowManager.LayoutParams lp = getWindow().getAttributes();
			lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
			getWindow().setAttributes(lp);
		}
		// The image loader must be set up before showImage is used for native ad pictures.
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		// This native ad reports to the activity itself; its first result is only stored, and
		// showAd builds the view later.
		mNativeAd = new NativeAd(this, mPosId, this);
		loadAd();
		// The banner is built one second later on the main thread, after onCreate has returned,
		// and is layered over whatever content exists by then.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				bannerInit();
			}
		}, 1000);


        // If the music stream is silent at launch it is raised to level 4 and read again, so
        // _volume follows the new level instead of staying at 0.
        mAudioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        getVolume();
        Log.e(TAG, "onCreate 取当前音量"+_volume);
        if(_volume<=0){
            setVolume(4);
            getVolume();
        }

	}

	/**
	 * Asks the game-center SDK to log in; success requests verification info through shiming, and
	 * failure calls this method again, so requests repeat until one succeeds.
	 */
	public void Login()
	{
		GameCenterSDK.getInstance().doLogin(this, new ApiCallback() {
			@Override
			public void onSuccess(String resultMsg) {
				shiming();
			}

			@Override
			public void onFailure(String resultMsg, int resultCode) {
				Log.e(TAG, "onFailure:登陆失败！！！！！！！！！！！！！！！！！！！！ ");
				Login();
			}

		});
	}
	/**
	 * Requests verification info and parses the result as an integer without keeping it; a
	 * non-numeric result only prints a stack trace.
	 */
	public void shiming() {
		GameCenterSDK.getInstance().doGetVerifiedInfo(new ApiCallback() {
			@Override
			public void onSuccess(String resultMsg) {
				try {
					Integer.parseInt(resultMsg);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(String resultMsg, int resultCode) {
			}

		});
	}
	/**
	 * Initialises the ad manager, releases any earlier reward ad and loads a new one, showing it
	 * straight from onAdSuccess; unlike ShowVideo, none of its callbacks run script in the game.
	 */
	public void UnLock(){
		Log.e(TAG, "UnLock: ");
		InitParams initParams = new InitParams.Builder().setDebug(true).build();
		MobAdManager.getInstance().init(this, "YOUR_MOBAD_APP_ID", initParams);
		if (mRewardVideoAd != null) {
			mRewardVideoAd.destroyAd();
		}
		// The listener reads the static field at call time, so it acts on whichever reward ad is
		// current when the callback fires.
		mRewardVideoAd = new RewardVideoAd(activity,"607896", new IRewardVideoAdListener() {

			@Override
			public void onAdSuccess() {
				mRewardVideoAd.showAd();
			}

			@Override
			public void onVideoPlayStart() {

			}

			@Override
			public void onVideoPlayComplete() {

			}

			@Override
			public void onVideoPlayError(String reason) {

			}
			@Override
			public void onVideoPlayClose(long playDuration) {

			}

			@Override
			public void onAdFailed(String reason) {
				Log.e(TAG, "onAdFailed: "+reason);

			}

			@Override
			public void onAdFailed(int code, String msg) {
				Log.e(TAG, "onAdFailed: "+msg);

				// Only the coded failure callback shows a toast; the string-only one just logs.
				Toast.makeText(activity, "视频广告加载失败，请稍后再试", Toast.LENGTH_SHORT).show();

			}

			@Override
			public void onAdClick(long playDuration) {

			}

			@Override
			public void onReward(Object... args) {

			}

			@Override
			public void onLandingPageOpen() {

			}

			@Override
			public void onLandingPageClose() {

			}
		});
		// The fetch timeout here is 1500 ms, half of the 3000 ms used by ShowVideo and
		// ShowGameOver.
		RewardVideoAdParams params = new RewardVideoAdParams.Builder().setFetchTimeout(1500L).build();
		mRewardVideoAd.loadAd(params);
	}
	/**
	 * Logs in with the static activity as context; success shows a toast and sets isStart, which
	 * enables the volume handling in onPause and onResume, while failure is ignored.
	 */
	public void Logein() {
		GameCenterSDK.getInstance().doLogin(activity, new ApiCallback() {
			@Override
			public void onSuccess(String resultMsg) {
				Toast.makeText(activity, "登录成功", Toast.LENGTH_SHORT).show();
				isStart = true;

			}

			@Override
			public void onFailure(String resultMsg, int resultCode) {

			}
		});
	}
	/**
	 * The result is parsed as an age: for example "17" shows the under-age toast and "18" the
	 * adult toast, while a non-numeric result prints a stack trace and shows nothing.
	 */
	public  void doGetVerifiedInfo() {
		GameCenterSDK.getInstance().doGetVerifiedInfo(new ApiCallback() {
			@Override
			public void onSuccess(String resultMsg) {
				int age =0;
				try {
					age = Integer.parseInt(resultMsg);
					if(age<18)
					{
						Toast.makeText(activity, "已实名但未成年", Toast.LENGTH_SHORT).show();
					}else
					{
						Toast.makeText(activity, "已实名且已成年，尽情玩游戏吧", Toast.LENGTH_SHORT).show();
					}
				}catch (Exception e){
					e.printStackTrace();
				}
			}
			@Override
			public void onFailure(String resultMsg, int resultCode) {
				// Only failure code 1012 shows a toast; other failure codes pass silently.
				if (resultCode== 1012){
					Toast.makeText(activity, "实名认证失败", Toast.LENGTH_SHORT).show();

				}
			}
		});
	}


    //设置当前音量
    public void setVolume(int value){
        // Sets the music stream, the same one the volume keys in onKeyDown adjust, to an absolute
        // level with the play-sound and vibrate flags.
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, value,
                AudioManager.FLAG_PLAY_SOUND | AudioManager.FLAG_VIBRATE);
    }

    //获取当前音量
    public void getVolume(){
        // Stores rather than returns the level, so callers read _volume afterwards.
        _volume= mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }
	public RelativeLayout bannerView;
	public LinearLayout ll;
	private RelativeLayout mAdContainer;
	BannerAd mBannerAd ;
	/**
	 * Inflates the banner layout, places the SDK's ad view at the bottom of its container and
	 * overlays the whole layout with addContentView, so it sits above the engine view rather than
	 * replacing it.
	 */
	private void bannerInit(){
		bannerView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.activity_banner, null);
		mAdContainer = bannerView.findViewById(R.id.ad_container);
		String posId = "607894";
		mBannerAd = new BannerAd(this, posId);
		mBannerAd.setAdListener(new IBannerAdListener() {
			@Override
			public void onAdReady() {
				//广告数据返回成功
				Log.e(TAG, "banner onAdReady: ");
			}

			@Override
			public void onAdClick() {
			    //点击
			}

			@Override
			public void onAdClose() {
				//关闭
            }

			@Override
			public void onAdShow() {
                //展示
				Log.e(TAG, "banner onAdShow: ");
			}

			@Override
			public void onAdFailed(String msg) {
				Log.e(TAG, "banner onAdFailed: msg:"+msg);
			}

			@Override
			public void onAdFailed(int code, String msg) {
				Log.e(TAG, "banner onAdFailed: msg:"+msg+" code:"+code);
			}
		});

		View adView = mBannerAd.getAdView();
		// The ad view is attached before loadAd so the loaded banner appears in place; when the
		// SDK returns no view, the layout is still overlaid but stays empty.
		if(adView!=null){
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			mAdContainer.addView(adView, params);
		}

		mBannerAd.loadAd();
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);
		layoutParams.gravity = Gravity.BOTTOM;
		addContentView(bannerView, layoutParams);
	}
	/**
	 * Follows the UnLock flow with a 3000 ms fetch timeout, shows the ad only if it reports ready,
	 * and tells the game through AdCallBack once the video finishes.
	 */
	public void ShowVideo(String id,String arg) {
		Log.e(TAG, "ShowVideo: ");
		InitParams initParams = new InitParams.Builder().setDebug(true).build();
		MobAdManager.getInstance().init(this, "YOUR_MOBAD_APP_ID", initParams);
		if (mRewardVideoAd != null) {
			mRewardVideoAd.destroyAd();
		}
		mRewardVideoAd = new RewardVideoAd( this, "607896", new IRewardVideoAdListener() {
			@Override
			public void onAdSuccess() {
				if (mRewardVideoAd.isReady()){
					mRewardVideoAd.showAd();
				}
			}

			@Override
			public void onVideoPlayStart() {

			}

			@Override
			public void onVideoPlayComplete() {
				// The game is notified on full playback, not on close, so closing the video early
				// produces no callback.
				ConchJNI.RunJS("window.AndroidAdTools.AdCallBack('"+data+"')");
			}

			@Override
			public void onVideoPlayError(String reason) {
				Log.e(TAG, "onVideoPlayError: "+reason);
			}
			@Override
			public void onVideoPlayClose(long playDuration) {

			}

			@Override
			public void onAdFailed(String reason) {
				Log.e(TAG, "onAdFailed: "+reason);
			}

			@Override
			public void onAdFailed(int code, String msg) {
				Log.e(TAG, "onAdFailed: "+msg);
				Toast.makeText(MainActivity.activity, "视频加载失败，请稍后再试", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onAdClick(long playDuration) {

			}

			@Override
			public void onReward(Object... args) {

			}

			@Override
			public void onLandingPageOpen() {

			}

			@Override
			public void onLandingPageClose() {

			}
		});
		RewardVideoAdParams params = new RewardVideoAdParams.Builder().setFetchTimeout(3000L).build();
		mRewardVideoAd.loadAd(params);


	}
	/**
	 * Loads a reward ad from a different placement than ShowVideo and releases the previous one
	 * first.
	 */
	public void ShowGameOver() {
        Log.e(TAG, "ShowGameOver: ");
		InitParams initParams = new InitParams.Builder().setDebug(true).build();
		MobAdManager.getInstance().init(this, "YOUR_MOBAD_APP_ID", initParams);
        if (mRewardVideoAd != null) {
            mRewardVideoAd.destroyAd();
        }
        mRewardVideoAd = new RewardVideoAd( activity, "366555", new IRewardVideoAdListener() {
            @Override
            public void onAdSuccess() {

                if (mRewardVideoAd.isReady()){
                    mRewardVideoAd.showAd();
                }
            }

            @Override
            public void onVideoPlayStart() {
                // Unlike ShowVideo, the script runs as soon as playback starts, so the game is
                // notified whether or not the video is watched to the end.
                ConchJNI.RunJS("window.AndroidAdTools.AdCallBack('"+data+"')");
            }

            @Override
            public void onVideoPlayComplete() {

            }

            @Override
            public void onVideoPlayError(String reason) {

            }

            @Override
            public void onAdFailed(String reason) {
                Log.e(TAG, "onAdFailed: "+reason);
            }

            @Override
            public void onAdFailed(int code, String msg) {
                Log.e(TAG, "onAdFailed: "+code+msg);

            }

            @Override
            public void onAdClick(long playDuration) {

            }

            @Override
            public void onReward(Object... args) {

            }

            @Override
            public void onLandingPageOpen() {

            }
            @Override
            public void onVideoPlayClose(long playDuration) {

            }
            @Override
            public void onLandingPageClose() {

            }
        });
        RewardVideoAdParams params = new RewardVideoAdParams.Builder().setFetchTimeout(3000L).build();
        mRewardVideoAd.loadAd(params);
    }
	FrameLayout.LayoutParams lp1;
	@Override
	protected void onNewIntent(Intent intent)
	{
		// Replaces the stored intent so later getIntent calls see the newest one instead of the
		// launch intent.
		setIntent(intent);
	}

	@Override
	protected void onDestroy()
	{
		// Ads are released before super.onDestroy while the activity is still valid; the native and
		// reward fields are static, so only the latest instances are released.
		if (mBannerAd != null) {
			mBannerAd.destroyAd();
		}
		if (mNativeAd != null) {
			mNativeAd.destroyAd();
		}
		if (mRewardVideoAd != null) {
			mRewardVideoAd.destroyAd();
		}
		super.onDestroy();
	}


	@Override
	protected void onPause()
	{
		super.onPause();
		MobclickAgent.onPause(this);
		// The stream is re-read before muting so volume-key changes since the last reading are
		// kept: with _volume 5 and the user raising it to 8, 8 is stored, the stream goes to 0,
		// and onResume restores 8.
		if(isStart) {
			if (_volume > 0) {
				getVolume();
				Log.e(TAG, "onPause: 设置当前音量" + _volume);
				setVolume(0);
				Log.e(TAG, "onPause: 设置当前音量0    " + _volume);
			}
		}
	}
	int nom = 0;
	@Override
	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onResume(this);
		// When a native ad object exists, the view field is hidden if it has been assigned.
		if(mNativeAd!=null){
			if(view!=null){
				view.setVisibility(View.GONE);
			}
		}
		if(isStart) {
			Log.e(TAG, "onResume: 获取当前音量" + _volume);
			// Restores the level captured before muting; if onPause skipped muting because _volume
			// was zero, this writes zero back.
			setVolume(_volume);
		}
	}

	@Override
	protected void onStop()
	{
		super.onStop();
	}

	@Override
	protected void onStart()
	{
        super.onStart();
	}
    @Override
    protected void onRestart()
    {
        super.onRestart();
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
	}

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        // Volume keys change the music stream directly and are consumed, so the system's own
        // volume handling does not run for them.
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP: // 音量增大
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE,
                        // 调节音量大小，AudioManager.ADJUST_RAISE为增大，AudioManager.ADJUST_LOWER为减小
                        AudioManager.FLAG_SHOW_UI);
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN: // 音量减小
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER,
                        AudioManager.FLAG_SHOW_UI);
                return true;
            default:
                break;
        }


		// Back hands control to the game center's exit dialog; only its exitGame callback closes
		// the ad manager, finishes this activity and those beneath it in the task, and ends the
		// process.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			GameCenterSDK.getInstance().onExit(this, new GameExitCallback() {
				@Override
				public void exitGame() {
					Log.e(TAG, "系统自带退出游戏");
					MobAdManager.getInstance().exit(MainActivity.this);
					finishAffinity();
					System.exit(0);
				}
			});
		}
		// Every key code ends here with true, so super.onKeyDown is never reached.
		return true;
	}
	/**
	 * Opens the privacy policy screen; Pra does the same.
	 */
	public void yinsi(){
		startActivity(new Intent(this, PrivacyPolicyActivity.class));
	}

	/**
	 * True from each showAd call until the user closes that ad or a native load fails.
	 */
	public static boolean isShowNative;
	/**
	 * Loads an interstitial video ad and shows it as soon as it is ready; IsShow stays false from
	 * the start of this call until the ad closes.
	 */
	public void init(){
		IsShow = false;
		Log.e(TAG, "ShowVideo: ");
		InitParams initParams = new InitParams.Builder().setDebug(true).build();
		MobAdManager.getInstance().init(this, "YOUR_MOBAD_APP_ID", initParams);
		mInterstitialAd = new InterstitialVideoAd(this, "397390", new IInterstitialVideoAdListener() {
			@Override
			public void onAdShow() {
				Log.d(TAG, "onAdShow");
			}

			@Override
			public void onAdFailed(String errMsg) {
				Log.d(TAG, "onAdFailed:errMsg=" + (errMsg == null ? "" : errMsg));
			}

			@Override
			public void onAdFailed(int code, String msg) {
				Log.d(TAG, "onAdFailed code:"+code+", msg:"+msg);
				// Each coded failure starts another load, so attempts continue as long as failures
				// keep coming.
				mInterstitialAd.loadAd();
			}

			@Override
			public void onAdReady() {
				Log.d(TAG, "onAdReady");
				mInterstitialAd.showAd();
				Ison = true;
			}

			@Override
			public void onAdClick() {
				Log.d(TAG, "onAdClick");
			}

			@Override
			public void onAdClose() {
				Log.d(TAG, "onAdClose");
                IsShow = true;
				Toast.makeText(MainActivity.activity,"请观看完整视频获取奖励...",Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onVideoPlayComplete() {
				Log.d(TAG, "onVideoPlayComplete");
				// The game is told only on full playback; closing shows a toast asking the user to
				// watch to the end.
				ConchJNI.RunJS("window.AndroidAdTools.AdCallBack('"+data+"')");
			}
		});
		mInterstitialAd.loadAd();
	}
	public InterstitialVideoAd mInterstitialVideoAd;
	/**
	 * Requires init to have run first, since mInterstitialAd stays null until then.
	 */
	public void showInterstitialVideoAd() {
		mInterstitialAd.showAd();
	}
	public void destroyInterstitialVideoAd() {
		mInterstitialAd.destroyAd();
	}
	public InterstitialVideoAd mInterstitialAd;
	private InterstitialAd interstitialAd;
	/**
	 * Static, so the newest activity or a ShowYuansheng call replaces the ad that loadAd and
	 * onDestroy act on.
	 */
	private static NativeAd mNativeAd;
	private static INativeAdData mINativeAdData;
	public  static RelativeLayout nativeView;
	public String mPosId = "366561";
	/**
	 * Static so the close handler in showAd can request the next native ad; does nothing until
	 * onCreate has created mNativeAd.
	 */
	public static void loadAd() {
		if (mNativeAd != null) {
			mNativeAd.loadAd();
		}
	}


	/**
	 * Builds a new native ad view from the stored first ad on each call and overlays it at the
	 * top; if no ad has loaded or it is no longer valid, the view is inflated but not added,
	 * though isShowNative is still set.
	 */
	public void showAd() {
		isShowNative =true;
		Log.e(TAG, "showAd: ");
		nativeView = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.activity_native_advance_text_img_640_320, null);
		if (mINativeAdData != null && mINativeAdData.isAdValid()) {
			View nativeadlayoutcontainer = nativeView.findViewById(R.id.native_ad_container);
			nativeadlayoutcontainer.setVisibility(View.VISIBLE);
			// Only the first image is shown, and the logo is optional.
			if (mINativeAdData.getImgFiles() != null && mINativeAdData.getImgFiles().size() > 0) {
				showImage(mINativeAdData.getImgFiles().get(0).getUrl(), nativeView.findViewById(R.id.img_iv));
			}
			if (mINativeAdData.getLogoFile() != null) {
				showImage(mINativeAdData.getLogoFile().getUrl(), nativeView.findViewById(R.id.logo_iv));
			}
			TextView title = nativeView.findViewById(R.id.title_tv);
			// Missing text fields become empty strings rather than null.
			title.setText(mINativeAdData.getTitle() != null ? mINativeAdData.getTitle() : "");
			TextView desc = nativeView.findViewById(R.id.desc_tv);
			desc.setText(mINativeAdData.getDesc() != null ? mINativeAdData.getDesc() : "");
			Button clickBn = nativeView.findViewById(R.id.click_bn);
			clickBn.setText(mINativeAdData.getClickBnText() != null ? mINativeAdData.getClickBnText() : "");
			clickBn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					//广告点击
					mINativeAdData.onAdClick(v);
					Log.e(TAG, "onClick: "+v);
				}
			});
			//广告关闭处理逻辑
			nativeView.findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Closing hides the container but leaves the view in the hierarchy, then
					// requests the next native ad.
					nativeView.findViewById(R.id.native_ad_container).setVisibility(View.GONE);
                    isShowNative =false;
					loadAd();
				}
			});
			View containerView = nativeView.findViewById(R.id.native_ad_container);
			containerView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mINativeAdData.onAdClick(v);
					Log.e(TAG, "onClick: "+v);
				}
			});
			// The exposure is reported on the container before the view is attached to the
			// activity.
			mINativeAdData.onAdShow(nativeView.findViewById(R.id.native_ad_container));

			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT,
					FrameLayout.LayoutParams.MATCH_PARENT);
			layoutParams.gravity = Gravity.TOP;
			addContentView(nativeView, layoutParams);
		}
	}

	/**
	 * Loads the URL into the view asynchronously through the shared image loader that onCreate
	 * initialises.
	 */
	private static void showImage(String url, ImageView image) {
		ImageLoader.getInstance().displayImage(url, image);
	}
	@Override
	public void onAdSuccess(List<INativeAdData> list) {
		if (list != null && list.size() > 0) {
			//暂不处理多条广告
			mINativeAdData = list.get(0);
			Log.e(TAG, "加载原生广告成功");
		}
	}
	@Override
	public void onAdFailed(NativeAdError nativeAdError) {
		Log.e(TAG, "加载原生广告失败,错误码：" + nativeAdError.toString());
        // A failed native load clears isShowNative, while mINativeAdData keeps whatever it held
        // before.
        isShowNative =false;
	}
	@Override
	public void onAdError(NativeAdError nativeAdError, INativeAdData iNativeAdData) {
		Log.e(TAG, "调用原生广告统计方法出错,错误码：" + nativeAdError.toString());
	}

    /**
     * The runtime proxy and options must be set before game_plugin_init, and the engine view is
     * taken only after it; that view becomes the content view, so overlays added later with
     * addContentView sit above it.
     */
    public void initEngine() {
		mProxy=new RuntimeProxy(this);
		mPlugin= new GameEngine(this);
		mPlugin.game_plugin_set_runtime_proxy(mProxy);
		mPlugin.game_plugin_set_option("localize","true");
		mPlugin.game_plugin_set_option("gameUrl","http://stand.alone.version/index.js");
		mPlugin.game_plugin_init(0x03);
		setContentView(mPlugin.game_plugin_get_view());
		isLoad=true;
	}
    public boolean isOpenNetwork(Context context) {
		// When the config turns the network check off, this reports online without asking the
		// system.
		if(!config.GetInstance().m_bCheckNetwork){
			return true;
		}
		ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Online means an active network exists and reports both available and connected.
		if(connManager.getActiveNetworkInfo()!=null && connManager.getActiveNetworkInfo().isAvailable() && connManager.getActiveNetworkInfo().isConnected() ) {
			return true;
		}else {
			return false;
		}
	}

    /**
     * The dialog cannot be dismissed by touching outside it: 是 opens the wireless settings for a
     * result under requestCode, and 否 cancels the dialog and finishes the activity.
     */
    public void settingNetwork(final Context context, final int requestCode){
		AlertDialog.Builder alerBuilder = new AlertDialog.Builder(context); // 创建对话框
		alerBuilder.setTitle("连接失败，请检查网络或与开发商联系").setMessage("是否对网络进行设置?"); // 设置对话框内容以及标题
		alerBuilder.setPositiveButton("是", new DialogInterface.OnClickListener(){ // 添加按钮，通过监听器实现点击
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				try{
					Intent i=null;
					// API levels above 10 use the standard settings action; older ones target the
					// settings app's wireless screen by explicit component.
					int sdkVersion = Integer.valueOf(android.os.Build.VERSION.SDK).intValue();
					if (sdkVersion > 10) { // 3.0以上打开设置界面
						i = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
					} else {
						i = new Intent();
						ComponentName component = new ComponentName("com.android.settings","com.android.settings.WirelessSettings");
						i.setComponent(component);
						i.setAction("android.intent.action.VIEW");
					}
					((Activity) context).startActivityForResult(i,  requestCode);
				}catch(Exception e){
					e.printStackTrace();
				}
			} 
		}); 
		alerBuilder.setNegativeButton("否", new DialogInterface.OnClickListener(){ // 添加按钮，通过监听器实现点击
			@Override
			public void onClick(DialogInterface dialog,int which) {				
				dialog.cancel();
				((Activity) context).finish();
			}
		});
		AlertDialog mDialog = alerBuilder.create();
		mDialog.setCanceledOnTouchOutside(false);
		mDialog.show(); // 显示对话框
	}

	/**
	 * Without network it shows the settings dialog and returns without calling the callback; when
	 * IsHandleUpdateAPK is anything but "0" the update helper decides and its value is relayed
	 * unchanged, and with "0" or no such key the callback gets AR_CHECK_UPDATE at once.
	 */
	public void checkApkUpdate(Context context,final ValueCallback<Integer> callback){
    	if(!isOpenNetwork(context)){
			settingNetwork(context, AR_CHECK_UPDATE);
			return;
		}
    	String verConfig = config.GetInstance().getProperty("IsHandleUpdateAPK", "0");
    	if(!"0".equals(verConfig)){
			Log.e("0", "==============Java流程 checkApkUpdate");
			AutoUpdateAPK _AutoUpdateAPK=new AutoUpdateAPK(context,new ValueCallback<Integer>(){
				@Override
				public void onReceiveValue(Integer value) {
					Log.e("", ">>>>>>>>>>>>>>>>>>");
					callback.onReceiveValue(value);
				}
			});
		}else{
			Log.e("0", "==============Java流程 checkApkUpdate 不许要自己管理update");
			// Reports AR_CHECK_UPDATE, so this path starts the engine right away.
			callback.onReceiveValue(AR_CHECK_UPDATE);
		}
	}
	public void checkApkUpdate(Context context){
		// config.ini is read from the classpath and loaded before the check, since isOpenNetwork
		// and the IsHandleUpdateAPK lookup both read config.
		InputStream inst = getClass().getResourceAsStream("/assets/config.ini");
		config.GetInstance().init(inst);
    	checkApkUpdate(context,new ValueCallback<Integer>(){
			@Override
			public void onReceiveValue(Integer value) {
				// AR_CHECK_UPDATE starts the engine; any other result finishes the activity.
				if(value==AR_CHECK_UPDATE){
					initEngine();
				}else{
					finish();
				}
			}
		});
	}
    public void Pra() {
        startActivity(new Intent(this, PrivacyPolicyActivity.class));
    }

    // 原生信息流
	public void ShowYuansheng(){
		// Replaces the static native ad with one from another placement whose listener builds and
		// overlays the view as soon as an ad loads, instead of waiting for showAd; later loadAd
		// calls then use this ad and its listener.
		Log.e(TAG, "showAd: 原生");
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		mNativeAd = new NativeAd(this, "607897", new INativeAdListener() {
			@Override
			public void onAdSuccess(List<INativeAdData> list) {
				Log.e(TAG, "onAdSuccess: ");
				if (list != null && list.size() > 0) {
					//暂不处理多条广告
					mINativeAdData = list.get(0);
				}
				// A view is inflated on every success but added only when the stored ad is valid;
				// an empty list falls back to the previously stored ad.
				nativeView = (RelativeLayout) LayoutInflater.from(MainActivity.activity).inflate(R.layout.activity_native_advance_text_img_640_320, null);
				if (mINativeAdData != null && mINativeAdData.isAdValid()) {
					View nativeadlayoutcontainer = nativeView.findViewById(R.id.native_ad_container);
					nativeadlayoutcontainer.setVisibility(View.VISIBLE);
					if (mINativeAdData.getImgFiles() != null && mINativeAdData.getImgFiles().size() > 0) {
						showImage(mINativeAdData.getImgFiles().get(0).getUrl(), nativeView.findViewById(R.id.img_iv));
					}
					if (mINativeAdData.getLogoFile() != null) {
						showImage(mINativeAdData.getLogoFile().getUrl(), nativeView.findViewById(R.id.logo_iv));
					}
					TextView title = nativeView.findViewById(R.id.title_tv);
					title.setText(mINativeAdData.getTitle() != null ? mINativeAdData.getTitle() : "");
					TextView desc = nativeView.findViewById(R.id.desc_tv);
					desc.setText(mINativeAdData.getDesc() != null ? mINativeAdData.getDesc() : "");
					Button clickBn = nativeView.findViewById(R.id.click_bn);
					clickBn.setText(mINativeAdData.getClickBnText() != null ? mINativeAdData.getClickBnText() : "");
					// Here the button only logs; clicks reach the SDK through the container's
					// listener.
					clickBn.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Log.e(TAG, "onClick: "+v);
						}
					});
					//广告关闭处理逻辑
					nativeView.findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Closing only hides the container; unlike the showAd version, no new
							// ad is requested.
							nativeView.findViewById(R.id.native_ad_container).setVisibility(View.GONE);
							Log.e(TAG, "onClick: "+v);
						}
					});
					View containerView = nativeView.findViewById(R.id.native_ad_container);
					containerView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							//广告点击
							mINativeAdData.onAdClick(v);
							Log.e(TAG, "onClick: "+v);
						}
					});
					mINativeAdData.onAdShow(nativeView.findViewById(R.id.native_ad_container));
					FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
							FrameLayout.LayoutParams.MATCH_PARENT,
							FrameLayout.LayoutParams.MATCH_PARENT);
					layoutParams.gravity = Gravity.TOP;
					addContentView(nativeView, layoutParams);
				}
			}

			@Override
			public void onAdFailed(NativeAdError nativeAdError) {
				Log.e(TAG, "onAdFailed: 加载原生广告失败,错误码"+nativeAdError);
			}

			@Override
			public void onAdError(NativeAdError nativeAdError, INativeAdData iNativeAdData) {
				Log.e(TAG, "onAdError: 调用原生广告统计方法出错,错误码"+nativeAdError+iNativeAdData);
			}
		});
		mNativeAd.loadAd();
	}

    /**
     * Creates a plain interstitial ad in interstitialAd and attaches a listener whose close, show,
     * failure and click callbacks only log.
     */
    private  void inits(){
		interstitialAd = new InterstitialAd(this, "462509");
		interstitialAd.setAdListener(new IInterstitialAdListener() {

			@Override
			public void onAdReady() {
				Log.e(TAG, "onAdReady: ");

				mInterstitialAd.showAd();
			}

			@Override
			public void onAdClose() {
				Log.e(TAG, "onAdClose: ");
			}

			@Override
			public void onAdShow() {
				Log.e(TAG, "onAdShow: ");
			}

			@Override
			public void onAdFailed(String s) {
				Log.e(TAG, "onAdFailed: "+s);
			}

			@Override
			public void onAdFailed(int i, String s) {
				Log.e(TAG, "onAdFailed: "+i+s);
			}

			@Override
			public void onAdClick() {
				Log.e(TAG, "onAdClick: ");
			}
		});
		// 加载插屏广告
		mInterstitialAd.loadAd();
    }
}
