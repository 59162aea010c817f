/*
 * Catches links with the pintx scheme from a page and turns each one into a call on the hosting
 * screen's presenter. The call is picked by host plus path, and the query parameters are passed as
 * a map. Parsing writes into static fields that dispatch and callback creation read straight
 * afterwards, so links must be handled one at a time. The context and page are cleared once
 * dispatch returns. Each presenter call gets a callback that runs a named JavaScript function on
 * the sending page with a JSON response.
 */
package com.velsania.vpanda.ui.webview;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;

import com.velsania.vpanda.util.log.LogUtils;
import com.velsania.vpanda.data.callback.JsonCallback;
import com.velsania.vpanda.ui.product.detail.ProductDetailActivity;
import com.velsania.vpanda.ui.webview.activity.ActivitiesWebViewActivity;
import com.velsania.vpanda.ui.webview.activity.TopicWebViewActivity;
import com.velsania.vpanda.ui.webview.bridge.WebViewPresenter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class UrlSchemeHandler {

    /**
     * Scratch state for the link in flight, overwritten on every call.
     */
    private static String scheme;
    private static Context context;
    private static String host;
    private static String path;
    private static String callbackName;
    private static Map<String, Object> params;
    private static WebView webView;

    /**
     * Returns true only for pintx links, which the WebViewClient then stops from loading. Any
     * other scheme is left to normal navigation.
     */
    public static boolean handle(WebView view, String url,Context mcontext) {
        context = mcontext;
        boolean isHandled = handleUrl(view, url, false);
        // Only needed while the link is dispatched; the callbacks keep their own page
        context = null;
        webView = null;
        return isHandled;
    }

    private static boolean handleUrl(WebView view, String url,
                                     boolean doCommandDelay) {
        boolean isHandled = false;
        webView = view;

        // On current platform versions getQueryParameter decodes + as a space. Escaping it first
        // keeps a value such as a+b intact.
        url = url.replaceAll("\\+", "%2B");
        LogUtils.debug("url", url);
        Uri parsedUri = Uri.parse(url);
        scheme = parsedUri.getScheme();

        if (scheme.equals("pintx")) {
            host = parsedUri.getHost();
            path = parsedUri.getPath();
            callbackName = parsedUri.getQueryParameter("callback");
            Set<String> names = parsedUri.getQueryParameterNames();
            Iterator<String> iterator = names.iterator();
            params = new HashMap<>();
            while (iterator.hasNext()) {
                String key = iterator.next();
                if (!"callback".equals(key))
                    params.put(key, parsedUri.getQueryParameter(key));
            }
            isHandled = true;
            dispatchAction();
        }
        return isHandled;
    }


    private static void dispatchAction() {
        // The host has no slash and the path starts with one, so user plus /login gives
        // user/login. A pair that matches no case does nothing, yet the link still counts as
        // handled.
        switch (host + path) {
            case "user/login": {
                resolvePresenter().openLogin(params, createCallback(callbackName));
            }
            break;
            case "user/personal"://个人中心
                resolvePresenter().openPersonalPage(params, createCallback(callbackName));
                break;
            case "commodity/detail"://单品页
                resolvePresenter().openCommodityDetail(params, createCallback(callbackName));
                break;
            case "user/coupon"://打开优惠券
                resolvePresenter().openCoupons(params, createCallback(callbackName));
                break;
            case "user/pay"://支付

                resolvePresenter().openPay(params, createCallback(callbackName));
                break;
            case "user/shareData":
                resolvePresenter().updateShareData(params, createCallback(callbackName));
                break;
            case "user/showShare":
                resolvePresenter().showShare(params, createCallback(callbackName));
                break;
            case "user/home"://打开首页
                resolvePresenter().openHome(params, createCallback(callbackName));
                break;
            case "user/category"://打开分类
                resolvePresenter().openCategory(params, createCallback(callbackName));
                break;
            case "user/finish":
                resolvePresenter().finishActivity(params, createCallback(callbackName));
                break;

        }
    }

    private static JsonCallback createCallback(final String callbackName) {
        // The page that sent the link, which later links from other pages must not replace
        final WebView webView = UrlSchemeHandler.webView;
        return new JsonCallback() {
            @Override
            public void onResult(boolean success, String message, JSONObject data) {
                try {
                    send(success, message, data);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }

            // 回调JS方法: only a function name is called, and the response goes in as a quoted string
            public void send(boolean success, String message, JSONObject data) throws JSONException {
                // A missing name, or one such as foo() or a-b that fails this dotted identifier
                // pattern, ends the reply here with nothing sent.
                if (callbackName == null || !callbackName.matches("[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*)*")) return;
                // The response is serialised and then quoted, so the page function receives one
                // string argument holding the JSON text, which it has to parse itself.
                String script = "javascript:" + callbackName + "(" + JSONObject.quote(buildResponse(success, message, data).toString()) + ")";
                webView.loadUrl(script);
                LogUtils.info("callback", new Object[]{script});
            }
        };
    }

    private static JSONObject buildResponse(boolean success, String message, JSONObject data) throws JSONException {

        JSONObject json = new JSONObject();
        // code is 0 on success and 1 otherwise. A null data makes JSONObject.put remove the key,
        // so the response then has no data field.
        json.put("code", success ? 0 : 1);
        json.put("message", message);
        json.put("data", data);
        LogUtils.info("json", json.toString());

        return json;
    }

    private static WebViewPresenter resolvePresenter() {
        // Picks the presenter from the dispatching screen, and any other context is cast to
        // ProductDetailActivity. This only works while handle runs, before context is cleared.
        if (context instanceof ActivitiesWebViewActivity)
            return ((ActivitiesWebViewActivity) context).getPresenter();
        else
            return context instanceof TopicWebViewActivity ? ((TopicWebViewActivity) context).getWebPresenter() : ((ProductDetailActivity) context).getWebPresenter();
    }

}
