/*
 * Base for the app's observers: subclasses usually override only onNext. Any error, including a
 * server msg passed on by ResponseTransformer, becomes a toast unless onError is overridden.
 */
package com.alnoto.http.adapter;

import com.alnoto.http.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer with empty callbacks; a failure is shown to the user as a toast.
 */
public class ObserverAdapter<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.show(e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
