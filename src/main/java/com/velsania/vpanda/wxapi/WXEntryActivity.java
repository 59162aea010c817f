/*
 * Receives WeChat SDK callbacks for both sharing and login authorization. onCreate and onNewIntent
 * pass the current intent to the API held by the injected WxApiHelper, which then calls onReq or
 * onResp on this activity. The helper's sharing flag decides how onResp reads a response: share
 * results only show a toast, while auth results also tell the helper's loginListener about the
 * authorization code or a failure. wxApi is read right after super.onCreate, so it must already be
 * injected by then.
 */
package com.velsania.vpanda.wxapi;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.velsania.vpanda.component.AppInjector;
import com.velsania.vpanda.ui.base.BaseActivity;
import com.velsania.vpanda.util.ToastUtils;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import java.util.TreeMap;

import javax.inject.Inject;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    @Inject
    WxApiHelper wxApi;
    private TreeMap<String, String> params = new TreeMap<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi.getApi().handleIntent(getIntent(), this);
    }


    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void injectComponent(AppInjector injector) {
        injector.inject(this);
    }

    @Override
    protected void bindLayout(ViewDataBinding contentBinding) {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that later getIntent calls return it rather than the intent
        // that first launched the activity.
        setIntent(intent);
        wxApi.getApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        switch (baseReq.getType()) {
            default:
                break;
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Every share result, whatever its code, ends with finish.
        if (wxApi.sharing) {//判断当前调用是授权活动还是分享活动
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    showToast("分享成功！");
                    if (wxApi.counter != 0)
                        ;
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    showToast("取消分享！");
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    showToast("分享失败！");
                    break;
                default:
                    showToast("分享失败！");
                    break;
            }
            finish();
        } else {
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    // The cast holds only while non-sharing responses come from SendAuth requests;
                    // any other response type arriving here would throw ClassCastException.
                    String code = ((SendAuth.Resp) baseResp).code;
                    if (code != null) {
                        if (wxApi.loginListener != null)
                            wxApi.loginListener.onSuccess(code);
                        finish();
                    }
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    showToast("授权失败！");
                    // loginListener may be null, so each branch checks it before reporting.
                    if (wxApi.loginListener != null)
                        wxApi.loginListener.onFailure();
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    showToast("取消授权！");
                    if (wxApi.loginListener != null)
                        wxApi.loginListener.onFailure();

                    finish();
                    break;
                // Any error code not listed above is reported to the listener as a failed
                // authorization.
                default:
                    showToast("授权异常！");
                    if (wxApi.loginListener != null)
                        wxApi.loginListener.onFailure();
                    finish();
                    break;
            }
        }

    }


    @Override
    public void showToast(String toast) {
        ToastUtils.show(this,toast);
    }
}
