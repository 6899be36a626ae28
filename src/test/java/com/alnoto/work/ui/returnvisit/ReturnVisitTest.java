package com.alnoto.work.ui.returnvisit;

import android.app.Dialog;
import android.widget.EditText;

import com.alnoto.AppTestCase;
import com.alnoto.R;
import com.alnoto.work.ui.repair.OrderDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;

import top.defaults.view.DateTimePickerView;
import top.defaults.view.PickerView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The return visit of a completed repair order, from its detail's 回访 row. */
public class ReturnVisitTest extends AppTestCase {

    @Test
    public void visitFromTheDetailFinishesTheOrder() {
        OrderDetailActivity detail = detail("BX1006");
        ReturnVisitActivity visit = openVisit(detail);
        assertEquals("电话|非常满意|郑先生", text(visit, R.id.tv_way) + "|" + text(visit, R.id.tv_level)
                + "|" + text(visit, R.id.et_visit));

        click(visit, R.id.ll_select_way);
        choose(1);
        click(visit, R.id.ll_select_level);
        choose(2);
        click(visit, R.id.ll_select_date);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -1);
        Dialog dates = dialog();
        ((DateTimePickerView) dates.findViewById(R.id.datePicker)).setSelectedDate(day);
        click(dates.findViewById(R.id.done));
        String picked = String.format("%tF", day);
        assertEquals("上门|还不错|" + picked, text(visit, R.id.tv_way) + "|" + text(visit, R.id.tv_level)
                + "|" + text(visit, R.id.tv_date));

        // the visitor is required
        ((EditText) visit.findViewById(R.id.et_visit)).setText("");
        click(visit, R.id.tv_commit);
        assertEquals("请填写相关信息", toast());
        assertEquals(0, server.order("BX1006").getAsJsonArray("visitList").size());

        ((EditText) visit.findViewById(R.id.et_visit)).setText("张伟");
        ((EditText) visit.findViewById(R.id.et_describe)).setText("业主满意");
        click(visit, R.id.tv_commit);
        assertEquals("回访工单成功", toast());
        assertTrue(visit.isFinishing() && detail.isFinishing());
        JsonObject o = server.order("BX1006");
        assertEquals(7, o.get("status").getAsInt());
        JsonObject v = o.getAsJsonArray("visitList").get(0).getAsJsonObject();
        assertEquals("张伟|业主满意|" + picked + "|1|3", v.get("visitBy").getAsString() + "|" + v.get("visitInfo").getAsString()
                + "|" + v.get("visitDay").getAsString() + "|" + v.get("visitType") + "|" + v.get("visitLevel"));
    }

    @Test
    public void onSiteOrderIsVisitedOnSiteAndCanStayOpen() throws Exception {
        // another staff member completed the on-site order (eventType 2) without cost
        HttpURLConnection other = (HttpURLConnection) new URL(server.url() + "repair/complete").openConnection();
        other.setRequestMethod("POST");
        other.setDoOutput(true);
        other.setRequestProperty("Content-Type", "application/json");
        other.getOutputStream().write("{\"ticketId\":\"BX1005\",\"isCost\":2}".getBytes("UTF-8"));
        assertEquals(200, other.getResponseCode());
        other.getInputStream().close();

        ReturnVisitActivity visit = openVisit(detail("BX1005"));
        assertEquals("现场确认", text(visit, R.id.tv_way));
        Dialog before = dialog();
        click(visit, R.id.ll_select_way);
        assertSame(before, dialog());               // no way picker for it
        visit.findViewById(R.id.rb_uncomplete).performClick();    // 未完成 (no click listener of its own)
        click(visit, R.id.tv_commit);

        assertEquals("回访工单成功", toast());
        JsonObject o = server.order("BX1005");
        assertEquals(3, o.get("status").getAsInt());
        assertEquals(0, o.getAsJsonArray("commentList").size());
        assertEquals(3, o.getAsJsonArray("visitList").get(0).getAsJsonObject().get("visitType").getAsInt());
    }

    // ---- helpers

    private ReturnVisitActivity openVisit(OrderDetailActivity detail) {
        assertTrue(detail.findViewById(R.id.ll_visit).isShown());
        click(detail, R.id.ll_visit);
        return follow(ReturnVisitActivity.class);
    }

    /** Selects item i of the single-column picker on top and confirms it. */
    private static void choose(int i) {
        Dialog picker = dialog();
        ((PickerView) picker.findViewById(R.id.pickerView)).setSelectedItemPosition(i);
        click(picker.findViewById(R.id.done));
    }
}
