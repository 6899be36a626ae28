/*
 * Screen for approving or accepting a decoration work order. The handleType extra (0 approve, 1
 * accept) picks its labels, its choices and which submit call it makes. It loads the order's audit
 * items from WorkBiz.getApproveInfo into a checklist, and collects a pass/fail choice, an opinion
 * text and a grid of uploaded picture urls. The confirm button is enabled only when isTextEnable
 * (from the decision and opinion text) and isMustSelectEnable (from the checklist) are both true,
 * and setCommitEnable recomputes it whenever either changes. Confirming asks again in a dialog;
 * getBody then gathers the data, posts it, broadcasts OperationRefreshEvent and opens
 * BackLogActivity.
 */
package com.alnoto.work.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jakewharton.rxbinding2.widget.RxTextView;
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
import com.alnoto.http.utils.ToastUtil;
import com.alnoto.utils.LoadingUtil;
import com.alnoto.utils.SelectPictureResultUtil;
import com.alnoto.widget.ConfirmDialog;
import com.alnoto.widget.CustomGridView;
import com.alnoto.work.BackLogActivity;
import com.alnoto.work.adapter.DecorateHandleAdapter;
import com.alnoto.work.biz.WorkBiz;
import com.alnoto.work.entity.ApproveBody;
import com.alnoto.work.entity.ApproveInfo;
import com.alnoto.work.entity.OperationRefreshEvent;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 装修工单-审批或验收
 */
public class DecorateHandleOrderActivity extends BaseToolBarActivity {

    /**
     * Request code for the gallery pick started in permissionListener and matched again in
     * onActivityResult.
     */
    public static final int SELECT_PICTURE = 104;
    @BindView(R.id.tv_decide)
    TextView tvDecide;
    @BindView(R.id.ll_decide_operation)
    LinearLayout llDecideOperation;
    @BindView(R.id.tv_approval_suggest)
    TextView tvApprovalSuggest;
    @BindView(R.id.et_explain)
    EditText etExplain;
    @BindView(R.id.ygv_goods_photo)
    CustomGridView ygvGoodsPhoto;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_decide_name)
    TextView tvDecideName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.view_line)
    View viewLine;
    private int mHandleType; // 要处理的事项类型：0审批；1验收
    private String mId;
    private String mTaskId;
    /**
     * Not used here except to be passed unchanged to BackLogActivity.start after a successful
     * submit.
     */
    private int mType;

    private DecorateHandleAdapter mHandleMattersAdapter;
    /**
     * Checklist rows shared with mHandleMattersAdapter, which is built on this same list; check
     * callbacks update rows by their position in it.
     */
    private List<ApproveInfo.ApprovesBean> mHandleMattersList = new ArrayList<>();
    /**
     * True when the decision text is not the placeholder and the opinion is non-empty; set by the
     * combined text stream in initTextChanges.
     */
    private boolean isTextEnable;
    /**
     * True when no required checklist row is still unanswered; set from checkMustHasChecked.
     */
    private boolean isMustSelectEnable;
    /**
     * Sent as ApproveBody.checkStatus; it stays false until the picker sets it, so a submit
     * carries false unless the first option was chosen.
     */
    private boolean checkStatus;

    @Override
    public String getCurrentTitle() {
        return mHandleType == TYPE_APPROVE ? "审批工单" : "验收工单";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView has to run before initData, because the data callback writes to the adapter,
        // divider and confirm button that initView sets up.
        initView();
        initData();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        initText();
        initTextChanges();
        initHandleMatters();
        initGridPicture();
    }

    /*
     * 初始化数据
     * */
    private void initData() {
        WorkBiz.getApproveInfo(mId)
                .subscribe(new ObserverAdapter<JsonArray>() {
                    @Override
                    public void onNext(JsonArray jsonArray) {
                        super.onNext(jsonArray);
                        int size = jsonArray.size();
                        // An empty item list means there is nothing to check, so the
                        // required-items condition is met at once and the divider is hidden. With
                        // items, it is met once no required item is left unanswered.
                        if (size == 0) {
                            isMustSelectEnable = true;
                            viewLine.setVisibility(View.GONE);
                        }
                        // Each object element becomes one ApprovesBean. Keys that are absent or
                        // JSON null leave the bean's defaults, and elements that are not objects
                        // are skipped.
                        for (int i = 0; i < size; i++) {
                            JsonElement jsonElement = jsonArray.get(i);
                            if (jsonElement.isJsonObject()) {
                                JsonObject jsonObject = jsonElement.getAsJsonObject();
                                JsonElement auditContent = jsonObject.get("auditContent");
                                JsonElement auditMust = jsonObject.get("auditMust");
                                JsonElement auditItemId = jsonObject.get("auditItemId");
                                ApproveInfo.ApprovesBean approve = new ApproveInfo.ApprovesBean();
                                if (auditContent != null && !auditContent.isJsonNull()) {
                                    approve.auditContent = auditContent.getAsString();
                                }
                                if (auditMust != null && !auditMust.isJsonNull()) {
                                    approve.auditMust = auditMust.getAsBoolean();
                                }
                                if (auditItemId != null && !auditItemId.isJsonNull()) {
                                    approve.auditItemId = auditItemId.getAsString();
                                }
                                mHandleMattersList.add(approve);
                            }
                        }
                        // hasSelect is not set while parsing, so any required item makes this
                        // false at first. For example, items [required, optional] keep the button
                        // disabled until the required one is checked.
                        isMustSelectEnable = checkMustHasChecked();
                        setCommitEnable();
                        // setNewData receives the same list object that the adapter was created
                        // with.
                        mHandleMattersAdapter.setNewData(mHandleMattersList);
                    }
                });
    }

    private void initText() {
        if (mHandleType == TYPE_APPROVE) {
            tvDecide.setText("是否通过审批");
            tvApprovalSuggest.setText("审批意见");
            etExplain.setHint("请简要说明审批意见");
            tvConfirm.setText("确认审批");
        } else {
            tvDecide.setText("是否通过验收");
            tvApprovalSuggest.setText("验收意见");
            etExplain.setHint("请简要说明验收意见");
            tvConfirm.setText("确认验收");
        }
    }

    private void initTextChanges() {
        // combineLatest emits only after both sources have emitted once. RxTextView.textChanges
        // emits the current text on subscribe, so a first value arrives at once and another
        // follows on every change to either view.
        Observable.combineLatest(RxTextView.textChanges(tvDecideName), RxTextView.textChanges(etExplain),
                new BiFunction<CharSequence, CharSequence, Boolean>() {
                    @Override
                    public Boolean apply(CharSequence decideName, CharSequence explain) throws Exception {
                        // The decision must differ from the placeholder '请选择' and the opinion must
                        // be non-empty. A whitespace-only opinion passes here, and getBody trims
                        // it before sending.
                        return !TextUtils.equals("请选择", decideName) && !TextUtils.isEmpty(explain);
                    }
                }).subscribe(new ObserverAdapter<Boolean>() {
            @Override
            public void onNext(Boolean textEnable) {
                isTextEnable = textEnable;
                setCommitEnable();
            }
        });
    }

    private void setCommitEnable() {
        // Both flags must hold. For example, with a decision and an opinion entered but one
        // required item unanswered, the button stays disabled with the plain background.
        boolean enableCommit = isTextEnable && isMustSelectEnable;
        tvConfirm.setEnabled(enableCommit);
        if (enableCommit) {
            tvConfirm.setBackgroundResource(R.drawable.bg_common_login_light);
        } else {
            tvConfirm.setBackgroundResource(R.drawable.bg_common_login);
        }
    }

    private void initHandleMatters() {
        mHandleMattersAdapter = new DecorateHandleAdapter(mHandleMattersList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mHandleMattersAdapter);
        mHandleMattersAdapter.setCheckListener(new DecorateHandleAdapter.CheckListener() {
            @Override
            public void check(int position, boolean checked) {
                // The answer is stored in auditMust, and hasSelect marks the row as answered.
                // Either way the row no longer blocks checkMustHasChecked, and getApproves will
                // include it.
                ApproveInfo.ApprovesBean approves = mHandleMattersList.get(position);
                approves.auditMust = checked;
                approves.hasSelect = true;
                mHandleMattersList.set(position, approves);
                isMustSelectEnable = checkMustHasChecked();
                setCommitEnable();
            }
        });
    }

    /**
     * 初始化图片选择Grid
     */
    private List<String> mainImurls = new ArrayList<>();
    private GridPictureAdapter mainGridAdapter;
    private void initGridPicture() {
        // mainImurls is shared with the adapter, so additions and removals show after
        // notifyDataSetChanged.
        mainGridAdapter = new GridPictureAdapter(this, mainImurls);//放图片
        mainGridAdapter.setCountSize(9);
        ygvGoodsPhoto.setAdapter(mainGridAdapter);
        mainGridAdapter.setOnAddListener(new GridPictureAdapter.AddListener() {
            @Override
            public void onAddClick(String picUrl, int postion) {
                // Storage permission is requested under code 101. The gallery opens only from
                // permissionListener.onSucceed for that same code, and the library's rationale
                // dialog is shown if it asks for one.
                AndPermission.with(DecorateHandleOrderActivity.this)
                        .requestCode(101)
                        .permission(Permission.STORAGE)
                        .callback(permissionListener)
                        .rationale((requestCode, rationale) -> AndPermission.rationaleDialog(DecorateHandleOrderActivity.this, rationale).show())
                        .start();
            }
        });
        mainGridAdapter.setOnDeleteClickListener(new GridPictureAdapter.DeleteListener() {
            @Override
            public void onDeleteClick(String picUrl, int postion) {
                // The item is removed at once, by url, since the grid is only refreshed after a
                // 200 ms delay and a second tap on it would give a stale position.
                mainImurls.remove(picUrl);
                ygvGoodsPhoto.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mainGridAdapter.notifyDataSetChanged();
                    }
                }, 200);
            }
        });
    }

    /**
     * 调用Android图库选择图片
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            // 权限申请成功回调。
            // 这里的requestCode就是申请时设置的requestCode。
            // 和onActivityResult()的requestCode一样，用来区分多个不同的请求。
            if (requestCode == 101) {
                Log.e("请求多个权限  onSucceed", grantedPermissions.toString());
                // ACTION_PICK on the external images collection lets the user choose one picture,
                // and the result returns to onActivityResult under SELECT_PICTURE.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, SELECT_PICTURE);
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // 权限申请失败回调。
            if (requestCode == 101) {
                ToastUtil.show("未授权，功能可能无法正常运行");
            }
        }
    };

    /**
     * 选中图片回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == SELECT_PICTURE) {
            // parsePicData reads the returned data and answers through CommonBiz.CallBack. Only a
            // success adds its url to the grid; a failure just shows the message.
            SelectPictureResultUtil.parsePicData(this, data, new CommonBiz.CallBack() {

                @Override
                public void success(UploadLoadResult uploadLoadResult) {
                    mainImurls.add(uploadLoadResult.url);
                    mainGridAdapter.notifyDataSetChanged();
                }

                @Override
                public void fail(String message) {
                    ToastUtil.show(message);
                }
            });
        }
        // Called for every request code, so other results still reach the base class.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 传入业务类型：0审批；1验收
     */
    public static final int TYPE_APPROVE = 0;
    /**
     * Every check in this class compares with TYPE_APPROVE only, so any handleType other than 0 is
     * handled as acceptance.
     */
    public static final int TYPE_ACCEPTANCE = 1;

    @Override
    public void getIntentData() {
        // Missing extras give handleType 0 (approve) and type 0, while id and taskId become null.
        mHandleType = getIntent().getIntExtra("handleType", TYPE_APPROVE);
        mId = getIntent().getStringExtra("id");
        mTaskId = getIntent().getStringExtra("taskId");
        mType = getIntent().getIntExtra("type", 0);
    }

    /**
     * @param handleType 业务类型：0审批；1验收
     */
    public static void start(Context context, int handleType, String id, String taskId, int type) {
        // These extra keys must match the ones read in getIntentData.
        Intent intent = new Intent(context, DecorateHandleOrderActivity.class);
        intent.putExtra("handleType", handleType);
        intent.putExtra("id", id);
        intent.putExtra("taskId", taskId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @OnClick(R.id.tv_confirm)
    public void confirm() {
        ConfirmDialog confirmDialog = new ConfirmDialog(this, new ConfirmDialog.CallBack() {
            @Override
            public void yes(Dialog dialog) {
                // The loading dialog is shown before either call, and both the success and error
                // paths dismiss it.
                LoadingUtil.LoadingDialog(DecorateHandleOrderActivity.this);
                if (mHandleType == TYPE_APPROVE) {
                    WorkBiz.approve(getBody())
                            .subscribe(new ObserverAdapter<Empty>() {
                                @Override
                                public void onNext(Empty o) {
                                    LoadingUtil.dismissDialog();
                                    dialog.dismiss();
                                    ToastUtil.show("审批成功");
                                    // The refresh event goes to EventBus subscribers, and then
                                    // BackLogActivity opens with the type given at start.
                                    EventBus.getDefault().post(new OperationRefreshEvent());
                                    BackLogActivity.start(DecorateHandleOrderActivity.this, mType);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    // On failure only the loading dialog closes: ObserverAdapter's
                                    // own onError runs first, and the confirm dialog stays open
                                    // for another try.
                                    LoadingUtil.dismissDialog();
                                }
                            });
                } else {
                    // Same flow as approval, with the same body sent to the acceptance call.
                    WorkBiz.acceptance(getBody())
                            .subscribe(new ObserverAdapter<Empty>() {
                                @Override
                                public void onNext(Empty o) {
                                    LoadingUtil.dismissDialog();
                                    dialog.dismiss();
                                    ToastUtil.show("验收成功");
                                    EventBus.getDefault().post(new OperationRefreshEvent());
                                    BackLogActivity.start(DecorateHandleOrderActivity.this, mType);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    LoadingUtil.dismissDialog();
                                }
                            });
                }
            }

            @Override
            public void no(Dialog dialog) {

            }
        });
        confirmDialog.setTitle(mHandleType == TYPE_APPROVE ? "确认审批工单?" : "确认验收工单?");
        confirmDialog.setLeft("再想想");
        confirmDialog.setRight("确认");
        confirmDialog.show();
    }

    private boolean checkMustHasChecked() {
        for (ApproveInfo.ApprovesBean approve : mHandleMattersList) {
            // Only a row that is both required and not yet answered fails the check, so an empty
            // list returns true.
            if (approve.auditMust && !approve.hasSelect) return false;
        }
        return true;
    }

    private ApproveBody getBody() {
        ApproveBody body = new ApproveBody();
        body.approves = getApproves();
        body.checkFile = getCheckFile();
        // The opinion is trimmed here, after the enable check has already accepted it untrimmed.
        body.checkOpinion = etExplain.getText().toString().trim();
        body.checkStatus = checkStatus;
        body.taskId = mTaskId;
        // viewId carries the order id from the 'id' extra, and taskId the 'taskId' extra.
        body.viewId = mId;
        return body;
    }

    private List<ApproveInfo.ApprovesBean> getApproves() {
        List<ApproveInfo.ApprovesBean> handleMatters = new ArrayList<>();
        for (ApproveInfo.ApprovesBean approve : mHandleMattersList) {
            // Rows never touched in the checklist are left out of the request.
            if (approve.hasSelect) handleMatters.add(approve);
        }
        return handleMatters;
    }

    private String getCheckFile() {
        StringBuilder sb = new StringBuilder();
        // Joins the urls with commas and no trailing comma: ['a','b'] gives 'a,b', and an empty
        // grid gives an empty string.
        for (int i = 0; i < mainImurls.size(); i++) {
            sb.append(mainImurls.get(i));
            if (i != mainImurls.size() - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    @OnClick(R.id.ll_decide_operation)
    public void onViewClicked() {
        // The list is rebuilt on each click so its wording matches mHandleType.
        List<String> list = getDecideList();
        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String checkName = list.get(options1);
                // Index 0 is the pass entry in getDecideList, so picking 0 sets checkStatus true
                // and picking 1 sets it false.
                checkStatus = options1 == 0;
                // Replacing the placeholder text makes textChanges emit, which can enable the
                // confirm button.
                tvDecideName.setText(checkName);
                tvDecideName.setTextColor(Color.parseColor("#FF424455"));
            }
        }).build();
        pvCustomOptions.setPicker(list);
        pvCustomOptions.show();
    }

    /**
     * 审批是否通过列表
     */
    private List<String> getDecideList() {
        List<String> decideList = new ArrayList<>();
        if (mHandleType == TYPE_APPROVE) {
            decideList.add("审批通过");
            decideList.add("审批不通过");
        } else {
            decideList.add("验收通过");
            decideList.add("验收不通过");
        }
        return decideList;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_decorate_handle_order;
    }
}
