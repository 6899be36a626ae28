/*
 * A fragment dialog that wraps a DateTimePickerView. setType chooses which columns stay visible,
 * and setCalendar gives an optional preset date. Both must be called before the dialog is created,
 * since createDialog reads mType and mCalendar once. setCalendar also needs the type set first,
 * because the type picks the parse format. Done and cancel reach the ActionListener through
 * attachActions, and dismissal is also reported to an optional DismissListener.
 */
package com.alnoto.widget.pickviewdialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alnoto.R;
import com.alnoto.utils.TimeUtils;

import java.util.Calendar;

import top.defaults.view.DateTimePickerView;
import top.defaults.view.PickerViewDialog;

public class DatePickerDialog extends BaseDialogFragment {
    /**
     * The values do not follow granularity: DAY is 1 and MONTH is 2.
     */
    public static final int TYPE_YEAR = 0x00;
    public static final int TYPE_DAY = 0x01;
    public static final int TYPE_MONTH = 0x02;
    public static final int TYPE_YEAR_MONTH = 0x03;
    public static final int TYPE_YEAR_MONTH_DAY_HOUR = 0x04;
    /**
     * The default -1 matches no type, so all columns stay visible and setCalendar parses with the
     * full date-and-time format.
     */
    protected int mType = -1;
    protected DateTimePickerView datePicker;
    private Calendar mCalendar;
    private DismissListener mDismissListener;

    public static DatePickerDialog newInstance(ActionListener actionListener) {
        DatePickerDialog dialogFragment = BaseDialogFragment.newInstance(DatePickerDialog.class, actionListener);
        return dialogFragment;
    }

    public void setType(int type) {
        mType = type;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.mDismissListener = dismissListener;
    }

    @Override
    protected Dialog createDialog(Bundle savedInstanceState) {
        PickerViewDialog dialog = new PickerViewDialog(getActivity());
        dialog.setContentView(R.layout.dialog_date_picker);
        // datePicker is assigned only here, so getSelectedDate and the public show methods throw
        // NullPointerException before createDialog runs.
        datePicker = dialog.findViewById(R.id.datePicker);
        // Columns are hidden before the date is preselected, and both steps read state set before
        // show.
        setShowType();
        setSelectDate();
        attachActions(dialog.findViewById(R.id.done), dialog.findViewById(R.id.cancel));

        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The fragment's own dismissal handling runs first, then the optional listener is told.
        super.onDismiss(dialog);
        if (mDismissListener != null) {
            mDismissListener.dissmiss();
        }
    }

    private void setSelectDate() {
        // Without a setCalendar call, the picker keeps its own default date.
        if (null == mCalendar) {
            return;
        }
        datePicker.setSelectedDate(mCalendar);
    }

    private void setShowType() {
        // Types not listed here, such as -1, leave every column visible.
        if (mType == TYPE_YEAR) {
            setOnlyShowYear();
        } else if (mType == TYPE_DAY) {
            setOnlyShowDay();
        } else if (mType == TYPE_MONTH) {
            setOnlyShowMonth();
        } else if (mType == TYPE_YEAR_MONTH) {
            setShowYearMonth();
        } else if (mType == TYPE_YEAR_MONTH_DAY_HOUR) {
            setShowHour();
        }
    }

    private void setShowHour() {
        // TYPE_YEAR_MONTH_DAY_HOUR hides only minutes, leaving year through hour.
        datePicker.getMinutePickerView().setVisibility(View.GONE);
    }

    private void setShowYearMonth() {
        datePicker.getDayPickerView().setVisibility(View.GONE);
        datePicker.getHourPickerView().setVisibility(View.GONE);
        datePicker.getMinutePickerView().setVisibility(View.GONE);
    }

    /**
     * Leaves the month column as the only visible column.
     */
    private void setOnlyShowMonth() {
        datePicker.getYearPickerView().setVisibility(View.GONE);
        datePicker.getDayPickerView().setVisibility(View.GONE);
        datePicker.getHourPickerView().setVisibility(View.GONE);
        datePicker.getMinutePickerView().setVisibility(View.GONE);
    }

    public Calendar getSelectedDate() {
        return datePicker.getSelectedDate();
    }

    public void setOnlyShowYear() {
        datePicker.getMonthPickerView().setVisibility(View.GONE);
        datePicker.getDayPickerView().setVisibility(View.GONE);
        datePicker.getHourPickerView().setVisibility(View.GONE);
        datePicker.getMinutePickerView().setVisibility(View.GONE);
    }

    /**
     * TYPE_DAY hides hour and minute, leaving year, month and day.
     */
    public void setOnlyShowDay() {
        datePicker.getHourPickerView().setVisibility(View.GONE);
        datePicker.getMinutePickerView().setVisibility(View.GONE);
    }

    /**
     * Null or empty input leaves mCalendar unchanged, either null or the previous value.
     */
    public void setCalendar(String time) {
        if (TextUtils.isEmpty(time)) {
            return;
        }
        mCalendar = Calendar.getInstance();

        String format;
        // TYPE_YEAR_MONTH, TYPE_YEAR_MONTH_DAY_HOUR and the default -1 all fall to the final
        // yyyy-MM-dd HH:mm branch.
        if (mType == TYPE_YEAR) {
            format = "yyyy";
        } else if (mType == TYPE_DAY) {
            format = "yyyy-MM-dd";
        } else if (mType == TYPE_MONTH) {
            format = "yyyy-MM";
        } else {
            format = "yyyy-MM-dd HH:mm";
        }

        mCalendar.setTime(TimeUtils.string2Date(time, format));
    }
}
