/*
 * Turns Retrofit observables of BaseResult envelopes into observables of their payloads, so every
 * repository call composes transformer() onto its API call. Each envelope is flatMapped: a
 * successful one re-emits its body through toObservable, and a failed one ends the stream with an
 * ApiException built from its head. The request runs on the io scheduler and results are delivered
 * on the Android main thread, so subscribers can touch views directly.
 */
package com.velsania.vpanda.data.network;

import com.velsania.vpanda.data.exception.ApiException;
import com.velsania.vpanda.entity.BaseResult;

import rx.functions.Func1;
import rx.Observable;
import rx.Subscriber;

public class ResultTransformer {

    // Unwraps the result body, or emits an ApiException when the result is not successful.
    public static <T> Observable.Transformer<BaseResult<T>,T> transformer(){
        return new Observable.Transformer<BaseResult<T>,T>() {
            @Override
            public Observable<T> call(Observable<BaseResult<T>> tObservable) {
                return tObservable.flatMap(new Func1<BaseResult<T>, Observable<T>>() {
                    @Override
                    public Observable<T> call(BaseResult<T> tRetroResult) {
                        // success() alone picks the branch; on failure no body reaches
                        // subscribers, only onError carrying the head wrapped in ApiException.
                        if(tRetroResult.success())
                            return ResultTransformer.toObservable(tRetroResult.body);
                        else
                            return Observable.error(new ApiException(tRetroResult.head));
                    }
                })
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
            }
        };
    }

    private static <T>Observable<T> toObservable(final T data){
        return Observable.create(new Observable.OnSubscribe<T>(){
            @Override public void call(Subscriber<? super T> subscriber) {
                // Emits the single value and then completes; an exception thrown from the
                // subscriber's onNext is routed to onError instead of escaping create.
                try {
                    subscriber.onNext(data);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

}
