/*
 * Sends an SMS code request when the timer view begins its countdown. It reads RegisteActivity's
 * shared binding, repository and loader and writes its phoneNumber. Success goes to
 * RegisteSmsCallback. A failure first passes through RegisteSmsErrorCallback to onSmsError, which
 * stops the timer and restores the content view.
 */
package com.velsania.vpanda.ui.user.login;

import com.velsania.vpanda.R;
import com.velsania.vpanda.util.ResourceUtils;
import com.velsania.vpanda.widget.SendSmsTimerTextView;
import com.trello.rxlifecycle.ActivityEvent;

class SendSmsClickListener implements SendSmsTimerTextView.OnBeginRunListener {

    final RegisteActivity registeActivity;

    SendSmsClickListener(RegisteActivity registeActivity) {
        this.registeActivity = registeActivity;
    }

    /**
     * 开始发送验证码
     */
    @Override
    public void onBeginRun(final SendSmsTimerTextView instance) {
        registeActivity.loadingHelper.showLoading();
        // The label is greyed when the countdown starts, and RegisteActivity's onOver listener
        // recolours it afterwards.
        instance.setTextColor(ResourceUtils.getColor(R.color.des_text));
        // The number is read again from the field at click time, so the request uses the current
        // trimmed text.
        this.registeActivity.phoneNumber = registeActivity.binding.etMobile.getText().toString().trim();
        this.registeActivity.userRepository.sendRegSms(registeActivity.phoneNumber)
                .compose(registeActivity.bindUntilEvent(ActivityEvent.DESTROY))
                .doOnError(RegisteSmsErrorCallback.create(this, instance))
                .subscribe(new RegisteSmsCallback(this, registeActivity.context));
    }
    final void onSmsError(SendSmsTimerTextView timerView, Throwable throwable) {
        // The timer is stopped before the loader goes back to content, so the countdown does not
        // keep running after a failed send.
        timerView.stop();
        this.registeActivity.loadingHelper.showContent();
    }

}
