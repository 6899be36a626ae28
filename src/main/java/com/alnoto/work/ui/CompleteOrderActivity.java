/*
 * Collects what is needed to close a work order (photos, whether the job had a cost, a list of
 * paid services and a remark) and submits it in one request. A photo goes from the system picker
 * through a storage permission check, a MediaStore path lookup, Luban compression and an upload;
 * only the server URL that comes back enters mainImurls, which the grid adapter displays. isCost
 * starts at 0 and is set by the cost picker, and submission is refused until it is set. The
 * activity registers with EventBus in onCreate and unregisters in onDestroy, listening for
 * RemoveDataEvent. The ticket id arrives as an Intent extra set by start.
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
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.socks.library.KLog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.alnoto.R;
import com.alnoto.adapter.GridPictureAdapter;
import com.alnoto.base.BaseToolBarActivity;
import com.alnoto.enity.CloseEvent;
import com.alnoto.http.CommonBiz;
import com.alnoto.http.adapter.ObserverAdapter;
import com.alnoto.http.entity.Empty;
import com.alnoto.http.entity.UploadLoadResult;
import com.alnoto.http.utils.ToastUtil;
import com.alnoto.widget.ConfirmDialog;
import com.alnoto.widget.CustomGridView;
import com.alnoto.work.adapter.PayServiceAdapter;
import com.alnoto.work.biz.WorkBiz;
import com.alnoto.work.entity.PayService;
import com.alnoto.work.entity.RemoveDataEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class CompleteOrderActivity extends BaseToolBarActivity {

    @BindView(R.id.ygv_goods_photo)
    CustomGridView ygvGoodsPhoto;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.tv_cost)
    TextView tvCost;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Given mainImurls in onCreate; every change to that list here is followed by
     * notifyDataSetChanged so the grid redraws.
     */
    private GridPictureAdapter mainGridAdapter;
    private List<String> mainImurls = new ArrayList<>();
    /**
     * Request code for the picker opened by permissionListener; onActivityResult handles only
     * results that carry it.
     */
    public static final int SELECT_PICTURE = 104;
    /**
     * 0 until chosen, then 1 for 是 (yes) or 2 for 否 (no) from the cost picker; onEvent also forces
     * it to 2 when the service list is empty.
     */
    public int isCost;
    private PayServiceAdapter mPayServiceAdapter;
    /**
     * Sent as itemRequestList on submission; the footer appends blank entries and choosing 是
     * resets it to a single blank entry.
     */
    private List<PayService> payServiceList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any RemoveDataEvent can arrive, and paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        mainGridAdapter = new GridPictureAdapter(this, mainImurls);
        mainGridAdapter.setCountSize(9);
        ygvGoodsPhoto.setAdapter(mainGridAdapter);
        mainGridAdapter.setOnAddListener(new GridPictureAdapter.AddListener() {
            @Override
            public void onAddClick(String url, int position) {
                // Storage permission is requested on each tap of the add cell; on grant,
                // permissionListener opens the picker, and 101 is the code that listener checks.
                AndPermission.with(CompleteOrderActivity.this)
                        .requestCode(101)
                        .permission(Permission.STORAGE)
                        .callback(permissionListener)
                        .rationale((requestCode, rationale) -> AndPermission.rationaleDialog(CompleteOrderActivity.this, rationale).show())
                        .start();
            }
        });
        mainGridAdapter.setOnDeleteClickListener(new GridPictureAdapter.DeleteListener() {
            @Override
            public void onDeleteClick(String url, int position) {
                // The URL list shrinks at once, but the grid redraws 200 ms later, so for that
                // moment the list and grid differ; removing by url keeps a second tap harmless.
                mainImurls.remove(url);
                ygvGoodsPhoto.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mainGridAdapter.notifyDataSetChanged();
                    }
                }, 200);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));


        // The adapter gets the same ticketId extra that the submit request sends.
        mPayServiceAdapter = new PayServiceAdapter(payServiceList, getIntent().getStringExtra("ticketId"));
        View footerView = getLayoutInflater().inflate(R.layout.item_footer_view, null);
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each footer tap appends a blank PayService and hands the same list back to the
                // adapter to redraw; the number of rows has no upper limit.
                payServiceList.add(new PayService());
                mPayServiceAdapter.setNewData(payServiceList);
            }
        });


        mPayServiceAdapter.addFooterView(footerView);
        recyclerView.setAdapter(mPayServiceAdapter);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request code and the presence of a data Uri are checked here; resultCode is not
        // consulted.
        if (requestCode == SELECT_PICTURE && null != data && null != data.getData()) {//写第一个参数是为了到有需要表示不同的START_ACTIVITY_FORRESULT
            Uri selectedImage = data.getData(); // 获取系统返回的照片的Uri
            String[] filePathColumn = {MediaStore.Images.Media.DATA};//从系统表中查询指定的Uri对应的照片
            //获取的列名
            if (selectedImage != null) {
                // Resolves the picked content Uri to a file path through the MediaStore DATA
                // column. No cursor, no row, no such column or an empty path skips compression and
                // upload.
                Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                String path = null;
                if (cursor != null) {
                    if (cursor.moveToFirst() && cursor.getColumnIndex(filePathColumn[0]) != -1) {
                        path = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));//获取照片路径
                    }
                    cursor.close();
                }
                if (!TextUtils.isEmpty(path)) {
                    initLuBanIO(path);
                }
            }
        }
        // super runs for every result, including ones handled above, so the base class still sees
        // them.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initLuBanIO(String path) {
        // ignoreBy(100) tells Luban to leave images under 100 KB uncompressed; in either case
        // onSuccess receives the file to upload.
        Luban.with(this).load(path).ignoreBy(100)
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        KLog.d("ImageCompress", "使用鲁班IO模式压缩,开始压缩");
                    }

                    @Override
                    public void onSuccess(File file) {
                        Log.d("ImageCompress", "使用鲁班IO模式压缩,压缩成功");
                        // The upload starts from the compression callback, so each picked photo
                        // leads to one upload at most.
                        CommonBiz.doUploadImage(file.getPath(), new CommonBiz.CallBack() {
                            @Override
                            public void success(UploadLoadResult uploadLoadResult) {
                                try {
                                    // A URL is added only after the upload succeeds, so mainImurls
                                    // holds server URLs, never local paths. A failed compression
                                    // or upload adds nothing; a failed upload shows its message.
                                    mainImurls.add(uploadLoadResult.url);
                                    mainGridAdapter.notifyDataSetChanged();
                                } catch (Exception e) {

                                }
                            }

                            @Override
                            public void fail(String message) {
                                ToastUtil.show(message);
                            }
                        });

                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e("ImageCompress", "使用鲁班IO模式压缩,压缩过程出现问题" + e.getMessage());

                    }
                }).launch();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RemoveDataEvent bean) {
        // Acts only when the list is already empty: it hides the list, forces isCost to 2 and
        // shows 否, so the next submission takes the no-cost path.
        if (payServiceList.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            isCost = 2;
            tvCost.setText("否");
        }
    }

    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // 101 matches the request code passed from the grid's add listener.
            if (requestCode == 101) {
                Log.e("请求多个权限  onSucceed", grantPermissions.toString());
                // ACTION_PICK on external image content returns a content Uri, which
                // onActivityResult resolves to a file path.
                Intent picture = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(picture, SELECT_PICTURE);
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
     * Supplies the ticketId extra that both the service adapter and the submit request read.
     */
    public static void start(Context context, String ticketId) {
        Intent intent = new Intent(context, CompleteOrderActivity.class);
        intent.putExtra("ticketId", ticketId);
        context.startActivity(intent);
    }


    @Override
    public String getCurrentTitle() {
        return "完成工单";
    }

    @OnClick(R.id.tv_complete)
    public void tv_complete() {
        // Whether there is a cost must be chosen first: isCost is 0 until then.
        if (isCost == 0) {
            ToastUtil.show("请填写相关信息");
            return;
        }

        ConfirmDialog dialog = new ConfirmDialog(this, new ConfirmDialog.CallBack() {
            @Override
            public void yes(Dialog dialog) {

                Map<String, Object> requestData = new HashMap<>();
                requestData.put("isCost", isCost);//1是 2否
                requestData.put("ticketId", getIntent().getStringExtra("ticketId"));
                requestData.put("info", etRemark.getText().toString());
                // Joins the URLs with commas and no trailing comma, e.g. [a, b, c] gives "a,b,c";
                // an empty list gives "".
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < mainImurls.size(); i++) {
                    sb.append(mainImurls.get(i));
                    if (i != mainImurls.size() - 1) {
                        sb.append(",");
                    }
                }
                requestData.put("images", sb.toString());
                // The list is sent as it stands; choosing 否 hides it but leaves its rows in place.
                requestData.put("itemRequestList", payServiceList);


                WorkBiz.complete(requestData).subscribe(new ObserverAdapter<Empty>() {
                    @Override
                    public void onNext(Empty empty) {
                        dialog.dismiss();
                        // With isCost 2, CloseEvent is posted and this screen finishes; with
                        // isCost 1, DealSuccessActivity opens for the same ticket before this
                        // screen finishes.
                        if (isCost == 2) {
                            ToastUtil.show("工单已完成");
                            EventBus.getDefault().post(new CloseEvent());
                        } else {
                            DealSuccessActivity.start(CompleteOrderActivity.this, getIntent().getStringExtra("ticketId"));
                        }
                        finish();
                    }
                });
            }

            @Override
            public void no(Dialog dialog) {

            }
        });
        dialog.setTitle("确认完成工单？");
        dialog.setLeft("再想想");
        dialog.setRight("确认");
        dialog.show();

    }

    @OnClick(R.id.tv_cost)
    public void tv_cost() {

        List<String> strings = new ArrayList<>();
        strings.add("是");
        strings.add("否");
        OptionsPickerView pwOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = strings.get(options1);
                tvCost.setText(tx);
                tvCost.setTextColor(Color.parseColor("#FF424455"));
                // options1 is 0 for 是 and 1 for 否, so adding 1 gives the 1/2 value stored in
                // isCost.
                isCost = options1 + 1;//1是 2否
                if (options1 == 0) {
                    // Choosing 是 replaces any earlier rows with a single blank service entry.
                    payServiceList.clear();
                    payServiceList.add(new PayService());
                    mPayServiceAdapter.setNewData(payServiceList);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                }

            }
        }).build();
        pwOptions.setPicker(strings);
        pwOptions.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_complete_order;
    }

}
