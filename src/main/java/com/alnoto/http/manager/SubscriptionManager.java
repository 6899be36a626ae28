/*
 * Wraps a CompositeDisposable. clear disposes every added subscription but keeps the container
 * usable, so the manager can take new subscriptions after removeAllSubscription.
 */
package com.alnoto.http.manager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Keeps a screen's subscriptions so they can all be disposed when the screen goes away.
 */
public class SubscriptionManager {

    private final CompositeDisposable disposables = new CompositeDisposable();

    public void addSubscription(Disposable disposable) {
        disposables.add(disposable);
    }

    public void removeAllSubscription() {
        disposables.clear();
    }
}
