/*
 * Lets the user pick an employee and enter an explanation, then submits the assignment of the work
 * order given by the "id" extra. onCreate sets up a reactive check on the two inputs that enables
 * submit only when both are filled. It also fetches the employee list for the order in the
 * background. The picker reads that list at click time, and mSelectEmployId carries the chosen
 * employee to the submit request. On success it posts an OperationRefreshEvent and opens
 * BackLogActivity with the "type" extra.
 */
package com.alnoto.work.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.alnoto.R;
import com.alnoto.base.BaseToolBarActivity;
import com.alnoto.http.adapter.ObserverAdapter;
import com.alnoto.http.entity.Empty;
import com.alnoto.http.utils.ToastUtil;
import com.alnoto.work.BackLogActivity;
import com.alnoto.work.biz.WorkBiz;
import com.alnoto.work.entity.Employ;
import com.alnoto.work.entity.OperationRefreshEvent;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DecorateDispatchOrderActivity extends BaseToolBarActivity {
    @BindView(R.id.et_explain)
    EditText etExplain;
    @BindView(R.id.tv_employ)
    TextView tvEmploy;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Work order id from the intent. It is sent both to the employee query and to the assign call.
     */
    private String mId;
    /**
     * Passed through unchanged to BackLogActivity after a successful assignment. It defaults to 0.
     */
    private int mType;
    /**
     * Stays null until the employList request delivers. Picker positions index into this list.
     */
    private List<Employ.ListBean> mEmployList;
    /**
     * Set only by the picker. It remains null if submit somehow fires before any choice.
     */
    private String mSelectEmployId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTextChanges();
        initData();
    }

    private void initTextChanges() {
        // combineLatest emits only after both sources have emitted. RxTextView.textChanges emits
        // the current text on subscription, so the button state is set right away and then again
        // after every edit.
        Observable.combineLatest(RxTextView.textChanges(tvEmploy), RxTextView.textChanges(etExplain), new io.reactivex.functions.BiFunction<CharSequence, CharSequence, Boolean>() {
            @Override
            public Boolean apply(CharSequence charSequence, CharSequence charSequence2) throws Exception {
                // Valid only when the employee label no longer shows the placeholder "请选择" and the
                // explanation is non-empty.
                return !TextUtils.equals("请选择", charSequence) && !TextUtils.isEmpty(charSequence2);
            }
        }).subscribe(new ObserverAdapter<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                tvSubmit.setEnabled(aBoolean);
                // The background drawable is swapped together with the enabled state so the
                // button's look matches whether it can be pressed.
                if (aBoolean) {
                    tvSubmit.setBackgroundResource(R.drawable.bg_common_login_light);
                } else {
                    tvSubmit.setBackgroundResource(R.drawable.bg_common_login);
                }
            }
        });
    }

    private void initData() {
        // The request runs asynchronously. Opening the picker before it answers shows an empty
        // list.
        WorkBiz.employList(mId).subscribe(new ObserverAdapter<Employ>() {
            @Override
            public void onNext(Employ employ) {
                mEmployList = employ.list;
            }
        });
    }

    @Override
    public void getIntentData() {
        mId = getIntent().getStringExtra("id");
        mType = getIntent().getIntExtra("type", 0);
    }

    public static void start(Context context, String mId, int mType) {
        Intent intent = new Intent(context, DecorateDispatchOrderActivity.class);
        intent.putExtra("id", mId);
        intent.putExtra("type", mType);
        context.startActivity(intent);
    }

    @Override
    public String getCurrentTitle() {
        return "分派工单";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_decorate_dispatch;
    }

    @OnClick({R.id.ll_select_dispatch_employ, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_dispatch_employ:
                // The names are rebuilt on each click, so a list that arrives late is picked up
                // the next time the picker opens.
                List<String> list = geSelectList();
                OptionsPickerView build = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        if (list.size() > 0) {
                            // Picker position options1 maps straight into mEmployList because
                            // geSelectList adds the names in that list's order. For example,
                            // picking the third name selects mEmployList.get(2).id.
                            mSelectEmployId = mEmployList.get(options1).id;
                            String tx = list.get(options1);
                            tvEmploy.setText(tx);
                            tvEmploy.setTextColor(Color.parseColor("#FF424455"));
                        }
                    }
                }).build();
                build.setPicker(list);
                build.show();
                break;
            case R.id.tv_submit:
                // Reached only while the button is enabled, so an employee has been chosen and the
                // explanation is non-empty.
                WorkBiz.assign(etExplain.getText().toString(), mId, mSelectEmployId).subscribe(new ObserverAdapter<Empty>() {
                    @Override
                    public void onNext(Empty empty) {
                        ToastUtil.show("分派成功");
                        // The event is posted before navigating, so other screens can refresh
                        // their lists.
                        EventBus.getDefault().post(new OperationRefreshEvent());
                        BackLogActivity.start(DecorateDispatchOrderActivity.this, mType);
                    }
                });
                break;
        }
    }

    /**
     * Returns employee names in the same order as mEmployList.
     */
    private List<String> geSelectList() {
        List<String> list = new ArrayList<>();
        // the employee list may not have loaded yet
        if (mEmployList == null) {
            return list;
        }
        for (Employ.ListBean listBean : mEmployList) {
            list.add(listBean.name);
        }
        return list;
    }
}
