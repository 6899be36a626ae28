/*
 * A two-choice screen for a ticket: one row opens the assignment form for the same project and
 * ticket and then closes this screen, and the other row only closes it. The start method packs the
 * project and ticket ids into the intent, and the first row's handler reads them back out to pass
 * them on.
 */
package com.alnoto.work.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alnoto.R;
import com.alnoto.base.BaseToolBarActivity;

public class AcceptSuccessActivity extends BaseToolBarActivity {
    @BindView(R.id.rl_at_once)
    RelativeLayout           rlAtOnce;
    @BindView(R.id.rl_delay)
    RelativeLayout           rlDelay;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        }

    /**
     * Both ids are read back in onRlAtOnceClicked, so any caller that needs that row to work must
     * pass them here.
     */
    public static void start(Context context, String projectId, String ticketId){
        Intent intent = new Intent(context, AcceptSuccessActivity.class);
        intent.putExtra("projectId", projectId);
        intent.putExtra("ticketId", ticketId);
        context.startActivity(intent);

    }



    @Override
    public String getCurrentTitle() {
        return super.getCurrentTitle();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_accept_success;
    }

    @OnClick(R.id.rl_at_once)
    public void onRlAtOnceClicked() {
        // The two-argument AssignOrderActivity.start sends no role or status extras, so the form
        // opens in its full mode.
        AssignOrderActivity.start(this,getIntent().getStringExtra("projectId"),getIntent().getStringExtra("ticketId"));
        finish();
    }

    @OnClick(R.id.rl_delay)
    public void onRlDelayClicked() {
        finish();
    }
}
