/*
 * Shows one work order, passed in as a serialized OrderDetail, and lets the user act on it.
 * getInstance packs the order and an int type into the arguments. onCreate reads them back and
 * registers on the default EventBus, and onCreateView inflates the layout and binds the views.
 * onViewCreated then fills the text fields and picks which panels are visible from the order's
 * numeric status, type, level and isProcess flag. The phone row asks for confirmation before
 * dialing, the pay row asks for camera permission before starting QrcodeActivity, and a CloseEvent
 * on the bus finishes the host activity.
 */
package com.alnoto.work.fragment;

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
import com.alnoto.enity.CloseEvent;
import com.alnoto.http.adapter.ObserverAdapter;
import com.alnoto.http.entity.Empty;
import com.alnoto.http.utils.ToastUtil;
import com.alnoto.utils.Utils;
import com.alnoto.widget.CommentView;
import com.alnoto.widget.ConfirmDialog;
import com.alnoto.widget.OrderDealInfoView;
import com.alnoto.widget.OrderDealOperationView;
import com.alnoto.widget.OrderDealOperationView2;
import com.alnoto.widget.OrderDealOperationView3;
import com.alnoto.widget.PayListView;
import com.alnoto.work.biz.WorkBiz;
import com.alnoto.work.entity.OrderDetail;
import com.alnoto.work.entity.RefreshTicketRecordEvent;
import com.alnoto.work.ui.QrcodeActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDetailFragment extends BaseFragment {


    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_timeout)
    TextView tvTimeout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_cui_ban)
    TextView tvCuiBan;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.recyclerView_images)
    RecyclerView recyclerViewImages;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_name)
    TextView tvOrderName;
    @BindView(R.id.tv_order_position)
    TextView tvOrderPosition;
    @BindView(R.id.tv_order_position2)
    TextView tvOrderPosition2;
    @BindView(R.id.tv_order_project)
    TextView tvOrderProject;
    @BindView(R.id.tv_report_time)
    TextView tvReportTime;
    @BindView(R.id.tv_report_time2)
    TextView tvReportTime2;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_priority)
    TextView tvPriority;
    @BindView(R.id.deal3)
    OrderDealOperationView3 deal3;
    @BindView(R.id.deal2)
    OrderDealOperationView2 deal2;
    @BindView(R.id.deal1)
    OrderDealOperationView deal1;
    @BindView(R.id.orderDealInfoView)
    OrderDealInfoView orderDealInfoView;
    @BindView(R.id.ll_pay_list)
    LinearLayout llPayList;
    @BindView(R.id.rl_pay)
    RelativeLayout rlPay;
    @BindView(R.id.payListView)
    PayListView payListView;
    @BindView(R.id.commentView)
    CommentView commentView;
    @BindView(R.id.ll_timeout)
    LinearLayout llTimeout;
    /**
     * Set only from the arguments in onCreate. It is null when there are no arguments or no
     * "orderDetail" entry, and then onViewCreated and the phone click do nothing.
     */
    private OrderDetail mOrderDetail;
    /**
     * Pattern used to parse ticketDetail.overTime. A value that does not match throws
     * ParseException, which is caught below, so the timeout row keeps whatever state it had.
     */
    SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Caller-supplied mode from getInstance, and 0 when there are no arguments. Only the value 4
     * changes behavior here: it allows the tvCuiBan action.
     */
    int type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // These key strings must match the ones written in getInstance.
            mOrderDetail = (OrderDetail) getArguments().getSerializable("orderDetail");
            type = getArguments().getInt("type");
        }
        // 注册EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register call in onCreate, so the bus stops delivering CloseEvent to a
        // destroyed fragment and no longer holds a reference to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 关闭自己
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseEvent closeEvent) {
        // A detached fragment has no activity, so the event is ignored in that case.
        if(getActivity() != null){
            getActivity().finish();
        }
    }
    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_order_detail, container, false);
        // Binding must finish before onViewCreated reads any @BindView field.
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without an order, every view keeps its layout defaults.
        if (mOrderDetail == null) {
            return;
        }

        // One catch wraps the whole fill. Any exception, such as a null ticketDetail, is logged,
        // and the views after the failing step are left unset.
        try {
            recyclerViewImages.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

            ArrayList<String> list = new ArrayList<>();

            // images holds comma-separated entries, so "a,b" gives two items in the horizontal
            // list. When the value is null or empty, no adapter is set.
            if (!TextUtils.isEmpty(mOrderDetail.ticketDetail.images)) {
                String[] split = mOrderDetail.ticketDetail.images.split(",");
                for (String s : split) {
                    list.add(s);
                }
                ImageAdapter imageAdapter = new ImageAdapter(list);
                recyclerViewImages.setAdapter(imageAdapter);
            }


            // With no overTime the row is hidden. Otherwise it is shown only when Utils.compare
            // returns true for the parsed deadline against now, and its text comes from
            // Utils.getTime.
            if (TextUtils.isEmpty(mOrderDetail.ticketDetail.overTime)) {
                llTimeout.setVisibility(View.GONE);
            } else {
                try {
                    boolean compare = Utils.compare(mSimpleDateFormat.parse(mOrderDetail.ticketDetail.overTime), new Date());
                    if (compare) {
                        //已超时
                        llTimeout.setVisibility(View.VISIBLE);
                        tvTimeout.setText("已超时：" + Utils.getTime(mSimpleDateFormat.parse(mOrderDetail.ticketDetail.overTime), new Date()));
                    }
                } catch (Exception e) {
                    KLog.e();
                }
            }

            tvStatus.setText(mOrderDetail.ticketDetail.statusName);
            // getRes also sets the tvStatus text color for some statuses, so it relies on tvStatus
            // already being bound.
            tvStatus.setBackgroundResource(getRes(mOrderDetail.ticketDetail.status));

            // The label shows the number through Utils.hidePhoneNo, while the confirm dialog and
            // the dialer use the full contactMobile.
            tvPhone.setText("打电话（" + Utils.hidePhoneNo(mOrderDetail.ticketDetail.contactMobile) + "）");
            tvOrderNo.setText(mOrderDetail.ticketDetail.id);
            tvOrderName.setText(mOrderDetail.ticketDetail.contactName);
            tvOrderPosition.setText(mOrderDetail.ticketDetail.areaType);
            tvOrderPosition2.setText(mOrderDetail.ticketDetail.position);
            tvOrderProject.setText(mOrderDetail.ticketDetail.projectName);
            tvReportTime.setText(mOrderDetail.ticketDetail.reportTime);
            tvReportTime2.setText(mOrderDetail.ticketDetail.makeAppointmentTime);
            tvContent.setText(mOrderDetail.ticketDetail.info);


            // The action appears only for type 4 and a status other than 6, 7 or 8. Each tap sends
            // WorkBiz.urged_handle for this id; on success it shows a toast and posts
            // RefreshTicketRecordEvent for other subscribers.
            if (type == 4) {
                //催办
                if (mOrderDetail.ticketDetail.status == 6 || mOrderDetail.ticketDetail.status == 7 || mOrderDetail.ticketDetail.status == 8 ) {
                    tvCuiBan.setVisibility(View.GONE);
                }else{
                    tvCuiBan.setVisibility(View.VISIBLE);
                    tvCuiBan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WorkBiz.urged_handle(mOrderDetail.ticketDetail.id).subscribe(new ObserverAdapter<Empty>() {
                                @Override
                                public void onNext(Empty entity) {
                                    ToastUtil.show("催办成功");
                                    EventBus.getDefault().post(new RefreshTicketRecordEvent());
                                }
                            });
                        }
                    });
                }
            }else{
                tvCuiBan.setVisibility(View.GONE);
            }



            // Level 0 keeps the default look. Any other value, including a negative one, gets the
            // red text and the red background.
            if (mOrderDetail.ticketDetail.level == 0) {
                tvPriority.setText("一般");
            } else {
                tvPriority.setText("紧急");
                tvPriority.setTextColor(Color.parseColor("#FFF95858"));
                tvPriority.setBackgroundResource(R.drawable.bg_status_red);
            }


            // The handling info panel shows for status 3 and above except 6. For example, status 5
            // shows assignedName and processTime, while status 2 or 6 hides the panel.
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

            // The pay list appears only for statuses 4, 5 and 7 and is filled from itemList.
            if (mOrderDetail.ticketDetail.status == 7 || mOrderDetail.ticketDetail.status == 5 || mOrderDetail.ticketDetail.status == 4 ) {
                llPayList.setVisibility(View.VISIBLE);
                payListView.setData(mOrderDetail.itemList);
            } else {
                llPayList.setVisibility(View.GONE);
            }

            // For status 7, the first comment is shown only if commentList is non-empty. With no
            // comments, commentView keeps its layout visibility.
            if (mOrderDetail.ticketDetail.status != 7) {
                commentView.setVisibility(View.GONE);
            } else {
                if (mOrderDetail.commentList != null && mOrderDetail.commentList.size() > 0) {
                    commentView.setData(mOrderDetail.commentList.get(0));
                    commentView.setVisibility(View.VISIBLE);
                }
            }


            // Picks one operation panel by status: 0 uses deal2, 1 uses deal3, and 2 uses deal1,
            // adding showDispatchView when role is 2. Status 4 enables the pay row and then falls
            // through to default, which hides all three panels as it does for every other status.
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
                    deal3.setId(mOrderDetail.ticketDetail.id);
                    deal3.setRole(mOrderDetail.ticketDetail.role);
                    deal3.setProjectId(mOrderDetail.ticketDetail.projectId);
                    deal3.setStatus(mOrderDetail.ticketDetail.status);
                    break;
                case 2:
                    deal1.setVisibility(View.VISIBLE);
                    deal2.setVisibility(View.GONE);
                    deal3.setVisibility(View.GONE);
                    deal1.setId(mOrderDetail.ticketDetail.id, mOrderDetail.ticketDetail.projectId, mOrderDetail.ticketDetail.role, mOrderDetail.ticketDetail.status);
                    if (mOrderDetail.ticketDetail.role == 2) {
                        deal1.showDispatchView();
                    }
                    break;
                case 4:
                    rlPay.setVisibility(View.VISIBLE);
                    rlPay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (getContext() == null) {
                                return;
                            }
                            // Request code 101 must match the check in permissionListener. The
                            // rationale callback shows AndPermission's default rationale dialog
                            // with the request's rationale.
                            AndPermission.with(getContext())
                                    .requestCode(101)
                                    .permission(Permission.CAMERA)
                                    .callback(permissionListener)
                                    .rationale((requestCode, rationale) -> {
                                        AndPermission.rationaleDialog(getContext(), rationale)
                                                .show();
                                    })
                                    .start();
                        }
                    });
                    // 继续执行，隐藏操作栏
                default:
                    hideOperation();
                    break;
            }

            // Runs after the switch, so an order with isProcess false has every operation panel
            // and the pay row hidden, whatever its status.
            if (!mOrderDetail.ticketDetail.isProcess) {
                deal1.setVisibility(View.GONE);
                deal2.setVisibility(View.GONE);
                deal3.setVisibility(View.GONE);
                rlPay.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            KLog.e();
        }
    }

    /**
     * Maps a status to a background drawable: 1 and 2 get green, 8 gets red, 4 gets yellow, and
     * anything else gets the default. For those four statuses it also changes the tvStatus text
     * color as a side effect, which ties it to this fragment's views.
     */
    public int getRes(int status) {
        switch (status) {
            case 0:
                return R.drawable.bg_status;
            case 1:
            case 2:
                tvStatus.setTextColor(Color.parseColor("#ff16bc83"));
                return R.drawable.bg_status_green;
            case 8:
                tvStatus.setTextColor(Color.parseColor("#FFF95858"));
                return R.drawable.bg_status_red;
            case 4:
                tvStatus.setTextColor(Color.parseColor("#EFB64C"));
                return R.drawable.bg_status_yellow;
            default:
                return R.drawable.bg_status;
        }
    }

    /**
     * Hides the three operation panels but leaves rlPay alone. That is why status 4 keeps its pay
     * row after falling through to default.
     */
    private void hideOperation() {
        deal1.setVisibility(View.GONE);
        deal2.setVisibility(View.GONE);
        deal3.setVisibility(View.GONE);

    }

    /**
     * Creates the fragment. Because the order travels in the arguments Bundle, onCreate can read
     * it again when the fragment is recreated.
     */
    public static OrderDetailFragment getInstance(OrderDetail mOrderDetail, int type) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderDetail", mOrderDetail);
        bundle.putInt("type", type);

        OrderDetailFragment fragment = new OrderDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
     * requested here.
     */
    public void callPhone(String phoneNumber) {  // 传入电话的拨打
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNumber);
        intent.setData(data);

        startActivity(intent);

    }

    /**
     * Wired through the view binding with debounced clicks. Dialing starts only after the user
     * confirms in the dialog; the other button does nothing.
     */
    @OnClick(R.id.rl_phone)
    public void onViewClicked() {

        if (mOrderDetail == null) {
            return;
        }

        ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), new ConfirmDialog.CallBack() {
            @Override
            public void yes(Dialog mDialog) {
                callPhone(mOrderDetail.ticketDetail.contactMobile);
            }

            @Override
            public void no(Dialog mDialog) {
            }
        });
        confirmDialog.setTitle("确认拨打" + mOrderDetail.ticketDetail.contactMobile);
        confirmDialog.setLeft("再想想");
        confirmDialog.setRight("确认");
        confirmDialog.show();
    }

    /**
     * Handles the camera permission result. On success it opens QrcodeActivity for this order's
     * id, and on denial it shows a toast; results with any other request code are ignored.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // 成功回调的方法，用户同意了权限
            if (requestCode == 101) { // 意味着是上面请求码发出的申请

                Log.e("请求多个权限  onSucceed", grantPermissions.toString());
                QrcodeActivity.start(getContext(), mOrderDetail.ticketDetail.id);
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // 失败回调的方法，用户拒绝了某些权限
            if (requestCode == 101) { // 意味着是上面请求码发出的申请
                // 某些权限被拒绝授权提示
                ToastUtil.show("未授权，功能可能无法正常运行");
            }
        }
    };

}
