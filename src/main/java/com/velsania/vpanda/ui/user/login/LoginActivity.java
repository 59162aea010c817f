/*
 * Login screen. It routes six click streams to handlers and signs in either with the typed mobile
 * and password or with a code from weChatLoginHelper. On success it stores the user, posts two
 * events and closes. bindLayout stores the binding and a LoadAndRetryManager, and the later
 * handlers read both. Both sign-in paths end in the same success steps. Only the code path shows
 * the loading view, and on error LoginErrorCallback turns it back to content. Two static dispatch
 * methods give the separate action classes access to the private handlers.
 */
package com.velsania.vpanda.ui.user.login;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.jakewharton.rxbinding.view.RxView;
import com.velsania.vpanda.R;
import com.velsania.vpanda.binding.LoginBinding;
import com.velsania.vpanda.data.subscriber.ProgressSubscriber;
import com.velsania.vpanda.entity.UserEntity;
import com.velsania.vpanda.event.CallBackEvent;
import com.velsania.vpanda.event.UserLoginSuccessEvent;
import com.velsania.vpanda.component.AppInjector;
import com.velsania.vpanda.ui.ActivityNavigator;
import com.velsania.vpanda.ui.base.BaseActivity;
import com.velsania.vpanda.widget.loadandretry.LoadAndRetryCallback;
import com.velsania.vpanda.widget.loadandretry.LoadAndRetryManager;
import com.trello.rxlifecycle.ActivityEvent;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity {

    com.velsania.vpanda.data.repository.UserRepository userRepository;
    com.velsania.vpanda.wxapi.WxApiHelper weChatLoginHelper;

    private LoadAndRetryManager loadingHelper;
    private LoginBinding binding;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void injectComponent(AppInjector component) {
        component.inject(this);
        setStatusBarStyle();
    }

    @Override
    protected void bindLayout(ViewDataBinding contentViewBinding) {
        binding = (LoginBinding) contentViewBinding;
        // The retry callback attaches nothing, so the retry layout gets no button behaviour from
        // this screen.
        loadingHelper = LoadAndRetryManager.create(this, new LoadAndRetryCallback() {
            @Override
            public void bindRetryButton(View retryLayout) {
            }
        });
        // The screen starts on the content view; only doLogin switches it to loading.
        loadingHelper.showContent();
        bindClickListeners();
    }
    private void bindClickListeners() {
        // Each view's click stream goes to a small action class that calls back into this
        // activity. bnPro's handler is private, so its action goes through dispatchProtocolClick.
        RxView.clicks(binding.bnLogin).subscribe(LoginClickAction.create(this));
        RxView.clicks(binding.weixinLogin).subscribe(LoginWeChatClickAction.create(this));
        RxView.clicks(binding.tvRegist).subscribe(LoginRegisterClickAction.create(this));
        RxView.clicks(binding.tvForgetPwd).subscribe(LoginForgotPasswordClickAction.create(this));
        RxView.clicks(binding.ivClose).subscribe(LoginBackClickAction.create(this));
        RxView.clicks(binding.bnPro).subscribe(LoginProtocolClickAction.create(this));
    }

    /**
     * 用户登录
     *
     */
    final void onLoginClicked(Void aVoid) {
        // Both fields are trimmed, so leading or trailing spaces never reach login. An empty field
        // is still sent as an empty string.
        String mobile = binding.etMobile.getText().toString().trim();
        String password = binding.etPassword.getText().toString().trim();
        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so
        // onSuccess does not run after that point.
        this.userRepository.login(mobile, password)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ProgressSubscriber<UserEntity>(context) {
                    @Override
                    protected void onSuccess(UserEntity user) {
                        showToast("登陆成功");
                        // The user is stored before either event is posted, so the user status
                        // helper already holds the new user when the events go out.
                        LoginActivity.this.getUserStatusHelper().setUser(user);
                        EventBus.getDefault().post(new UserLoginSuccessEvent(user));
                        EventBus.getDefault().post(new CallBackEvent(CallBackEvent.LOGIN_SUCCESS));

                        finish();
                    }
                });
    }

    /**
     * 微信登录
     */
    final void onWeChatLoginClicked(Void aVoid) {
        // The inherited activity field is cast to BaseActivity. A received code is handed to
        // doLogin with the way "app_wx".
        weChatLoginHelper.login((BaseActivity) activity, new com.velsania.vpanda.wxapi.WxApiHelper.LoginListener() {
            @Override
            public void onFailure() {

            }

            @Override
            public void onSuccess(String code) {
                doLogin("app_wx", code);
            }
        });
    }

    /**
     * 注册
     */
    final void onRegisterClicked(Void aVoid) {
        // Opens the registration screen without closing this one.
        ActivityNavigator.startRegisterActivity(getContext());
    }

    /**
     * 忘记密码
     */
    final void onForgotPasswordClicked(Void aVoid) {
        ActivityNavigator.startResetPasswordActivity(getContext());
    }
    /**
     * Closes the screen without storing a user or posting any event.
     */
    final void onBackClicked(Void aVoid) {
        finish();
    }

    private void onProtocolClicked(Void aVoid){
        // This handler is private, so its click action reaches it only through
        // dispatchProtocolClick.
        ActivityNavigator.startTopicWebViewActivity(context, "http://m.shop.example/m/protocal/pay");
    }

    /**
     * 微信登录
     */
    private void doLogin(String way, String code) {
        // The loading view shown here is cleared only by onLoginError; on success the activity
        // finishes instead.
        loadingHelper.showLoading();
        this.userRepository.loginByCode(way, code)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .doOnError(LoginErrorCallback.create(this))
                .subscribe(new ProgressSubscriber<UserEntity>(context, false){
                    @Override
                    protected void onSuccess(UserEntity userEntity) {
                        showToast("登陆成功");
                        LoginActivity.this.getUserStatusHelper().setUser(userEntity);
                        EventBus.getDefault().post(new UserLoginSuccessEvent(userEntity));
                        EventBus.getDefault().post(new CallBackEvent(CallBackEvent.LOGIN_SUCCESS));
                        finish();
                    }
                });
    }

    private void onLoginError(Throwable throwable) {
        // The throwable is not inspected; only the view state is reset.
        loadingHelper.showContent();
    }

    // 供点击、出错回调类调用私有方法
    static void dispatchLoginError(LoginActivity activity, Throwable throwable) {
        activity.onLoginError(throwable);
    }

    static void dispatchProtocolClick(LoginActivity activity, Void aVoid) {
        activity.onProtocolClicked(aVoid);
    }
}
