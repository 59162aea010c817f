/*
 * Wraps the WeChat SDK for login, webpage sharing and payment. The constructor creates and
 * registers an IWXAPI with the given app id. login, shareWebpage and pay each first check that
 * WeChat is installed, and if it is not they only show a toast. The public sharing flag is set to
 * false by login and to true by a share, and pay leaves it unchanged.
 */
package com.velsania.vpanda.wxapi;

import android.content.Context;
import android.graphics.Bitmap;

import com.velsania.vpanda.ui.base.BaseActivity;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class WxApiHelper {

    private Context context;
    private IWXAPI api;
    public Boolean sharing = false;
    public int counter = 0;
    /**
     * login stores the listener here, but no method in this class calls it.
     */
    public LoginListener loginListener;

    public WxApiHelper(String appId, Context context){
        this.context = context;
        if(api == null){
            api = WXAPIFactory.createWXAPI(context, appId, true);
            api.registerApp(appId);
        }
    }

    public void login(BaseActivity activity, LoginListener listener){
        // The listener is replaced even when WeChat is missing and no request is sent.
        loginListener = listener;
        if(!api.isWXAppInstalled()) {
            activity.showToast("请安装微信客户端之后再进行登录！");
        } else {
            sharing = false;
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // The fixed state "wx_login" comes back with the auth response.
            req.state = "wx_login";
            api.sendReq(req);
        }
    }

    public IWXAPI getApi(){
        return api;
    }

    public void shareWebpage(BaseActivity activity, String url, String title, String description, Bitmap bitmap, int scene){
        if(!api.isWXAppInstalled()) {
            activity.showToast("请安装微信客户端之后再进行分享！");
        } else {
            sharing = true;

            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = url;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = title;
            msg.description = description;
            // bitmap must not be null. The thumbnail is scaled to 100x100, PNG-encoded, and the
            // scaled bitmap is recycled afterwards unless it is the caller's own bitmap.
            Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
            msg.thumbData = WxApiHelper.bitmapToBytes(thumb, thumb != bitmap);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("webpage");
            req.message = msg;
            // scene 1 sends to a chat session. Any other value, such as 0, posts to the timeline.
            if(scene == 1){
                req.scene = SendMessageToWX.Req.WXSceneSession;
            }else{
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            }
            api.sendReq(req);
        }
    }

    /**
     * Appends the current time in milliseconds to the type, giving "webpage" plus digits for
     * shares. A null type yields just the digits.
     */
    private String buildTransaction(final String type){
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    public static byte[] bitmapToBytes(Bitmap bmp, boolean needRecycle){
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 is ignored.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Recycling here is fine because the bytes are already in the stream. When needRecycle is
        // true, the bitmap must not be used afterwards.
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try{
            output.close();
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    public void pay(BaseActivity activity, String partnerId, String prepayId, String nonceStr, String timeStamp, String packageValue, String sign) {
        if(!api.isWXAppInstalled()) {
            activity.showToast("请安装微信客户端之后再进行支付！");
        } else {
            PayReq req = new PayReq();
            // The app id comes from WxConfig, not from the appId given to the constructor.
            // WxConfig.setConfig must run first, or appId is null.
            req.appId = WxConfig.getAppId();
            req.partnerId = partnerId;
            req.prepayId = prepayId;
            req.nonceStr = nonceStr;
            req.timeStamp = timeStamp;
            req.packageValue = packageValue;
            req.sign = sign;
            api.sendReq(req);
        }
    }

    public interface LoginListener{
        void onSuccess(String code);
        void onFailure();
    }

}
