/*
 * Turns a stream of BaseModel responses into a stream of their data by switching threads, then
 * checking the code, then unwrapping, in that order.
 */
package com.wellarix.kitchen.data.remote.transform;

import com.wellarix.kitchen.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

/**
 * 取出 data：io 线程请求、主线程回调；code 不是 200 时抛出 APIException
 */
public class DefaultTransformer<T> implements ObservableTransformer<BaseModel<T>, T> {

    @Override
    public ObservableSource<T> apply(Observable<BaseModel<T>> upstream) {
        return upstream.compose(SchedulerTransformer.<BaseModel<T>>create())
                .compose(new BaseErrorCheckerTransformer<T>())
                .map(new Function<BaseModel<T>, T>() {
                    @Override
                    public T apply(BaseModel<T> baseModel) throws Exception {
                        // RxJava 2 rejects a null returned from map, so a 200 response whose data
                        // is null ends the stream with a NullPointerException instead of emitting.
                        return baseModel.getData();
                    }
                });
    }
}
