/*
 * Subscriber for the SMS code request. On success it copies the reply's vssid onto the owning
 * RegisteActivity and returns that activity's loader to the content view.
 */
package com.velsania.vpanda.ui.user.login;

import android.content.Context;

import com.velsania.vpanda.data.subscriber.ProgressSubscriber;
import com.velsania.vpanda.entity.SmsCodeEntity;

class RegisteSmsCallback extends ProgressSubscriber<SmsCodeEntity> {
    final SendSmsClickListener owner;

    RegisteSmsCallback(SendSmsClickListener listener, Context context) {
        super(context);
        owner = listener;
    }

    @Override
    protected void onSuccess(SmsCodeEntity smsCodeEntity) {
        /**
         * vssid 在注册时会用到
         */
        owner.registeActivity.vssid = smsCodeEntity.vssid;

        // Errors never reach this method. The doOnError step in SendSmsClickListener resets the
        // view before the error gets here.
        owner.registeActivity.loadingHelper.showContent();
    }


}
