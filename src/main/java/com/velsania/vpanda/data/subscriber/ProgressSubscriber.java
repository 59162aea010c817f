/*
 * Base RxJava subscriber for requests. Subclasses implement onSuccess. This class can show a
 * cancelable progress dialog from onStart until completion or error, and it turns failures into
 * toasts. Cancelling the dialog unsubscribes, which stops further callbacks.
 */
package com.velsania.vpanda.data.subscriber;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.velsania.vpanda.util.ToastUtils;
import com.velsania.vpanda.data.exception.ApiException;

import rx.Subscriber;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.adapter.rxjava.HttpException;

public abstract class ProgressSubscriber<T> extends Subscriber<T> {

    private Context context;
    private ProgressDialog progressDialog;
    private String loadingMessage = "请稍后...";
    /**
     * Stays off unless the two-argument constructor is used, and every dialog step checks it.
     */
    private Boolean showProgress = false;

    protected boolean isShowProgress() {
        return showProgress;
    }

    /**
     * ApiException messages are the server's retMsg, so they are shown as they are. Subclasses may
     * override this.
     */
    protected void showError(Throwable throwable) {
        ToastUtils.show(context, throwable.getMessage());
    }

    public ProgressSubscriber(Context context) {
        super();
        this.context = context;
    }

    public ProgressSubscriber(Context context, Boolean showProgress) {
        this(context);
        this.showProgress = showProgress;
    }

    @Override
    public void onCompleted() {
        if (isShowProgress()) {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isShowProgress()) {
            // The dialog is created once per subscriber and reused if onStart runs again.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(context);
                progressDialog.setMessage(loadingMessage);
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(true);
                progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        // A back press or an outside touch cancels the dialog, and unsubscribing
                        // then drops the pending result.
                        if (!isUnsubscribed()) {
                            unsubscribe();
                        }
                    }
                });
            }
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // Timeouts, unknown hosts, refused connections and HTTP error statuses all show the same
        // network message. Anything else shows the raw exception text and prints its stack trace.
        if (e instanceof ApiException) {
            showError(e);
        } else if (e instanceof SocketTimeoutException || e instanceof UnknownHostException) {//超时或者服务器地址错误
            ToastUtils.show(context, "网络中断，请检查您的网络状态");
        } else if (e instanceof ConnectException || e instanceof HttpException) {//没有网络或断网或链接错误
            ToastUtils.show(context, "网络中断，请检查您的网络状态");
        } else {
            ToastUtils.show(context, e.toString());
            e.printStackTrace();
        }
        // The dialog is dismissed here after the toast, because onCompleted does not run after
        // onError.
        if (isShowProgress()) {
            progressDialog.dismiss();
        }
    }

    protected abstract void onSuccess(T t);


}
