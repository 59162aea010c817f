/*
 * Declares an inject method for each listed activity and fragment, among them the splash, main,
 * cart, order, payment, user, login and web-view screens and two activities from the wxapi
 * package. Each method takes one instance and returns nothing, so any effect must show on that
 * instance or outside the call. Because every method is named inject, Java chooses the overload
 * from the argument's static type at compile time. A subclass of a listed class resolves to its
 * nearest listed ancestor, and a class with no listed ancestor cannot call inject at all.
 */
package com.velsania.vpanda.component;

import com.velsania.vpanda.ui.GuideActivity;
import com.velsania.vpanda.ui.SplashActivity;
import com.velsania.vpanda.ui.cart.CartActivity;
import com.velsania.vpanda.ui.cart.CartFragment;
import com.velsania.vpanda.ui.deal.LogisticsInfoActivity;
import com.velsania.vpanda.ui.deal.mydeal.DealDetailActivity;
import com.velsania.vpanda.ui.deal.mydeal.MyDealActivity;
import com.velsania.vpanda.ui.deal.mydeal.MyDealFragment;
import com.velsania.vpanda.ui.deal.pay.PayActivity;
import com.velsania.vpanda.ui.deal.pay.PayResultActivity;
import com.velsania.vpanda.ui.deal.submit.SubmitOrderActivity;
import com.velsania.vpanda.ui.demo.DemoLoginActivity;
import com.velsania.vpanda.ui.home.HomeFragment;
import com.velsania.vpanda.ui.main.MainActivity;
import com.velsania.vpanda.ui.product.ClassifyFragment;
import com.velsania.vpanda.ui.product.ProductFragment;
import com.velsania.vpanda.ui.product.detail.ProductDetailActivity;
import com.velsania.vpanda.ui.user.SettingActivity;
import com.velsania.vpanda.ui.user.UserFragment;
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
import com.velsania.vpanda.ui.webview.activity.ActivitiesWebViewActivity;
import com.velsania.vpanda.ui.webview.activity.TopicWebViewActivity;
import com.velsania.vpanda.wxapi.WXEntryActivity;
import com.velsania.vpanda.wxapi.WXPayEntryActivity;

public interface AppInjector {

    void inject(GuideActivity guideActivity);

    void inject(SplashActivity splashActivity);

    /**
     * The activity and fragment forms of a feature, like these two, each need their own entry,
     * since neither type is assignable to the other.
     */
    void inject(CartActivity cartActivity);

    void inject(CartFragment cartFragment);

    void inject(LogisticsInfoActivity logisticsInfoActivity);

    void inject(DealDetailActivity dealDetailActivity);

    void inject(MyDealActivity myDealActivity);

    void inject(MyDealFragment myDealFragment);

    void inject(PayActivity payActivity);

    void inject(PayResultActivity payResultActivity);

    void inject(SubmitOrderActivity submitOrderActivity);

    void inject(DemoLoginActivity demoLoginActivity);

    void inject(HomeFragment homeFragment);

    void inject(MainActivity mainActivity);

    void inject(ClassifyFragment classifyFragment);

    void inject(ProductFragment productFragment);

    void inject(ProductDetailActivity productDetailActivity);

    void inject(SettingActivity settingActivity);

    void inject(UserFragment userFragment);

    void inject(AddAddressActivity addAddressActivity);

    void inject(AddressListActivity addressListActivity);

    void inject(EditAddressActivity editAddressActivity);

    void inject(MyCouponActivity myCouponActivity);

    void inject(ModifyNameActivity modifyNameActivity);

    void inject(ModifyPasswdActivity modifyPasswdActivity);

    void inject(UserInfoActivity userInfoActivity);

    void inject(LoginActivity loginActivity);

    void inject(RegisteActivity registeActivity);

    void inject(ResetPasswordActivity resetPasswordActivity);

    void inject(ActivitiesWebViewActivity activitiesWebViewActivity);

    void inject(TopicWebViewActivity topicWebViewActivity);

    /**
     * A new screen that extends none of the listed classes needs its own line here before
     * inject(this) compiles, and declaring a second overload for a type already listed is a
     * compile error.
     */
    void inject(WXEntryActivity wxEntryActivity);

    void inject(WXPayEntryActivity wxPayEntryActivity);
}
