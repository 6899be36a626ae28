/*
 * Shown after an order with a cost is completed, offering two choices for the ticket passed in the
 * Intent. One asks for camera permission and, once it is granted, opens QrcodeActivity with that
 * ticket id. The other posts CloseEvent and finishes. No state is built in onCreate; getLayoutId
 * names the layout and getCurrentTitle defers to the base class.
 */
package com.alnoto.work.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.alnoto.R;
import com.alnoto.base.BaseToolBarActivity;
import com.alnoto.enity.CloseEvent;
import com.alnoto.http.utils.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DealSuccessActivity extends BaseToolBarActivity {

    @BindView(R.id.rl_at_once)
    RelativeLayout rlAtOnce;
    @BindView(R.id.rl_delay)
    RelativeLayout rlDelay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    public static void start(Context context, String ticketId) {
        Intent intent = new Intent(context, DealSuccessActivity.class);
        intent.putExtra("ticketId", ticketId);
        context.startActivity(intent);
    }

    @Override
    public String getCurrentTitle() {
        // Returns the base title unchanged, so this screen sets no title of its own.
        return super.getCurrentTitle();
    }

    @OnClick(R.id.rl_at_once)
    public void onRlAtOnceClicked() {
        // Camera permission is requested on each tap; permissionListener reacts only to request
        // code 101.
        AndPermission.with(this)
                .requestCode(101)
                .permission(Permission.CAMERA)
                .callback(permissionListener)
                .rationale((requestCode, rationale) -> AndPermission.rationaleDialog(DealSuccessActivity.this, rationale).show())
                .start();
    }

    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            if (requestCode == 101) {
                Log.e("请求多个权限  onSucceed", grantPermissions.toString());
                // The ticket id comes from this activity's own Intent, set by start; this screen
                // is not finished here, so it stays behind QrcodeActivity.
                QrcodeActivity.start(DealSuccessActivity.this, DealSuccessActivity.this.getIntent().getStringExtra("ticketId"));
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            if (requestCode == 101) {
                ToastUtil.show("未授权，功能可能无法正常运行");
            }
        }
    };

    @OnClick(R.id.rl_delay)
    public void onRlDelayClicked() {
        // Posted to the default EventBus, the same event CompleteOrderActivity posts on its
        // no-cost path, before this screen finishes.
        EventBus.getDefault().post(new CloseEvent());
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_deal_success;
    }
}
