/*
 * Carries out page commands dispatched by UrlSchemeHandler, each taking the link's query
 * parameters and a reply callback. Most commands open another screen through ActivityNavigator
 * using the injected context, which the casts require to be an Activity. Share commands go back to
 * the view, and only openLogin passes the callback on. No method here invokes the callback itself.
 */
package com.velsania.vpanda.ui.webview.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;

import com.velsania.vpanda.util.log.LogUtils;
import com.velsania.vpanda.data.callback.JsonCallback;
import com.velsania.vpanda.data.repository.UserRepository;
import com.velsania.vpanda.entity.SubmitOrderEntity;
import com.velsania.vpanda.ui.ActivityNavigator;
import com.velsania.vpanda.ui.base.mvp.BasePresenter;
import com.velsania.vpanda.ui.user.login.LoginActivity;
import com.velsania.vpanda.wxapi.WxApiHelper;

import java.util.Map;

public class WebViewPresenter extends BasePresenter<WebViewContract>
{

    private final UserRepository dataManager;
    private final Context context;
    private final com.velsania.vpanda.data.UserRepository repository;
    private WxApiHelper wxApiHelper;


    public WebViewPresenter(UserRepository dataManager, Context context, com.velsania.vpanda.data.UserRepository repository,WxApiHelper wxApiHelper)
    {
        this.dataManager = dataManager;
        this.context = context;
        this.repository=repository;
        this.wxApiHelper = wxApiHelper;
    }

    /**
     * Keeps the keyboard hidden on entry and lets the window resize when the keyboard opens.
     */
    public void setAdjustResizeMode()
    {
        ((Activity)context).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
    public void openLogin(Map<String, Object> params, JsonCallback callback)
    {
        // Passes the callback to the view before starting LoginActivity. The params are not used.
        getView().saveCallBack(callback);
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    };
    public void showShare(Map<String, Object> params,JsonCallback callback)
    {
        // The page keys title, description, url and thumb map to the dialog's title, describe, url
        // and picUrl. Missing keys become null.
        getView().showShareDialog((String) params.get("title"),(String) params.get("description"),(String) params.get("url"),(String)params.get("thumb"));
    }

    public void updateShareData(Map<String, Object> params,JsonCallback callback)
    {
        getView().setShareData((String) params.get("title"),(String) params.get("description"),(String) params.get("url"),(String)params.get("thumb"));
    }
    public void openCommodityDetail(Map<String, Object> params,JsonCallback callback)
    {
        // The values are strings because UrlSchemeHandler stores getQueryParameter results.
        String sku_id=(String)params.get("sku_id");
        LogUtils.info("sku_id", new Object[]{sku_id});

        ActivityNavigator.startProductDetailActivity(context,sku_id);
    }
    public void openPersonalPage(Map<String, Object> params,JsonCallback callback)
    {
        ActivityNavigator.startMainActivity(context,2003);
    }
    public void openCoupons(Map<String, Object> params,JsonCallback callback)
    {
        ActivityNavigator.startMyCouponListActivity(context);
    }
    public void openPay(Map<String, Object> params,JsonCallback callback)
    {
        String deal_id = (String) params.get("deal_id");
        String deal_pay_price = (String) params.get("deal_pay_price");
        String deal_buy_count = (String) params.get("deal_buy_count");

        LogUtils.info("deal_id", new Object[]{deal_id});
        SubmitOrderEntity order=new SubmitOrderEntity();
        order.deal_id=deal_id;
        // deal_pay_price must parse as a float, so 12.50 gives 12.5. Float.valueOf throws
        // NumberFormatException on text like 12a and NullPointerException when the key is missing.
        order.deal_pay_price=Float.valueOf(deal_pay_price);
        order.deal_buy_count=deal_buy_count;
        ActivityNavigator.startWxPayEntryActivity(context,order,3000);

    }
    public void openHome(Map<String, Object> params,JsonCallback callback)
    {
        ActivityNavigator.startMainActivity(context,2000);
    }
    public void openCategory(Map<String, Object> params,JsonCallback callback)
    {
        ActivityNavigator.startMainActivity(context,2001);
    }
    public void finishActivity(Map<String, Object> params,JsonCallback callback)
    {
        ((Activity)context).finish();
    }
}
