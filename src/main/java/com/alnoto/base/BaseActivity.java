/*
 * Base screen that runs a fixed setup sequence in onCreate and undoes part of it in onDestroy.
 * Subclasses override boolean hooks to switch steps on or off. The order is: optional full-screen
 * window, getIntentData, setContentView with getLayoutId, ButterKnife binding, optional EventBus
 * registration, creation of the SubscriptionManager, and finally status bar styling through
 * initToolBar. Disposables passed to addSubscription are held by that manager and released in
 * onDestroy.
 */
package com.alnoto.base;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.alnoto.R;
import com.alnoto.http.manager.SubscriptionManager;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends AppCompatActivity {

    protected SubscriptionManager subscriptionManager;

    public int index = 1;
    public int size = 10;
    public final int DELAY_MILLIS = 200;
    public String TAG = getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (fullScreen()) {
            // The window feature is requested before setContentView runs further down, because
            // Android rejects feature requests once content has been set.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // Runs before the layout is set, so overrides can read the Intent but must not touch views
        // yet.
        getIntentData();

        if (loadLayout()) {
            setContentView(getLayoutId());
        }

        // Binding looks up views in the content set above, so it has to stay after setContentView.
        ButterKnife.bind(this);

        if (openEventBus()) {
            EventBus.getDefault().register(this);
        }
        // Created only after the hooks above, so calling addSubscription from getIntentData or any
        // earlier step would reach a null manager.
        subscriptionManager = new SubscriptionManager();
        if(needImmersionBar()){
            initToolBar();
        }
    }

    public void initToolBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
    }

    public boolean fullScreen() {
        return false;
    }

    public boolean loadLayout() {
        return true;
    }

    public void getIntentData() {

    }

    public boolean needImmersionBar() {
        return true;
    }

    public abstract int getLayoutId();

    @Override
    protected void onDestroy() {
        if (subscriptionManager != null) {
            subscriptionManager.removeAllSubscription();
        }
        // openEventBus is checked again here, so it must return the same value it returned in
        // onCreate for unregister to match register.
        if (openEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    public boolean openEventBus() {
        return false;
    }

    public void addSubscription(Disposable subscription) {
        subscriptionManager.addSubscription(subscription);
    }

    public String getValue(TextView textView){
        return textView.getText().toString();
    }

}
