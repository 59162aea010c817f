/*
 * Registration screen. It enables the SMS button only while the mobile field has text after
 * trimming. It registers with the mobile number, encoded password, SMS code and the vssid from the
 * SMS reply, or logs in with a code from weChatLoginHelper. It shares state with
 * SendSmsClickListener and RegisteSmsCallback through package-visible fields: binding,
 * loadingHelper, userRepository, phoneNumber and the public vssid. If registration runs before any
 * SMS reply has arrived, vssid still holds its default 0 and is sent as "0".
 */
package com.velsania.vpanda.ui.user.login;

import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.jakewharton.rxbinding.view.RxView;
import com.velsania.vpanda.R;
import com.velsania.vpanda.binding.ActivityRegistBinding;
import com.velsania.vpanda.data.subscriber.ProgressSubscriber;
import com.velsania.vpanda.entity.UserEntity;
import com.velsania.vpanda.event.CallBackEvent;
import com.velsania.vpanda.event.UserLoginSuccessEvent;
import com.velsania.vpanda.component.AppInjector;
import com.velsania.vpanda.ui.ActivityNavigator;
import com.velsania.vpanda.ui.base.BaseActivity;
import com.velsania.vpanda.util.ActivityCollector;
import com.velsania.vpanda.util.PasswordEncoder;
import com.velsania.vpanda.util.ResourceUtils;
import com.velsania.vpanda.widget.SendSmsTimerTextView;
import com.velsania.vpanda.widget.loadandretry.LoadAndRetryCallback;
import com.velsania.vpanda.widget.loadandretry.LoadAndRetryManager;
import com.trello.rxlifecycle.ActivityEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Sign-up screen with SMS code request, registration and code login. A successful registration or
 * login calls ActivityCollector.finishAll before closing.
 */
public class RegisteActivity extends BaseActivity {

    com.velsania.vpanda.data.repository.UserRepository userRepository;
    com.velsania.vpanda.wxapi.WxApiHelper weChatLoginHelper;
    ActivityRegistBinding binding;
    LoadAndRetryManager loadingHelper;
    /**
     * Rewritten from the trimmed mobile field by updateSendSmsButton, onRegisterClicked and
     * SendSmsClickListener, so it holds whatever the last of those read.
     */
    String phoneNumber;
    /**
     * Written by RegisteSmsCallback from the SMS reply and read by onRegisterClicked as a decimal
     * string.
     */
    public int vssid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_regist;
    }

    @Override
    protected void injectComponent(AppInjector component) {
        component.inject(this);
        setStatusBarStyle();
    }

    @Override
    protected void bindLayout(ViewDataBinding contentViewBinding) {
        binding = (ActivityRegistBinding) contentViewBinding;
        loadingHelper = LoadAndRetryManager.create(this, new LoadAndRetryCallback() {
            @Override
            public void bindRetryButton(View retryLayout) {

            }
        });
        loadingHelper.showContent();
        // updateSendSmsButton runs once here so the button state matches the mobile field before
        // the user types anything.
        bindListeners();
        updateSendSmsButton();
    }


    /**
     * 绑定监听
     */
    private void bindListeners() {
        // The timer view calls SendSmsClickListener when its countdown begins, and that listener
        // sends the SMS request.
        binding.tvSendSms.setOnBeginRunListener(new SendSmsClickListener(this));
        // When the countdown ends, the label is reset and clickability is recomputed from the
        // current mobile field rather than simply re-enabled.
        binding.tvSendSms.setOnOverListener(new SendSmsTimerTextView.OnOverListener() {
            @Override
            public void onOver(SendSmsTimerTextView textView) {
                textView.setText("发送验证码");
                updateSendSmsButton();
            }
        });
        binding.etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Every edit of the mobile field re-evaluates the SMS button; the other two callbacks
            // do nothing.
            @Override
            public void afterTextChanged(Editable editable) {
                updateSendSmsButton();
            }
        });
        // Each click stream goes to an action class that calls back into this activity. bnPro's
        // private handler is reached through dispatchProtocolClick.
        RxView.clicks(binding.bnRegist).subscribe(RegisteRegisterClickAction.create(this));
        RxView.clicks(binding.ivWeixinLogin).subscribe(RegisteWeChatClickAction.create(this));
        RxView.clicks(binding.tvLogin).subscribe(RegisteLoginClickAction.create(this));
        RxView.clicks(binding.ivClose).subscribe(RegisteBackClickAction.create(this));
        RxView.clicks(binding.bnPro).subscribe(RegisteProtocolClickAction.create(this));

    }


    /**
     * 注册
     */
    final void onRegisterClicked(Void aVoid) {
        // Loading is shown before the request. RegisteErrorCallback restores the content view on
        // error, and success closes the screen.
        loadingHelper.showLoading();
        phoneNumber = binding.etMobile.getText().toString().trim();
        String password = binding.etPassword.getText().toString().trim();
        String smsCode = binding.etSmsCode.getText().toString().trim();
        // The password passes through PasswordEncoder.encode before it is sent. The SMS code is
        // sent trimmed, and vssid is sent as its decimal string, for example 4821 becomes "4821".
        this.userRepository.register(phoneNumber,
                PasswordEncoder.encode(password),
                smsCode,
                String.valueOf(vssid))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .doOnError(RegisteErrorCallback.create(this))
                .subscribe(new ProgressSubscriber<UserEntity>(context) {
                    @Override
                    protected void onSuccess(UserEntity userEntity) {
                        showToast("注册成功");
                        RegisteActivity.this.getUserStatusHelper().setUser(userEntity);
                        EventBus.getDefault().post(new UserLoginSuccessEvent(userEntity));
                        // This CallBackEvent is posted only on the registration path; doLogin
                        // posts just UserLoginSuccessEvent.
                        EventBus.getDefault().post(new CallBackEvent(CallBackEvent.LOGIN_SUCCESS));
                        ActivityCollector.finishAll();
                        finish();
                    }
                });
    }

    private void onRegisterError(Throwable throwable) {
        // The throwable is ignored; only the loading view is switched back to content.
        loadingHelper.showContent();
    }

    /**
     * 微信登录
     */
    final void onWeChatClicked(Void aVoid) {
        // The inherited activity field is cast to BaseActivity. A received code goes to doLogin
        // with the way "app_wx".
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

    final void onLoginClicked(Void aVoid) {
        // Starts the login screen on top of this one; this activity stays open.
        ActivityNavigator.startLoginActivity(getContext());
    }

    final void onBackClicked(Void aVoid) {
        finish();
    }
    private void onProtocolClicked(Void aVoid){
        ActivityNavigator.startTopicWebViewActivity(context, "http://m.shop.example/m/protocal/pay");
    }

    /**
     * Also refreshes phoneNumber as a side effect. For example, a field holding "  " trims to "",
     * so the button is disabled and greyed with des_text. Any non-empty result enables it and
     * turns its text white.
     */
    private void updateSendSmsButton() {
        phoneNumber = binding.etMobile.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            binding.tvSendSms.setMyClickable(false);
            binding.tvSendSms.setTextColor(ResourceUtils.getColor(R.color.des_text));
        } else {
            binding.tvSendSms.setMyClickable(true);
            binding.tvSendSms.setTextColor(Color.WHITE);
        }
    }

    /**
     * 微信登录
     */
    private void doLogin(String way, String code) {
        // This path shows no loading view and attaches no error callback. The ProgressSubscriber
        // alone handles progress and errors here.
        this.userRepository.loginByCode(way, code)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ProgressSubscriber<UserEntity>(context) {
                    @Override
                    protected void onSuccess(UserEntity userEntity) {
                        showToast("登陆成功");
                        RegisteActivity.this.getUserStatusHelper().setUser(userEntity);
                        EventBus.getDefault().post(new UserLoginSuccessEvent(userEntity));
                        ActivityCollector.finishAll();
                        finish();
                    }
                });
    }

    // 供点击、出错回调类调用私有方法
    static void dispatchRegisterError(RegisteActivity activity, Throwable throwable) {
        // Lets RegisteErrorCallback, which lives in the same package, reach the private
        // onRegisterError.
        activity.onRegisterError(throwable);
    }

    static void dispatchProtocolClick(RegisteActivity activity, Void aVoid) {
        activity.onProtocolClicked(aVoid);
    }
}
