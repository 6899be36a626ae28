/*
 * Fills InitiateOrderActivity, which is reached only through its static start, with area,
 * location, visit window, contact and description, and checks what the server stores. The location
 * is a chain of picks (project, building, room) whose depth depends on the area: indoor needs all
 * three, while public area stops at the building and needs a typed address. The time picker takes
 * a start and then an end, and refuses an end before the start. The gallery test reuses
 * CompleteOrderTest.Gallery and its static path.
 */
package com.alnoto.work.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;

import com.alnoto.AppTestCase;
import com.alnoto.MainActivity;
import com.alnoto.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.Calendar;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
        click(form, R.id.ll_project);
        pick(0);                                      // then 阳光花园, with no building
        // Cancelling the picker left open by the shorter project leaves the location incomplete.
        click(dialog().findViewById(R.id.btnCancel));
        // The window runs from 14:00 to 16:00 two days ahead.
        Calendar start = at(2, 14);
        Calendar end = at(2, 16);
        click(form, R.id.ll_time);
        // The same picker takes the start first, then the end.
        time(start);
        time(end);
        type(form, R.id.et_name, "吴女士");
        type(form, R.id.et_phone, "13900001005");
        type(form, R.id.et_explain, "阳台窗户漏风");
        int before = server.orders().size();
        click(form, R.id.tv_submit);
        click(dialog().findViewById(R.id.tv_yes));
        assertEquals("请完善预约位置", toast());
        // The order count is unchanged, so the refusal comes before anything is sent.
        assertEquals(before, server.orders().size());

        click(form, R.id.ll_project);
        pick(1);                                      // 翠湖苑
        pick(1);                                      // B座
        pick(0);                                      // 801
        // The label joins project, building and room with no separators.
        assertEquals("翠湖苑B座801", text(form, R.id.tv_project));
        click(form, R.id.tv_submit);
        click(dialog().findViewById(R.id.tv_yes));
        assertTrue(form.isFinishing());
        // The picked room's id is stored alongside the position text, and both times are compared
        // in fmt's format.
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
        // For public area the label ends at the building.
        assertEquals("阳光花园1栋", text(form, R.id.tv_project));
        type(form, R.id.et_name, "周敏");
        type(form, R.id.et_phone, "13800000031");
        type(form, R.id.et_explain, "大堂灯不亮");

        click(form, R.id.ll_time);
        Calendar start = at(1, 10);
        time(start);
        time(at(1, 9));                               // latest before earliest
        assertEquals("最晚开始时间不可早于最早开始时间", toast());
        // After the refusal, the time field is reset to its unset text.
        assertEquals("请选择", text(form, R.id.tv_time));
        time(start);                                  // the same time is accepted
        click(form, R.id.tv_submit);                  // no address yet
        // With no address, submit fails before any confirm dialog appears, which is why no yes is
        // clicked here.
        assertEquals("请填写相关信息", toast());

        type(form, R.id.tv_address, "一楼大堂");
        click(form, R.id.tv_submit);
        click(dialog().findViewById(R.id.tv_yes));
        // Exactly one order is added.
        assertEquals(before + 1, server.orders().size());
        // Public area is stored as 公区, and the position is the building label followed by the
        // typed address. Equal start and end times are stored unchanged.
        stored("areaType", "公区", "position", "阳光花园1栋一楼大堂", "startVisitTime", fmt(start), "endVisitTime", fmt(start));
    }

    @Test
    public void galleryPictureIsAddedAndADoubleDeleteRemovesItOnce() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "window.png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", photo);
        CompleteOrderTest.Gallery.path = null;        // first a picture the store has no row for
        Robolectric.setupContentProvider(CompleteOrderTest.Gallery.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        InitiateOrderActivity form = open();
        GridView grid = form.findViewById(R.id.ygv_goods_photo);
        // The same URI serves all three picks; Gallery.path decides whether it resolves.
        Intent picked = new Intent().setData(Uri.parse("content://media/external/images/media/9"));
        click(grid.getAdapter().getView(0, null, grid));
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        idle();
        // The unresolvable pick adds nothing, leaving only the add cell.
        assertEquals(1, grid.getAdapter().getCount());

        CompleteOrderTest.Gallery.path = photo.getPath();
        // Two resolvable picks. Before the nth pick, the add cell sits at index n - 2, right after
        // the photos already added, and the count must then reach n: for n = 2 the add cell is 0
        // and the grid grows to 2, and for n = 3 it is 1 and the grid grows to 3.
        for (int n = 2; n <= 3; n++) {
            click(grid.getAdapter().getView(n - 2, null, grid));
            shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
            // Copied into an effectively final local so the lambda can capture it.
            int count = n;
            waitFor(() -> grid.getAdapter().getCount() == count);
        }
        // Kept to show after the delete that the first photo was not the one removed.
        String first = (String) grid.getAdapter().getItem(0);
        // Cell 1 is the second photo; the same delete view is clicked twice.
        View delete = grid.getAdapter().getView(1, null, grid).findViewById(R.id.tv_delete);
        click(delete);
        click(delete);                                // again, before the grid redraws
        // Advancing the main looper by 200 ms lets any delayed work from both clicks run. The grid
        // must then be one photo short (3 to 2), not two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(first, grid.getAdapter().getItem(0));
    }

    private InitiateOrderActivity open() {
        InitiateOrderActivity.start(launch(MainActivity.class));   // no entry leads here
        return follow(InitiateOrderActivity.class);
    }

    /** That hour, days from today. */
    private static Calendar at(int days, int hour) {
        // Takes now, moves it by the given days, and sets the hour with minutes and seconds at 0;
        // milliseconds keep their current value. For example, at(2, 14) is 14:00:00 two days
        // ahead.
        Calendar c = Calendar.getInstance();
        // Adding to DAY_OF_MONTH rolls into the next month or year when needed.
        c.add(Calendar.DAY_OF_MONTH, days);
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), hour, 0, 0);
        return c;
    }
}
