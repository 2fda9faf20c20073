/*
 * Adds a status-code check to a stream of BaseModel responses without changing the element type or
 * the thread it runs on.
 */
package com.wellarix.kitchen.data.remote.transform;

import com.wellarix.kitchen.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

/**
 * 检查返回码：code 不是 200 时抛出 APIException，成功时原样传下去（保留 BaseModel 外层）
 */
public class BaseErrorCheckerTransformer<T> implements ObservableTransformer<BaseModel<T>, BaseModel<T>> {

    @Override
    public ObservableSource<BaseModel<T>> apply(Observable<BaseModel<T>> upstream) {
        return upstream.map(new Function<BaseModel<T>, BaseModel<T>>() {
            @Override
            public BaseModel<T> apply(BaseModel<T> baseModel) throws Exception {
                // Only a code of exactly 200 passes; any other value, even another 2xx, is thrown
                // from inside map, which RxJava turns into onError so later operators never see
                // this element.
                if (baseModel.getCode() != 200) {
                    throw new APIException(baseModel, baseModel.getCode(), baseModel.getMsg());
                }
                return baseModel;
            }
        });
    }
}
