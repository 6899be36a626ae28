// Stand-in for Android-PickerView (OptionsPickerView: setPicker, show): a Dialog listing the options as rows; a tapped row is selected, btnSubmit reports it.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnoto.R;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/** btnSubmit calls onOptionsSelect(selectedIndex, 0, 0, v), even for an empty list (index 0), then dismisses. */
public class OptionsPickerView<T> extends Dialog {
    private final LinearLayout mRows;
    private int mSelected;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title, String submitText) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.pickerview_options, null);
        setContentView(view);
        mRows = view.findViewById(R.id.optionspicker);
        if (title != null) {
            ((TextView) view.findViewById(R.id.tvTitle)).setText(title);
        }
        Button submit = view.findViewById(R.id.btnSubmit);
        if (submitText != null) {
            submit.setText(submitText);
        }
        submit.setOnClickListener(v -> {
            listener.onOptionsSelect(mSelected, 0, 0, v);
            dismiss();
        });
        view.findViewById(R.id.btnCancel).setOnClickListener(v -> dismiss());
    }

    /**
     * Lists the items as rows in a plain LinearLayout, while the library shows them on a scrolling
     * wheel.
     */
    public void setPicker(List<T> items) {
        mRows.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            TextView row = new TextView(getContext());
            row.setText(String.valueOf(items.get(i)));
            row.setPadding(32, 24, 32, 24);
            final int index = i;
            row.setOnClickListener(v -> select(index));
            mRows.addView(row);
        }
        select(0);
    }

    private void select(int option1) {
        mSelected = option1;
        for (int i = 0; i < mRows.getChildCount(); i++) {
            mRows.getChildAt(i).setSelected(i == option1);
            mRows.getChildAt(i).setBackgroundColor(i == option1 ? 0xFFE0E0E0 : Color.TRANSPARENT);
        }
    }
}
