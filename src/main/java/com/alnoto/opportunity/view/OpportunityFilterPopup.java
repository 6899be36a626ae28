/*
 * Shows a popup list of opportunity filters and reports the user's pick to a FilterSelectListener.
 * The constructor stores the list and the listener before initView, which fills the RecyclerView
 * through OpportunityPopupAdapter. A row click updates the adapter's selection, reports the result
 * and closes the popup, and every dismiss also reports filterDismiss.
 */
package com.alnoto.opportunity.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alnoto.R;
import com.alnoto.opportunity.adapter.OpportunityPopupAdapter;
import com.alnoto.opportunity.entity.OpportunityFilter;
import com.alnoto.widget.popup.BasePopup;

import java.util.List;

public class OpportunityFilterPopup extends BasePopup {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private OpportunityPopupAdapter mOpportunityPopupAdapter;

    private List<OpportunityFilter> mOpportunityFilters;
    private FilterSelectListener mListener;

    public OpportunityFilterPopup(Context context, List<OpportunityFilter> opportunityFilters, FilterSelectListener listener) {
        super(context);
        mListener = listener;
        mOpportunityFilters = opportunityFilters;
        // Runs after super(context) and the field assignments, since it reads recyclerView,
        // mContext and mOpportunityFilters.
        initView();
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mOpportunityPopupAdapter = new OpportunityPopupAdapter(mOpportunityFilters);
        recyclerView.setAdapter(mOpportunityPopupAdapter);
        mOpportunityPopupAdapter.setOnItemClickListener((adapter, view, position) -> {
            mOpportunityPopupAdapter.notifySelect(position);
            if (null != mListener){
                // An empty selection list after notifySelect is reported as an empty string;
                // otherwise the clicked filter's id is passed, so position 2 sends
                // mOpportunityFilters.get(2).id.
                mListener.filterSelect(mOpportunityPopupAdapter.getSelectList().size() == 0 ? "" : mOpportunityFilters.get(position).id);
                // The popup closes only when a listener is set; with a null listener it stays open
                // after a click.
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // This is also reached from the item click, so a pick yields filterSelect followed by
        // filterDismiss.
        if (null != mListener){
            mListener.filterDismiss();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_opportunity_filter;
    }

    public interface FilterSelectListener {
        void filterSelect(String filter);
        void filterDismiss();
    }
}
