package com.velsania.vpanda.data.network;

import com.velsania.vpanda.data.exception.ApiException;
import com.velsania.vpanda.entity.BaseResult;

import d.c.f;
import d.c_2;
import d.i_2;

public class ResultTransformer {

    // Unwraps the result body, or emits an ApiException when the result is not successful.
    public static <T> c_2.c_3<BaseResult<T>,T> transformer(){
        return new c_2.c_3<BaseResult<T>,T>() {
            @Override
            public c_2<T> call(c_2<BaseResult<T>> tObservable) {
                return tObservable.b(new f<BaseResult<T>, c_2<T>>() {
                    @Override
                    public c_2<T> call(BaseResult<T> tRetroResult) {
                        if(tRetroResult.success())
                            return ResultTransformer.toObservable(tRetroResult.body);
                        else
                            return c_2.a(new ApiException(tRetroResult.head));
                    }
                })
                        .b(d.h.a_2.b())
                        .a(d.a.b.a_2.a());
            }
        };
    }

    private static <T>c_2<T> toObservable(final T data){
        return c_2.a(new c_2.a_2<T>(){
            @Override public void call(i_2<? super T> subscriber) {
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
