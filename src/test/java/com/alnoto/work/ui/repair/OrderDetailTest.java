package com.alnoto.work.ui.repair;

import android.app.Dialog;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The repair order detail, its records tab with remarks, and the operations its state offers. */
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

        // the tab's view is made again, as a pager does, while the fragment lives on
        Fragment tab = recordsTab(detail);
        detail.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
        detail.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
        records = records(detail);
        assertEquals(3, records.getAdapter().getItemCount());
        assertEquals("已联系业主，明早上门", text(row(records, 1), R.id.tv_info));
    }

    @Test
    public void detailOffersTheOperationsOfItsState() {
        // status 2 for a dispatcher on an owner report offers 改派
        OrderDetailActivity d = detail("BX1004");
        assertTrue(shown(d, R.id.deal1) && !shown(d, R.id.deal2) && !shown(d, R.id.deal3));
        assertTrue(shown(d, R.id.tv_dispatch) && shown(d, R.id.tv_close) && shown(d, R.id.tv_complete));

        // another department's order offers the user nothing
        d = detail("XC4001");
        assertFalse(shown(d, R.id.deal1) || shown(d, R.id.deal2) || shown(d, R.id.deal3));

        d = detail("BX1003");
        assertTrue(shown(d, R.id.deal3) && !shown(d, R.id.deal1) && !shown(d, R.id.deal2));

        d = detail("BX1007");
        assertTrue(shown(d, R.id.rl_pay) && shown(d, R.id.ll_pay_list) && shown(d, R.id.orderDealInfoView));
        assertFalse(shown(d, R.id.deal1) || shown(d, R.id.deal2) || shown(d, R.id.deal3) || shown(d, R.id.ll_visit));
        assertEquals("¥70.00", text(d, R.id.tv_total));
        assertEquals("李师傅", text(d, R.id.tv_assigned_name));

        d = detail("BX1006");
        assertTrue(shown(d, R.id.ll_visit) && !shown(d, R.id.rl_pay) && !shown(d, R.id.deal1));

        d = detail("BX1010");
        assertTrue(shown(d, R.id.commentView) && shown(d, R.id.visit_record_view) && !shown(d, R.id.ll_visit));
        assertEquals("★★★★★", text(d, R.id.tv_point_level));

        // a rectification order waiting to be accepted cannot be closed
        d = detail("ZG2001");
        assertTrue(shown(d, R.id.deal2) && shown(d, R.id.tv_accept) && !shown(d, R.id.tv_close));
        assertEquals("整改区域", text(d, R.id.tv_area_type));
        assertEquals("QT9001", text(d, R.id.tv_patrol_num));
        assertTrue(shown(d, R.id.rl_patrol_num) && !shown(d, R.id.rl_subscribe_time));

        d = detail("BX1002");
        assertTrue(shown(d, R.id.ll_timeout) && text(d, R.id.tv_timeout).startsWith("已超时：5小时"));
        assertEquals("紧急", text(d, R.id.tv_priority));
    }

    // ---- helpers

    private static RecyclerView records(OrderDetailActivity detail) {
        return recordsTab(detail).getView().findViewById(R.id.recyclerView);
    }

    private static Fragment recordsTab(OrderDetailActivity detail) {
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderDealRecordFragment) {
                return f;
            }
        }
        throw new AssertionError("no records tab");
    }

    private static boolean shown(OrderDetailActivity detail, int id) {
        return detail.findViewById(id).isShown();
    }
}
