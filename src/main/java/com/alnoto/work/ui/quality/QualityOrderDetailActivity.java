/*
 * Loads one quality task by the id from its intent and fills two vertical layouts with plain
 * TextViews: fixed label rows for the task's fields, then one row per zone relation. getIntentData
 * sets mId, and onCreate shows a loading dialog and subscribes to WorkBiz.getQualityDetail. Both
 * the success and the error path dismiss that dialog, and only success calls show. Every field
 * passes through text, so a missing value renders as nothing after its label.
 */
package com.alnoto.work.ui.quality;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnoto.R;
import com.alnoto.base.BaseToolBarActivity;
import com.alnoto.http.adapter.ObserverAdapter;
import com.alnoto.utils.LoadingUtil;
import com.alnoto.work.biz.WorkBiz;
import com.alnoto.work.entity.QualityDetailInfo;

/**
 * 品质工单详情: the task's main fields as "label：value" rows, then one line per zone relation.
 */
public class QualityOrderDetailActivity extends BaseToolBarActivity {

    /**
     * Task id from the intent, passed unchanged to the detail request.
     */
    private String mId;
    private LinearLayout llInfo;
    private LinearLayout llZones;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        llInfo = findViewById(R.id.ll_quality_info);
        llZones = findViewById(R.id.ll_quality_zones);

        LoadingUtil.showLoadingDialog(this);
        WorkBiz.getQualityDetail(mId).subscribe(new ObserverAdapter<QualityDetailInfo>() {
            @Override
            public void onNext(QualityDetailInfo info) {
                LoadingUtil.dismissDialog();
                show(info);
            }

            @Override
            public void onError(Throwable e) {
                // super.onError keeps ObserverAdapter's own error handling; the dialog is
                // dismissed here as well so a failed load does not leave it on screen.
                super.onError(e);
                LoadingUtil.dismissDialog();
            }
        });
    }

    private void show(QualityDetailInfo info) {
        addLine(llInfo, "任务名称：" + text(info.taskName));
        addLine(llInfo, "任务状态：" + text(info.statusName));
        addLine(llInfo, "所属项目：" + text(info.projectName));
        addLine(llInfo, "执行人：" + text(info.executorName));
        addLine(llInfo, "联系电话：" + text(info.executorMobile));
        // Start and end share one row joined by " ~ "; when both are empty the row still shows the
        // label and the bare separator.
        addLine(llInfo, "计划时间：" + text(info.planStartTime) + " ~ " + text(info.planEndTime));
        addLine(llInfo, "执行时间：" + text(info.taskStartTime) + " ~ " + text(info.taskEndTime));
        addLine(llInfo, "创建人：" + text(info.createdName));
        addLine(llInfo, "创建时间：" + text(info.createdTime));
        addLine(llInfo, "备注：" + text(info.remark));
        // A null zone list adds no zone rows, the same as an empty one.
        if (info.zoneRelations != null) {
            for (QualityDetailInfo.ZoneRelationsBean zone : info.zoneRelations) {
                // The name, criteria and location are joined by two spaces each; an empty part
                // keeps its spaces, so a missing criteria leaves four spaces between name and
                // location.
                addLine(llZones, text(zone.zoneName) + "  " + text(zone.criteriaName) + "  " + text(zone.spatialLocation));
            }
        }
    }

    private void addLine(LinearLayout parent, String line) {
        TextView textView = new TextView(this);
        textView.setText(line);
        // setPadding takes pixels, so this is 8 px above and below each row, not a density-scaled
        // size.
        textView.setPadding(0, 8, 0, 8);
        // Rows are only appended, so the on-screen order is exactly the order of the addLine calls
        // in show.
        parent.addView(textView);
    }

    /**
     * Fields the server leaves out show as empty rather than "null".
     */
    private static String text(String value) {
        // Both null and the empty string map to ""; any other value, even one of only spaces,
        // passes through unchanged.
        return TextUtils.isEmpty(value) ? "" : value;
    }

    @Override
    public void getIntentData() {
        mId = getIntent().getStringExtra("id");
    }

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, QualityOrderDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public String getCurrentTitle() {
        return "品质工单详情";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_quality_order_detail;
    }
}
