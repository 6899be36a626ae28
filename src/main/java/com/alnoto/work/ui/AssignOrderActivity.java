/*
 * A form that assigns a ticket, with two modes chosen from the launch intent's role and status
 * extras. In the full mode the user picks type, department, employee, time limit and priority; in
 * the department mode the server fills most fields and only the employee and remark can change.
 * Each row opens a wheel picker filled from a WorkBiz request (or a fixed list for priority); the
 * chosen text goes into a TextView and the chosen id or value into a field. Submission is enabled
 * by combining the text streams of the fields, and a confirm dialog then sends a map to dispatch
 * or dispatchByDept, posts a CloseEvent and finishes.
 */
package com.alnoto.work.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.alnoto.R;
import com.alnoto.base.BaseToolBarActivity;
import com.alnoto.enity.CloseEvent;
import com.alnoto.http.adapter.ObserverAdapter;
import com.alnoto.http.entity.Empty;
import com.alnoto.http.utils.ToastUtil;
import com.alnoto.widget.ConfirmDialog;
import com.alnoto.work.biz.WorkBiz;
import com.alnoto.work.entity.DepartRoot;
import com.alnoto.work.entity.DispatchInfo;
import com.alnoto.work.entity.EmployeeRoot;
import com.alnoto.work.entity.LimitTime;
import com.alnoto.work.entity.OrderType;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function6;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AssignOrderActivity extends BaseToolBarActivity {
    @BindView(R.id.ll_type)
    LinearLayout           llType;
    @BindView(R.id.ll_department)
    LinearLayout           llDepartment;
    @BindView(R.id.ll_employee)
    LinearLayout           llEmployee;
    @BindView(R.id.ll_time)
    LinearLayout           llTime;
    @BindView(R.id.ll_priority)
    LinearLayout           llPriority;
    @BindView(R.id.tv_type)
    TextView               tvType;
    @BindView(R.id.tv_department)
    TextView               tvDepartment;
    @BindView(R.id.tv_employee)
    TextView               tvEmployee;
    @BindView(R.id.tv_time)
    TextView               tvTime;
    @BindView(R.id.tv_priority)
    TextView               tvPriority;
    @BindView(R.id.et_remark)
    EditText               etRemark;
    @BindView(R.id.tv_submit)
    TextView               tvSubmit;
    /**
     * Written only by the department picker; in the full mode the employee row refuses to load
     * until this is non-empty.
     */
    public  String         departId;//部门Id
    private String         employeeId;//员工Id
    /**
     * The index picked in the fixed two-item priority list, so 0 or 1; it stays 0 until a pick is
     * made.
     */
    private int            priority;//优先级
    private String         typeId;//工单类型ID
    private String         typeName;//工单类型名称
    /**
     * The limitHour of the picked time limit, 0 until a pick is made.
     */
    private int            disposeHours;//工单时限
    /**
     * Set in getLayoutId, not here; onCreate, the employee row and submit all branch on it.
     */
    private boolean        isShowOrder2;//是否展示部门分单2页面
    /**
     * Holds the deptDispatch response in the department mode; its list feeds the employee picker,
     * and it stays null until that response arrives.
     */
    private DispatchInfo   mDispatchInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The button starts disabled and is switched only by the validation stream below.
        tvSubmit.setEnabled(false);
        // Each stream emits the field's current text when subscribed and again on every change, so
        // combineLatest gives a first value at once.
        Observable<CharSequence> observable1 = RxTextView.textChanges(tvType);
        Observable<CharSequence> observable2 = RxTextView.textChanges(tvDepartment);
        Observable<CharSequence> observable3 = RxTextView.textChanges(tvEmployee);
        Observable<CharSequence> observable4 = RxTextView.textChanges(tvTime);
        Observable<CharSequence> observable5 = RxTextView.textChanges(tvPriority);
        Observable<CharSequence> observable6 = RxTextView.textChanges(etRemark);
        // Read only after super.onCreate returns, and the flag is set only in getLayoutId.
        if (isShowOrder2) {
            // These rows are locked because their values come from the server response below
            // rather than from the pickers.
            llDepartment.setEnabled(false);
            llType.setEnabled(false);
            llTime.setEnabled(false);
            llPriority.setEnabled(false);
            // Fills the locked fields from the server for this ticket and keeps the whole response
            // for the employee picker.
            WorkBiz.deptDispatch(getIntent().getStringExtra("ticketId")).subscribe(new ObserverAdapter<DispatchInfo>() {
                @Override
                public void onNext(DispatchInfo dispatchInfo) {
                    try {
                        mDispatchInfo = dispatchInfo;
                        tvDepartment.setText(dispatchInfo.deptName);
                        tvType.setText(dispatchInfo.typeName);
                        tvTime.setText(dispatchInfo.processOvertime);
                        tvPriority.setText(dispatchInfo.levelName);
                        etRemark.setText(dispatchInfo.info);
                    } catch (Exception e) {

                    }

                }
            });
            // Only the employee text and the remark decide the button here, since the other fields
            // are server-filled.
            Observable.combineLatest(observable3, observable6, new BiFunction<CharSequence, CharSequence, Boolean>() {
                @Override
                public Boolean apply(CharSequence charSequence, CharSequence charSequence2) throws Exception {
                    return valid(charSequence) && !TextUtils.isEmpty(charSequence2);
                }
            }).subscribe(new ObserverAdapter<Boolean>() {
                @Override
                public void onNext(Boolean aBoolean) {
                    tvSubmit.setEnabled(aBoolean);
                    // The background is swapped together with the enabled state so the button
                    // looks active only when it can be pressed.
                    if (aBoolean) {
                        tvSubmit.setBackgroundResource(R.drawable.bg_common_login_light);
                    } else {
                        tvSubmit.setBackgroundResource(R.drawable.bg_common_login);
                    }
                }
            });
        } else {
            // In the full mode all five picker fields and the remark must pass before the button
            // turns on.
            Observable.combineLatest(observable1, observable2, observable3, observable4, observable5, observable6, new Function6<CharSequence, CharSequence, CharSequence, CharSequence,
                    CharSequence, CharSequence, Boolean>() {
                @Override
                public Boolean apply(CharSequence charSequence, CharSequence charSequence2, CharSequence charSequence3, CharSequence charSequence4, CharSequence charSequence5, CharSequence charSequence6) throws Exception {
                    // For example, if every picker shows a chosen value but the remark is empty,
                    // the last test fails and the button stays off; one field still showing the
                    // placeholder has the same effect.
                    return valid(charSequence) && valid(charSequence2) && valid(charSequence3) && valid(charSequence4) && valid(charSequence5) && !TextUtils.isEmpty(charSequence6);
                }
            }).subscribe(new ObserverAdapter<Boolean>() {
                @Override
                public void onNext(Boolean aBoolean) {
                    tvSubmit.setEnabled(aBoolean);
                    if (aBoolean) {
                        tvSubmit.setBackgroundResource(R.drawable.bg_common_login_light);
                    } else {
                        tvSubmit.setBackgroundResource(R.drawable.bg_common_login);
                    }
                }
            });
        }

    }

    /**
     * Rejects only the exact placeholder text that the employee field is reset to; an empty string
     * counts as valid, which is why the remark is tested with isEmpty instead.
     */
    private boolean valid(CharSequence data) {
        return !"请选择".equals(data);
    }


    @Override
    public int getLayoutId() {
        int role = getIntent().getIntExtra("role", 0);
        // For example, status 2 with role 3 gives the department mode; status 2 with role 1, or
        // any missing extra (read as 0), gives the full mode.
        isShowOrder2 = (getIntent().getIntExtra("status", 0) == 2) && (role == 2 || role == 3);
        return isShowOrder2 ? R.layout.activity_assign_order2 : R.layout.activity_assign_order;
    }

    /**
     * Puts no role or status, so the activity always opens in the full mode from this entry point.
     */
    public static void start(Context context, String projectId, String ticketId) {
        Intent intent = new Intent(context, AssignOrderActivity.class);
        intent.putExtra("projectId", projectId);
        intent.putExtra("ticketId", ticketId);
        context.startActivity(intent);
    }

    /**
     * The only entry point that can reach the department mode, by passing status 2 with role 2 or
     * 3.
     */
    public static void start(Context context, String projectId, String ticketId, int role, int status) {
        Intent intent = new Intent(context, AssignOrderActivity.class);
        intent.putExtra("projectId", projectId);
        intent.putExtra("ticketId", ticketId);
        intent.putExtra("role", role);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }


    @Override
    public String getCurrentTitle() {
        return "分派工单";
    }

    @OnClick(R.id.ll_type)
    public void onLlTypeClicked() {
        // Fetches the top-level types with parent id "0"; picking one fetches its child types, and
        // only a child pick sets typeId and typeName.
        WorkBiz.ticketCategory("0", getIntent().getStringExtra("projectId")).subscribe(new ObserverAdapter<OrderType>() {
            @Override
            public void onNext(OrderType orderType) {
                try {
                    // With no top-level types, no picker is shown and the row does nothing.
                    if (orderType != null && orderType.typeList != null && orderType.typeList.size() != 0) {
                        List<String> stringList = new ArrayList<>();
                        for (OrderType.TypeListBean typeListBean : orderType.typeList) {
                            stringList.add(typeListBean.name);
                        }
                        // The picker's options1 indexes stringList, which was built in the same
                        // order as orderType.typeList, so the same index finds the id.
                        OptionsPickerView pvOptions = new OptionsPickerBuilder(AssignOrderActivity.this, new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                // Requests the children of the picked parent by its id.
                                WorkBiz.ticketCategory(orderType.typeList.get(options1).id, getIntent().getStringExtra("projectId")).subscribe(new ObserverAdapter<OrderType>() {
                                    @Override
                                    public void onNext(OrderType orderType) {
                                        try {
                                            List<String> stringList = new ArrayList<>();
                                            for (OrderType.TypeListBean typeListBean : orderType.typeList) {
                                                stringList.add(typeListBean.name);
                                            }
                                            // Inside this callback orderType is the child
                                            // response, which hides the outer parent list, so
                                            // index 335 reads child entries.
                                            OptionsPickerView pvOptions = new OptionsPickerBuilder(AssignOrderActivity.this, new OnOptionsSelectListener() {
                                                @Override
                                                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                                    // An empty child list has no entry to read.
                                                    if (stringList.size() > 0) {
                                                        String tx = stringList.get(options1);
                                                        tvType.setText(tx);
                                                        tvType.setTextColor(Color.parseColor("#FF424455"));
                                                        // typeName is sent on submit alongside typeId, so
                                                        // both must come from the same child entry.
                                                        typeId = orderType.typeList.get(options1).id;
                                                        typeName = orderType.typeList.get(options1).name;
                                                    }
                                                }
                                            }).build();
                                            pvOptions.setPicker(stringList);
                                            pvOptions.show();
                                        } catch (Exception e) {

                                        }


                                    }
                                });

                            }
                        }).build();
                        pvOptions.setPicker(stringList);
                        pvOptions.show();
                    }
                } catch (Exception e) {

                }

            }
        });
    }

    @OnClick(R.id.ll_department)
    public void onLlDepartmentClicked() {
        // Loads the departments for this ticket each time the row is tapped.
        WorkBiz.getDept(getIntent().getStringExtra("ticketId")).subscribe(new ObserverAdapter<DepartRoot>() {
            @Override
            public void onNext(DepartRoot departRoot) {
                try {
                    List<String> stringList = new ArrayList<>();
                    for (DepartRoot.ListBean listBean : departRoot.list) {
                        stringList.add(listBean.name);
                    }
                    OptionsPickerView pvOptions = new OptionsPickerBuilder(AssignOrderActivity.this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            String tx = stringList.get(options1);
                            // Changing department puts the employee field back to the placeholder,
                            // which makes validation fail until an employee from the new
                            // department is picked.
                            if (!TextUtils.equals(tvDepartment.getText().toString(), tx)) {
                                tvEmployee.setText("请选择");
                                tvEmployee.setTextColor(Color.parseColor("#ff4278be"));
                            }
                            tvDepartment.setText(tx);
                            tvDepartment.setTextColor(Color.parseColor("#FF424455"));
                            // The same index reads the id from departRoot.list, which stringList
                            // mirrors in order.
                            departId = departRoot.list.get(options1).id;

                        }
                    }).build();
                    pvOptions.setPicker(stringList);
                    pvOptions.show();
                } catch (Exception e) {

                }

            }
        });
    }

    @OnClick(R.id.ll_employee)
    public void onLlEmployeeClicked() {
        // In the department mode the employee list comes from the saved dispatch response, with no
        // new request.
        if (isShowOrder2) {
            // Tapping before the response arrives, or with an empty list, does nothing.
            if (mDispatchInfo == null || mDispatchInfo.list == null || mDispatchInfo.list.size() == 0)
                return;
            List<String> stringList = new ArrayList<>();
            for (DispatchInfo.ListBean listBean : mDispatchInfo.list) {
                stringList.add(listBean.name);
            }
            OptionsPickerView pvOptions = new OptionsPickerBuilder(AssignOrderActivity.this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    String tx = stringList.get(options1);
                    tvEmployee.setText(tx);
                    tvEmployee.setTextColor(Color.parseColor("#FF424455"));
                    // mDispatchInfo is read again at selection time, so a later response would
                    // change which list this index points into.
                    employeeId = mDispatchInfo.list.get(options1).id;
                }
            }).build();
            pvOptions.setPicker(stringList);
            pvOptions.show();
        } else {
            // Employees are loaded per department, so the department has to be picked first.
            if (TextUtils.isEmpty(departId)) {
                ToastUtil.show("请先选择部门");
                return;
            }
            // Loads the employees of the currently chosen department.
            WorkBiz.employee(departId).subscribe(new ObserverAdapter<EmployeeRoot>() {
                @Override
                public void onNext(EmployeeRoot employeeRoot) {
                    try {
                        List<String> stringList = new ArrayList<>();
                        for (EmployeeRoot.ListBean listBean : employeeRoot.list) {
                            stringList.add(listBean.name);
                        }
                        OptionsPickerView pvOptions = new OptionsPickerBuilder(AssignOrderActivity.this, new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                if (stringList.size() > 0) {
                                    String tx = stringList.get(options1);
                                    tvEmployee.setText(tx);
                                    tvEmployee.setTextColor(Color.parseColor("#FF424455"));
                                    employeeId = employeeRoot.list.get(options1).id;
                                }

                            }
                        }).build();
                        pvOptions.setPicker(stringList);
                        pvOptions.show();
                    } catch (Exception e) {

                    }

                }
            });
        }

    }

    @OnClick(R.id.ll_time)
    public void onLlTimeClicked() {
        // Loads the project's time limits; the name is shown and its limitHour is stored.
        WorkBiz.timeLimit(getIntent().getStringExtra("projectId")).subscribe(new ObserverAdapter<LimitTime>() {
            @Override
            public void onNext(LimitTime limitTime) {
                try {
                    List<String> stringList = new ArrayList<>();
                    for (LimitTime.TimeLimitsBean timeLimitsBean : limitTime.timeLimits) {
                        stringList.add(timeLimitsBean.name);
                    }
                    OptionsPickerView pvOptions = new OptionsPickerBuilder(AssignOrderActivity.this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            String tx = stringList.get(options1);
                            tvTime.setText(tx);
                            tvTime.setTextColor(Color.parseColor("#FF424455"));
                            // The hour count is what gets submitted, not the displayed name.
                            disposeHours = limitTime.timeLimits.get(options1).limitHour;

                        }
                    }).build();
                    pvOptions.setPicker(stringList);
                    pvOptions.show();
                } catch (Exception e) {

                }

            }
        });
    }

    @OnClick(R.id.ll_priority)
    public void onLlPriorityClicked() {
        // A fixed list, so the stored priority is just the picked index: 0 for the first entry, 1
        // for the second.
        List<String> stringList = new ArrayList<>();
        stringList.add("一般");
        stringList.add("紧急");
        OptionsPickerView pvOptions = new OptionsPickerBuilder(AssignOrderActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = stringList.get(options1);
                tvPriority.setText(tx);
                tvPriority.setTextColor(Color.parseColor("#FF424455"));
                priority = options1;

            }
        }).build();
        pvOptions.setPicker(stringList);
        pvOptions.show();
    }

    @OnClick(R.id.tv_submit)
    public void onTvSubmitClicked() {
        // Nothing is sent until the user confirms in the dialog.
        ConfirmDialog confirmDialog = new ConfirmDialog(AssignOrderActivity.this, new ConfirmDialog.CallBack() {

            @Override
            public void yes(Dialog dialog) {
                // The department mode sends only ticket, remark and employee, since the other
                // values came from the server.
                if (isShowOrder2) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("ticketId", getIntent().getStringExtra("ticketId"));
                    map.put("remark", etRemark.getText().toString());
                    map.put("employeeId", employeeId);
                    WorkBiz.dispatchByDept(map).subscribe(new ObserverAdapter<Empty>() {
                        @Override
                        public void onNext(Empty empty) {
                            dialog.dismiss();
                            // The CloseEvent is posted before finishing so that any subscribed
                            // screens can also close.
                            EventBus.getDefault().post(new CloseEvent());
                            finish();
                        }
                    });
                } else {
                    // The full mode sends every picked value; employeeId, typeId and typeName are
                    // whatever the last picks stored.
                    Map<String, Object> map = new HashMap<>();
                    map.put("departId", departId);
                    map.put("disposeHours", disposeHours);
                    map.put("employeeId", employeeId);
                    map.put("priority", priority);
                    map.put("remark", etRemark.getText().toString());
                    map.put("ticketId", getIntent().getStringExtra("ticketId"));
                    map.put("typeId", typeId);
                    map.put("typeName", typeName);
                    WorkBiz.dispatch(map).subscribe(new ObserverAdapter<Empty>() {
                        @Override
                        public void onNext(Empty empty) {
                            dialog.dismiss();
                            EventBus.getDefault().post(new CloseEvent());
                            finish();
                        }
                    });
                }

            }

            // Declining sends nothing and leaves the form as it is.
            @Override
            public void no(Dialog dialog) {

            }
        });
        confirmDialog.setTitle("确认分派工单?");
        confirmDialog.setLeft("再想想");
        confirmDialog.setRight("确认");
        confirmDialog.show();
    }
}
