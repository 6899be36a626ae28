// Stand-in for duanhong169 PickerView (DateTimePickerView: setSelectedDate, getSelectedDate, get{Year,Month,Day,Hour,Minute}PickerView): five number columns, always present.
package top.defaults.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Columns: years 1900-2100, months 1-12, days 1-31, hours 0-23, minutes 0-59. A hidden column keeps its value. */
public class DateTimePickerView extends LinearLayout {
    private static final int FIRST_YEAR = 1900;

    private final PickerView mYear;
    private final PickerView mMonth;
    private final PickerView mDay;
    private final PickerView mHour;
    private final PickerView mMinute;

    public DateTimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mYear = column(FIRST_YEAR, 2100, "年");
        mMonth = column(1, 12, "月");
        // This column always has 31 days, where the library refills it to the chosen month's
        // length; getSelectedDate makes up for that by clamping.
        mDay = column(1, 31, "日");
        mHour = column(0, 23, "时");
        mMinute = column(0, 59, "分");
        setSelectedDate(Calendar.getInstance());
    }

    private PickerView column(int from, int to, String unit) {
        List<NumberItem> items = new ArrayList<>();
        for (int value = from; value <= to; value++) {
            items.add(new NumberItem(value + unit));
        }
        PickerView column = new PickerView(getContext());
        column.setItems(items, null);
        addView(column, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return column;
    }

    public void setSelectedDate(Calendar date) {
        mYear.setSelectedItemPosition(date.get(Calendar.YEAR) - FIRST_YEAR);
        mMonth.setSelectedItemPosition(date.get(Calendar.MONTH));
        mDay.setSelectedItemPosition(date.get(Calendar.DAY_OF_MONTH) - 1);
        mHour.setSelectedItemPosition(date.get(Calendar.HOUR_OF_DAY));
        mMinute.setSelectedItemPosition(date.get(Calendar.MINUTE));
    }

    /** The columns' values; a day past the month's end becomes its last day. Seconds are 0. */
    public Calendar getSelectedDate() {
        Calendar date = Calendar.getInstance();
        date.clear();
        date.set(mYear.getSelectedItemPosition() + FIRST_YEAR, mMonth.getSelectedItemPosition(), 1);
        date.set(Calendar.DAY_OF_MONTH, Math.min(mDay.getSelectedItemPosition() + 1, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
        date.set(Calendar.HOUR_OF_DAY, mHour.getSelectedItemPosition());
        date.set(Calendar.MINUTE, mMinute.getSelectedItemPosition());
        return date;
    }

    public PickerView getYearPickerView() {
        return mYear;
    }

    public PickerView getMonthPickerView() {
        return mMonth;
    }

    public PickerView getDayPickerView() {
        return mDay;
    }

    public PickerView getHourPickerView() {
        return mHour;
    }

    public PickerView getMinutePickerView() {
        return mMinute;
    }

    private static class NumberItem implements PickerView.PickerItem {
        private final String mText;

        NumberItem(String text) {
            mText = text;
        }

        @Override
        public String getText() {
            return mText;
        }
    }
}
