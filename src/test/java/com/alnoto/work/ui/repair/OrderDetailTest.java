package com.alnoto.work.ui.repair;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alnoto.AppTestCase;
import com.alnoto.MainActivity;
import com.alnoto.R;
import com.alnoto.work.BackLogActivity;
import com.alnoto.work.fragment.BackLogFragment;
import com.alnoto.work.fragment.repair.OrderDealRecordFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J5: the repair order detail, its records tab with remarks, and the operations its state offers. */
public class OrderDetailTest extends AppTestCase {

    @Test
    public void backlogRowOpensDetailWhoseRecordsTakeARemark() {
        click(launch(MainActivity.class), R.id.tv_initiated);
        BackLogActivity backlog = follow(BackLogActivity.class);
        View page = null;
        for (Fragment f : backlog.getSupportFragmentManager().getFragments()) {
            if (f instanceof BackLogFragment && f.getArguments().getInt("tabType") == 0) {
                page = f.getView();
            }
        }
        click(row(page.findViewById(R.id.recyclerView_normal), 0));
        OrderDetailActivity detail = follow(OrderDetailActivity.class);

        assertEquals("BX1001", text(detail, R.id.tv_order_no));
        assertEquals("待接单", text(detail, R.id.tv_status));
        assertEquals("厨房水管漏水，地面有积水", text(detail, R.id.tv_content));
        assertTrue(shown(detail, R.id.deal2) && !shown(detail, R.id.deal1) && !shown(detail, R.id.deal3));

        RecyclerView records = records(detail);
        assertEquals(2, records.getAdapter().getItemCount());
        assertEquals("发起工单", text(row(records, 0), R.id.tv_title));
        click(row(records, 1));
        Dialog remark = dialog();
        assertEquals("添加说明", text(remark.findViewById(R.id.tv_title), R.id.tv_title));
        ((EditText) remark.findViewById(R.id.et_remark)).setText("已联系业主，明早上门");
        click(remark.findViewById(R.id.tv_yes));

        assertEquals("添加说明成功", toast());
        assertFalse(remark.isShowing());
        JsonArray stored = server.order("BX1001").getAsJsonArray("records");
        JsonObject last = stored.get(stored.size() - 1).getAsJsonObject();
        assertEquals("添加备注", last.get("title").getAsString());
        assertEquals("已联系业主，明早上门", last.get("info").getAsString());
        assertEquals(3, records.getAdapter().getItemCount());
        assertEquals("已联系业主，明早上门", text(row(records, 1), R.id.tv_info));
    }

    @Test
    public void pushOpensDetailWithTheOperationsOfItsState() {
        // the push id wins over a ticketId extra; status 2 for a dispatcher on an owner report offers 改派
        OrderDetailActivity d = push("BX1004", "BX1001");
        assertEquals("BX1004", text(d, R.id.tv_order_no));
        assertTrue(shown(d, R.id.deal1) && !shown(d, R.id.deal2) && !shown(d, R.id.deal3));
        assertTrue(shown(d, R.id.tv_dispatch) && shown(d, R.id.tv_close) && shown(d, R.id.tv_complete));

        d = push("BX1003", null);
        assertTrue(shown(d, R.id.deal3) && !shown(d, R.id.deal1) && !shown(d, R.id.deal2));

        d = push("BX1007", null);
        assertTrue(shown(d, R.id.rl_pay) && shown(d, R.id.ll_pay_list) && shown(d, R.id.orderDealInfoView));
        assertFalse(shown(d, R.id.deal1) || shown(d, R.id.deal2) || shown(d, R.id.deal3) || shown(d, R.id.ll_visit));
        assertEquals("¥70.00", text(d, R.id.tv_total));
        assertEquals("李师傅", text(d, R.id.tv_assigned_name));

        d = push("BX1006", null);
        assertTrue(shown(d, R.id.ll_visit) && !shown(d, R.id.rl_pay) && !shown(d, R.id.deal1));

        d = push("BX1010", null);
        assertTrue(shown(d, R.id.commentView) && shown(d, R.id.visit_record_view) && !shown(d, R.id.ll_visit));
        assertEquals("★★★★★", text(d, R.id.tv_point_level));

        // a rectification order waiting to be accepted cannot be closed
        d = push("ZG2001", null);
        assertTrue(shown(d, R.id.deal2) && shown(d, R.id.tv_accept) && !shown(d, R.id.tv_close));
        assertEquals("整改区域", text(d, R.id.tv_area_type));
        assertEquals("QT9001", text(d, R.id.tv_patrol_num));
        assertTrue(shown(d, R.id.rl_patrol_num) && !shown(d, R.id.rl_subscribe_time));

        d = push("BX1002", null);
        assertTrue(shown(d, R.id.ll_timeout) && text(d, R.id.tv_timeout).startsWith("已超时：5小时"));
        assertEquals("紧急", text(d, R.id.tv_priority));
    }

    @Test
    public void emptyRemarkIsNotSentAndUnknownOrderIsReported() {
        OrderDetailActivity detail = push("BX1003", null);
        RecyclerView records = records(detail);
        click(row(records, 2));
        Dialog remark = dialog();
        ((EditText) remark.findViewById(R.id.et_remark)).setText("   ");
        click(remark.findViewById(R.id.tv_yes));
        assertEquals("请输入说明", toast());
        assertTrue(remark.isShowing());
        click(remark.findViewById(R.id.tv_no));
        assertFalse(remark.isShowing());
        assertEquals(2, server.order("BX1003").getAsJsonArray("records").size());
        assertEquals(3, records.getAdapter().getItemCount());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class);
        OrderDetailActivity missing = launch(OrderDetailActivity.class, intent.putExtra("ticketId", "BX9999"));
        assertEquals("工单不存在", toast());
        assertNull(missing.findViewById(R.id.tv_order_no));
    }

    // ---- helpers

    private OrderDetailActivity push(String id, String ticketId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class);
        intent.putExtra("extraMap", "{\"id\":\"" + id + "\"}").putExtra("ticketId", ticketId);
        return launch(OrderDetailActivity.class, intent);
    }

    private static RecyclerView records(OrderDetailActivity detail) {
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderDealRecordFragment) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no records tab");
    }

    /** The row at position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static boolean shown(OrderDetailActivity detail, int id) {
        return detail.findViewById(id).isShown();
    }
}
