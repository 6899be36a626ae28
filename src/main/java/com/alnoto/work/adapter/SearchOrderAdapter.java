/*
 * Shows SearchOrder hits, with the ticket id passed through highlight, which wraps each keyword
 * match in a blue ForegroundColorSpan. Taps go through WorkOrderAdapter.openDetail, so search hits
 * open details the same way backlog rows do. The keyword is plain state that is read each time a
 * row binds.
 */
package com.alnoto.work.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alnoto.R;
import com.alnoto.work.entity.SearchOrder;

import java.util.List;

/**
 * Search hits; every occurrence of the keyword in the order id is shown in blue. A row tap opens
 * the detail like a backlog row (backlog type 0 for decoration orders).
 */
public class SearchOrderAdapter extends BaseQuickAdapter<SearchOrder, BaseViewHolder> {
    private String mKeyword;

    public SearchOrderAdapter(List<SearchOrder> data, String keyword) {
        super(R.layout.item_search_order, data);
        mKeyword = keyword;
        setOnItemClickListener((adapter, view, position) ->
                WorkOrderAdapter.openDetail(view.getContext(), mData.get(position).ticketId, mData.get(position).ticketType, 0));
    }

    /** Takes effect on the next bind (the caller follows it with setNewData). */
    public void setKeyword(String keyword) {
        mKeyword = keyword;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchOrder item) {
        // A null ticketId becomes an empty string so SpannableString and indexOf always get a
        // string.
        helper.setText(R.id.tv_order_no, highlight(item.ticketId == null ? "" : item.ticketId))
                .setText(R.id.tv_title, item.title)
                .setText(R.id.tv_status, item.statusName)
                .setText(R.id.tv_info, item.info)
                .setText(R.id.tv_time, item.createdTime);
    }

    private CharSequence highlight(String text) {
        SpannableString span = new SpannableString(text);
        // A null or empty keyword returns the plain text. With an empty keyword, indexOf would
        // match at every index without moving forward and the loop would never end.
        if (TextUtils.isEmpty(mKeyword)) return span;
        // The search resumes at the end of each match, so matches never overlap: keyword "11" in
        // "1111" marks 0 to 2 and 2 to 4.
        for (int i = text.indexOf(mKeyword); i >= 0; i = text.indexOf(mKeyword, i + mKeyword.length())) {
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4278BE")), i, i + mKeyword.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }
}
