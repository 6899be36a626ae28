package com.alnoto.work.ui.repair;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alnoto.AppTestCase;
import com.alnoto.MainActivity;
import com.alnoto.R;
import com.alnoto.work.ui.scan.QrCodeActivity;
import com.wildma.pictureselector.PictureSelectUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Raising a repair order from the home entry 报事报修. */
public class RaiseOrderTest extends AppTestCase {

    @Test
    public void raisesIndoorOrderWithPhotoForStoredUser() throws Exception {
        logIn();
        MainActivity home = launch(MainActivity.class);
        click(home, R.id.tv_repair);
        InitiateOrderActivity form = follow(InitiateOrderActivity.class);
        assertEquals("报事报修", text(form, R.id.tv_title));
        assertEquals("张伟", text(form, R.id.et_name));
        assertEquals("13800000001", text(form, R.id.et_phone));

        click(form, R.id.tv_eventType);
        pick(1);                                  // 自查报事
        click(form, R.id.ll_project);
        pick(0);                                  // 阳光花园
        pick(0);                                  // 1栋
        pick(1);                                  // 102
        assertEquals("阳光花园1栋102", text(form, R.id.tv_project));
        click(form, R.id.ll_time);
        pick(0);                                  // 立即上门
        type(form, R.id.et_title, "水管漏水");
        type(form, R.id.et_explain, "厨房水管漏水");
        String images = photo(form, 1) + "," + photo(form, 2);

        click(form, R.id.tv_right);
        click(dialog().findViewById(R.id.tv_yes));
        assertTrue(form.isFinishing());
        stored("contactName", "张伟", "contactMobile", "13800000001", "title", "水管漏水", "info", "厨房水管漏水",
                "position", "阳光花园1栋102", "roomId", "R011102", "areaType", "户内", "eventType", "2", "images", images);
    }

    @Test
    public void publicAreaNeedsScannedAddressAndKeepsPickedTimes() throws Exception {
        InitiateOrderActivity form = launch(InitiateOrderActivity.class);
        type(form, R.id.et_name, "刘女士");
        type(form, R.id.et_phone, "13900001001");
        form.findViewById(R.id.tv_out).performClick();   // a radio button: no click listener
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_address_root).getVisibility());
        click(form, R.id.tv_eventType);
        pick(2);                                  // 400报事
        click(form, R.id.ll_project);
        pick(0);                                  // 阳光花园
        pick(1);                                  // 2栋: the public area stops at the building
        assertEquals("阳光花园2栋", text(form, R.id.tv_project));
        click(form, R.id.ll_time);
        pick(1);                                  // 其他时段
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DAY_OF_MONTH, 1);
        start.set(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH), 9, 30, 0);
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.HOUR_OF_DAY, 2);
        time(start);
        time(end);
        String day = new SimpleDateFormat("MM-dd", Locale.getDefault()).format(start.getTime());
        assertEquals(day + " 09:30至" + day + " 11:30", text(form, R.id.tv_time));
        click(form, R.id.ll_time);                // a later start, with the end step cancelled
        pick(1);
        Calendar later = (Calendar) end.clone();
        later.add(Calendar.HOUR_OF_DAY, 1);
        time(later);
        click(dialog().findViewById(R.id.btnCancel));
        assertEquals(day + " 09:30至" + day + " 11:30", text(form, R.id.tv_time));
        type(form, R.id.et_title, "大堂漏水");
        type(form, R.id.et_explain, "大堂天花板漏水");

        click(form, R.id.tv_right);               // no address yet
        assertEquals("请填写相关信息", toast());
        assertEquals(0x804278BE, submitColor(form));
        scan(form, "QR-X999");                    // not an area code
        assertEquals("无效的区域码", toast());
        assertFalse(dialog().isShowing());        // the loading dialog does not stay up
        scan(form, "QR-A001");
        assertEquals("阳光花园 1栋 一楼大堂", text(form, R.id.tv_address));
        assertEquals(0xFF4278BE, submitColor(form));

        click(form, R.id.tv_right);
        click(dialog().findViewById(R.id.tv_yes));
        stored("areaType", "公区", "position", "阳光花园2栋阳光花园 1栋 一楼大堂", "buildingId", "B012", "roomId", null,
                "eventType", "3", "startVisitTime", fmt(start), "endVisitTime", fmt(end));
    }

    @Test
    public void refusesEmptyFormAndIndoorOrderWithoutRoom() {
        InitiateOrderActivity form = launch(InitiateOrderActivity.class);
        click(form, R.id.tv_right);
        assertEquals("请填写相关信息", toast());
        assertNull(dialog());

        for (int id : new int[]{R.id.et_name, R.id.et_phone, R.id.et_title, R.id.et_explain}) {
            type(form, id, "x");
        }
        click(form, R.id.tv_eventType);
        pick(0);
        click(form, R.id.ll_project);
        pick(0);                                  // 阳光花园1栋101 first
        pick(0);
        pick(0);
        click(form, R.id.ll_project);
        pick(1);                                  // 翠湖苑
        pick(0);                                  // A座
        click(dialog().findViewById(R.id.btnCancel));   // no room
        assertEquals("翠湖苑A座", text(form, R.id.tv_project));
        int before = server.orders().size();
        click(form, R.id.tv_right);
        Dialog confirm = dialog();
        click(confirm.findViewById(R.id.tv_yes));
        assertEquals("请完善预约位置", toast());
        assertTrue(confirm.isShowing());
        assertEquals(before, server.orders().size());
        assertFalse(form.isFinishing());
    }

    // ---- helpers

    private static int submitColor(Activity form) {
        return ((TextView) form.findViewById(R.id.tv_right)).getCurrentTextColor();
    }

    /** Scans the area code with the scanner stand-in, which closes once it has read it. */
    private void scan(InitiateOrderActivity form, String code) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        scanner(code);
        click(form, R.id.iv_scan);
        assertTrue(follow(QrCodeActivity.class).isFinishing());
    }

    /** Takes a photo through the add tile and the camera stand-in; returns the URL of upload n. */
    private String photo(InitiateOrderActivity form, int n) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        RecyclerView grid = form.findViewById(R.id.pic_recyclerView);
        int tiles = grid.getAdapter().getItemCount();
        click(grid.getChildAt(tiles - 1));
        Files.write(PictureSelectUtils.cameraFile.toPath(), new byte[]{1, 2, 3});
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK, null);
        idle();
        assertEquals(tiles + 1, grid.getAdapter().getItemCount());
        return server.url() + "files/upload-" + n + ".jpg";
    }
}
