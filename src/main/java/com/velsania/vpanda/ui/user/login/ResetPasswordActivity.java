/*
 * Resets an account password using a phone number, an SMS code and a new password. bindLayout
 * wires the views. When the send-SMS timer view starts running, it calls sendResetSms and keeps
 * the returned vssid in vssId. The reset button sends the phone, the encoded password, the code
 * and vssId to resetPassword, and the screen finishes on success. refreshSubmitState runs at
 * setup, after each phone edit and when the timer ends. It enables the send-SMS view only for a
 * non-empty trimmed phone. Both requests end at DESTROY, and loadHelper toggles between loading
 * and content around them.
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
import com.velsania.vpanda.binding.ResetPasswordBinding;
import com.velsania.vpanda.util.PasswordEncoder;
import com.velsania.vpanda.util.ResourceUtils;
import com.velsania.vpanda.component.AppInjector;
import com.velsania.vpanda.data.repository.UserRepository;
import com.velsania.vpanda.data.subscriber.ProgressSubscriber;
import com.velsania.vpanda.entity.SmsCodeEntity;
import com.velsania.vpanda.entity.UserEntity;
import com.velsania.vpanda.ui.base.BaseActivity;
import com.velsania.vpanda.widget.SendSmsTimerTextView;
import com.velsania.vpanda.widget.loadandretry.LoadAndRetryCallback;
import com.velsania.vpanda.widget.loadandretry.LoadAndRetryManager;
import com.trello.rxlifecycle.ActivityEvent;

public class ResetPasswordActivity extends BaseActivity {

    ResetPasswordBinding binding;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_password;
    }

    UserRepository userService;

    @Override
    protected void injectComponent(AppInjector injector) {
        injector.inject(this);
        setStatusBarStyle();
    }

    LoadAndRetryManager loadHelper;

    // Session id returned with the SMS code, sent back with the reset request.
    public int vssId;

    /**
     * Holds whichever trimmed phone text was read last: by refreshSubmitState, onBeginRun or
     * resetPassword.
     */
    String phone;

    @Override
    protected void bindLayout(ViewDataBinding layout) {
        binding = (ResetPasswordBinding) layout;

        // The retry callback binds nothing to the button.
        loadHelper = LoadAndRetryManager.create(this, new LoadAndRetryCallback() {
            @Override
            public void bindRetryButton(View v) {
            }
        });
        // Nothing loads on entry, so content is shown at once.
        loadHelper.showContent();


        // Sets the initial send-SMS state before any typing. An empty field gives a non-clickable
        // view with des_text colour.
        refreshSubmitState();

        binding.tvSendSms.setOnBeginRunListener(new SendSmsTimerTextView.OnBeginRunListener() {
            @Override
            public void onBeginRun(SendSmsTimerTextView view) {

                // The phone is read at the moment the countdown begins, and that value is the one
                // sent to sendResetSms.
                loadHelper.showLoading();
                view.setTextColor(ResourceUtils.getColor(R.color.des_text));

                phone = binding.etMobile.getText().toString().trim();
                userService.sendResetSms(phone)
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .doOnError(e -> {
                            view.stop();
                            loadHelper.showContent();
                        })
                        .subscribe(new ProgressSubscriber<SmsCodeEntity>(context) {

                            @Override
                            protected void onSuccess(SmsCodeEntity entity) {

                                // If the user resets before this succeeds, vssId stays 0 and is
                                // sent as "0" through String.valueOf.
                                vssId = entity.vssid;

                                loadHelper.showContent();

                            }

                        });

            }
        });
        binding.tvSendSms.setOnOverListener(new SendSmsTimerTextView.OnOverListener() {
            @Override
            public void onOver(SendSmsTimerTextView view) {
                // After the countdown, the label is restored and clickability is recomputed from
                // the current phone text.
                view.setText("发送验证码");
                refreshSubmitState();
            }
        });

        binding.etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshSubmitState();
            }
        });

        RxView.clicks(binding.bnReset).subscribe(o -> resetPassword((Void) o));

        RxView.clicks(binding.ivClose).subscribe(o -> onCloseClicked((Void) o));

    }

    /**
     * Reads the three trimmed fields at click time and encodes only the password. It sends vssId
     * as a decimal string, and it does not check for empty fields before the request.
     */
    final void resetPassword(Void v) {

        loadHelper.showLoading();

        phone = binding.etMobile.getText().toString().trim();
        String password = binding.etPassword.getText().toString().trim();
        String smsCode = binding.etSmsCode.getText().toString().trim();
        userService.resetPassword(phone, PasswordEncoder.encode(password), smsCode, String.valueOf(vssId))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .doOnError(this::onResetError)
                .subscribe(new ProgressSubscriber<UserEntity>(context) {
                    @Override
                    protected void onSuccess(UserEntity entity) {

                        showToast("重置密码成功！");

                        // The toast is shown before finish(), so it appears as the activity
                        // closes.
                        finish();

                    }

                });

    }

    /**
     * Only restores the content view; the ProgressSubscriber still receives the error afterwards.
     */
    private void onResetError(Throwable e) {
        loadHelper.showContent();
    }

    private void onCloseClicked(Void v) {
        finish();
    }

    /**
     * Toggles the send-SMS view, not the reset button. For example, a phone of "  " trims to
     * empty, so the view is non-clickable with des_text colour. Any other text makes it clickable
     * and white.
     */
    private void refreshSubmitState() {

        phone = binding.etMobile.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            binding.tvSendSms.setMyClickable(false);
            binding.tvSendSms.setTextColor(ResourceUtils.getColor(R.color.des_text));
        } else {
            binding.tvSendSms.setMyClickable(true);
            binding.tvSendSms.setTextColor(Color.WHITE);
        }

    }

}
