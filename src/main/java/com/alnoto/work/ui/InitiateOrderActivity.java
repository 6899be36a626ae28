/*
 * Builds the screen for filing a work order: the user picks an area type, a project, building and
 * (for indoor orders) room, a visit time window, contact details, a description and photos, then
 * submits them in one request. Location pickers are chained, with each selection fetching the next
 * list through WorkBiz and updating the shared desProjectId, desBuildId and desRoomId fields. The
 * two time pickers are also chained and fill startTime and endTime. Each gallery photo is
 * compressed with Luban, then uploaded through CommonBiz, and the returned URL is added to
 * mainImurls, which the photo grid adapter shares. In onCreate, a combineLatest over seven text
 * fields keeps isCanSubmit current, and the submit handler reads every shared field into a
 * parameter map for WorkBiz.repair.
 */
package com.alnoto.work.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.socks.library.KLog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.alnoto.R;
import com.alnoto.adapter.GridPictureAdapter;
import com.alnoto.base.BaseToolBarActivity;
import com.alnoto.http.CommonBiz;
import com.alnoto.http.adapter.ObserverAdapter;
import com.alnoto.http.entity.Empty;
import com.alnoto.http.entity.UploadLoadResult;
import com.alnoto.http.utils.InputMethodUtils;
import com.alnoto.http.utils.ToastUtil;
import com.alnoto.utils.TimeUtils;
import com.alnoto.widget.ConfirmDialog;
import com.alnoto.widget.CustomGridView;
import com.alnoto.work.biz.WorkBiz;
import com.alnoto.work.entity.Community;
import com.alnoto.work.entity.CommunityRoot;
import com.alnoto.work.entity.House;
import com.alnoto.work.entity.HouseList;

import io.reactivex.Observable;
import io.reactivex.functions.Function7;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * onCreate uses these bound views right after super.onCreate, so they must already be bound when
 * that call returns.
 */
public class InitiateOrderActivity extends BaseToolBarActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_area)
    LinearLayout llArea;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.ll_project)
    LinearLayout llProject;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.ll_address_root)
    LinearLayout llAddressRoot;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    /**
     * This is an editable field. Its row is shown only when area_type is 1, and only then does
     * validation require it. Its text is always appended to the project text to form the submitted
     * position.
     */
    @BindView(R.id.tv_address)
    EditText tvAddress;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    /**
     * Starts as the placeholder and, once both time pickers finish, shows the window as start and
     * end joined by "至", each in MM-dd HH:mm form.
     */
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Shows the uploaded photos from mainImurls plus the add cell that opens the gallery.
     */
    @BindView(R.id.ygv_goods_photo)
    CustomGridView ygvGoodsPhoto;
    @BindView(R.id.et_explain)
    EditText etExplain;



    /**
     * Both are null until the end picker accepts a time, and then they are set together. They are
     * sent as startVisitTime and endVisitTime.
     */
    private String startTime;
    private String endTime;
    // The start picked, taken as startTime only once a valid end time is picked.
    private String pickedStartTime;


    private GridPictureAdapter mainGridAdapter;
    /**
     * The same list instance is handed to the grid adapter, so adding or removing here and then
     * calling notifyDataSetChanged is enough to update the grid.
     */
    private List<String> mainImurls = new ArrayList<>();

    private TimePickerView mStartTimePicker;
    private TimePickerView mEndTimePicker;
    /**
     * Defaults to 0. It is the index chosen in the area picker, and it decides address validation,
     * whether the room picker opens and whether a room is required on submit.
     */
    private int area_type;//0户内  1公共区域
    private String desProjectId;  // 项目id
    private String desBuildId;   // 楼栋id
    private String desRoomId;    // 房间id
    /**
     * The last value from the combineLatest in onCreate. RxTextView.textChanges emits each field's
     * current text on subscribe, so this is computed as soon as onCreate runs.
     */
    private boolean isCanSubmit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        //监听输入框状态
        Observable.combineLatest(RxTextView.textChanges(tvArea),
                RxTextView.textChanges(tvProject),
                RxTextView.textChanges(tvAddress),
                RxTextView.textChanges(tvTime),
                RxTextView.textChanges(etPhone),
                RxTextView.textChanges(etName),
                RxTextView.textChanges(etExplain),
                new Function7<CharSequence, CharSequence, CharSequence, CharSequence, CharSequence, CharSequence, CharSequence, Boolean>() {
                    @Override
                    public Boolean apply(CharSequence chars, CharSequence chars2, CharSequence chars3, CharSequence chars4, CharSequence chars5, CharSequence chars6, CharSequence chars7) throws Exception {

                        // The area, project and time fields fail while they hold the placeholder
                        // text. The address is checked only for public-area orders. Phone, name
                        // and description must be non-empty. The whole result is re-evaluated
                        // whenever any one of the seven fields changes.
                        return valid(chars) && valid(chars2) && validAddress(chars3) && valid(chars4) && !TextUtils.isEmpty(chars5) && !TextUtils.isEmpty(chars6) && !TextUtils.isEmpty(chars7);
                    }
                }).subscribe(new ObserverAdapter<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                isCanSubmit = aBoolean;

                if (aBoolean) {
                    // The submit text uses the full-opacity blue when the form is complete and the
                    // same blue with 0x80 alpha when it is not.
                    tvSubmit.setTextColor(Color.parseColor("#4278be"));
                } else {
                    tvSubmit.setTextColor(Color.parseColor("#804278be"));
                }
            }
        });
        //初始化图片
        mainGridAdapter = new GridPictureAdapter(this, mainImurls);
        mainGridAdapter.setCountSize(9);
        ygvGoodsPhoto.setAdapter(mainGridAdapter);

        mainGridAdapter.setOnAddListener(new GridPictureAdapter.AddListener() {
            @Override
            public void onAddClick(String url, int i) {
                // Storage permission is requested on every add tap. Request code 101 is matched in
                // permissionListener, which opens the gallery when the permission is granted.
                AndPermission.with(InitiateOrderActivity.this)
                        .requestCode(101)
                        .permission(Permission.STORAGE)
                        .callback(permissionListener)
                        .rationale((requestCode, rationale) ->
                                AndPermission.rationaleDialog(InitiateOrderActivity.this, rationale).show())
                        .start();
            }
        });

        mainGridAdapter.setOnDeleteClickListener(new GridPictureAdapter.DeleteListener() {
            @Override
            public void onDeleteClick(String url, int i) {
                // The list shrinks at once, but the grid only refreshes 200 ms later. Until then
                // it still shows the removed picture, so it is removed by url: a second tap on it
                // removes nothing.
                mainImurls.remove(url);
                ygvGoodsPhoto.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mainGridAdapter.notifyDataSetChanged();
                    }
                }, 200);
            }
        });
        // Both pickers are built once here and reused. The end picker must exist before the start
        // picker's listener runs, because that listener calls mEndTimePicker.setDate.
        initStartTimePicker();
        initEndTimePicker();
    }


    /**
     * Indoor orders hide the address row, so for any area_type other than 1 the address always
     * counts as valid.
     */
    private boolean validAddress(CharSequence chars) {
        if (area_type == 1) {
            return !TextUtils.isEmpty(chars);
        }
        return true;
    }

    /**
     * Returns false only when the text equals the placeholder "请选择" that the picker rows start
     * with or are reset to.
     */
    private boolean valid(CharSequence chars) {
        if ("请选择".equals(chars)) {
            return false;
        }
        return true;
    }

    /**
     * Launches this screen with a plain intent and no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, InitiateOrderActivity.class);
        context.startActivity(starter);
    }

    @OnClick(R.id.tv_submit)
    public void tv_submit() {
        // This gate relies only on the text fields. Ids such as desRoomId are checked separately
        // inside the dialog callback.
        if (!isCanSubmit) {
            ToastUtil.show("请填写相关信息");
            return;
        }
        ConfirmDialog confirmDialog = new ConfirmDialog(this, new ConfirmDialog.CallBack() {
            @Override
            public void yes(Dialog dialog) {

                // An indoor order needs a room id, but the text checks cannot see it. Example:
                // with area_type 0, picking project A and building B and then closing the room
                // picker leaves tvProject reading "AB", so validation passes while desRoomId is
                // null. This shows the toast and sends nothing.
                if (area_type == 0 && TextUtils.isEmpty(desRoomId)){
                    ToastUtil.show("请完善预约位置");
                    return;
                }

                Map<String, Object> params = new HashMap<>();
                params.put("area_type", area_type);
                params.put("contact_mobile", etPhone.getText().toString());
                params.put("contact_name", etName.getText().toString());
                params.put("endVisitTime", endTime);
                params.put("info", etExplain.getText().toString());
                // Project and address texts are joined with no separator. For indoor orders the
                // address row is hidden, so usually only the project, building and room text is
                // sent.
                params.put("position", tvProject.getText().toString() + tvAddress.getText().toString());

                params.put("projectId", desProjectId);
                // For public-area orders desRoomId stays null, and the building id is null too if
                // no building was picked after the project.
                params.put("roomId", desRoomId);
                params.put("buildingId", desBuildId);


                params.put("startVisitTime", startTime);
                StringBuilder sb = new StringBuilder();
                // Joins the uploaded URLs with commas. ["u1","u2"] becomes "u1,u2", and an empty
                // list gives "".
                for (int i=0;i<mainImurls.size ();i++){
                    sb.append(mainImurls.get(i));
                    if (i!=mainImurls.size()-1){
                        sb.append(",");
                    }
                }
                params.put("images", sb.toString());

                // When the request succeeds, the confirm dialog is dismissed and the activity
                // finishes, returning to the previous screen.
                WorkBiz.repair(params).subscribe(new ObserverAdapter<Empty>() {
                    @Override
                    public void onNext(Empty s) {
                        dialog.dismiss();
                        finish();
                    }
                });
            }

            @Override
            public void no(Dialog dialog) {

            }
        });
        // The title reads "confirm submitting the work order". The left button means "think again"
        // and leaves everything unchanged, and the right one submits.
        confirmDialog.setTitle("确认提交工单");
        confirmDialog.setLeft("再想想");
        confirmDialog.setRight("确认提交");
        confirmDialog.show();
    }

    @OnClick(R.id.ll_area)
    public void onLlAreaClicked() {

        // The list index becomes area_type directly: 0 for indoor, 1 for public area.
        final List<String> stringList = new ArrayList<>();
        stringList.add("户内");
        stringList.add("公共区域");

        OptionsPickerView optionPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String areaName = stringList.get(options1);
                // Switching area type puts the placeholder back in the project row, so validation
                // fails until a new location is picked under the new type's rules.
                if (options1 != area_type) {
                    tvProject.setText("请选择");
                    tvProject.setTextColor(Color.parseColor("#ff4278be"));
                }
                // area_type is set before tvArea.setText, so the combineLatest emission caused by
                // that text change already sees the new type inside validAddress.
                area_type = options1;
                tvArea.setText(areaName);
                tvArea.setTextColor(Color.parseColor("#FF424455"));
                // The address row appears only for public-area orders, matching validAddress.
                if (options1 == 1) {
                    llAddressRoot.setVisibility(View.VISIBLE);
                } else {
                    llAddressRoot.setVisibility(View.GONE);
                }
            }
        }).build();
        optionPickerView.setPicker(stringList);
        optionPickerView.show();
    }

    @OnClick(R.id.ll_project)
    public void onLlProjectClicked() {
        // The project list is fetched again for a fixed city name on every tap.
        WorkBiz.projectList("长沙").subscribe(new ObserverAdapter<CommunityRoot>() {
            @Override
            public void onNext(CommunityRoot communityRoot) {
                try {
                    // A null or empty project list shows no picker and no message.
                    if (communityRoot.projectList == null) {
                        return;
                    }

                    if (communityRoot.projectList.size() == 0) {
                        return;
                    }

                    final List<String> stringList = new ArrayList<>();
                    //选项1
                    for (Community community : communityRoot.projectList) {
                        stringList.add(community.projectName);
                    }
                    // First of three nested pickers. Choosing a project loads its buildings, and
                    // for indoor orders choosing a building loads its rooms.
                    OptionsPickerView optionPickerView = new OptionsPickerBuilder(InitiateOrderActivity.this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            String projectName = stringList.get(options1);
                            tvProject.setText(projectName);
                            tvProject.setTextColor(Color.parseColor("#FF424455"));
                            // The project id is stored as soon as a project is picked, before any
                            // building is chosen, and the building and room of an earlier pick are
                            // cleared.
                            desProjectId = communityRoot.projectList.get(options1).projectId;
                            desBuildId = null;
                            desRoomId = null;
                            // Buildings are requested with the id of the project just chosen.
                            WorkBiz.buildingList(communityRoot.projectList.get(options1).projectId).subscribe(new ObserverAdapter<HouseList>() {
                                @Override
                                public void onNext(HouseList result) {
                                    try {
                                        final List<String> list1 = new ArrayList<>();
                                        //选项1
                                        for (House house : result.buildingList) {
                                            list1.add(house.buildingName);
                                        }
                                        // The submit label is fixed when this picker is built:
                                        // "确定" for public areas, where building is the last step,
                                        // and "下一步" for indoor orders, where a room picker
                                        // follows.
                                        OptionsPickerView optionPickerView = new OptionsPickerBuilder(InitiateOrderActivity.this, new OnOptionsSelectListener() {
                                            @Override
                                            public void onOptionsSelect(int buildingIndex, int option2, int options3, View v) {
                                                // If the building list is empty, a selection changes
                                                // nothing.
                                                if (result.buildingList.size() == 0) {
                                                    return;
                                                }
                                                String buildName = list1.get(buildingIndex);
                                                // Names are joined with no separator: project "A"
                                                // with building "B" shows "AB".
                                                tvProject.setText(projectName + buildName);
                                                // A new building clears any room from an earlier
                                                // pick, so submit cannot send a room from another
                                                // building.
                                                desBuildId = result.buildingList.get(buildingIndex).buildingId;
                                                desRoomId = null;
                                                // Public-area orders stop at the building, which
                                                // leaves desRoomId null. Submit accepts this because
                                                // the room check applies only when area_type is 0.
                                                if (area_type == 1) {
                                                    return;
                                                }
                                                // Rooms are requested with the id of the building
                                                // just chosen.
                                                WorkBiz.roomList(result.buildingList.get(buildingIndex).buildingId).subscribe(new ObserverAdapter<HouseList>() {
                                                    @Override
                                                    public void onNext(HouseList list) {
                                                        try {
                                                            final List<String> list2 = new ArrayList<>();
                                                            //选项1
                                                            for (House house : list.roomList) {
                                                                list2.add(house.roomName);
                                                            }

                                                            OptionsPickerView optionPickerView = new OptionsPickerBuilder(InitiateOrderActivity.this, new OnOptionsSelectListener() {
                                                                @Override
                                                                        public void onOptionsSelect(int roomIndex, int option2, int options3, View v) {
                                                                            // If the room list is empty, a selection changes
                                                                            // nothing.
                                                                            if (list.roomList.size() == 0) {
                                                                                return;
                                                                            }
                                                                            String roomName = list2.get(roomIndex);
                                                                            tvProject.setText(projectName + buildName + roomName);
                                                                            // Setting the room id is what lets an indoor order
                                                                            // pass the check in the submit dialog.
                                                                            desRoomId = list.roomList.get(roomIndex).roomId;
                                                                        }
                                                                    }).setTitleText("选择房间").build();
                                                            optionPickerView.setPicker(list2);
                                                            optionPickerView.show();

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
                                        optionPickerView.setPicker(list1);
                                        optionPickerView.show();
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
                    optionPickerView.setPicker(stringList);
                    optionPickerView.show();
                } catch (Exception e) {
                }
            }
        });

    }

    @OnClick(R.id.ll_address)
    public void onLlAddressClicked() {

    }

    @OnClick(R.id.ll_time)
    public void onLlTimeClicked() {
        // Hides the soft keyboard first, since one of the text fields may still have focus.
        InputMethodUtils.hideSoftInput(this);

        //时间选择器
        mStartTimePicker.setDate(Calendar.getInstance());
        mStartTimePicker.show();
    }


    /**
     * 选择图片
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            if (requestCode == 101) {
                Log.e("请求多个权限  onSucceed", grantPermissions.toString());
                // Opens the system gallery. The chosen image comes back through onActivityResult
                // with SELECT_PICTURE.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, SELECT_PICTURE);
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            if (requestCode == 101) {
                ToastUtil.show("未授权，功能可能无法正常运行");
            }
        }
    };

    /**
     * Request code for the gallery pick. It differs from the permission request code 101.
     */
    public static final int SELECT_PICTURE = 104;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick normally returns no data, so the null check skips it.
        if (requestCode == SELECT_PICTURE && data != null) {
            if (data.getData() != null) {
                Uri uri = data.getData();
                String[] proj = {MediaStore.Images.Media.DATA};
                String imgPath = null;

                if (uri != null) {
                    // The image URI is resolved to a file path through the DATA column. If there
                    // is no row, or the column is absent, imgPath stays null and nothing is
                    // uploaded.
                    Cursor actualimagecursor = this.getContentResolver().query(uri, proj, null, null, null);
                    if (actualimagecursor != null) {
                        int actual_image_column_index = actualimagecursor.getColumnIndex(proj[0]);
                        if (actualimagecursor.moveToFirst() && actual_image_column_index != -1) {
                            imgPath = actualimagecursor.getString(actual_image_column_index);
                        }
                        // The cursor is closed whether or not a path was read.
                        actualimagecursor.close();
                    }
                    if (!TextUtils.isEmpty(imgPath)){
                         initLuBanIO(imgPath);
                     }
                }
            }
        }
        // super is called for every request code, so results meant for other requests still reach
        // the base class.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initLuBanIO(String url) {
        // ignoreBy(100) tells Luban to leave images under 100 KB uncompressed. Each picked image
        // runs compression and then upload on its own.
        Luban.with(this)
                .load(url)
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                        KLog.d("LubanCompress", "使用鲁班IO模式压缩,开始压缩");
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，上传压缩后的图片文件
                        Log.d("LubanCompress", "使用鲁班IO模式压缩,压缩成功");

                        // The compressed file is uploaded, and its URL is added only when the
                        // upload succeeds. URLs are therefore stored in the order uploads finish,
                        // which may differ from the order images were picked.
                        CommonBiz.doUploadImage(file.getPath(), new CommonBiz.CallBack() {
                            @Override
                            public void success(UploadLoadResult result) {
                                try {
                                    mainImurls.add(result.url);
                                    mainGridAdapter.notifyDataSetChanged();
                                } catch (Exception e) {

                                }
                            }

                            @Override
                            public void fail(String msg) {
                                // A failed upload shows the message from CommonBiz and adds
                                // nothing to the list.
                                ToastUtil.show(msg);
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        KLog.e("LubanCompress", "使用鲁班IO模式压缩,压缩过程出现问题" + e.getMessage());
                    }
                }).launch();
    }

    @Override
    public String getCurrentTitle() {
        // Shown as the toolbar title by the base class and means "initiate work order".
        return "发起工单";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_initiate_order;
    }


    /**
     * Time selection runs in two steps: the start picker's "下一步" stores pickedStartTime and opens
     * the end picker. Both close together only after a valid end time, which sets startTime.
     */
    private void initStartTimePicker() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        // The minimum date is the moment the activity was created. The listener therefore checks
        // against the current time again: a screen opened at 10:00 allows 10:15 on the wheel, but
        // at 10:30 that choice is refused.
        mStartTimePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A start in the past shows the toast and returns, which keeps the picker open for
                // another choice.
                if (date.getTime() - TimeUtils.getNowDate().getTime() < 0) {
                    ToastUtil.show("最早开始时间不可早于当前时间");
                    return;
                }
                pickedStartTime = TimeUtils.date2String(date);
                // The end picker also starts at the current time each time it opens, instead of at
                // the chosen start.
                mEndTimePicker.setDate(Calendar.getInstance());
                mEndTimePicker.show();
            }
        })
                .setRangDate(selectedDate, null)  //只设置了最小时间
                .setLayoutRes(R.layout.pickerview_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        //自定义布局中的控件初始化及事件处理
                        final Button btnSubmit = v.findViewById(R.id.btnSubmit);
                        // The confirm button is relabelled "下一步" because confirming here opens the
                        // end picker instead of finishing.
                        btnSubmit.setText("下一步");
                        Button ivCancel = v.findViewById(R.id.btnCancel);
                        btnSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the wheel's current date to the onTimeSelect
                                // listener above. Because the layout is custom, the picker is not
                                // dismissed here, so it stays open under the end picker.
                                mStartTimePicker.returnData();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancelling the start picker leaves any earlier startTime,
                                // endTime and tvTime text unchanged.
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
                .setDividerColor(0xff24ad9d)
                .build();
    }

    /**
     * The end picker's lower bound is fixed when the activity is created. Ordering against
     * pickedStartTime is checked in the listener instead.
     */
    private void initEndTimePicker() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        selectedDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH),
                selectedDate.get(Calendar.DAY_OF_MONTH), selectedDate.get(Calendar.HOUR_OF_DAY), selectedDate.get(Calendar.MINUTE));

        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so 11 is December. This is the end picker's upper bound.
        endDate.set(2100, 11, 31);
        mEndTimePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                // An end time earlier than pickedStartTime is refused and both pickers stay open.
                // pickedStartTime is always set here, because this picker is opened only from the
                // start listener.
                if (date.getTime() - TimeUtils.string2Date(pickedStartTime).getTime() < 0) {
                    ToastUtil.show("最晚开始时间不可早于最早开始时间");
                    return;
                }
                tvTime.setTextColor(Color.parseColor("#FF424455"));
                // startTime is committed only here, together with endTime, so a start without a
                // valid end never replaces an earlier window.
                startTime = pickedStartTime;
                endTime = TimeUtils.date2String(date);
                // Both values are reparsed with the yyyy-MM-dd HH:mm pattern and shown without the
                // year as MM-dd HH:mm.
                String s1 = TimeUtils.date2String(TimeUtils.string2Date(startTime, "yyyy-MM-dd HH:mm"), "MM-dd HH:mm");
                String s2 = TimeUtils.date2String(TimeUtils.string2Date(endTime, "yyyy-MM-dd HH:mm"), "MM-dd HH:mm");

                tvTime.setText(s1 + "至" + s2);
                // Both pickers are dismissed because the start picker was left open behind this
                // one.
                mEndTimePicker.dismiss();
                mStartTimePicker.dismiss();
            }

        })
                .setRangDate(selectedDate, endDate)
                .setLayoutRes(R.layout.pickerview_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        //自定义布局中的控件初始化及事件处理
                        final Button btnSubmit = v.findViewById(R.id.btnSubmit);
                        Button ivCancel = v.findViewById(R.id.btnCancel);
                        btnSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mEndTimePicker.returnData();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancelling here closes both pickers and keeps any window chosen
                                // earlier.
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
                .setDividerColor(0xff24ad9d)
                .build();
    }


}
