/*
 * Shows one month's recharge and spending records, optionally filtered by type. loadData asks
 * SmsChargeBiz for the selected month and type, then flattens each returned group into a header
 * row with its date and totals, followed by its content rows. The date and type rows open picker
 * dialogs that share one listener. The listener tells the dialogs apart by fragment tag, updates
 * the selection and its label, and reloads.
 */
package com.alnoto.smsplatform;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alnoto.R;
import com.alnoto.base.BaseToolBarActivity;
import com.alnoto.http.adapter.ObserverAdapter;
import com.alnoto.utils.TimeUtils;
import com.alnoto.utils.Utils;
import com.alnoto.widget.pickviewdialog.ActionListener;
import com.alnoto.widget.pickviewdialog.BaseDialogFragment;
import com.alnoto.widget.pickviewdialog.DatePickerDialog;
import com.alnoto.widget.pickviewdialog.SimplePickerDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 费用记录
 */
public class CostRecordsActivity extends BaseToolBarActivity {
    @BindView(R.id.tv_type)
    TextView            tvType;
    @BindView(R.id.tv_date)
    TextView            tvDate;
    @BindView(R.id.recyclerView)
    RecyclerView        recyclerView;
    private CostRecordAdapter       mCostRecordAdapter;

    /**
     * This backing list is handed to the adapter, and loadData clears and refills it in place.
     */
    private       List<CostRecord>  mCostRecordList             = new ArrayList<>();
    /**
     * Order matters: picker position 0 selects 充值 and 1 selects 消费, and that same position is sent
     * as the type filter.
     */
    private       List<String>      mTypeList                   = Arrays.asList("充值", "消费");
    private       String            TAG_DATE                    = "dialogDate";
    private       String            TAG_TYPE                    = "dialogType";
    /**
     * -1 means no type has been picked yet, and it is sent as the filter on the first load.
     */
    private       int               mSelectTypePosition         = -1;
    /**
     * Starts as the current month in yyyy-MM form, the same format the date picker writes back.
     */
    private       String            mSelectDate                 = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM", Locale.getDefault()));

    public static void start(Context context) {
        Intent starter = new Intent(context, CostRecordsActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        loadData();
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mCostRecordAdapter = new CostRecordAdapter(mCostRecordList);
        mCostRecordAdapter.setEmptyView(Utils.getEmptyView(this, "暂无费用记录"));
        recyclerView.setAdapter(mCostRecordAdapter);
    }

    private void loadData() {
       SmsChargeBiz.getCostRecord(mSelectDate,mSelectTypePosition).subscribe(new ObserverAdapter<CostRecordResult>(){
           @Override
           public void onNext(CostRecordResult costRecordResult) {
               // A null list leaves the previously shown rows in place.
               if(costRecordResult.list==null){
                   return;
               }
               // The list is cleared only after a non-null result, so rows are rebuilt rather than
               // appended. For example, two groups with 3 and 1 entries give 2 headers + 4 content
               // rows = 6 rows.
               mCostRecordList.clear();
               for (CostRecordResult.Cost  cost : costRecordResult.list) {
                   // type 0: date header row
                   CostRecord costRecord = new CostRecord(0);
                   costRecord.createdDate = cost.createdDate;
                   costRecord.consumeAmount = cost.consumeAmount;
                   costRecord.rechargeAmount = cost.rechargeAmount;
                   mCostRecordList.add(costRecord);

                   for (CostContent  costContent : cost.list) {
                       // type 1: content row
                       CostRecord costRecord1 = new CostRecord(1);
                       costRecord1.costContent = costContent;
                       mCostRecordList.add(costRecord1);
                   }
               }
               mCostRecordAdapter.setNewData(mCostRecordList);
           }
       });
    }


    /**
     * Dialogs are told apart by the tag given to show(), so TAG_DATE and TAG_TYPE must match the
     * tags used in onViewClicked.
     */
    private ActionListener actionListener = new ActionListener() {
        @Override
        public void onDoneClick(BaseDialogFragment dialogFragment) {
            String tag = dialogFragment.getTag();
            if (TextUtils.equals(TAG_DATE, tag)) {
                DatePickerDialog datePickerDialog = (DatePickerDialog) dialogFragment;
                Calendar selectedDate = datePickerDialog.getSelectedDate();
                // Formats the picked date as yyyy-MM so it matches the initial mSelectDate format
                // sent to the server.
                mSelectDate = TimeUtils.millis2String(selectedDate.getTimeInMillis(), "yyyy-MM");
                tvDate.setText(mSelectDate);
                loadData();
            } else if (TextUtils.equals(TAG_TYPE, tag)) {
                SimplePickerDialog simplePickerDialog = (SimplePickerDialog) dialogFragment;
                // The position both indexes mTypeList for the label and is stored as the filter
                // for the reload.
                mSelectTypePosition = simplePickerDialog.getSelectedItemPosition();
                tvType.setText(mTypeList.get(mSelectTypePosition));
                loadData();
            }
        }

        @Override
        public void onCancelClick(BaseDialogFragment dialogFragment) {

        }
    };

    @OnClick({R.id.ll_date, R.id.ll_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_date:
                DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(actionListener);
                // 3: year-month picker
                datePickerDialog.setType(DatePickerDialog.TYPE_YEAR_MONTH);
                datePickerDialog.show(getFragmentManager(),TAG_DATE);
                break;
            case R.id.ll_type:
                SimplePickerDialog simplePickerDialog = SimplePickerDialog.newInstance(actionListener,mTypeList);
                simplePickerDialog.show(getFragmentManager(),TAG_TYPE);
                break;
        }
    }

    @Override
    public String getCurrentTitle() {
        return "费用记录";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cost_record;
    }

}
