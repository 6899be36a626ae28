// Stand-in for Android-PickerView (TimePickerView: setDate, show, returnData, dismiss): a Dialog holding one Calendar instead of wheels.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.alnoto.R;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * The picked value starts at "now" and is changed with setDate (the stand-in's only "wheel").
 * Default layout (pickerview_time): btnSubmit delivers the value and dismisses, btnCancel dismisses.
 * With a custom layout, customLayout(view) is called and the app wires the buttons itself.
 */
public class TimePickerView extends Dialog {
    private final OnTimeSelectListener mListener;
    private final Calendar mStart;
    private final Calendar mEnd;
    private final Calendar mDate = Calendar.getInstance();

    public TimePickerView(Context context, OnTimeSelectListener listener, Calendar start, Calendar end,
                          int layoutRes, CustomListener customListener, String title, String submitText) {
        // This stub is always a Dialog, while the library's picker attaches to the activity's
        // decor view unless it is set to dialog mode.
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mListener = listener;
        mStart = start;
        mEnd = end;
        View view = LayoutInflater.from(context).inflate(layoutRes != 0 ? layoutRes : R.layout.pickerview_time, null);
        setContentView(view);
        if (customListener != null) {
            customListener.customLayout(view);
            return;
        }
        ((TextView) view.findViewById(R.id.tvTitle)).setText(title);
        Button submit = view.findViewById(R.id.btnSubmit);
        if (submitText != null) {
            submit.setText(submitText);
        }
        submit.setOnClickListener(v -> {
            returnData();
            dismiss();
        });
        view.findViewById(R.id.btnCancel).setOnClickListener(v -> dismiss());
    }

    public void setDate(Calendar date) {
        mDate.setTimeInMillis(date.getTimeInMillis());
    }

    /** Delivers the value, kept inside the range, to onTimeSelect. Does not dismiss. */
    public void returnData() {
        Calendar date = mDate;
        if (mStart != null && date.before(mStart)) {
            date = mStart;
        }
        if (mEnd != null && date.after(mEnd)) {
            date = mEnd;
        }
        // The view argument is always null here, where the library passes the clicked view. The
        // listener is also called without the library's null check.
        mListener.onTimeSelect(date.getTime(), null);
    }
}
