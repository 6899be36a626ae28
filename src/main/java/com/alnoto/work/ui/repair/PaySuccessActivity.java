/*
 * Page shown after a successful payment, with a single button that finishes it and returns to
 * whatever screen lies beneath; start launches it with no extras.
 */
package com.alnoto.work.ui.repair;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alnoto.R;
import com.alnoto.base.BaseToolBarActivity;

public class PaySuccessActivity extends BaseToolBarActivity {

    @BindView(R.id.rl_back_home)
    RelativeLayout rlBackHome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_success;
    }


    /**
     * No ticket id is passed, unlike PayFailActivity.start.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, PaySuccessActivity.class));
    }


    @OnClick(R.id.rl_back_home)
    public void onViewClicked() {
        finish();

    }
}
