/*
 * Lets a user record a return visit on a work order and submit it. The ticket passed to start
 * comes back through getIntentData, and onCreate fills the visitor name from its contact and
 * preselects the way, today's date and the top satisfaction level. Three rows open pickers, and
 * each picker reports back through the one shared actionListener, which tells them apart by dialog
 * tag and updates the selection fields. On commit those fields are checked, packed by getParamMap
 * and sent with WorkBiz.visitTicket; success posts RefreshWorkOrderEvent and closes the screen.
 */
package com.alnoto.work.ui.returnvisit;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alnoto.R;
import com.alnoto.base.BaseToolBarActivity;
import com.alnoto.http.adapter.ObserverAdapter;
import com.alnoto.http.entity.Empty;
import com.alnoto.http.utils.ToastUtil;
import com.alnoto.utils.LoadingUtil;
import com.alnoto.utils.TimeUtils;
import com.alnoto.widget.pickviewdialog.ActionListener;
import com.alnoto.widget.pickviewdialog.BaseDialogFragment;
import com.alnoto.widget.pickviewdialog.DatePickerDialog;
import com.alnoto.widget.pickviewdialog.SimplePickerDialog;
import com.alnoto.work.biz.WorkBiz;
import com.alnoto.work.entity.OrderDetail;
import com.alnoto.work.entity.RefreshWorkOrderEvent;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/*
 * 回访工单
 */
public class ReturnVisitActivity extends BaseToolBarActivity {

    @BindView(R.id.tv_way)
    TextView tvWay;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.et_visit)
    EditText etVisit;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.radio_complete)
    RadioGroup radioComplete;
    private OrderDetail.TicketDetailBean mTicketDetail;


    /**
     * Passes the ticket as a Serializable extra under the key "ticketDetail", which getIntentData
     * reads back with the same key.
     */
    public static void start(Context context, OrderDetail.TicketDetailBean ticketDetail) {
        Intent intent = new Intent(context, ReturnVisitActivity.class);
        intent.putExtra("ticketDetail", ticketDetail);
        context.startActivity(intent);
    }

    /**
     * The index in this list is the level position, and getParamMap sends position + 1, so "差"
     * goes out as 1 and "非常满意" as 5.
     */
    private List<String> mLevelList = Arrays.asList("差", "一般", "还不错", "比较满意", "非常满意");

    /**
     * The index here is sent unchanged as visitType, so "电话" is 0, "上门" is 1 and "其他" is 2.
     */
    private List<String> mWayList = Arrays.asList("电话", "上门", "其他");

    /**
     * Fragment tags given to show(). onDoneClick compares the returned dialog's tag with these to
     * tell which picker finished, so each one must stay distinct.
     */
    private String TAG_DATE = "dialogDate";
    private String TAG_LEVEL = "dialogLevel";
    private String TAG_WAY = "dialogWay";
    /**
     * A value of -1 means nothing is chosen, and clickCommit refuses to submit while either
     * position is -1 or the date is empty.
     */
    private int mSelectLevelPosition = -1;
    private int mSelectWayPosition = -1;
    private String mSelectDate = "";
    /**
     * Defaults to finished; the radio group listener overwrites it whenever a button is checked.
     */
    private boolean isComplete = true;


    @Override
    public void getIntentData() {
        mTicketDetail = (OrderDetail.TicketDetailBean) getIntent().getSerializableExtra("ticketDetail");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // etVisit and mTicketDetail are both used right after super.onCreate, so the views must be
        // bound and the intent read by then.
        etVisit.setText(mTicketDetail.contactName);
        radioComplete.setOnCheckedChangeListener((group, checkedId) -> {
            // Becomes true only when the checked button is rb_complete; any other id in the group
            // counts as not finished.
            isComplete = (checkedId == R.id.rb_complete);
        });
        // For eventType 2 the way is fixed at position 3, which has no entry in mWayList. The
        // label is therefore set directly, the way picker is blocked in onViewClicked, and
        // visitType is sent as 3.
        if (mTicketDetail.eventType == 2) {
            mSelectWayPosition = 3;
            tvWay.setText("现场确认");
        } else {
            mSelectWayPosition = 0;
            tvWay.setText("电话");
        }
        tvWay.setTextColor(Color.parseColor("#4278BE"));
        // The date is kept as a yyyy-MM-dd string, used both for display and for the visitDay
        // parameter.
        mSelectDate = TimeUtils.millis2String(TimeUtils.getNowMills(), "yyyy-MM-dd");
        tvDate.setText(mSelectDate);
        tvDate.setTextColor(Color.parseColor("#4278BE"));

        // Preselects the last level, so a form left untouched submits visitLevel 5.
        mSelectLevelPosition = 4;
        tvLevel.setText("非常满意");
        tvLevel.setTextColor(Color.parseColor("#4278BE"));

    }

    /**
     * All three picker rows share this handler and are told apart by view id; every picker reports
     * back through actionListener.
     */
    @OnClick({R.id.ll_select_date, R.id.ll_select_level, R.id.ll_select_way})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_date: {
                DatePickerDialog.newInstance(actionListener).show(getFragmentManager(), TAG_DATE);
                break;
            }


            case R.id.ll_select_level: {
                SimplePickerDialog.newInstance(actionListener, mLevelList).show(getFragmentManager(), TAG_LEVEL);
                break;
            }

            case R.id.ll_select_way: {

                // eventType 2 uses a fixed visit type, no picker
                if (mTicketDetail.eventType == 2) {
                    return;
                }
                SimplePickerDialog.newInstance(actionListener, mWayList).show(getFragmentManager(), TAG_WAY);
                break;
            }
        }

    }

    /**
     * Shared by all three pickers. Cancel does nothing, so the previous selection is kept.
     */
    private ActionListener actionListener = new ActionListener() {
        @Override
        public void onCancelClick(BaseDialogFragment dialog) {

        }

        @Override
        public void onDoneClick(BaseDialogFragment dialog) {
            // This is the tag passed to show() in onViewClicked, and it decides both the cast and
            // which field gets updated.
            String tag = dialog.getTag();
            if (TextUtils.equals(TAG_DATE, tag)) {
                Calendar calendar = ((DatePickerDialog) dialog).getSelectedDate();
                mSelectDate = TimeUtils.millis2String(calendar.getTimeInMillis(), "yyyy-MM-dd");
                tvDate.setText(mSelectDate);
                tvDate.setTextColor(Color.parseColor("#4278BE"));
            } else if (TextUtils.equals(TAG_LEVEL, tag)) {
                // The chosen index is stored and also used to read the label. For example, index 2
                // shows "还不错" and later sends visitLevel 3.
                mSelectLevelPosition = ((SimplePickerDialog) dialog).getSelectedItemPosition();
                tvLevel.setText(mLevelList.get(mSelectLevelPosition));
                tvLevel.setTextColor(Color.parseColor("#4278BE"));
            } else if (TextUtils.equals(TAG_WAY, tag)) {
                mSelectWayPosition = ((SimplePickerDialog) dialog).getSelectedItemPosition();
                tvWay.setText(mWayList.get(mSelectWayPosition));
                tvWay.setTextColor(Color.parseColor("#4278BE"));
            }
        }
    };

    @OnClick(R.id.tv_commit)
    public void clickCommit() {
        String visitBy = etVisit.getText().toString();

        // Way, date, level and a non-empty visitor name are required; the description may be
        // empty.
        if (mSelectWayPosition == -1 || TextUtils.isEmpty(mSelectDate) ||
                mSelectLevelPosition == -1 || TextUtils.isEmpty(visitBy)) {
            ToastUtil.show("请填写相关信息");
            return;
        }


        LoadingUtil.showLoadingDialog(this);


        // Only onNext is handled here. It closes the loading dialog, posts RefreshWorkOrderEvent
        // so subscribers can reload, and finishes the screen.
        WorkBiz.visitTicket(getParamMap(visitBy)).subscribe(new ObserverAdapter<Empty>() {
            @Override
            public void onNext(Empty empty) {
                LoadingUtil.dismissDialog();
                ToastUtil.show("回访工单成功");
                EventBus.getDefault().post(new RefreshWorkOrderEvent());
                finish();
            }
        });

    }

    /**
     * Builds the request body from the current selections; the keys are the parameter names handed
     * to visitTicket.
     */
    private Map<String, Object> getParamMap(String visitBy) {
        Map<String, Object> map = new HashMap<>();

        map.put("ticketId", mTicketDetail.id);
        map.put("visitBy", visitBy);
        map.put("visitDay", mSelectDate);
        map.put("visitInfo", etDescribe.getText().toString());
        map.put("visitLevel", mSelectLevelPosition + 1);//满意度
        map.put("visitType", mSelectWayPosition); //回访方式
        map.put("finished", isComplete);

        return map;
    }


    @Override
    public String getCurrentTitle() {
        return "回访工单";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_return_visit;
    }


}
