package com.alnoto.work.ui.quality;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnoto.AppTestCase;
import com.alnoto.R;
import com.alnoto.push.PopupPushActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** A quality task opened from its notification shows its fields and zones. */
public class QualityOrderDetailTest extends AppTestCase {

    @Test
    public void pushedQualityTaskIsShown() {
        launch(PopupPushActivity.class, new Intent(RuntimeEnvironment.getApplication(), PopupPushActivity.class)
                .putExtra("extraMap", "{\"jumpPath\":\"4\",\"id\":\"QT9001\"}"));
        QualityOrderDetailActivity page = follow(QualityOrderDetailActivity.class);

        LinearLayout info = page.findViewById(R.id.ll_quality_info);
        assertEquals("任务名称：1栋公区品质巡查", line(info, 0));
        assertEquals("任务状态：进行中", line(info, 1));
        assertEquals("执行人：张伟", line(info, 3));
        assertEquals("备注：每周例行巡查", line(info, 9));
        LinearLayout zones = page.findViewById(R.id.ll_quality_zones);
        assertEquals(2, zones.getChildCount());
        assertEquals("地下车库B区  照明完好、无积水  阳光花园 地下车库B区", line(zones, 1));
    }

    private static String line(LinearLayout parent, int i) {
        return ((TextView) parent.getChildAt(i)).getText().toString();
    }
}
