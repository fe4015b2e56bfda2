package com.android.common.net;

import com.velverio.sleepwell.base.BaseResponse;
import com.velverio.sleepwell.http.Exception.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

/**
 * Unwraps the backend's envelope: code "200" gives its data, any other answer fails with an
 * {@link ApiException} carrying the code and message.
 */
public class RxTransformerProvider {

    public static final String CODE_SUCCESS = "200";

    public static final RxTransformerProvider INSTANCE = new RxTransformerProvider();

    public static RxTransformerProvider getInstance() {
        return INSTANCE;
    }

    /**
     * Generic per call: compose() it onto a BaseResponse<T> stream to get a stream of T.
     */
    public <T> ObservableTransformer<BaseResponse<T>, T> transformer() {
        return new ObservableTransformer<BaseResponse<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<BaseResponse<T>> upstream) {
                return upstream.flatMap(new Function<BaseResponse<T>, ObservableSource<T>>() {
                    @Override
                    public ObservableSource<T> apply(BaseResponse<T> response) {
                        // A "200" with null data also fails, since RxJava can't emit null; its
                        // ApiException then carries "200".
                        if (CODE_SUCCESS.equals(response.getCode()) && response.getData() != null) {
                            return Observable.just(response.getData());
                        }
                        // The error ends the stream, so subscribers get it in onError.
                        return Observable.error(new ApiException(response.getCode(), response.getMessage()));
                    }
                });
            }
        };
    }
}
