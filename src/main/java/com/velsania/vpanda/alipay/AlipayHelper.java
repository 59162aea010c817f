/*
 * Runs an Alipay payment off the main thread and reports the result through a listener. pay stores
 * the listener in a static field and starts a thread that calls PayTask.payV2. The result map is
 * posted to a static Handler, and handleMessage uses the result status to pick one listener
 * method. The listener is static, so only the latest one is kept: if pay is called again before
 * the first result arrives, both results go to the second listener.
 */
package com.velsania.vpanda.alipay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

public class AlipayHelper {

    private static PayListener callback;

    /**
     * 启动支付宝支付。
     */
    public static void pay(final Activity activity, final String orderInfo, PayListener listener) {
        if(listener == null){
            throw new RuntimeException("回调不能为空！");
        }else{
            callback = listener;
        }
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                // The map travels in obj, and what = 1 is the only value handleMessage acts on.
                handler.sendMessage(msg);
            }
        };
        // 在子线程中调用支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * 处理支付结果。
     */
    @SuppressLint("HandlerLeak")
    private static Handler handler =  new Handler() {
        // The Handler is built without an explicit Looper, so it runs on the looper of the thread
        // that initialized this class.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // A null status matches neither code, so it ends in onFailure(null).
                    String resultInfo = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultInfo, "9000")) {
                        callback.onSuccess();
                    } else if (TextUtils.equals(resultInfo, "8000")) {
                        // 判断resultStatus 为8000，支付结果可能正在处理中
                        callback.onPending();
                    } else {
                        // 其他值就可以判断为支付失败
                        callback.onFailure(resultInfo);
                    }
                    break;

                default:
                    break;
            }
        }
    };

    public interface PayListener{
        void onSuccess();
        void onPending();
        void onFailure(String reason);
    }
}
