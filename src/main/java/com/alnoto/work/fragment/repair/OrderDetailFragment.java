/*
 * Fills a ticket detail screen from one OrderDetail argument: images, basic fields, labels set by
 * ticket type, sections set by status and role, and the bottom action bar. onViewCreated runs five
 * setup steps in a fixed order inside one try block. An exception in any step skips the steps
 * after it and is only logged. Status, role and level are compared as plain integers, and
 * ticketType as the strings "0" and "1". The phone row asks for confirmation before opening the
 * dialer, and the visit row opens ReturnVisitActivity. At status 4 the pay row asks for the camera
 * permission, and permissionListener then opens QrCodeActivity for a pay scan.
 */
package com.alnoto.work.fragment.repair;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.socks.library.KLog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.alnoto.R;
import com.alnoto.adapter.ImageAdapter;
import com.alnoto.base.BaseFragment;
import com.alnoto.http.utils.ToastUtil;
import com.alnoto.utils.TimeUtils;
import com.alnoto.utils.Utils;
import com.alnoto.widget.CommentView;
import com.alnoto.widget.ConfirmDialog;
import com.alnoto.widget.OrderDealInfoView;
import com.alnoto.widget.OrderDealOperationView;
import com.alnoto.widget.OrderDealOperationView2;
import com.alnoto.widget.OrderDealOperationView3;
import com.alnoto.widget.PayListView;
import com.alnoto.widget.VisitRecordView;
import com.alnoto.work.entity.OrderDetail;
import com.alnoto.work.ui.returnvisit.ReturnVisitActivity;
import com.alnoto.work.ui.scan.QrCodeActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class OrderDetailFragment extends BaseFragment {
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_position2)
    TextView tvOrderPosition2;
    @BindView(R.id.tv_order_name)
    TextView tvOrderName;
    @BindView(R.id.tv_area_type)
    TextView tvAreaType;
    @BindView(R.id.tv_order_position)
    TextView tvOrderPosition;
    @BindView(R.id.tv_priority)
    TextView tvPriority;
    @BindView(R.id.tv_order_project)
    TextView tvOrderProject;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.visit_record_view)
    VisitRecordView visitRecordView;
    @BindView(R.id.deal1)
    OrderDealOperationView deal1;
    @BindView(R.id.deal2)
    OrderDealOperationView2 deal2;
    @BindView(R.id.ll_visit)
    LinearLayout llVisit;
    @BindView(R.id.ll_timeout)
    LinearLayout llTimeout;
    @BindView(R.id.tv_timeout)
    TextView tvTimeout;
    @BindView(R.id.orderDealInfoView)
    OrderDealInfoView orderDealInfoView;
    @BindView(R.id.payListView)
    PayListView payListView;
    @BindView(R.id.commentView)
    CommentView commentView;
    @BindView(R.id.recyclerView_images)
    RecyclerView recyclerViewImages;
    @BindView(R.id.deal3)
    OrderDealOperationView3 deal3;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_pay)
    RelativeLayout rlPay;
    @BindView(R.id.rl_subscribe_time)
    RelativeLayout rlSubscribeTime;
    @BindView(R.id.tv_report_time)
    TextView tvReportTime;
    @BindView(R.id.rl_patrol_num)
    RelativeLayout rlPatrolNum;
    @BindView(R.id.rl_area_num)
    RelativeLayout rlAreaNum;
    @BindView(R.id.tv_patrol_num)
    TextView tvPatrolNum;
    @BindView(R.id.tv_area_num)
    TextView tvAreaNum;
    @BindView(R.id.tv_location_type)
    TextView tvLocationType;
    @BindView(R.id.ll_pay_list)
    LinearLayout llPayList;
    @BindView(R.id.tv_report_time2)
    TextView tvReportTime2;


    /**
     * Read from the arguments in onCreate; when it is null, onViewCreated returns before any
     * setup, leaving the layout's default content.
     */
    private OrderDetail mOrderDetail;

    public OrderDetailFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mOrderDetail = (OrderDetail) getArguments().getSerializable("orderDetail");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_detail, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mOrderDetail == null) {
            return;
        }
        // Steps run in sequence under one catch. For example, a failure while parsing the timeout
        // in setBasicInfoShow leaves the type, status and bottom-operation views untouched.
        try {
            setImageShow();
            setBasicInfoShow();
            setInfoByTicketType();
            setInfoByStatus();
            setBottomOperationShow();
        } catch (Exception e) {
            KLog.e();
            e.printStackTrace();
        }
    }

    /**
     * Images come as one comma-separated string, so "a.jpg,b.jpg" yields two items. When the
     * string is empty, no adapter is set and the horizontal list stays blank.
     */
    private void setImageShow() {
        recyclerViewImages.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(mOrderDetail.ticketDetail.images)) {
            list.addAll(Arrays.asList(mOrderDetail.ticketDetail.images.split(",")));
            ImageAdapter imageAdapter = new ImageAdapter(list);
            recyclerViewImages.setAdapter(imageAdapter);
        }
    }

    private void setBasicInfoShow() {
        // With no overTime the timeout row is hidden. Otherwise the text is parsed as "yyyy-MM-dd
        // HH:mm:ss", and the row is shown with the elapsed text only when Utils.compare returns
        // true; when it returns false, the row keeps its layout visibility.
        if (TextUtils.isEmpty(mOrderDetail.ticketDetail.overTime)) {
            llTimeout.setVisibility(View.GONE);
        } else {
            Date from = TimeUtils.string2Date(mOrderDetail.ticketDetail.overTime, "yyyy-MM-dd HH:mm:ss");
            if (Utils.compare(from, new Date())) {
                llTimeout.setVisibility(View.VISIBLE);
                tvTimeout.setText("已超时：" + Utils.getTime(from, new Date()));
            }
        }

        tvStatus.setText(mOrderDetail.ticketDetail.statusName);
        // getRes also sets tvStatus's text colour as a side effect, so it needs the bound views.
        tvStatus.setBackgroundResource(getRes(mOrderDetail.ticketDetail.status));
        // The masked number is used only for display; the confirm dialog and the dialer use the
        // full contactMobile.
        tvPhone.setText("打电话（" + Utils.hidePhoneNo(mOrderDetail.ticketDetail.contactMobile) + "）");
        tvOrderNo.setText(mOrderDetail.ticketDetail.id);
        tvOrderName.setText(mOrderDetail.ticketDetail.contactName);
        tvOrderPosition.setText(mOrderDetail.ticketDetail.areaType);
        tvOrderPosition2.setText(mOrderDetail.ticketDetail.position);
        tvOrderProject.setText(mOrderDetail.ticketDetail.projectName);
        tvReportTime.setText(mOrderDetail.ticketDetail.reportTime);
        tvReportTime2.setText(mOrderDetail.ticketDetail.makeAppointmentTime);
        tvContent.setText(mOrderDetail.ticketDetail.info);
        tvTitle.setText(mOrderDetail.ticketDetail.ticketTypeName);

        // Level 0 gets the normal label with the layout's default style. Any other value gets the
        // urgent label plus red text and a red background.
        if (mOrderDetail.ticketDetail.level == 0) {
            tvPriority.setText("一般");
        } else {
            tvPriority.setText("紧急");
            tvPriority.setTextColor(Color.parseColor("#FFF95858"));
            tvPriority.setBackgroundResource(R.drawable.bg_status_red);
        }

        visitRecordView.setData(mOrderDetail.visitList);
    }

    private void setInfoByTicketType() {
        // Only ticketType "1" relabels the area and location rows, shows the patrol and area
        // number rows filled from taskId and zoneId, and hides the appointment-time row. Other
        // types keep the layout defaults.
        if (TextUtils.equals("1", mOrderDetail.ticketDetail.ticketType)) {
            tvAreaType.setText("整改区域");
            tvLocationType.setText("整改位置");
            rlPatrolNum.setVisibility(View.VISIBLE);
            rlAreaNum.setVisibility(View.VISIBLE);
            rlSubscribeTime.setVisibility(View.GONE);
            tvPatrolNum.setText(mOrderDetail.ticketDetail.taskId);
            tvAreaNum.setText(mOrderDetail.ticketDetail.zoneId);
        }
    }

    private void setInfoByStatus() {
        // The deal info view is shown with assignee and process time for status 3 and above,
        // except status 6; it is hidden for all other statuses.
        if (mOrderDetail.ticketDetail.status >= 3) {
            if (mOrderDetail.ticketDetail.status == 6) {
                orderDealInfoView.setVisibility(View.GONE);
            } else {
                orderDealInfoView.setVisibility(View.VISIBLE);
                orderDealInfoView.set(mOrderDetail.ticketDetail.assignedName, mOrderDetail.ticketDetail.processTime);
            }
        } else {
            orderDealInfoView.setVisibility(View.GONE);
        }

        // The pay list is shown only for status 4, 5 or 7 with a non-empty itemList. For those
        // statuses with no items, the row keeps its layout visibility; for any other status it is
        // hidden.
        if (mOrderDetail.ticketDetail.status == 7 || mOrderDetail.ticketDetail.status == 5 || mOrderDetail.ticketDetail.status == 4) {
            if (mOrderDetail.itemList != null && mOrderDetail.itemList.size() > 0) {
                llPayList.setVisibility(View.VISIBLE);
                payListView.setData(mOrderDetail.itemList);
            }
        } else {
            llPayList.setVisibility(View.GONE);
        }

        // At status 7, only the first comment is shown, and only when commentList has at least one
        // entry; for other statuses the view is hidden.
        if (mOrderDetail.ticketDetail.status == 7) {
            if (mOrderDetail.commentList != null && mOrderDetail.commentList.size() > 0) {
                commentView.setData(mOrderDetail.commentList.get(0));
                commentView.setVisibility(View.VISIBLE);
            }
        } else {
            commentView.setVisibility(View.GONE);
        }

        // The visit row is made visible only for status 3 with role 1 or 2. It is never hidden
        // here, so in every other case it keeps its layout visibility.
        if (mOrderDetail.ticketDetail.status == 3 && (mOrderDetail.ticketDetail.role == 1 || mOrderDetail.ticketDetail.role == 2)) {
            llVisit.setVisibility(View.VISIBLE);
        }
    }

    //设置底部操作显示
    private void setBottomOperationShow() {
        // When the ticket is not processable, all three operation views and the pay row are
        // hidden, and the hideClose step at the end is skipped.
        if (!mOrderDetail.ticketDetail.isProcess) {
            deal1.setVisibility(View.GONE);
            deal2.setVisibility(View.GONE);
            deal3.setVisibility(View.GONE);
            rlPay.setVisibility(View.GONE);
            return;
        }

        // Each listed case shows at most one of deal1, deal2 and deal3. Status 4 and any status
        // not listed end in hideOperation. rlPay is made visible only in case 4; in the other
        // cases this switch does not change it.
        switch (mOrderDetail.ticketDetail.status) {
            case 0:
                deal1.setVisibility(View.GONE);
                deal2.setVisibility(View.VISIBLE);
                deal3.setVisibility(View.GONE);
                deal2.setId(mOrderDetail.ticketDetail.id);
                deal2.setProjectId(mOrderDetail.ticketDetail.projectId);
                break;
            case 1:
                deal1.setVisibility(View.GONE);
                deal2.setVisibility(View.GONE);
                deal3.setVisibility(View.VISIBLE);
                deal3.setData(mOrderDetail.ticketDetail);
                break;
            case 2:
                deal1.setVisibility(View.VISIBLE);
                deal2.setVisibility(View.GONE);
                deal3.setVisibility(View.GONE);
                deal1.setData(mOrderDetail.ticketDetail);
                // The dispatch view appears only when role is 2 or 3 and the ticket type is "0".
                if ((mOrderDetail.ticketDetail.role == 2 || mOrderDetail.ticketDetail.role == 3) && TextUtils.equals("0", mOrderDetail.ticketDetail.ticketType)) {
                    deal1.showDispatchView();
                }
                break;
            case 4:
                rlPay.setVisibility(View.VISIBLE);
                // Request code 101 must match the check in permissionListener, or neither the scan
                // nor the denial toast runs.
                rlPay.setOnClickListener((v) -> {
                    if (getContext() == null) {
                        return;
                    }
                    AndPermission.with(getContext())
                            .requestCode(101)
                            .permission(Permission.CAMERA)
                            .callback(permissionListener)
                            .rationale((requestCode, rationale) ->
                                    AndPermission.rationaleDialog(getContext(), rationale).show())
                            .start();
                });
            // Case 4 has no break, so after wiring the pay row it continues here and hides all
            // three operation views.
            default:
                hideOperation();
                break;
        }
        // For type "1" at status 0, the close action is hidden on deal1 and deal2. At status 0
        // only deal2 was made visible above.
        if (TextUtils.equals("1", mOrderDetail.ticketDetail.ticketType) && mOrderDetail.ticketDetail.status == 0) {
            deal1.hideClose();
            deal2.hideClose();
        }
    }

    /**
     * Maps a status to a background drawable and sets tvStatus's text colour for the mapped cases.
     * Statuses 1 and 2 give green, 4 gives yellow and 8 gives red; any other value keeps bg_status
     * and the current text colour. For example, status 4 returns bg_status_yellow and sets the
     * colour to #EFB64C.
     */
    public int getRes(int status) {
        int res = R.drawable.bg_status;
        switch (status) {
            case 1:
            case 2:
                res = R.drawable.bg_status_green;
                tvStatus.setTextColor(Color.parseColor("#ff16bc83"));
                break;
            case 4:
                res = R.drawable.bg_status_yellow;
                tvStatus.setTextColor(Color.parseColor("#EFB64C"));
                break;
            case 8:
                res = R.drawable.bg_status_red;
                tvStatus.setTextColor(Color.parseColor("#FFF95858"));
                break;
            default:
                break;
        }
        return res;
    }

    private void hideOperation() {
        deal1.setVisibility(View.GONE);
        deal2.setVisibility(View.GONE);
        deal3.setVisibility(View.GONE);
    }

    /**
     * Stores the detail under "orderDetail", the key onCreate reads, so it is restored if the
     * system recreates the fragment.
     */
    public static OrderDetailFragment getInstance(OrderDetail orderDetail) {
        Bundle args = new Bundle();
        args.putSerializable("orderDetail", orderDetail);
        OrderDetailFragment fragment = new OrderDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still places the call.
     */
    public void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * The confirm title shows the full number. "Yes" dials it, and "No" only leaves the dialog to
     * close itself.
     */
    @OnClick(R.id.rl_phone)
    public void onViewClicked() {
        if (mOrderDetail == null) return;
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), new ConfirmDialog.CallBack() {
            @Override
            public void yes(Dialog dialog) {
                callPhone(mOrderDetail.ticketDetail.contactMobile);
            }

            @Override
            public void no(Dialog dialog) {

            }
        });
        confirmDialog.setTitle("确认拨打" + mOrderDetail.ticketDetail.contactMobile);
        confirmDialog.setLeft("再想想");
        confirmDialog.setRight("确认");
        confirmDialog.show();
    }

    @OnClick(R.id.ll_visit)
    public void clickVisit() {
        // Passes the whole ticketDetail on to the return-visit screen.
        ReturnVisitActivity.start(getContext(), mOrderDetail.ticketDetail);
    }

    /**
     * Receives the result of the camera request started from the pay row. Only request code 101 is
     * acted on; when it is granted, the pay-scan QR screen opens for this ticket id.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // 权限申请成功回调。
            if (requestCode == 101) {
                // 这里的requestCode就是申请时设置的requestCode。
                Log.e("请求多个权限  onSucceed", grantPermissions.toString());
                QrCodeActivity.start(getContext(), mOrderDetail.ticketDetail.id, QrCodeActivity.FROM_PAY_SCAN);
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // 权限申请失败回调。
            if (requestCode == 101) {

                // A denial only shows a toast, so the scan screen is not opened.
                ToastUtil.show("未授权，功能可能无法正常运行");

            }
        }
    };
}
