/*
 * subscribeOn moves the upstream work, including blocking calls such as CommonBiz's execute, onto
 * the io scheduler. observeOn delivers every callback on the Android main thread, so observers may
 * touch views.
 */
package com.alnoto.http.transformer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs the request on the io threads and delivers the result on the main thread.
 */
public class ThreadTransFormer<T> implements ObservableTransformer<T, T> {

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
