/*
 * Runs the request on the io scheduler and delivers on the main thread, then fails the stream when
 * a BaseModel response carries a non-200 code. Every other element passes through unchanged.
 */
package com.wellarix.kitchen.data.remote.transform;

import com.wellarix.kitchen.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

/**
 * 保留 BaseModel 外层：io 线程请求、主线程回调；code 不是 200 时抛出 APIException
 */
public class BaseTransformer<T> implements ObservableTransformer<T, T> {

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        // map comes after observeOn, so the code check runs on the main thread.
        return upstream.compose(SchedulerTransformer.<T>create())
                .map(new Function<T, T>() {
                    @Override
                    public T apply(T t) throws Exception {
                        // Values that are not BaseModel skip the check and are passed on as they
                        // are.
                        if (t instanceof BaseModel) {
                            BaseModel baseModel = (BaseModel) t;
                            if (baseModel.getCode() != 200) {
                                throw new APIException(baseModel, baseModel.getCode(), baseModel.getMsg());
                            }
                        }
                        return t;
                    }
                });
    }
}
