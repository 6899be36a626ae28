/*
 * Runs the screen for filing a repair or incident work order, collecting the contact, the
 * location, a visit time window, a title, a description, photos and a report type before sending
 * them as one request. Chained pickers fill the location: picking a project loads its buildings,
 * and picking a building loads its rooms, writing desProjectId, desBuildId and desRoomId while
 * building up the tvProject label. A two-step time picker commits startTime and endTime only after
 * both steps pass. A combineLatest stream over eight text views keeps isCanSubmit current.
 * tv_submit reads all of this state after a confirmation dialog, and a QR scan delivered as a
 * ScanEvent or a camera upload fill the address and the picture grid.
 */
package com.alnoto.work.ui.repair;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.alnoto.App;
import com.alnoto.Constant;
import com.alnoto.R;
import com.alnoto.base.BaseToolBarActivity;
import com.alnoto.enity.ScanEvent;
import com.alnoto.http.CommonBiz;
import com.alnoto.http.adapter.ObserverAdapter;
import com.alnoto.http.entity.Empty;
import com.alnoto.http.entity.UploadLoadResult;
import com.alnoto.http.utils.InputMethodUtils;
import com.alnoto.http.utils.ToastUtil;
import com.alnoto.login.entity.User;
import com.alnoto.picupload.UploadHelper;
import com.alnoto.picupload.UploadInfo;
import com.alnoto.picupload.UploadPicAdapter;
import com.alnoto.utils.LoadingUtil;
import com.alnoto.utils.SelectPictureResultUtil;
import com.alnoto.utils.TimeUtils;
import com.alnoto.widget.ConfirmDialog;
import com.alnoto.work.biz.WorkBiz;
import com.alnoto.work.entity.Community;
import com.alnoto.work.entity.CommunityRoot;
import com.alnoto.work.entity.House;
import com.alnoto.work.entity.HouseList;
import com.alnoto.work.entity.ScanCodeInfo;
import com.alnoto.work.ui.scan.QrCodeActivity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Form state lives in fields that the picker callbacks write asynchronously and that the
 * confirmation callback in tv_submit reads once, so the values sent are whatever each picker last
 * committed.
 */
public class InitiateOrderActivity extends BaseToolBarActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    /**
     * The toolbar's right-hand text acts as the submit button; initObservable makes it visible,
     * and its colour is switched between full and half opacity as isCanSubmit changes.
     */
    @BindView(R.id.tv_right)
    TextView tvSubmit;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ll_project)
    LinearLayout llProject;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    /**
     * Despite its name this is an editable field; the user can type into it, and a successful area
     * scan overwrites it with the scanned location.
     */
    @BindView(R.id.tv_address)
    EditText tvAddress;
    /**
     * Shows the placeholder "请选择" until a project is picked; that exact text fails valid(), and
     * the label is later prefixed to the "position" value on submit.
     */
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    /**
     * Shows either "立即上门" or a "MM-dd HH:mm至MM-dd HH:mm" range written by the end picker.
     */
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_explain)
    EditText etExplain;
    @BindView(R.id.pic_recyclerView)
    RecyclerView picRecyclerView;
    @BindView(R.id.ll_address_root)
    LinearLayout llAddressRoot;
    @BindView(R.id.tv_eventType)
    TextView tvEventType;//报事类型


    /**
     * Its confirm button checks the start time and opens mEndTimePicker rather than committing
     * anything itself.
     */
    private TimePickerView mStartTimePicker;//出发时间
    /**
     * The second step of the range; its confirmation is the only place where a custom startTime
     * and endTime pair is stored.
     */
    private TimePickerView mEndTimePicker;
    /**
     * Both bounds start as the time the activity was created, so a submit that never touches the
     * time picker sends identical start and end values.
     */
    private String startTime = TimeUtils.date2String(TimeUtils.getNowDate());
    private String endTime = TimeUtils.date2String(TimeUtils.getNowDate());
    // The start picked, taken as startTime only once a valid end time is picked.
    private String pickedStartTime;

    //项目分区 0户内 1公区
    private int area_type;

    //目的项目
    private String desProjectId;
    /**
     * Set when a building is picked, and reset to null each time a new project is picked.
     */
    private String desBuildId;
    /**
     * Set only by the room picker, which runs only when area_type is 0; in that mode tv_submit
     * refuses to send while it is empty.
     */
    private String desRoomId;

    //是否能提交
    private boolean isCanSubmit = false;
    private UploadPicAdapter mUploadPicAdapter;
    /**
     * Stays 0 until a report type is picked, after which it holds 1, 2 or 3.
     */
    private int mEventType;

    /**
     * Drives a three-level cascade in which each picker is built inside the onNext of the request
     * before it: project list, then that project's buildings, then that building's rooms.
     */
    @OnClick(R.id.ll_project)
    public void onLlProjectClicked() {
        // The city argument is a fixed literal, so the project list does not depend on the user.
        WorkBiz.projectList("长沙").subscribe(new ObserverAdapter<CommunityRoot>() {
            @Override
            public void onNext(CommunityRoot communityRoot) {
                // Any exception while building the picker is swallowed, so a malformed response
                // simply shows nothing.
                try {
                    // A null or empty project list shows no picker and leaves the earlier
                    // selection unchanged.
                    if (communityRoot.projectList == null) {
                        return;
                    }
                    if (communityRoot.projectList.size() == 0) {
                        return;
                    }
                    List<String> stringList = new ArrayList<>();
                    for (Community bean : communityRoot.projectList) {
                        stringList.add(bean.projectName);
                    }
                    //条件选择器
                    OptionsPickerView pvOptions = new OptionsPickerBuilder(InitiateOrderActivity.this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            // stringList was filled in projectList order, so options1 indexes both
                            // lists alike.
                            String projectName = stringList.get(options1);
                            tvProject.setText(projectName);
                            tvProject.setTextColor(Color.parseColor("#FF424455"));

                            // The project id is stored before a building is chosen, and the
                            // building and room ids of an earlier pick are cleared.
                            desProjectId = communityRoot.projectList.get(options1).projectId;
                            desBuildId = null;
                            desRoomId = null;

                            // The building request fires as soon as a project is confirmed; if it
                            // fails, the project id is already stored and the building and room
                            // ids stay cleared.
                            WorkBiz.buildingList(communityRoot.projectList.get(options1).projectId)
                                    .subscribe(new ObserverAdapter<HouseList>() {
                                        @Override
                                        public void onNext(HouseList result) {
                                            try {
                                                // This list shadows the outer project-name list; the
                                                // building picker callback below sees only building
                                                // names.
                                                List<String> stringList = new ArrayList<>();
                                                for (House bean : result.buildingList) {
                                                    stringList.add(bean.buildingName);
                                                }
                                                OptionsPickerView pickerView = new OptionsPickerBuilder(InitiateOrderActivity.this, new OnOptionsSelectListener() {
                                                    @Override
                                                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                                        // An empty building list still shows an empty
                                                        // picker, and confirming it changes nothing.
                                                        if (result.buildingList.size() == 0) {
                                                            return;
                                                        }
                                                        String buildName = stringList.get(options1);
                                                        // The label is the project name followed directly by
                                                        // the building name, with no separator, replacing
                                                        // the project-only text.
                                                        tvProject.setText(projectName + buildName);

                                                        // Picking a new building invalidates any room chosen
                                                        // earlier.
                                                        desBuildId = result.buildingList.get(options1).buildingId;
                                                        desRoomId = null;

                                                        // In the public area the cascade ends at the
                                                        // building, so desRoomId stays null and the submit
                                                        // check in tv_submit does not require it.
                                                        if (area_type == 1) {
                                                            return;
                                                        }

                                                        // In-home mode goes on to load the rooms of the
                                                        // chosen building.
                                                        WorkBiz.roomList(result.buildingList.get(options1).buildingId)
                                                                .subscribe(new ObserverAdapter<HouseList>() {
                                                                    @Override
                                                                    public void onNext(HouseList result) {
                                                                        try {
                                                                            List<String> stringList = new ArrayList<>();
                                                                            for (House bean : result.roomList) {
                                                                                stringList.add(bean.roomName);
                                                                            }
                                                                            OptionsPickerView pickerView = new OptionsPickerBuilder(InitiateOrderActivity.this, new OnOptionsSelectListener() {
                                                                                @Override
                                                                                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                                                                    if (result.roomList.size() == 0) {
                                                                                        return;
                                                                                    }
                                                                                    String roomName = stringList.get(options1);
                                                                                    // The full label joins project, building and room
                                                                                    // names and is later sent as the start of
                                                                                    // "position".
                                                                                    tvProject.setText(projectName + buildName + roomName);

                                                                                    desRoomId = result.roomList.get(options1).roomId;
                                                                                }
                                                                            }).setTitleText("选择房间").build();

                                                                            pickerView.setPicker(stringList);
                                                                            pickerView.show();
                                                                        } catch (Exception e) {

                                                                        }

                                                                    }

                                                                    @Override
                                                                    public void onError(Throwable e) {
                                                                        super.onError(e);
                                                                    }
                                                                });
                                                    }
                                                }).setTitleText("选择楼栋").setSubmitText(area_type == 1 ? "确定" : "下一步").build();
                                                pickerView.setPicker(stringList);
                                                pickerView.show();
                                            } catch (Exception e) {

                                            }

                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            super.onError(e);
                                        }
                                    });
                        }
                    }).setTitleText("选择项目").setSubmitText("下一步").build();
                    pvOptions.setPicker(stringList);
                    pvOptions.show();
                } catch (Exception e) {

                }
            }

        });
    }

    @OnClick(R.id.ll_time)
    public void onLlTimeClicked() {
        // The keyboard is hidden first so it does not cover the bottom picker.
        InputMethodUtils.hideSoftInput(this);
        List<String> stringList = new ArrayList<>();
        stringList.add("立即上门");
        stringList.add("其他时段");
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            // "Immediately" sets both bounds to the same current time and replaces any custom
            // range chosen earlier.
            if (options1 == 0) {       // 立即上门
                startTime = TimeUtils.date2String(TimeUtils.getNowDate());
                endTime = TimeUtils.date2String(TimeUtils.getNowDate());
                tvTime.setText("立即上门");
            } else if (options1 == 1) {           //其他时段
                // A custom range starts the start picker at the current time; nothing is stored
                // until the end picker is confirmed.
                mStartTimePicker.setDate(Calendar.getInstance());
                mStartTimePicker.show();
            }
        })
                .setTitleText("选择时间")
                .setSubmitText("确定")
                .build();

        pickerView.setPicker(stringList);
        pickerView.show();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Each init step runs after super.onCreate, and both time pickers are built here, before
        // any click on ll_time can call mStartTimePicker.
        super.onCreate(savedInstanceState);
        initObservable();
        initGridPicture();
        initListener();
        initStartTimePicker();
        initEndTimePicker();
    }

    private void initObservable() {
        tvSubmit.setVisibility(View.VISIBLE);
        // The contact name and phone are prefilled from the logged-in user when one exists, and
        // stay editable.
        User user = App.getLoginBean();
        if (user != null) {
            etName.setText(user.name);
            etPhone.setText(user.phone);
        }

        // RxTextView.textChanges emits the current text on subscription and combineLatest waits
        // for every source, so a first result arrives at once; each later keystroke or label
        // change in any of the eight views recomputes the combined check.
        Observable.combineLatest(RxTextView.textChanges(tvProject), RxTextView.textChanges(tvAddress),
                RxTextView.textChanges(tvTime), RxTextView.textChanges(etPhone), RxTextView.textChanges(etName),
                RxTextView.textChanges(etExplain), RxTextView.textChanges(etTitle), RxTextView.textChanges(tvEventType), (charSequence, charSequence2, charSequence3, charSequence4, charSequence5, charSequence6, charSequence7, charSequence8) ->
                valid(charSequence) && validAddress(charSequence3) && valid(charSequence4) && !TextUtils.isEmpty(charSequence5) && !TextUtils.isEmpty(charSequence6)
                        && !TextUtils.isEmpty(charSequence7) && valid(charSequence8))
                .subscribe(new ObserverAdapter<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) { // 公区时还需判断项目地址是否填写了
                        // The address rule is applied again here by reading tvAddress directly, so
                        // in the public area an empty address keeps submit disabled even when the
                        // combined check passes.
                        if (area_type == 1) {
                            isCanSubmit = !TextUtils.isEmpty(tvAddress.getText().toString()) && aBoolean;
                        } else {
                            isCanSubmit = aBoolean;
                        }

                        // Both colours are the same blue; the "#80" alpha prefix of the disabled
                        // one makes it about half opaque.
                        if (isCanSubmit) {
                            tvSubmit.setTextColor(Color.parseColor("#4278be"));
                        } else {
                            tvSubmit.setTextColor(Color.parseColor("#804278be"));
                        }
                    }
                });
    }

    private boolean validAddress(CharSequence charSequence) { // 仅公区时要求不为空
        if (area_type == 1) {
            return !TextUtils.isEmpty(charSequence);
        } else {
            return true;
        }
    }

    /**
     * Only the exact placeholder "请选择" fails, so empty text passes; for example "" returns true
     * and "请选择" returns false.
     */
    private boolean valid(CharSequence charSequence) {
        return !TextUtils.equals("请选择", charSequence);
    }

    @Override
    public String getCurrentTitle() {
        return "报事报修";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_initiate_order;
    }

    /**
     * The list is shared with the adapter; it starts with one entry of type 0, and uploaded URLs
     * are added through mUploadPicAdapter.addAnnex.
     */
    private final List<UploadInfo> mUploadList = new ArrayList<>();

    private void initGridPicture() {
        // The pictures are laid out in a grid three columns wide.
        picRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mUploadList.add(new UploadInfo(0));
        mUploadPicAdapter = new UploadPicAdapter(mUploadList, 9);
        mUploadPicAdapter.isEdit(true);

        picRecyclerView.setAdapter(mUploadPicAdapter);
        // Clicks on items of type 1 are ignored; any other item opens the camera, whose result
        // comes back through onActivityResult.
        mUploadPicAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mUploadList.get(position).getItemType() == 1) {
                return;
            }
            new UploadHelper(InitiateOrderActivity.this).takePhoto();
        });

    }


    private void initListener() {
        // The address row is shown only for tv_out, while area_type is 0 only for tv_inner, so any
        // other checked id counts as the public area.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            llAddressRoot.setVisibility(checkedId == R.id.tv_out ? View.VISIBLE : View.GONE);
            area_type = checkedId == R.id.tv_inner ? 0 : 1;
            // Switching area resets the label to the placeholder, which fails valid() and disables
            // submit until a location is picked again for the new mode.
            tvProject.setText("请选择");
            tvProject.setTextColor(Color.parseColor("#ff4278be"));
        });
    }

    /**
     * Events arrive on the main thread, so the views can be updated directly; only events whose
     * type is FROM_AREA_SCAN are handled, and all others are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ScanEvent scanEvent) {
        if (scanEvent == null)
            return;
        if (TextUtils.equals(QrCodeActivity.FROM_AREA_SCAN, scanEvent.type)) {

            LoadingUtil.showLoadingDialog(this);
            // The scanned string is resolved by the server into a location text; a null result
            // leaves the address unchanged.
            WorkBiz.scanCodeInfo(scanEvent.scanString).subscribe(new ObserverAdapter<ScanCodeInfo>() {
                @Override
                public void onNext(ScanCodeInfo result) {
                    LoadingUtil.dismissDialog();
                    if (result == null) return;
                    tvAddress.setText(result.spatialLocation);
                }

                @Override
                public void onError(Throwable e) {
                    // An unknown code must not leave the uncancelable loading dialog up.
                    LoadingUtil.dismissDialog();
                    super.onError(e);
                }
            });
        }
    }


    @Override
    public boolean openEventBus() {
        return true;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The camera result is handled before super. On success, the uploaded URL is appended to
        // the picture grid, and a failure is shown as a toast.
        getCameraResult(requestCode, resultCode);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * No Intent data is passed on; the utility is given only the request and result codes plus a
     * callback for the upload outcome.
     */
    private void getCameraResult(int requestCode, int resultCode) {
        SelectPictureResultUtil.parseSystemCameraData(this, requestCode, resultCode, null, new CommonBiz.CallBack() {
            @Override
            public void success(UploadLoadResult uploadLoadResult) {
                // On success the uploaded URL is added to the grid, and its images are later read
                // by getImages on submit.
                mUploadPicAdapter.addAnnex(uploadLoadResult.url);
            }

            @Override
            public void fail(String data) {
                ToastUtil.show(data);
            }
        });

    }

    /**
     * Submitting needs two gates: isCanSubmit from the live validation, then a confirmation dialog
     * whose "yes" does a last location check before sending.
     */
    @OnClick(R.id.tv_right)
    public void tv_submit() {
        if (!isCanSubmit) {
            ToastUtil.show("请填写相关信息");
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(this, new ConfirmDialog.CallBack() {
            @Override
            public void yes(Dialog dialog) {
                // In-home orders must reach room level; the public area is allowed with only a
                // project and building, or even neither.
                if (area_type == 0 && TextUtils.isEmpty(desRoomId)) {
                    ToastUtil.show("请完善预约位置");
                    return;
                }

                // Keys and value types follow the server's request fields: area_type and eventType
                // as ints, images as the adapter's list, and the rest as strings.
                Map<String, Object> map = new HashMap<>();
                map.put("area_type", area_type);//int  [ 0：户内， 1：公区 ]
                map.put("contact_mobile", etPhone.getText().toString());// string 联系人电话
                map.put("contact_name", etName.getText().toString());//string 联系人名称
                map.put("endVisitTime", endTime);//string 上门可结束时间
                map.put("info", etExplain.getText().toString());//string 预约说明

                // The address text is appended even in-home, where its row is hidden, so any text
                // left from an earlier public-area entry is still sent.
                map.put("position", tvProject.getText().toString() + tvAddress.getText().toString());//string 预约位置
                map.put("projectId", desProjectId);//string 项目id
                map.put("roomId", desRoomId);//string 房间id
                map.put("buildingId", desBuildId);
                map.put("startVisitTime", startTime);//string 上门开始时间
                map.put("title", etTitle.getText().toString());//string 预约标题
                map.put("eventType", mEventType);//报事类型
                map.put("images", mUploadPicAdapter.getImages());// 图片


                // The confirmation dialog stays open during the request; on success the loading
                // view and the dialog are dismissed and the activity finishes.
                LoadingUtil.showLoadingDialog(InitiateOrderActivity.this);
                WorkBiz.repair(map).subscribe(new ObserverAdapter<Empty>() {
                    @Override
                    public void onNext(Empty results) {
                        LoadingUtil.dismissDialog();
                        dialog.dismiss();
                        InitiateOrderActivity.this.finish();
                    }
                });
            }

            @Override
            public void no(Dialog dialog) {

            }
        });
        dialog.setTitle("确认提交工单");
        dialog.setLeft("再想想");
        dialog.setRight("确认提交");
        dialog.show();
    }

    /**
     * The start picker allows any time from the moment it is built onward, with no upper bound.
     */
    private void initStartTimePicker() {
        final Calendar startDate = Calendar.getInstance();
        mStartTimePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen time is compared in milliseconds with the current time, so a time
                // that has passed while the picker was open is rejected with a toast and the end
                // step does not open.
                if ((date.getTime() - TimeUtils.getNowDate().getTime()) < 0) {
                    ToastUtil.show("最早开始时间不可早于当前时间");
                    return;
                }

                // Kept pending in pickedStartTime, so cancelling the end step leaves startTime as
                // it was.
                pickedStartTime = TimeUtils.date2String(date);
                // The end picker always opens at the current time, not at the chosen start.
                mEndTimePicker.setDate(Calendar.getInstance());
                mEndTimePicker.show();
            }
        }).setRangDate(startDate, null)
                .setLayoutRes(R.layout.pickerview_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final Button btnSubmit = v.findViewById(R.id.btnSubmit);
                        btnSubmit.setText("下一步");
                        Button ivCancel = v.findViewById(R.id.btnCancel);
                        btnSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The custom confirm button calls returnData, which delivers the
                                // wheel's date to onTimeSelect above.
                                mStartTimePicker.returnData();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mStartTimePicker.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{false, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 0, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .build();
    }


    /**
     * The end picker's range runs from the moment it is built to the last day of 2100.
     */
    private void initEndTimePicker() {
        Calendar selectedDate = Calendar.getInstance();

        selectedDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH),
                selectedDate.get(Calendar.HOUR_OF_DAY), selectedDate.get(Calendar.MINUTE));//系统当前时间

        // Calendar months are zero-based, so month 11 is December.
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 11, 31);
        mEndTimePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // An end before the pending start is rejected, while an equal end is allowed; for
                // example, a start at 10:00 and an end at 09:30 gives a negative difference and
                // shows the toast.
                if ((date.getTime() - TimeUtils.string2Date(pickedStartTime).getTime()) < 0) {
                    ToastUtil.show("最晚开始时间不可早于最早开始时间");
                    return;
                }
                tvTime.setTextColor(Color.parseColor("#FF424455"));
                // Only here does a custom range replace startTime and endTime.
                startTime = pickedStartTime;
                endTime = TimeUtils.date2String(date);
                // Both values are parsed with the "yyyy-MM-dd HH:mm" pattern and reformatted
                // without the year for the label.
                String startTime1 = TimeUtils.date2String(TimeUtils.string2Date(startTime, "yyyy-MM-dd HH:mm"), "MM-dd HH:mm");
                String endTime1 = TimeUtils.date2String(TimeUtils.string2Date(endTime, "yyyy-MM-dd HH:mm"), "MM-dd HH:mm");
                tvTime.setText(startTime1 + "至" + endTime1);
                // Both pickers are closed because the start picker stays open underneath while the
                // end step is shown.
                mEndTimePicker.dismiss();
                mStartTimePicker.dismiss();
            }
        }).setRangDate(selectedDate, endDate)
                .setLayoutRes(R.layout.pickerview_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final Button btnSubmit = v.findViewById(R.id.btnSubmit);
                        Button ivCancel = v.findViewById(R.id.btnCancel);
                        btnSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mEndTimePicker.returnData();
                            }
                        });
                        // Cancelling the end step also closes the start picker, so the whole time
                        // choice is abandoned. The startTime and endTime already stored stay in place.
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mEndTimePicker.dismiss();
                                mStartTimePicker.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{false, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 0, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .build();
    }

    /**
     * Scanning asks for camera permission first; a denial only shows a toast.
     */
    @OnClick(R.id.iv_scan)
    public void scan() {
        // REQUEST_SCAN is checked again in onSucceed. The QR screen opens only once camera
        // permission is granted.
        AndPermission.with(this)
                .requestCode(Constant.REQUEST_SCAN)
                .permission(Permission.CAMERA)
                .rationale((requestCode, rationale) -> {
                    // When the library asks for a rationale, its dialog lets the user retry or
                    // cancel the request.
                    AndPermission.rationaleDialog(this, rationale).show();
                })
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int i, List<String> list) {
                        if (i == Constant.REQUEST_SCAN) {
                            // The QR screen is opened with FROM_AREA_SCAN, the type that onEvent
                            // checks before it resolves the scan.
                            QrCodeActivity.start(InitiateOrderActivity.this, QrCodeActivity.FROM_AREA_SCAN);
                        }
                    }

                    @Override
                    public void onFailed(int i, List<String> list) {
                        ToastUtil.show("未授权，功能可能无法正常运行");
                    }
                })
                .start();

    }

    /**
     * Report types are numbered from one, so the first option stores 1 and the third stores 3.
     */
    @OnClick(R.id.tv_eventType)
    public void selectEventType() {
        InputMethodUtils.hideSoftInput(this);
        List<String> stringList = new ArrayList<>();
        stringList.add("代客报事");
        stringList.add("自查报事（内部报事）");
        stringList.add("400报事");

        OptionsPickerView pickerView = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            // The label changes away from the placeholder, which lets valid() pass for the
            // event-type view.
            tvEventType.setText(stringList.get(options1));
            tvEventType.setTextColor(Color.parseColor("#ff4278be"));
            mEventType = options1 + 1;
        }).setTitleText("报事类型").setSubmitText("确定").build();

        pickerView.setPicker(stringList);
        pickerView.show();
    }

    /**
     * Opens the screen with no extras; all form state starts fresh in onCreate.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, InitiateOrderActivity.class));
    }
}
