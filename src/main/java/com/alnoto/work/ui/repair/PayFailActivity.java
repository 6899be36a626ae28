/*
 * Page shown after a failed payment, offering two ways forward. Retrying now reopens the QR code
 * screen in pay-scan mode with the ticket id passed to start, then closes this page. Deferring
 * opens the main screen without finishing this page.
 */
package com.alnoto.work.ui.repair;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alnoto.MainActivity;
import com.alnoto.R;
import com.alnoto.base.BaseToolBarActivity;
import com.alnoto.work.ui.scan.QrCodeActivity;

/**
 * package name：com.alnoto.work.ui.repair
 * describe:支付失败返回
 *
 */
public class PayFailActivity extends BaseToolBarActivity {


    @BindView(R.id.rl_at_once)
    RelativeLayout rlAtOnce;
    @BindView(R.id.rl_delay)
    RelativeLayout rlDelay;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_fail;
    }

    public static void start(Context context,String ticketId){
        Intent intent=new Intent(context,PayFailActivity.class);
        intent.putExtra("ticketId",ticketId);
        context.startActivity(intent);
    }

    @OnClick(R.id.rl_at_once)
    public void onRlAtOnceClicked() {
        // The ticket id is read back from the extra that start stored.
        QrCodeActivity.start(this, getIntent().getStringExtra("ticketId"), QrCodeActivity.FROM_PAY_SCAN);
        finish();
    }

    @OnClick(R.id.rl_delay)
    public void onRlDelayClicked() {
        // This page is not finished here, unlike the retry path above.
        MainActivity.start(this);
    }
}
