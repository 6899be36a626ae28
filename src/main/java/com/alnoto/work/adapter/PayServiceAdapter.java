/*
 * Each bind wires the row's three EditTexts to its PayService fields. bind swaps a per-view
 * TextWatcher, so edits land in the item currently shown by that recycled view. Deleting removes
 * the item from the shared mData list and then refreshes the whole adapter.
 */
package com.alnoto.work.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alnoto.R;
import com.alnoto.work.entity.PayService;
import com.alnoto.work.entity.RemoveDataEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Editable paid-service rows. Typing writes name/price/count straight into the row's PayService
 * (the caller's list is what gets submitted). 删除 removes the row from the list and posts
 * RemoveDataEvent. The ticketId is not needed by the rows.
 */
public class PayServiceAdapter extends BaseQuickAdapter<PayService, BaseViewHolder> {

    public PayServiceAdapter(List<PayService> data, String ticketId) {
        super(R.layout.item_pay_service, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayService item) {
        // Each lambda captures this bind's item, so the watcher created in bind writes only into
        // it.
        bind(helper.getView(R.id.et_name), item.name, s -> item.name = s);
        bind(helper.getView(R.id.et_price), item.price, s -> item.price = s);
        bind(helper.getView(R.id.et_count), item.count, s -> item.count = s);
        helper.getView(R.id.tv_delete).setOnClickListener(v -> {
            // The position is read at click time because earlier deletions shift the rows.
            int pos = helper.getAdapterPosition();
            mData.remove(pos);
            // A full refresh rebinds every remaining row, so each EditText gets a watcher for the
            // item now at its position.
            notifyDataSetChanged();
            EventBus.getDefault().post(new RemoveDataEvent());
        });
    }

    /** A recycled EditText drops the watcher of its previous row before it shows this one. */
    private void bind(EditText editText, String value, Setter setter) {
        // The tag slot keyed by R.id.et_name holds the view's current watcher. Each EditText has
        // its own tags, so the same key serves all three fields.
        TextWatcher old = (TextWatcher) editText.getTag(R.id.et_name);
        if (old != null) editText.removeTextChangedListener(old);
        // setText runs after the old watcher is removed and before the new one is added. So
        // showing the value neither writes into the previous row's item nor echoes back into this
        // one.
        editText.setText(value);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit stores the full current text. A cleared field becomes an empty
                // string, not null.
                setter.set(s.toString());
            }
        };
        editText.addTextChangedListener(watcher);
        editText.setTag(R.id.et_name, watcher);
    }

    private interface Setter {
        void set(String value);
    }
}
