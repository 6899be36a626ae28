package com.alnoto.work.ui;

import com.alnoto.AppTestCase;
import com.alnoto.MainActivity;
import com.alnoto.R;

import org.junit.Test;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The other raise-order screen, opened by its own start. */
public class OtherRaiseOrderTest extends AppTestCase {

    @Test
    public void raisesIndoorOrder() {
        InitiateOrderActivity form = open();
        assertEquals("发起工单", text(form, R.id.tv_title));
        click(form, R.id.ll_area);
        pick(0);                                      // 户内
        click(form, R.id.ll_project);
        pick(1);                                      // 翠湖苑
        pick(1);                                      // B座
        pick(0);                                      // 801
        assertEquals("翠湖苑B座801", text(form, R.id.tv_project));
        Calendar start = at(2, 14);
        Calendar end = at(2, 16);
        click(form, R.id.ll_time);
        time(start);
        time(end);
        type(form, R.id.et_name, "吴女士");
        type(form, R.id.et_phone, "13900001005");
        type(form, R.id.et_explain, "阳台窗户漏风");

        click(form, R.id.tv_submit);
        click(dialog().findViewById(R.id.tv_yes));
        assertTrue(form.isFinishing());
        stored("position", "翠湖苑B座801", "roomId", "R022801", "areaType", "户内", "contactName", "吴女士",
                "contactMobile", "13900001005", "info", "阳台窗户漏风", "startVisitTime", fmt(start), "endVisitTime", fmt(end));
    }

    @Test
    public void refusesIncompleteFormAndEndBeforeStart() {
        InitiateOrderActivity form = open();
        int before = server.orders().size();
        click(form, R.id.ll_area);
        pick(1);                                      // 公共区域: stops at the building, needs an address
        click(form, R.id.ll_project);
        pick(0);
        pick(0);
        assertEquals("阳光花园1栋", text(form, R.id.tv_project));
        type(form, R.id.et_name, "周敏");
        type(form, R.id.et_phone, "13800000031");
        type(form, R.id.et_explain, "大堂灯不亮");

        click(form, R.id.ll_time);
        Calendar start = at(1, 10);
        time(start);
        time(at(1, 9));                               // latest before earliest
        assertEquals("最晚开始时间不可早于最早开始时间", toast());
        assertEquals("请选择", text(form, R.id.tv_time));
        time(start);                                  // the same time is accepted
        click(form, R.id.tv_submit);                  // no address yet
        assertEquals("请填写相关信息", toast());

        type(form, R.id.tv_address, "一楼大堂");
        click(form, R.id.tv_submit);
        click(dialog().findViewById(R.id.tv_yes));
        assertEquals(before + 1, server.orders().size());
        stored("areaType", "公区", "position", "阳光花园1栋一楼大堂", "startVisitTime", fmt(start), "endVisitTime", fmt(start));
    }

    private InitiateOrderActivity open() {
        InitiateOrderActivity.start(launch(MainActivity.class));   // no entry leads here
        return follow(InitiateOrderActivity.class);
    }

    /** That hour, days from today. */
    private static Calendar at(int days, int hour) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), hour, 0, 0);
        return c;
    }
}
