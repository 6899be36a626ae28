/*
 * Shows a cancellable dialog anchored at the bottom with a list of strings. Tapping a row
 * dismisses the dialog and reports the row's position to SelectListener, while tv_cancel only
 * dismisses. recyclerView is used right after super, so the views must already be bound when the
 * BaseDialog constructor returns.
 */
package com.alnoto.widget;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alnoto.R;

import java.util.List;

public class BottomSelectDialog extends BaseDialog {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    public BottomSelectDialog(Context context, List<String> list, SelectListener selectListener) {
        super(context, R.layout.dialog_bottom_select);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        SelectAdapter selectAdapter = new SelectAdapter(list);
        recyclerView.setAdapter(selectAdapter);

        selectAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Dismisses before the callback runs. position is the index into the list passed to
            // the constructor.
            dismiss();
            selectListener.select(position);
        });
    }

    /**
     * 选择监听
     */
    public interface SelectListener {
        void select(int index);
    }

    @OnClick(R.id.tv_cancel)
    public void onTvCancelClicked() {
        dismiss();
    }

    @Override
    public boolean cancelAble() {
        return true;
    }

    @Override
    protected boolean isBottomGravity() {
        return true;
    }

    /**
     * Each row shows its string unchanged in tv_name.
     */
    public static class SelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public SelectAdapter(List<String> list) {
            super(R.layout.item_bottom_select, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_name, item);
        }
    }
}
