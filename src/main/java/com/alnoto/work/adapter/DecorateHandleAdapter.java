/*
 * Binds each ApprovesBean's auditContent and check state into item_decorate_handle rows and hands
 * user toggles to a single CheckListener. The adapter never writes to the beans itself. The
 * listener's owner must update hasSelect and auditMust, or a rebind will reset the box to the
 * bean's old state.
 */
package com.alnoto.work.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alnoto.R;
import com.alnoto.work.entity.ApproveInfo;

import java.util.List;

/**
 * One row per audit item with a CheckBox. The box shows the user's answer (checked once answered
 * 是); toggling it reports the row position and the new state to the CheckListener.
 */
public class DecorateHandleAdapter extends BaseQuickAdapter<ApproveInfo.ApprovesBean, BaseViewHolder> {
    private CheckListener mCheckListener;

    public DecorateHandleAdapter(List<ApproveInfo.ApprovesBean> data) {
        super(R.layout.item_decorate_handle, data);
    }

    public void setCheckListener(CheckListener checkListener) {
        mCheckListener = checkListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ApproveInfo.ApprovesBean item) {
        helper.setText(R.id.tv_content, item.auditContent);
        CheckBox cbCheck = helper.getView(R.id.cb_check);
        // detached first so restoring the state of a recycled row reports nothing
        cbCheck.setOnCheckedChangeListener(null);
        // The box is checked only when both flags are true, so an unanswered item shows unchecked
        // even if auditMust is set.
        cbCheck.setChecked(item.hasSelect && item.auditMust);
        cbCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The position is read when the box changes, not captured at bind time, so it follows
            // moved rows. With no listener set, the toggle is simply dropped.
            if (mCheckListener != null) mCheckListener.check(helper.getAdapterPosition(), isChecked);
        });
    }

    public interface CheckListener {
        void check(int position, boolean checked);
    }
}
