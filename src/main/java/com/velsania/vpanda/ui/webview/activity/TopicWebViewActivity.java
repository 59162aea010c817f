/*
 * Shows a topic page in a WebView, copying stored login cookies into the WebView cookie store
 * before loads and handing special URLs to UrlSchemeHandler. bindContent builds the WebView and
 * then loads the page from the intent's url extra. Later navigations go through
 * shouldOverrideUrlLoading, which reuses the cookies list loaded at start and refreshed by a login
 * event. The page can set share data through the WebViewContract methods; this shows a share
 * button whose clicks open a reused ShareDialog. File uploads go through the inner chrome client,
 * which starts a chooser with request code 1 that onActivityResult answers.
 */
package com.velsania.vpanda.ui.webview.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.jakewharton.rxbinding.view.RxView;
import com.velsania.vpanda.MyApplication;
import com.velsania.vpanda.R;
import com.velsania.vpanda.binding.ActivityTopicWebViewBinding;
import com.velsania.vpanda.data.callback.JsonCallback;
import com.velsania.vpanda.component.AppInjector;
import com.velsania.vpanda.event.CallBackEvent;
import com.velsania.vpanda.ui.base.mvp.MvpActivity;
import com.velsania.vpanda.ui.base.mvp.Presenter;
import com.velsania.vpanda.ui.webview.UrlSchemeHandler;
import com.velsania.vpanda.ui.webview.bridge.WebViewContract;
import com.velsania.vpanda.ui.webview.bridge.WebViewPresenter;
import com.velsania.vpanda.util.CookieUtils;
import com.velsania.vpanda.util.DeviceUtils;
import com.velsania.vpanda.util.FileUtils;
import com.velsania.vpanda.util.log.LogUtils;
import com.velsania.vpanda.wxapi.WxApiHelper;
import com.velsania.vpanda.widget.ShareDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class TopicWebViewActivity extends MvpActivity implements WebViewContract {

    /**
     * Share values stored by setShareData and read when the share button is clicked.
     */
    private String shareTitle;
    private String shareText;
    private String shareUrl;
    private String shareImage;
    /**
     * Read from the "type" extra in loadPageWithCookies.
     */
    private int contentType;

    private ShareDialog shareDialog;
    /**
     * JavaScript callback saved by saveCallBack and answered when a LOGIN_SUCCESS event arrives.
     */
    private JsonCallback resultCallback;

    /**
     * Assigned by TopicWebViewActivityMembersInjector in the same package, which is why these
     * fields are package-private rather than private.
     */
    WebViewPresenter presenter;

    WxApiHelper shareHelper;

    PersistentCookieJar cookieJar;

    @Override
    public Presenter getPresenter() {
        return getWebPresenter();
    }

    @Override
    protected void injectComponent(AppInjector injector) {
        injector.inject(this);
    }

    private WebView webView;
    private String url;
    /**
     * Cookies from the cookie jar for the start URL plus the application's cookies;
     * shouldOverrideUrlLoading filters this list by host on each navigation.
     */
    private List<Cookie> cookies;
    private ActivityTopicWebViewBinding viewBinding;
    /**
     * Inner-class chrome client whose pending file callbacks onActivityResult answers and clears.
     */
    public FileChooserChromeClient chromeClient = new FileChooserChromeClient(this);

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_topic_web_view;
    }

    @Override
    protected void bindContent(ViewDataBinding binding) {
        // Registered here and unregistered in onDestroy, so onEventMainThread receives login
        // events while the activity lives.
        EventBus.getDefault().register(this);
        viewBinding = (ActivityTopicWebViewBinding) binding;
        showTitleBar("loading", true);
        presenter.setAdjustResizeMode();
        // initWebView must run before loadPageWithCookies, which calls loadUrl on the WebView
        // created here.
        initWebView();
        loadPageWithCookies();
    }

    public WebViewPresenter getWebPresenter() {
        return presenter;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed = false;
        // Only the first event of a back press counts; if the WebView has history it steps back
        // instead of closing the activity, otherwise the key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (webView.canGoBack()) {
                webView.goBack();
                consumed = true;
            }
        }
        if (!consumed) {
            consumed = super.onKeyDown(keyCode, event);
        }
        return consumed;
    }

    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        // Built with the application context so the WebView holds no reference to the activity,
        // and inserted as the first child of rootLayout so onDestroy can detach it.
        webView = new WebView(getApplication());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(params);
        webView.setVerticalScrollBarEnabled(false);
        viewBinding.rootLayout.addView(webView, 0);
        final WebSettings webSettings = webView.getSettings();
        // Before KitKat images are not loaded automatically during the first load; onPageFinished
        // switches this on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLoadsImagesAutomatically(true);
        } else {
            webSettings.setLoadsImagesAutomatically(false);
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDatabaseEnabled(true);
        webSettings.setUserAgentString(MyApplication.getVpandaCookie());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(DeviceUtils.isDebuggable(this));
        }
        // Network images stay blocked until onPageFinished unblocks them, so they are fetched only
        // after the page has finished loading.
        webSettings.setBlockNetworkImage(true);
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // UrlSchemeHandler.handle returns true when it has dealt with the URL itself;
                // otherwise the URL becomes the current page and is loaded here.
                if (!UrlSchemeHandler.handle(view, url, TopicWebViewActivity.this)) {
                    TopicWebViewActivity.this.url = url;
                    LogUtils.logFormat("", new Object[]{});
                    // Copy the stored cookies that belong to the new page's host into the WebView
                    // before loading it
                    HttpUrl target = HttpUrl.parse(TopicWebViewActivity.this.url);
                    for (Cookie cookie : cookies) {
                        // target is null when the URL is not http or https, so no cookies are
                        // copied but the page still loads; matches applies domain, path and secure
                        // rules, so a cookie with path /shop is skipped for a page at /news.
                        if (target != null && cookie.matches(target)) {
                            CookieUtils.setCookie(context, TopicWebViewActivity.this.url, cookie.toString());
                        }
                    }
                    webView.loadUrl(TopicWebViewActivity.this.url);
                }

                // Always true, so the WebView never loads a URL on its own; each navigation either
                // went to UrlSchemeHandler or was loaded above.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                webSettings.setBlockNetworkImage(false);
                if (!webSettings.getLoadsImagesAutomatically()) {
                    webSettings.setLoadsImagesAutomatically(true);
                }
                // Replaces the "loading" title set in bindContent with the page's own title.
                TopicWebViewActivity.this.showTitleBar(view.getTitle(), true);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                showToast("");
            }
        });
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Downloads are not handled in the app; the URL is passed to whichever app handles
                // ACTION_VIEW for it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });
    }

    public void loadPageWithCookies() {
        // Precondition: the intent carries extras with a valid http or https "url"; otherwise
        // getExtras returns null or Request.Builder.url throws.
        Bundle extras = getIntent().getExtras();
        contentType = extras.getInt("type");
        url = extras.getString("url");
        cookies = cookieJar
                .loadForRequest(new Request.Builder().url(url).get().build().url());
        // Appends the application-wide cookies, which shouldOverrideUrlLoading later filters per
        // host.
        cookies.addAll(MyApplication.getCookies());
        LogUtils.logFormat("", new Object[]{});
        for (Cookie cookie : cookies) {
            LogUtils.log(cookie.name());
            // Every cookie is written for the start URL without host filtering, and all of them
            // before loadUrl is called.
            CookieUtils.setCookie(context, url, cookie.toString());
        }
        webView.loadUrl(url);
    }

    @Override
    public void setShareData(String shareTitle, String shareText, String shareUrl, String shareImage) {
        this.shareTitle = shareTitle;
        this.shareText = shareText;
        this.shareUrl = shareUrl;
        this.shareImage = shareImage;
        // Shows the share icon and routes its clicks through TopicClickCallback to shareClicked,
        // which opens the dialog with the values stored above.
        getRightBigImage().setImageResource(R.mipmap.white_share);
        getRightBigImage().setVisibility(View.VISIBLE);
        RxView.clicks(getRightBigImage()).subscribe(TopicClickCallback.create(this));
    }

    void shareClicked(Void v) {
        showShareDialog(shareTitle, shareText, shareUrl, shareImage);
    }

    @Override
    public void showShareDialog(String title, String text, String url, String imgUrl) {
        // The dialog is created on first use and reused for later shares.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(context, shareHelper);
        }
        shareDialog.show(title, text, url, imgUrl);
    }

    @Override
    public void saveCallBack(JsonCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Clears the process-wide CookieManager store so cookies copied in for this page do
            // not outlive the activity, then detaches and destroys the WebView.
            CookieManager.getInstance().removeAllCookie();
            viewBinding.rootLayout.removeView(webView);
            webView.destroy();
            webView = null;
        }

        try {
            if (configCallbackField != null) {
                // The field is static, so the instance argument is null; a reflection failure is
                // rethrown as a RuntimeException.
                configCallbackField.set(null, null);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CallBackEvent event) {
        LogUtils.trace();
        switch (event.type) {
            case CallBackEvent.LOGIN_SUCCESS:
                // Reloads the cookie list for the current URL; the new list only reaches the
                // WebView on the next navigation through shouldOverrideUrlLoading.
                cookies = cookieJar.loadForRequest(new Request.Builder().url(url).get().build().url());
                cookies.addAll(MyApplication.getCookies());
                try {
                    // Tells the page that saved the callback that login succeeded, passing an
                    // empty JSON object; any exception here is swallowed.
                    resultCallback.onResult(true, "", new JSONObject("{}"));
                } catch (Exception e) {
                }
                break;
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request code 1 is the one openFileChooser uses.
        if (requestCode == 1) {
            if (chromeClient.filePathCallback != null) {
                // A cancelled pick or missing data gives null, which is still delivered so the
                // page's pending chooser request completes.
                Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
                if (result != null) {
                    String path = FileUtils.getFilePath(getApplicationContext(), result);
                    Uri uri = Uri.fromFile(new File(path));
                    chromeClient.filePathCallback.onReceiveValue(uri);
                } else {
                    chromeClient.filePathCallback.onReceiveValue(null);
                }
            }
            // The array callback from onShowFileChooser receives a one-element array.
            if (chromeClient.filePathCallbacks != null) {
                Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
                if (result != null) {
                    String path = FileUtils.getFilePath(getApplicationContext(), result);
                    Uri uri = Uri.fromFile(new File(path));
                    chromeClient.filePathCallbacks.onReceiveValue(new Uri[]{uri});
                } else {
                    chromeClient.filePathCallbacks.onReceiveValue(null);
                }
            }
            // Both callbacks are cleared so a later result cannot answer an old request.
            chromeClient.filePathCallback = null;
            chromeClient.filePathCallbacks = null;
        }
    }


    // Static callback of the old WebView implementation; cleared in onDestroy so it does not keep the activity alive
    private static Field configCallbackField;

    static {
        // If the class or field is absent, configCallbackField stays null and onDestroy skips
        // clearing it.
        try {
            Class<?> browserFrameClass = Class.forName("android.webkit.BrowserFrame");
            configCallbackField = browserFrameClass.getDeclaredField("sConfigCallback");
            configCallbackField.setAccessible(true);
        } catch (Exception e) {

        }
    }

    /**
     * Non-static inner class, so it updates the activity's progress bar and starts the chooser
     * through the enclosing activity.
     */
    public class FileChooserChromeClient extends WebChromeClient {

        public ValueCallback<Uri> filePathCallback;
        public ValueCallback<Uri[]> filePathCallbacks;

        Activity activity;

        public FileChooserChromeClient(Activity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The bar is hidden at 100 and otherwise shown and set to the current value, so a
            // progress of 40 shows it at 40.
            if (newProgress >= 100) {
                viewBinding.progressBar.setVisibility(View.GONE);
            } else {
                if (viewBinding.progressBar.getVisibility() == View.GONE) {
                    viewBinding.progressBar.setVisibility(View.VISIBLE);
                }
                viewBinding.progressBar.setProgress(newProgress);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Returning true tells the WebView the app will answer filePathCallbacks, which
            // onActivityResult does.
            filePathCallbacks = filePathCallback;
            openFileChooser();
            return true;
        }

        public void openFileChooser() {
            // Offers any openable file of any MIME type; request code 1 must match the check in
            // onActivityResult.
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory("android.intent.category.OPENABLE");
            i.setType("*/*");
            startActivityForResult(Intent.createChooser(i, "File Chooser"),
                    1);
        }
    }

}
