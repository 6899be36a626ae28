/*
 * Home screen that connects nine entry views to their screens and registers push each time it is
 * created. onCreate makes this activity the click listener of every id in ENTRIES. It then runs
 * the two PushUtil calls, channel first. onClick branches on the clicked id: four ids open fixed
 * screens, and the first five positions of ENTRIES map by index to a backlog type.
 */
package com.alnoto;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alnoto.base.BaseActivity;
import com.alnoto.me.PrivacyActivity;
import com.alnoto.push.PushUtil;
import com.alnoto.smsplatform.CostRecordsActivity;
import com.alnoto.work.BackLogActivity;
import com.alnoto.work.ui.repair.InitiateOrderActivity;

/**
 * Home: registers this device for push and opens each screen that nothing else leads to.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Order matters here: onClick reads positions 0 to 4 as backlog types, so inserting an id
     * before tv_supervise shifts every type after it.
     */
    private static final int[] ENTRIES = {R.id.tv_todo, R.id.tv_initiated, R.id.tv_overtime,
            R.id.tv_done, R.id.tv_supervise, R.id.tv_repair, R.id.tv_cost, R.id.tv_privacy, R.id.tv_license};

    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // CLEAR_TOP returns to an existing MainActivity in the task and closes the screens above
        // it, instead of stacking a second home.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every id must exist in the layout, or findViewById returns null and the listener call
        // throws.
        for (int id : ENTRIES) {
            findViewById(id).setOnClickListener(this);
        }
        PushUtil.registerChannel(getApplication());
        PushUtil.registerService();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_repair) {
            InitiateOrderActivity.start(this);
        } else if (id == R.id.tv_cost) {
            CostRecordsActivity.start(this);
        } else if (id == R.id.tv_privacy) {
            PrivacyActivity.start(this, "0", "http://static.vendor.example/privacyagreement/");
        } else if (id == R.id.tv_license) {
            PrivacyActivity.start(this, "1", "http://static.vendor.example/serviceagreement/");
        } else {
            // The first five entries are the backlog types 0 to 4, in order.
            for (int type = 0; type < 5; type++) {
                // Ids are matched by position. For example, tapping tv_overtime matches index 2
                // and opens backlog type 2.
                if (ENTRIES[type] == id) {
                    BackLogActivity.start(this, type);
                }
            }
        }
    }
}
