/*
 * Shows a web page named in the intent extras inside a ProgressWebView added at runtime to the
 * root layout. The screen also acts as the view for WebViewPresenter, so pages can ask for
 * sharing, login and navigation. Binding sets up the window, then the WebView, then reads the
 * extras, so the WebView exists before its URL loads. Links are first offered to UrlSchemeHandler
 * with this activity as the context, which is how pintx commands reach the presenter from
 * getPresenter. Destroying the screen clears all cookies and tears down the WebView.
 */
package com.velsania.vpanda.ui.webview.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.jakewharton.rxbinding.view.RxView;
import com.velsania.vpanda.MyApplication;
import com.velsania.vpanda.R;
import com.velsania.vpanda.binding.ActivityWebViewBinding;
import com.velsania.vpanda.util.DeviceUtils;
import com.velsania.vpanda.util.log.LogUtils;
import com.velsania.vpanda.component.AppInjector;
import com.velsania.vpanda.data.callback.JsonCallback;
import com.velsania.vpanda.ui.base.mvp.MvpActivity;
import com.velsania.vpanda.ui.webview.ProgressWebView;
import com.velsania.vpanda.ui.webview.UrlSchemeHandler;
import com.velsania.vpanda.ui.webview.bridge.WebViewContract;
import com.velsania.vpanda.ui.webview.bridge.WebViewPresenter;
import com.velsania.vpanda.widget.ShareDialog;
import com.velsania.vpanda.wxapi.WxApiHelper;

public class ActivitiesWebViewActivity extends MvpActivity<WebViewContract, WebViewPresenter>
        implements WebViewContract {

    /**
     * These hold the current share payload. setShareData replaces them, so after a page update the
     * share button uses the page's values instead of the extras.
     */
    private String url;
    private int type;
    private String title;
    private String describe;
    private String picUrl;

    WebViewPresenter presenter;
    WxApiHelper shareHelper;
    private ProgressWebView webView;
    private ShareDialog shareDialog;
    private ActivityWebViewBinding viewBinding;


    @Override
    protected void injectComponent(AppInjector injector) {
        injector.inject(this);
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void bindContent(ViewDataBinding binding) {
        viewBinding=(ActivityWebViewBinding) binding;
        showTitleBar("loading",true);
        presenter.setAdjustResizeMode();
        initWebView();
        initData();
    }

    @Override
    public WebViewPresenter getPresenter() {
        return presenter;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        boolean result = false;

        // Only the first press of a held back key steps back in the page. Repeats, and an empty
        // history, fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getRepeatCount() == 0 && webView.canGoBack()) {
            webView.goBack();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, keyEvent);
        }

        return result;
    }

    @SuppressLint("JavascriptInterface")
    private void initWebView() {

        webView = new ProgressWebView(getApplication());


        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(params);
        webView.setVerticalScrollBarEnabled(false);

        viewBinding.rootLayout.addView(webView);
        WebSettings webSettings = webView.getSettings();
        //4.4以上自动加载图片
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLoadsImagesAutomatically(true);
        } else {
            webSettings.setLoadsImagesAutomatically(false);
        }

        webSettings.setJavaScriptEnabled(true);
        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //开启数据库存储
        webSettings.setDatabaseEnabled(true);
        //设置UA
        webSettings.setUserAgentString(MyApplication.getVpandaCookie());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(DeviceUtils.isDebuggable(this));
        }

        // Network images stay blocked until onPageFinished lifts the block, so text renders first.
        // Before KitKat, automatic image loading is also switched on only at that point.
        webSettings.setBlockNetworkImage(true);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean override;
                LogUtils.info("warning", new Object[]{url});
                // pintx links are consumed here and dispatched to the presenter. Everything else
                // falls back to the default, which lets the WebView load it.
                override = UrlSchemeHandler.handle(view, url, ActivitiesWebViewActivity.this);
                if (!override) {
                    override = super.shouldOverrideUrlLoading(view, url);
                }
                return override;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs after every page, but only the first call changes anything, since nothing
                // sets the block again.
                webSettings.setBlockNetworkImage(false);
                if (!webSettings.getLoadsImagesAutomatically()) {
                    webSettings.setLoadsImagesAutomatically(true);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // On API 23 and up this fires for any failed resource request, not only the main
                // page, so one broken image also shows the toast.
                showToast("网页加载失败，请重新进入"); //网页加载出错时提示
            }
        });
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                        String mimetype, long contentLength) {
                // Downloads are handed to whatever app resolves ACTION_VIEW for the URL.
                // startActivity throws ActivityNotFoundException when no app can open it.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            }
        });

        // Starts the half-second fade only if the progress container is visible at this point.
        webView.fadeOutProgress();

    }

    public void initData() {


        //initialize extras
        Bundle bundle = getIntent().getExtras();
        title = bundle.getString("title");
        showTitleBar(title,true);
        type=bundle.getInt("type");
        url = bundle.getString("url");
        describe = bundle.getString("describe");
        picUrl = bundle.getString("pic");

        // Type 3002 shows the share button from the start. Other types get it only once a page
        // sends share data.
        if(type==3002)
        {
            getRightImage().setImageResource(R.mipmap.white_share);
            getRightImage().setVisibility(View.VISIBLE);
            RxView.clicks(getRightImage()).subscribe(v -> onShareClicked(v));
        }

        webView.loadUrl(url);

    }

    void onShareClicked(Void v) {
        showShareDialog(title,describe,url,picUrl);
    }



    @Override
    public void setShareData(String title, String describe, String url, String picUrl) {
        this.title = title;
        this.describe = describe;
        this.url = url;
        this.picUrl = picUrl;
        getRightImage().setImageResource(R.mipmap.white_share);
        getRightImage().setVisibility(View.VISIBLE);
        // The click handler reads the fields at click time, so it shares whatever values were
        // stored last.
        RxView.clicks(getRightImage()).subscribe(v -> onShareClicked(v));
    }

    @Override
    public void showShareDialog(String title, String describe, String url, String picUrl) {
        // Created once and reused for every later share.
        if(shareDialog==null)
        {
            shareDialog = new ShareDialog(context, shareHelper);
        }

        shareDialog.show(title, describe, url, picUrl);
    }

    @Override
    public void saveCallBack(JsonCallback callback) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Clears cookies for every site in the app-wide cookie store, not only this page's.
            CookieManager.getInstance().removeAllCookie();
            viewBinding.rootLayout.removeView(webView);
            // Detached from the layout first, so the destroyed WebView is no longer in the view
            // tree.
            webView.destroy();
            webView = null;
        }
    }
}
