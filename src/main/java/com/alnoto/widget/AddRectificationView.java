/*
 * Builds the form for one rectification or repair item as a LinearLayout. It inflates
 * view_rectification, binds its views and shows picked image URLs in a horizontal list whose
 * adapter shares the mImageUrls list. The host sets a RectificationListener, which is asked for a
 * new image (notify appends the URL) and told when the user confirms deletion. setZoneInfo stores
 * the task type, and types "3" and "4" switch the form into equipment mode, with repair wording,
 * the equipment row and a two-step picker for a start date-time and then an end time. setZoneInfo
 * should run before setItemInfo and check, because both read that task type.
 */
package com.alnoto.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.alnoto.App;
import com.alnoto.R;
import com.alnoto.adapter.HorizontalPictureAdapter;
import com.alnoto.http.utils.DensityUtils;
import com.alnoto.http.utils.ToastUtil;
import com.alnoto.http.utils.Utils;
import com.alnoto.login.entity.User;
import com.alnoto.utils.TimeUtils;
import com.alnoto.widget.decoration.HorizontalDecoration;
import com.alnoto.work.entity.CorrectiveInfo;
import com.alnoto.work.entity.QualityDetailInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * @Description: 新增单项整改通知单
 */
public class AddRectificationView extends LinearLayout {

    @BindView(R.id.et_explain)
    EditText etExplain;
    @BindView(R.id.tv_index)
    TextView tvIndex;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private HorizontalPictureAdapter mHorizontalPictureAdapter;
    private RectificationListener mRectificationListener;
    /**
     * The same list instance is handed to the adapter in initGridPicture. Every add or remove
     * below is followed by a matching adapter notify call, so positions in both stay aligned.
     */
    private List<String> mImageUrls = new ArrayList<>();
    /**
     * Item number passed back in rectificationImage so the host can tell which item an image
     * request is for. It is set only through setIndex.
     */
    private int mIndex;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_people)
    EditText etPeople;
    @BindView(R.id.tv_equip_name)
    TextView tvEquipName;
    @BindView(R.id.tv_equip_num)
    TextView tvEquipNum;

    @BindView(R.id.tv_select_time)
    TextView tvSelectTime;
    /**
     * Null until setZoneInfo runs. isEquip compares it to "3" and "4", so until then the form is
     * treated as a rectification item.
     */
    private String mTaskType;

    /**
     * Stays null until the start picker accepts a time or setItemInfo loads an equipment item.
     */
    private String mStartTime;
    /**
     * The start picked, taken as mStartTime only once the end picker accepts a time.
     */
    private String mPickedStartTime;
    /**
     * Both pickers are built only in equipment mode, by setViewByTaskType. Accepting a start in
     * the start picker opens this end picker.
     */
    private TimePickerView mEndTimePicker;
    private TimePickerView mStartTimePicker;
    /**
     * Set when the end picker accepts a time that is not before the picked start, or by
     * setItemInfo for an equipment item.
     */
    private String mEndTime;
    @BindView(R.id.ll_equip)
    LinearLayout llEquip;
    @BindView(R.id.tv_area_type)
    TextView tvAreaType;
    @BindView(R.id.tv_location_type)
    TextView tvLocationType;
    @BindView(R.id.tv_pic_type)
    TextView tvPicType;
    @BindView(R.id.tv_explain_type)
    TextView tvExplainType;

    public AddRectificationView(Context context) {
        this(context, null);
    }

    public AddRectificationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddRectificationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflates with attachToRoot false and then adds the view by hand, so the layout root
        // becomes a child of this layout. ButterKnife then binds against that child, and only
        // after that can initGridPicture use recyclerView.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_rectification, this, false);
        addView(view);
        ButterKnife.bind(this, view);
        initGridPicture();
    }

    private void initGridPicture() {
        // The adapter receives mImageUrls itself, so every change to the list must be paired with
        // an adapter notify at the same position.
        mHorizontalPictureAdapter = new HorizontalPictureAdapter(mImageUrls, getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.addItemDecoration(new HorizontalDecoration(DensityUtils.dp2px(getContext(), 14),
                DensityUtils.dp2px(getContext(), 3)));
        recyclerView.setAdapter(mHorizontalPictureAdapter);
        mHorizontalPictureAdapter.setOnHorizontalPictureListener(new HorizontalPictureAdapter.HorizontalPictureListener() {
            @Override
            public void onDelete(String url, int position) {
                // Removes from the shared list first and then notifies the same position, so the
                // adapter's rows match the list.
                mImageUrls.remove(position);
                mHorizontalPictureAdapter.notifyRemoved(position);
            }

            @Override
            public void add() {
                // Picking an image is left to the host, which receives mIndex; notify is the
                // method that appends the resulting URL.
                if (mRectificationListener != null) {
                    mRectificationListener.rectificationImage(mIndex);
                }
            }
        });
    }

    public void setHandleImageListener(RectificationListener mRectificationListener) {
        this.mRectificationListener = mRectificationListener;
    }

    @OnClick(R.id.tv_delete)
    public void delete() {
        // Deletion waits for confirmation. Only the yes branch dismisses and reports the delete.
        // For the no button, ConfirmDialog dismisses itself before calling no.
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), new ConfirmDialog.CallBack() {
            @Override
            public void no(Dialog dialog) {

            }

            @Override
            public void yes(Dialog dialog) {
                dialog.dismiss();
                if (mRectificationListener != null) {
                    mRectificationListener.rectificationDelete();
                }
            }
        });
        confirmDialog.setTitle("确认删除项目？");
        confirmDialog.setLeft("再想想");
        confirmDialog.setRight("确认");
        confirmDialog.show();
    }

    public interface RectificationListener {
        void rectificationImage(int index);

        void rectificationDelete();
    }

    public void setIndex(int index) {
        mIndex = index;
        // The prefix depends on isEquip, so mTaskType has to be set first, and setZoneInfo does
        // that just before calling here. For example, index 2 with task type "3" shows 报修项目2.
        tvIndex.setText((isEquip() ? "报修项目" : "整改项目") + index);
    }

    public void notify(String url) {
        mImageUrls.add(url);
        // Appends at the end and notifies that last position. With two URLs already present, the
        // new one is inserted at position 2.
        mHorizontalPictureAdapter.notifyInserted(mImageUrls.size() - 1);
    }

    public String getMobile() {
        return etMobile.getText().toString();
    }

    public String getPeople() {
        return etPeople.getText().toString();
    }

    public String getStartTime() {
        return mStartTime;
    }

    public String getEndTime() {
        return mEndTime;
    }

    /**
     * Joins the URLs with commas and no trailing separator, so [a, b, c] gives "a,b,c" and an
     * empty list gives an empty string. This is the format setItemInfo splits on.
     */
    public String getImages() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < mImageUrls.size(); i++) {
            sb.append(mImageUrls.get(i));
            if (i != mImageUrls.size() - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    public String getExplain() {
        return etExplain.getText().toString();
    }

    /**
     * Only tests for non-empty values; checkPhone tests the phone's format. Equipment items also
     * need a chosen time, detected by tvSelectTime no longer reading 请选择时间. Both time paths
     * overwrite that text with a start-end range.
     */
    public boolean check() {
        boolean isPhone = !TextUtils.isEmpty(getMobile());
        boolean isPeople = !TextUtils.isEmpty(getPeople());
        boolean isPic = mImageUrls.size() > 0;
        boolean isExplain = !TextUtils.isEmpty(getExplain());
        if (isEquip()) {
            boolean selectTime = !TextUtils.equals("请选择时间", tvSelectTime.getText().toString());
            return isPhone && isPeople && isPic && isExplain && selectTime;
        } else {
            return isPhone && isPeople && isPic && isExplain;
        }
    }

    public boolean checkPhone() {
        return Utils.checkPhone(getMobile());
    }

    /**
     * Refills the form from a saved item. Split image URLs are added after any already in
     * mImageUrls and then handed to setNewData. For equipment items, the label shows the start as
     * yyyy-MM-dd HH:mm and the end as HH:mm only, joined by a hyphen. The raw visit-time strings
     * are stored unchanged as mStartTime and mEndTime.
     */
    public void setItemInfo(CorrectiveInfo item) {
        etMobile.setText(item.contactMobile);
        etPeople.setText(item.contactName);
        etExplain.setText(item.ticketDesc);

        if (!TextUtils.isEmpty(item.ticketImages)) {
            String[] split = item.ticketImages.split(",");
            mImageUrls.addAll(Arrays.asList(split));
            mHorizontalPictureAdapter.setNewData(mImageUrls);
        }
        if (isEquip()) {
            String startTime = TimeUtils.date2String(TimeUtils.string2Date(item.startVisitTime,
                    "yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm");
            String endTime = TimeUtils.date2String(TimeUtils.string2Date(item.endVisitTime,
                    "yyyy-MM-dd HH:mm"), "HH:mm");
            tvSelectTime.setText(startTime + "-" + endTime);
            tvSelectTime.setTextColor(Color.parseColor("#ff424455"));
            mStartTime = item.startVisitTime;
            mEndTime = item.endVisitTime;
        }
    }

    private boolean isEquip() {
        // TextUtils.equals handles null, so a null mTaskType gives false.
        return TextUtils.equals("3", mTaskType) || TextUtils.equals("4", mTaskType);
    }

    public void
    setZoneInfo(QualityDetailInfo.ZoneRelationsBean item, String taskType, int number) {
        // A null item returns before anything changes, leaving mTaskType and the index label as
        // they were.
        if (item == null) {
            return;
        }
        // Stored before setIndex and setViewByTaskType because both branch on isEquip.
        mTaskType = taskType;
        setIndex(number);
        setViewByTaskType(item);
    }

    /**
     * Prefills the contact phone and name from the logged-in user when there is one. Equipment
     * mode shows llEquip, sets repair wording and builds both pickers. Otherwise rectification
     * wording is set and no picker is built.
     */
    private void setViewByTaskType(QualityDetailInfo.ZoneRelationsBean item) {
        tvArea.setText(item.zoneName);
        tvLocation.setText(item.spatialLocation);
        User loginBean = App.getLoginBean();
        if (loginBean != null) {
            etMobile.setText(loginBean.phone);
            etPeople.setText(loginBean.name);
        }
        if (isEquip()) {
            llEquip.setVisibility(VISIBLE);
            tvEquipName.setText(item.equipName);
            tvEquipNum.setText(item.equipCode);
            tvAreaType.setText("报修区域");
            tvLocationType.setText("详细位置");
            tvPicType.setText("需报修的现场图片");
            tvExplainType.setText("报修说明");
            etExplain.setHint("请尽可能详细的描述设备的问题");
            initStartTimePicker();
            initEndTimePicker();
        } else {
            tvAreaType.setText("整改区域");
            tvLocationType.setText("整改位置");
            tvPicType.setText("需整改的现场图片");
            tvExplainType.setText("整改说明");
            etExplain.setHint("请尽可能详细的描述需要整改的问题");
        }
    }

    @OnClick(R.id.tv_select_time)
    public void selectTime() {
        // Resets the wheels to the current moment each time, so an earlier choice is not shown
        // when the picker reopens.
        mStartTimePicker.setDate(Calendar.getInstance());
        mStartTimePicker.show();
    }

    /**
     * The range start is taken once, when the picker is built. The type array shows month, day,
     * hour and minute wheels, with year and seconds hidden.
     */
    private void initStartTimePicker() {
        // earliest selectable time is the current system time
        Calendar startDate = Calendar.getInstance();
        startDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH),
                startDate.get(Calendar.DAY_OF_MONTH), startDate.get(Calendar.HOUR_OF_DAY),
                startDate.get(Calendar.MINUTE));
        mStartTimePicker = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The range set by setRangDate was fixed when the picker was built. This check also
                // rejects times that have passed since then.
                if (date.before(TimeUtils.getNowDate())) {
                    ToastUtil.show("最早开始时间不可早于当前时间");
                    return;
                }
                // The chosen start is held in mPickedStartTime rather than mStartTime until an end
                // is accepted. The end picker opens preset to that same moment.
                mPickedStartTime = TimeUtils.date2String(date);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                mEndTimePicker.setDate(calendar);
                mEndTimePicker.show();
            }
        }).setRangDate(startDate, null)
                .setLayoutRes(R.layout.pickerview_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The submit button calls returnData, which hands the wheel values to
                        // onTimeSelect above. Its label is changed to 下一步.
                        timePickerClick(v,
                                view -> mStartTimePicker.returnData(),
                                view -> mStartTimePicker.dismiss(), "下一步");

                    }
                }).setType(new boolean[]{false, true, true, true, true, false})
                .build();
    }

    private void initEndTimePicker() {
        // Only the hour and minute wheels are shown. The date part comes from setDate, called with
        // the picked start.
        mEndTimePicker = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // An end equal to the start is accepted. On rejection, mPickedStartTime keeps the
                // new value and both pickers stay open.
                if (TimeUtils.string2Date(mPickedStartTime).after(date)) {
                    ToastUtil.show("最晚开始时间不可早于最早开始时间");
                    return;
                }
                // Both times are committed together, so getStartTime and getEndTime never mix an
                // old value with a new one.
                mStartTime = mPickedStartTime;
                mEndTime = TimeUtils.date2String(date);

                // Same display format as setItemInfo: full start, then the end as HH:mm.
                String startTime = TimeUtils.date2String(TimeUtils.string2Date(mStartTime,
                        "yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm");
                String endTime = TimeUtils.date2String(TimeUtils.string2Date(mEndTime,
                        "yyyy-MM-dd HH:mm"), "HH:mm");
                tvSelectTime.setText(startTime + "-" + endTime);
                tvSelectTime.setTextColor(Color.parseColor("#ff424455"));
                // The start picker was never dismissed after its submit, so both are closed here
                // to end the two-step flow.
                mEndTimePicker.dismiss();
                mStartTimePicker.dismiss();
            }
        }).setLayoutRes(R.layout.pickerview_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // An empty label leaves the submit button with the layout's own text.
                timePickerClick(v,
                        view -> mEndTimePicker.returnData(),
                        view -> {
                            // Cancelling here keeps mStartTime and mEndTime at any earlier
                            // values.
                            mEndTimePicker.dismiss();
                            mStartTimePicker.dismiss();
                        }, "");

            }
        }).setType(new boolean[]{false, false, false, true, true, false})
                .build();
    }

    /**
     * Wires the custom layout's btnSubmit and btnCancel. An empty or null label keeps the submit
     * button's existing text.
     */
    private void timePickerClick(View v, View.OnClickListener submitListener,
                                 View.OnClickListener cancelListener, String s) {
        Button tvSubmit = v.findViewById(R.id.btnSubmit);
        Button ivCancel = v.findViewById(R.id.btnCancel);
        tvSubmit.setOnClickListener(submitListener);
        ivCancel.setOnClickListener(cancelListener);
        if (!TextUtils.isEmpty(s)) {
            tvSubmit.setText(s);
        }
    }
}
