/*
 * Gathers static helpers that each build an explicit Intent for one screen, attach extras and call
 * startActivity on the given context. Extras go under string keys that the receiving activity must
 * read back with the same key and type. The same key can carry different types for different
 * targets: "from" is an int for AddressListActivity, MyCouponActivity and WXPayEntryActivity but a
 * String for SubmitOrderActivity. No intent flags are set, so callers should pass an Activity
 * context, because Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a
 * non-Activity context.
 */
package com.velsania.vpanda.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.velsania.vpanda.entity.AddressEntity;
import com.velsania.vpanda.entity.PreCreateDealEntity;
import com.velsania.vpanda.entity.SubmitOrderEntity;
import com.velsania.vpanda.ui.cart.CartActivity;
import com.velsania.vpanda.ui.deal.LogisticsInfoActivity;
import com.velsania.vpanda.ui.deal.mydeal.DealDetailActivity;
import com.velsania.vpanda.ui.deal.mydeal.MyDealActivity;
import com.velsania.vpanda.ui.deal.pay.PayResultActivity;
import com.velsania.vpanda.ui.deal.submit.SubmitOrderActivity;
import com.velsania.vpanda.ui.main.MainActivity;
import com.velsania.vpanda.ui.product.detail.ProductDetailActivity;
import com.velsania.vpanda.ui.user.SettingActivity;
import com.velsania.vpanda.ui.user.address.AddAddressActivity;
import com.velsania.vpanda.ui.user.address.AddressListActivity;
import com.velsania.vpanda.ui.user.address.EditAddressActivity;
import com.velsania.vpanda.ui.user.coupon.MyCouponActivity;
import com.velsania.vpanda.ui.user.info.ModifyNameActivity;
import com.velsania.vpanda.ui.user.info.ModifyPasswdActivity;
import com.velsania.vpanda.ui.user.info.UserInfoActivity;
import com.velsania.vpanda.ui.user.login.LoginActivity;
import com.velsania.vpanda.ui.user.login.RegisteActivity;
import com.velsania.vpanda.ui.user.login.ResetPasswordActivity;
import com.velsania.vpanda.ui.webview.activity.TopicWebViewActivity;
import com.velsania.vpanda.wxapi.WXPayEntryActivity;

/**
 * 中央的Activity导航器
 */
public class ActivityNavigator {


    public static void startRegisterActivity(Context context) {
        Intent registerIntent = new Intent(context, RegisteActivity.class);
        context.startActivity(registerIntent);
    }

    public static void startLoginActivity(Context context) {
        Intent loginIntent = new Intent(context, LoginActivity.class);
        context.startActivity(loginIntent);
    }

    public static void startUserInfoActivity(Context context) {
        Intent loginIntent = new Intent(context, UserInfoActivity.class);
        context.startActivity(loginIntent);
    }

    public static void startModifyPasswordActivity(Context context) {
        Intent passwordIntent = new Intent(context, ModifyPasswdActivity.class);
        context.startActivity(passwordIntent);
    }

    /**
     * is_default travels as an int, so the receiver must read it with getIntExtra rather than a
     * boolean getter.
     */
    public static void startAddAddressActivity(Context context, int is_default) {
        Intent addressIntent = new Intent(context, AddAddressActivity.class);
        addressIntent.putExtra("is_default", is_default);
        context.startActivity(addressIntent);
    }


    public static void startProductDetailActivity(Context context, String sku_id) {
        Intent productDetailIntent = new Intent(context, ProductDetailActivity.class);
        productDetailIntent.putExtra("sku_id", sku_id);
        context.startActivity(productDetailIntent);
    }

    /**
     * Here "from" is a String and model goes under "model", so SubmitOrderActivity must read
     * "from" with a String getter.
     */
    public static void startSubmitOrderActivity(Context context, PreCreateDealEntity model,String from) {
        Intent submitOrderActivity = new Intent(context, SubmitOrderActivity.class);
        submitOrderActivity.putExtra("model", model);
        submitOrderActivity.putExtra("from",from);
        context.startActivity(submitOrderActivity);
    }

    public static void startAddressListActivity(Context context, int key) {
        Intent addressListActivity = new Intent(context, AddressListActivity.class);
        addressListActivity.putExtra("from", key);
        context.startActivity(addressListActivity);
    }


    /**
     * The id parameter is stored under the key "index", not "id".
     */
    public static void startMyDealActivity(Context context, int id) {
        Intent intent = new Intent(context, MyDealActivity.class);
        intent.putExtra("index", id);
        context.startActivity(intent);
    }

    /**
     * Uses the key "dealId", while startLogisticsInfoActivity writes its deal id under "deal_id".
     */
    public static void startDealDetailActivity(Context context, String dealID) {
        Intent intent = new Intent(context, DealDetailActivity.class);
        intent.putExtra("dealId", dealID);
        context.startActivity(intent);
    }

    public static void startEditAddressActivity(Context context, AddressEntity model) {
        Intent intent = new Intent(context, EditAddressActivity.class);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }

    public static void startCartActivity(Context context) {
        Intent intent = new Intent(context, CartActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens MyCouponActivity with from set to 3000 plus a coupon model. startMyCouponListActivity
     * opens the same activity with 2003 and no model, so the receiver tells the two modes apart by
     * from and must expect no model for 2003.
     */
    public static void startMyCouponActivity(Context context, PreCreateDealEntity.Coupon model) {
        Intent intent = new Intent(context, MyCouponActivity.class);
        intent.putExtra("from", 3000);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }

    public static void startMyCouponListActivity(Context context) {
        Intent intent = new Intent(context, MyCouponActivity.class);
        intent.putExtra("from", 2003);
        context.startActivity(intent);
    }

    /**
     * Packs url and the int type 3003 into a Bundle and merges it with putExtras, which leaves the
     * same extras as two putExtra calls would.
     */
    public static void startTopicWebViewActivity(Context context, String url) {
        Intent topicwebIntent = new Intent(context, TopicWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putInt("type", 3003);
        topicwebIntent.putExtras(bundle);
        context.startActivity(topicwebIntent);
    }

    /**
     * keyFrom is stored under "type"; SplashActivity and GuideActivity both pass 2000.
     */
    public static void startMainActivity(Context context, int keyFrom) {
        Intent mainIntent = new Intent(context, MainActivity.class);
        mainIntent.putExtra("type", keyFrom);
        context.startActivity(mainIntent);
    }

    /**
     * Pairs the Serializable order under "model" with the int type under "from".
     */
    public static void startWxPayEntryActivity(Context context, SubmitOrderEntity model,int type) {
        Intent entryIntent = new Intent(context, WXPayEntryActivity.class);
        entryIntent.putExtra("model",model);
        entryIntent.putExtra("from",type);
        context.startActivity(entryIntent);
    }

    public static void startSettingActivity(Context context) {
        Intent settingActivity = new Intent(context, SettingActivity.class);
        context.startActivity(settingActivity);
    }

    public static void dialSupportNumber(Context context) {
        // ACTION_DIAL opens a dialer with the number filled in but does not place the call, so no
        // call permission is needed.
        Intent dialNumberIntent = new Intent(Intent.ACTION_DIAL);
        dialNumberIntent.setData(Uri.parse("tel:555-0100"));
        // resolveActivity returns null when no app can handle the intent; skipping startActivity
        // then avoids an ActivityNotFoundException, and the method silently does nothing.
        if (dialNumberIntent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(dialNumberIntent);
        }
    }

    /**
     * The order travels under "model" because SubmitOrderEntity is Serializable.
     */
    public static void startPayResultActivity(Context context, SubmitOrderEntity model) {
        Intent resultIntent = new Intent(context, PayResultActivity.class);
        resultIntent.putExtra("model",model);
        context.startActivity(resultIntent);
    }

    public static void startLogisticsInfoActivity(Context context, String deal_id) {
        Intent logisticsIntent = new Intent(context, LogisticsInfoActivity.class);
        logisticsIntent.putExtra("deal_id",deal_id);
        context.startActivity(logisticsIntent);
    }

    public static void startModifyNameActivity(Context context) {
        Intent startModifyName = new Intent(context,ModifyNameActivity.class);
        context.startActivity(startModifyName);
    }

    /**
     * SplashActivity calls this on a first launch; GuideActivity clears the first-time flag once
     * the guide is finished.
     */
    public static void startGuideActivity(Context context){
        Intent guideIntent = new Intent(context, GuideActivity.class);
        context.startActivity(guideIntent);
    }

    public static void startResetPasswordActivity(Context context){
        Intent resetIntent = new Intent(context, ResetPasswordActivity.class);
        context.startActivity(resetIntent);
    }
}
