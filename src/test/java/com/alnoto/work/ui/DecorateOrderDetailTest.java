/*
 * Tests the decoration detail screen reached two ways: from a row of the type-2 backlog, and from
 * a push whose extraMap carries jumpPath 2 and an order id. The first test checks the header, the
 * record list and the add-remark dialog, which refuses an empty remark and stays open. The second
 * test checks that the failure row switches the pager and that the phone row dials after a confirm
 * dialog.
 */
package com.alnoto.work.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alnoto.AppTestCase;
import com.alnoto.R;
import com.alnoto.push.PopupPushActivity;
import com.alnoto.work.BackLogActivity;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The decoration detail, opened from a backlog row and from a push, its info and record tabs.
 */
public class DecorateOrderDetailTest extends AppTestCase {

    @Test
    public void backlogRowOpensDetailWhereBlankRemarkIsRefusedAndRemarkIsStored() {
        BackLogActivity backlog = launch(BackLogActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BackLogActivity.class).putExtra("type", 2));
        RecyclerView list = backlog.findViewById(R.id.viewPager).findViewById(R.id.recyclerView_normal);
        click(row(list, "ZX3002"));
        DecorateOrderDetailActivity detail = follow(DecorateOrderDetailActivity.class);
        // The backlog's type 2 is passed on as the detail's type extra.
        assertEquals(2, detail.getIntent().getIntExtra("type", -1));
        assertEquals("ZX3002", text(detail, R.id.tv_order_id));
        assertEquals("待审批", text(detail, R.id.tv_status));
        assertEquals("审批工单", text(detail, R.id.tv_operation));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_operation).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_approval_info).getVisibility());
        LinearLayout records = detail.findViewById(R.id.ll_records);
        // One seeded record exists before any remark is added.
        assertEquals(1, records.getChildCount());

        click(detail, R.id.tv_add_remark);
        Dialog remark = dialog();
        click(remark.findViewById(R.id.tv_yes));
        // An empty remark is refused with a toast naming the content parameter; the dialog stays
        // open and no record row is added.
        assertEquals("缺少参数：content", toast());
        assertTrue(remark.isShowing());
        assertEquals(1, records.getChildCount());
        ((EditText) remark.findViewById(R.id.et_remark)).setText("业主电话确认");
        click(remark.findViewById(R.id.tv_yes));
        JsonArray stored = server.decoration("ZX3002").getAsJsonArray("records");
        assertEquals("业主电话确认", stored.get(1).getAsJsonObject().get("content").getAsString());
        // The remark is appended as entry 1 both on the server and in ll_records.
        assertEquals(2, records.getChildCount());
        assertTrue(((TextView) records.getChildAt(1)).getText().toString().contains("业主电话确认"));
    }

    @Test
    public void pushOpensOrderWhoseFailureRowAndPhoneWork() {
        // jumpPath 2 in the push payload leads to the decoration detail of the given id.
        launch(PopupPushActivity.class, new Intent(RuntimeEnvironment.getApplication(), PopupPushActivity.class)
                .putExtra("extraMap", "{\"jumpPath\":\"2\",\"id\":\"ZX3006\"}"));
        DecorateOrderDetailActivity detail = follow(DecorateOrderDetailActivity.class);
        assertEquals("整改后再验收", text(detail, R.id.tv_status));
        assertEquals("验收工单", text(detail, R.id.tv_operation));
        // The label shows a masked number, while the dial intent below carries the full one.
        assertEquals("打电话（139****0006）", text(detail, R.id.tv_phone));

        click(detail, R.id.ll_fail);
        // Tapping the failure row moves the pager to page 1.
        assertEquals(1, ((ViewPager) detail.findViewById(R.id.viewPager)).getCurrentItem());
        click(detail, R.id.rl_phone);
        click(dialog().findViewById(R.id.tv_yes));
        // The yes in the confirm dialog starts ACTION_DIAL, which opens the dialer with the number
        // but does not place the call.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13912340006", dial.getDataString());
    }
}
