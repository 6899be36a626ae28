/*
 * Shows one decoration order's details and offers the next action for its status. getInstance
 * packs the detail bean and a type into the arguments, onCreate unpacks them, onAttach keeps the
 * Context, and onCreateView inflates and binds the views. onViewCreated copies the status, ids and
 * process flag into fields, then setBasicInfo fills the text views and setOperation reveals the
 * parts that depend on status. The click handlers read those fields to open the registration,
 * contract, handle or dispatch screens, switch the host activity's page, or dial the contact after
 * a confirmation.
 */
package com.alnoto.work.fragment.decorate;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnoto.R;
import com.alnoto.base.BaseFragment;
import com.alnoto.utils.Utils;
import com.alnoto.widget.ConfirmDialog;
import com.alnoto.widget.DecorateAcceptanceResultView;
import com.alnoto.widget.DecorateApprovaleResultView;
import com.alnoto.widget.DecorateProcessView;
import com.alnoto.widget.MarqueeTextView;
import com.alnoto.widget.OrderCountDownView;
import com.alnoto.work.entity.DecorateDetailInfo;
import com.alnoto.work.ui.DecorateContractActivity;
import com.alnoto.work.ui.DecorateDispatchOrderActivity;
import com.alnoto.work.ui.DecorateHandleOrderActivity;
import com.alnoto.work.ui.DecorateOrderDetailActivity;
import com.alnoto.work.ui.DecorateRegistrationActivity;

public class DecorateOrderInfoFragment extends BaseFragment {

    @BindView(R.id.tv_attributeStatusName)
    TextView tvAttributeStatusName;
    @BindView(R.id.tv_beginTime)
    TextView tvBeginTime;
    @BindView(R.id.tv_roomInfo)
    TextView tvRoomInfo;
    @BindView(R.id.tv_buildArea)
    TextView tvBuildArea;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_certNo)
    TextView tvCertNo;
    @BindView(R.id.tv_createdByName)
    TextView tvCreatedByName;
    @BindView(R.id.tv_priority)
    TextView tvPriority;
    @BindView(R.id.tv_operation)
    TextView tvOperation;
    @BindView(R.id.tv_createdTime)
    TextView tvCreatedTime;
    @BindView(R.id.tv_decoration_time)
    TextView tvDecorationTime;
    @BindView(R.id.tv_expected_end_time)
    TextView tvExpectedEndTime;
    @BindView(R.id.process_view)
    DecorateProcessView processView;
    @BindView(R.id.approval_result_view)
    DecorateApprovaleResultView approvalResultView;
    @BindView(R.id.acceptance_result_view)
    DecorateAcceptanceResultView acceptanceResultView;
    @BindView(R.id.marqueeTextView)
    MarqueeTextView mMarqueeTextView;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.ll_fail)
    LinearLayout llFail;
    @BindView(R.id.rl_decorate_contract)
    RelativeLayout rlDecorateContract;
    @BindView(R.id.rl_decorate_registration)
    RelativeLayout rlDecorateRegistration;
    @BindView(R.id.order_count_down_view)
    OrderCountDownView orderCountDownView;
    @BindView(R.id.ll_approval_info)
    LinearLayout llApprovalInfo;

    /**
     * Filled from the detail in onViewCreated (mIdContractFiles in setBasicInfo); they stay null
     * or false if no detail arrived. The click handlers below read them.
     */
    private String mStatus;
    private String mCompanyId;
    private String mId;
    private String mIdContractFiles;
    private boolean mIsProcess;
    private String mTaskId;

    /**
     * Set in onAttach, which runs before onCreate. Used as the launch context for started screens
     * and cast to DecorateOrderDetailActivity in failMore.
     */
    private Context mContext;
    private DecorateDetailInfo mDecorateDetailInfo;
    /**
     * The backlog type the detail was opened from; the handle and dispatch screens return to it.
     */
    private int mType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keys "orderDetail" and "type" must match those written in getInstance. Without
        // arguments the detail stays null and mType stays 0.
        if (getArguments() != null) {
            mDecorateDetailInfo = (DecorateDetailInfo) getArguments().getSerializable("orderDetail");
            mType = getArguments().getInt("type");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_decorate_order_info,container,false);
        // Binding must happen here, before onViewCreated touches the @BindView fields, or they
        // would still be null.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Returning here also skips setOperation, whose switch on a String would throw on a null
        // status.
        if (mDecorateDetailInfo == null) {
            return;
        }

        // These copies must come before setOperation, which switches on mStatus and checks
        // mIsProcess.
        mStatus = mDecorateDetailInfo.status;
        mCompanyId = mDecorateDetailInfo.companyId;
        mId = mDecorateDetailInfo.id;
        mIsProcess = mDecorateDetailInfo.isProcess;
        mTaskId = mDecorateDetailInfo.taskId;
        setBasicInfo();
        setOperation();
    }


    private void setBasicInfo(){
        if (mDecorateDetailInfo == null) {
            return;
        }
        // Kept for decorateContract, which hands it to the contract screen.
        mIdContractFiles = mDecorateDetailInfo.idcontractFiles;

        tvAttributeStatusName.setText(mDecorateDetailInfo.attributeStatusName);
        tvBeginTime.setText(mDecorateDetailInfo.beginTime);
        tvRoomInfo.setText(mDecorateDetailInfo.roomInfo);
        // String concatenation appends a space and the square-metre sign, so a value of 89.5 shows
        // as "89.5 ㎡".
        tvBuildArea.setText(mDecorateDetailInfo.buildArea + " ㎡");
        tvOrderId.setText(mDecorateDetailInfo.id);
        tvCreatedByName.setText(mDecorateDetailInfo.createdByName);
        tvCreatedTime.setText(mDecorateDetailInfo.createdTime);
        tvCertNo.setText(mDecorateDetailInfo.certNo);
        tvStatus.setText(mDecorateDetailInfo.statusName);
        // The number is masked by Utils.hidePhoneNo for this label, while the confirm dialog and
        // the dial intent use the full mobile value.
        tvPhone.setText("打电话（" + Utils.hidePhoneNo(mDecorateDetailInfo.mobile) + "）");
        processView.setInfo(mDecorateDetailInfo);
        tvExpectedEndTime.setText(mDecorateDetailInfo.endTime);
        // setOperation runs after this and overwrites tvBeginTime and its label for statuses 5, 6
        // and 7.
        orderCountDownView.setTime(mDecorateDetailInfo.timeout);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Storing the detail and type as arguments rather than fields lets the framework hand them
     * back to onCreate when it re-creates the fragment.
     */
    public static DecorateOrderInfoFragment getInstance(DecorateDetailInfo decorateDetailInfo, int type){
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putSerializable("orderDetail",decorateDetailInfo);
        DecorateOrderInfoFragment orderInfoFragment = new DecorateOrderInfoFragment();
        orderInfoFragment.setArguments(bundle);
        return orderInfoFragment;
    }

    @OnClick(R.id.rl_decorate_registration)
    public void decorateRegistration() {
        DecorateRegistrationActivity.start(mContext,mCompanyId);
    }

    @OnClick(R.id.rl_decorate_contract)
    public void decorateContract() {
        DecorateContractActivity.start(mContext,mIdContractFiles);
    }

    /**
     * 设置“操作”标签
     */
    private void setOperation() {
        // Statuses are the Strings "1" to "8". The action label appears only when mIsProcess is
        // true and the status has an action (1, 5, 6 or 8), matching the cases in operation(). For
        // example, status "6" with mIsProcess false shows the process view and visit time but no
        // action label. Any other status leaves the layout as inflated.
        switch (mStatus) {
            case "1":
                if (mIsProcess) {
                    tvOperation.setText("审批工单");
                    tvOperation.setVisibility(View.VISIBLE);
                }
                llApprovalInfo.setVisibility(View.VISIBLE);
                break;
            case "2":
                approvalResultView.setVisibility(View.VISIBLE);
                approvalResultView.setInfo(mDecorateDetailInfo);
                break;
            // Status 3 shows both the failure banner, whose click moves the host to page 1 through
            // failMore, and the approval result.
            case "3":
                llFail.setVisibility(View.VISIBLE);
                mMarqueeTextView.setText(mDecorateDetailInfo.failReason);
                approvalResultView.setVisibility(View.VISIBLE);
                approvalResultView.setInfo(mDecorateDetailInfo);
                break;
            case "4":
                llApprovalInfo.setVisibility(View.VISIBLE);
                break;
            case "5":
                if (mIsProcess) {
                    tvOperation.setText("分派工单");
                    tvOperation.setVisibility(View.VISIBLE);
                }
                processView.setVisibility(View.VISIBLE);
                // Statuses 5, 6 and 7 relabel the begin-time row and replace the beginTime that
                // setBasicInfo wrote with reservationTime.
                tvDecorationTime.setText("预约上门时间");
                tvBeginTime.setText(mDecorateDetailInfo.reservationTime);
                break;
            case "6":
                if (mIsProcess) {
                    tvOperation.setText("验收工单");
                    tvOperation.setVisibility(View.VISIBLE);
                }
                processView.setVisibility(View.VISIBLE);
                tvBeginTime.setText(mDecorateDetailInfo.reservationTime);
                tvDecorationTime.setText("预约上门时间");
                break;
            case "7":
                acceptanceResultView.setVisibility(View.VISIBLE);
                acceptanceResultView.setInfo(mDecorateDetailInfo);
                tvBeginTime.setText(mDecorateDetailInfo.reservationTime);
                tvDecorationTime.setText("预约上门时间");
                break;
            // Status 8 offers the same acceptance action as status 6, together with the failure
            // banner and the acceptance result.
            case "8":
                if (mIsProcess) {
                    tvOperation.setText("验收工单");
                    tvOperation.setVisibility(View.VISIBLE);
                }
                llFail.setVisibility(View.VISIBLE);
                mMarqueeTextView.setText(mDecorateDetailInfo.failReason);
                acceptanceResultView.setVisibility(View.VISIBLE);
                acceptanceResultView.setInfo(mDecorateDetailInfo);
                break;
            default:
                break;
        }
    }

    /**
     * Its cases must stay in step with the statuses for which setOperation sets a label; mType is
     * passed on to every screen started here.
     */
    @OnClick(R.id.tv_operation)
    public void operation() {
        switch (mStatus) {
            case "1":
                // 审批
                DecorateHandleOrderActivity.start(mContext,DecorateHandleOrderActivity.TYPE_APPROVE,mId,mTaskId,mType);
                break;
            case "5":
                // 分派
                DecorateDispatchOrderActivity.start(mContext,mId,mType);
                break;
            // Statuses 6 and 8 both open the handle screen in acceptance mode with the same ids.
            case "6":
            case "8":
                // 处理 （验收）
                DecorateHandleOrderActivity.start(mContext,DecorateHandleOrderActivity.TYPE_ACCEPTANCE,mId,mTaskId,mType);
                break;
            default:
                break;
        }
    }

    /**
     * Casts the attached Context to DecorateOrderDetailActivity, so hosting this fragment in any
     * other activity makes the click throw ClassCastException.
     */
    @OnClick(R.id.ll_fail)
    public void failMore() {
        ((DecorateOrderDetailActivity) mContext).setCurrentPage(1);
    }

    @OnClick(R.id.rl_phone)
    public void onViewClicked() {
        // With no detail there is no number to call, so no dialog is shown.
        if (mDecorateDetailInfo == null) {
            return;
        }
        // Dialing happens only from the yes callback; no does nothing.
        ConfirmDialog dialog = new ConfirmDialog(getContext(), new ConfirmDialog.CallBack() {
            @Override
            public void yes(Dialog dialog) {
                callPhone(mDecorateDetailInfo.mobile);
            }

            @Override
            public void no(Dialog dialog) {

            }
        });
        // The title shows the full, unmasked number, unlike the label set in setBasicInfo.
        dialog.setTitle("确认拨打" + mDecorateDetailInfo.mobile);
        dialog.setLeft("再想想");
        dialog.setRight("确认");
        dialog.show();
    }


    /**
     * ACTION_DIAL opens the dialer with "tel:" plus the raw number filled in, and the user still
     * places the call. startActivity throws ActivityNotFoundException if no app handles the
     * intent.
     */
    public void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

}
