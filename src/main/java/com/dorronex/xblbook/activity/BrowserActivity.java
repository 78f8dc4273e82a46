/*
 * Hosts an X5WebView that shows the URL passed in the intent, and lets page JavaScript drive the
 * app through methods exposed under the name xblbook. onCreate reads the extras and sets the
 * orientation from the mode extra. It then builds and configures the web view, and either loads
 * the URL or finishes when the URL is empty. Bridge calls start login or payment with request
 * codes 0 and 1. onActivityResult then either reloads the page, or leaves and posts
 * restart_webview with the stored pay URL. Audio goes through AudioPlayerManager: it pauses and
 * resumes with the activity and stops on destroy.
 */
package com.dorronex.xblbook.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebSettings;
import com.dorronex.xblbook.Constants;
import com.dorronex.xblbook.R;
import com.dorronex.xblbook.binding.ImageLayoutBinding;
import com.dorronex.xblbook.event.EventMsg;
import com.dorronex.xblbook.user.BasicUserInfo;
import com.dorronex.xblbook.user.Injection;
import com.dorronex.xblbook.utils.AudioPlayerManager;
import com.dorronex.xblbook.view.X5WebView;
import com.dorronex.xblbook.viewmodel.BrowserViewModel;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * Webview Activity.
 */
public class BrowserActivity extends OldBaseActivity<BrowserViewModel, ImageLayoutBinding> {
  private X5WebView webView;
  private String url;
  private int type;
  /**
   * Comes from the mode extra: 0 selects portrait and any other value landscape, while
   * loadBackground uses the dark image only for 1. For example, mode 2 gives landscape with the
   * light background.
   */
  private int screenMode = 0;
  private boolean initialized = false;

  /**
   * URL saved by toPayActivity and reused in onActivityResult when payment returns result code 1.
   */
  private String pendingPayUrl;
  private final int minAlpha = 120;
  private final int maxAlpha = 255;

  /**
   * Set when the intent extras are read and posted in onDestroy; it stays 0 when the intent had no
   * extras.
   */
  private long startTime = 0;

  final void loadBackground() {
    if (screenMode == 1) {
      showDarkBackground();
    } else {
      showLightBackground();
    }
  }

  final void hideBackground() {
    // The guards allow calling this before the layout exists, and the view is touched only if it
    // is not already gone.
    if (binding != null
            && binding.backgroundImage != null
            && binding.backgroundImage.getVisibility() != View.GONE) {
      binding.backgroundImage.setVisibility(View.GONE);
    }
  }

  private void readIntentExtras() {
    Intent intent = getIntent();
    // Without extras the fields keep their defaults, url null and mode 0. loadInitialUrl then
    // finishes, since TextUtils.isEmpty treats null as empty.
    if (intent != null && intent.getExtras() != null) {
      Bundle bundle = intent.getExtras();
      startTime = System.currentTimeMillis();
      type = bundle.getInt("type", 0);
      url = bundle.getString("url", "");
      screenMode = bundle.getInt("mode", 0);
    }
  }

  private void setupWebView() {
    // The web view is created in code and added to webContentLayout, so setContentView must
    // already have assigned binding.
    webView = new X5WebView(this, null);
    binding.webContentLayout.addView(webView, new RelativeLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

    webView.setWebViewClient(new BrowserWebViewClient(this));
    webView.setWebChromeClient(new BrowserChromeClient(this));
    webView.setDownloadListener(new BrowserDownloadListener(this));

    // Turns on JavaScript, DOM storage, app cache and geolocation, and keeps their storage in
    // private app directories created by getDir.
    WebSettings settings = webView.getSettings();
    settings.setAllowFileAccess(true);
    settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
    settings.setSupportZoom(true);
    settings.setBuiltInZoomControls(true);
    settings.setUseWideViewPort(true);
    settings.setSupportMultipleWindows(false);
    settings.setAppCacheEnabled(true);
    settings.setDomStorageEnabled(true);
    settings.setJavaScriptEnabled(true);
    settings.setGeolocationEnabled(true);
    settings.setAppCacheMaxSize(Long.MAX_VALUE);
    settings.setAppCachePath(getDir("appcache", Context.MODE_PRIVATE).getPath());
    settings.setDatabasePath(getDir("databases", Context.MODE_PRIVATE).getPath());
    settings.setGeolocationDatabasePath(getDir("geolocation", Context.MODE_PRIVATE).getPath());
    settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
    // Exposes this activity's @JavascriptInterface methods to page scripts as the global object
    // xblbook.
    webView.addJavascriptInterface(this, "xblbook");

    // createInstance must run before getInstance, which is why both calls sit together here.
    CookieSyncManager.createInstance(this);
    CookieSyncManager.getInstance().sync();
  }

  private void loadInitialUrl() {
    if (TextUtils.isEmpty(url)) {
      // An empty or missing URL shows a toast and closes the activity instead of loading a page.
      Toast.makeText(this, "非法打开WebView~", Toast.LENGTH_SHORT).show();
      finish();
      return;
    }

    webView.loadUrl(url);
  }

  private void showDarkBackground() {
    if (binding != null && binding.backgroundImage != null) {
      if (binding.backgroundImage.getVisibility() != View.VISIBLE) {
        binding.backgroundImage.setVisibility(View.VISIBLE);
      }

      // Glide crops the drawable to fill the view and ties the load to this activity's lifecycle.
      RequestOptions options = new RequestOptions().centerCrop();

      Glide.with(this)
          .load(R.drawable.webview_top_shape_bg_black_2)
          .apply(options)
          .into(binding.backgroundImage);
    }
  }

  /**
   * Same as showDarkBackground, but with the light drawable.
   */
  private void showLightBackground() {
    if (binding != null && binding.backgroundImage != null) {
      if (binding.backgroundImage.getVisibility() != View.VISIBLE) {
        binding.backgroundImage.setVisibility(View.VISIBLE);
      }
      RequestOptions options = new RequestOptions().centerCrop();

      Glide.with(this)
          .load(R.drawable.webview_top_shape_bg)
          .apply(options)
          .into(binding.backgroundImage);
    }
  }

  private void applyOrientation() {
    // Applies only the starting orientation; page script can change it later through the bridge
    // methods.
    if (screenMode == 0) {
      setVerticalScreen();
    } else {
      setHorizontalScreen();
    }
  }

  @JavascriptInterface
  public void closeWebView() {
    super.finish();
  }

  @JavascriptInterface
  public String getAppInfo() {
    // Copies the map from Constants.getCommonParams, so adding user fields leaves that map
    // unchanged. The auth, isVip and uid keys appear only when a user is available, and all values
    // are strings in the JSON.
    Gson gson = new Gson();
    Map<String, String> params = new HashMap<>(Constants.getCommonParams());
    BasicUserInfo userInfo = Injection.get().getBasicUserInfo();
    if (userInfo != null) {
      params.put("auth", userInfo.getAuth());
      params.put("isVip", String.valueOf(userInfo.getIsVip()));
      params.put("uid", String.valueOf(userInfo.getUid()));
    }
    return gson.toJson(params);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request code 0 comes from toLogin, and the page is reloaded after login returns.
    if (requestCode == 0) {
      if (webView != null) webView.reload();
    } else if (requestCode == 1) {
      navigateBack();

      if (resultCode == 1 && pendingPayUrl != null) {
        EventBus.getDefault().post(new EventMsg("restart_webview", pendingPayUrl));
      }
    }
  }

  @Override public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
  }

  /**
   * 初始化化页面
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Order matters: readIntentExtras sets url and screenMode, and applyOrientation reads
    // screenMode. setupWebView needs binding from setContentView, and loadInitialUrl needs both
    // url and webView.
    super.onCreate(savedInstanceState);

    getWindow().setFormat(PixelFormat.TRANSLUCENT);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

    setContentView(R.layout.activity_browser);
    readIntentExtras();
    applyOrientation();
    setupWebView();
    loadInitialUrl();
  }

  @Override public void onDestroy() {
    // Posts startTime to subscribers before teardown, then destroys the web view and pauses, then
    // stops, the audio.
    EventBus.getDefault().post(new EventMsg("back_from_webview", startTime));
    if (webView != null) webView.destroy();
    AudioPlayerManager.getInstance().pause();
    AudioPlayerManager.getInstance().stop();
    super.onDestroy();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back first walks the web view's history; the default back behavior runs only when there is
    // no page to go back to.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      if (webView != null && webView.canGoBack()) {
        webView.goBack();

        return true;
      }

      return super.onKeyDown(keyCode, event);
    }

    return super.onKeyDown(keyCode, event);
  }

  /**
   * Only a page of the app's own server is loaded: the page gets the JavaScript bridge and, through
   * getAppInfo, the user's auth.
   */
  @Override protected void onNewIntent(Intent intent) {
    if (intent != null && webView != null && intent.getData() != null
        && Uri.parse(Constants.getBaseUrl()).getHost().equals(intent.getData().getHost())) {
      webView.loadUrl(intent.getData().toString());
    }
  }

  @Override protected void onPause() {
    // Audio pauses while the activity is in the background and resumes in onResume.
    super.onPause();
    AudioPlayerManager.getInstance().pause();
  }

  @Override protected void onResume() {
    super.onResume();
    AudioPlayerManager.getInstance().resume();
  }

  @JavascriptInterface
  public void pauseAudio() {
    // Bridge methods are called off the UI thread, so the audio work is posted to it with
    // runOnUiThread.
    runOnUiThread(new BrowserUpdateRunnable(this));
  }

  @JavascriptInterface
  public void playAudio(String url) {
    // Uses type 0 by default.
    playAudio(url, 0);
  }

  @JavascriptInterface
  public void setHorizontalScreen() {
    setRequestedOrientation(
        android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
  }

  @JavascriptInterface
  public void setVerticalScreen() {
    setRequestedOrientation(
        android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
  }

  @JavascriptInterface
  public void toLogin() {
    // Opens login with from_type 1 and operation 0; request code 0 makes onActivityResult reload
    // the page.
    Intent intent = new Intent(this, LoginActivity.class);
    Bundle bundle = new Bundle();
    bundle.putInt("from_type", 1);
    bundle.putInt("operation", 0);
    intent.putExtras(bundle);
    startActivityForResult(intent, 0);
  }

  @JavascriptInterface
  public void toPayActivity(String url) {
    // Saves the URL for onActivityResult and stops audio, then opens payment with from 2 and
    // request code 1.
    pendingPayUrl = url;
    AudioPlayerManager.getInstance().stop();
    Intent intent = new Intent(this, PayActivity.class);
    Bundle bundle = new Bundle();
    bundle.putInt("from", 2);
    intent.putExtras(bundle);
    startActivityForResult(intent, 1);
  }

  @JavascriptInterface
  public void playAudio(String url, int type) {
    // UrlLoadRunnable receives the URL and type and runs on the UI thread.
    runOnUiThread(new UrlLoadRunnable(this, url, type));
  }
}
