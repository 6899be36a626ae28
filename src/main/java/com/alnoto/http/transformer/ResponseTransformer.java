/*
 * Maps each envelope to its data. A code other than 200 becomes an IllegalStateException carrying
 * msg, which ObserverAdapter shows as a toast. A success whose data is null also fails the stream,
 * because RxJava's map rejects null.
 */
package com.alnoto.http.transformer;

import com.alnoto.http.entity.BaseBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * Unwraps the envelope: a success hands on its data, any other code fails with the server's msg.
 * Runs through ThreadTransFormer, so results arrive on the main thread.
 */
public class ResponseTransformer<T> implements ObservableTransformer<BaseBean<T>, T> {

    @Override
    public ObservableSource<T> apply(Observable<BaseBean<T>> upstream) {
        return upstream.map(bean -> {
            if (bean.code != BaseBean.SUCCESS) {
                throw new IllegalStateException(bean.msg);
            }
            return bean.data;
        }).compose(new ThreadTransFormer<>());
    }
}
