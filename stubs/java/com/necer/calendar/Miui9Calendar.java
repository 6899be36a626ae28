// Stand-in for NCalendar (Miui9Calendar: setDateInterval, setCalendarAdapter, jumpDate, jumpMonth, toWeek/toMonth, getCalendarState, listeners, notifyCalendar): a day grid above its one XML child.
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.necer.enumeration.CalendarState;
import com.necer.enumeration.CheckModel;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.listener.OnCalendarStateChangedListener;
import com.necer.listener.OnClickDisableDateListener;
import com.necer.painter.CalendarAdapter;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical layout: the day grid (built in code, weeks start on Sunday) and then the XML child.
 * MONTH shows every week of the shown month, WEEK only the week of the selected date (else today,
 * else the 1st). Tapping a day selects it (or reports it as disabled). Single choice, nothing
 * selected at first.
 */
public class Miui9Calendar extends BaseCalendar {
    private final LinearLayout mGrid;
    private CalendarAdapter mAdapter;
    private CalendarState mState = CalendarState.MONTH;
    private LocalDate mMonth = LocalDate.now().withDayOfMonth(1);
    private LocalDate mSelected;
    private LocalDate mStart;
    private LocalDate mEnd;
    private OnCalendarChangedListener mChangedListener;
    private OnCalendarStateChangedListener mStateListener;
    private OnClickDisableDateListener mDisableListener;

    public Miui9Calendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mGrid = new LinearLayout(context);
        mGrid.setOrientation(VERTICAL);
        addView(mGrid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        notifyCalendar();
    }

    /**
     * The body is empty here; in the library this flag decides whether the calendar stays in the
     * week state.
     */
    public void setWeekHoldEnable(boolean enable) {
    }

    /** Single unchecked choice is the only mode. */
    public void setCheckMode(CheckModel checkModel) {
    }

    /** Dates are "yyyy-MM-dd"; the grid shows initializeDate's month, nothing selected. */
    public void setDateInterval(String startFormatDate, String endFormatDate, String initializeDate) {
        mStart = LocalDate.parse(startFormatDate);
        mEnd = LocalDate.parse(endFormatDate);
        mMonth = LocalDate.parse(initializeDate).withDayOfMonth(1);
        notifyCalendar();
    }

    public void setCalendarAdapter(CalendarAdapter adapter) {
        mAdapter = adapter;
        notifyCalendar();
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        mChangedListener = listener;
    }

    public void setOnCalendarStateChangedListener(OnCalendarStateChangedListener listener) {
        mStateListener = listener;
    }

    public void setOnClickDisableDateListener(OnClickDisableDateListener listener) {
        mDisableListener = listener;
    }

    /** Selects that "yyyy-MM-dd" date and shows its month; a date outside the interval is ignored. */
    public void jumpDate(String formatDate) {
        LocalDate date = LocalDate.parse(formatDate);
        if (inInterval(date)) {
            select(date, DateChangeBehavior.API);
        }
    }

    /** Shows that month (1-based) with nothing selected. */
    public void jumpMonth(int year, int month) {
        mMonth = new LocalDate(year, month, 1);
        mSelected = null;
        notifyCalendar();
        fireChange(DateChangeBehavior.API);
    }

    public CalendarState getCalendarState() {
        return mState;
    }

    /**
     * Here only toWeek and toMonth fold or unfold the grid, while the library also does it when
     * the child view is dragged.
     */
    public void toWeek() {
        setState(CalendarState.WEEK);
    }

    public void toMonth() {
        setState(CalendarState.MONTH);
    }

    /** Rebuilds the day cells, asking the adapter to bind each again. */
    public void notifyCalendar() {
        // There is no paging: the library swipes between months or weeks, while here only
        // jumpDate, jumpMonth, setDateInterval or a tapped day change the shown month.
        mGrid.removeAllViews();
        LocalDate last = mMonth.dayOfMonth().withMaximumValue();
        LocalDate focus = mSelected != null && inMonth(mSelected) ? mSelected
                : inMonth(LocalDate.now()) ? LocalDate.now() : mMonth;
        // joda: Monday = 1 ... Sunday = 7, so this steps back to the Sunday on or before the 1st.
        for (LocalDate week = mMonth.minusDays(mMonth.getDayOfWeek() % 7); !week.isAfter(last); week = week.plusWeeks(1)) {
            if (mState == CalendarState.WEEK && (focus.isBefore(week) || !focus.isBefore(week.plusWeeks(1)))) {
                continue;
            }
            LinearLayout row = new LinearLayout(getContext());
            for (int i = 0; i < 7; i++) {
                row.addView(dayView(week.plusDays(i)), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            mGrid.addView(row);
        }
    }

    private View dayView(final LocalDate date) {
        View view;
        if (mAdapter == null) {
            TextView text = new TextView(getContext());
            text.setGravity(Gravity.CENTER);
            text.setText(String.valueOf(date.getDayOfMonth()));
            view = text;
        } else {
            view = mAdapter.getCalendarItemView(getContext());
            List<LocalDate> checked = new ArrayList<>();
            if (mSelected != null) {
                checked.add(mSelected);
            }
            if (!inInterval(date)) {
                mAdapter.onBindDisableDateView(view, date);
            } else if (!inMonth(date)) {
                mAdapter.onBindLastOrNextMonthView(view, date, checked);
            } else if (date.equals(LocalDate.now())) {
                mAdapter.onBindToadyView(view, date, checked);
            } else {
                mAdapter.onBindCurrentMonthOrWeekView(view, date, checked);
            }
        }
        view.setOnClickListener(v -> {
            if (!inInterval(date)) {
                if (mDisableListener != null) {
                    mDisableListener.onClickDisableDate(date);
                }
            } else {
                select(date, DateChangeBehavior.CLICK);
            }
        });
        return view;
    }

    private void select(LocalDate date, DateChangeBehavior behavior) {
        mSelected = date;
        mMonth = date.withDayOfMonth(1);
        notifyCalendar();
        fireChange(behavior);
    }

    private void fireChange(DateChangeBehavior behavior) {
        if (mChangedListener != null) {
            mChangedListener.onCalendarChange(this, mMonth.getYear(), mMonth.getMonthOfYear(), mSelected, behavior);
        }
    }

    private void setState(CalendarState state) {
        mState = state;
        notifyCalendar();
        if (mStateListener != null) {
            mStateListener.onCalendarStateChange(state);
        }
    }

    private boolean inMonth(LocalDate date) {
        return date.getYear() == mMonth.getYear() && date.getMonthOfYear() == mMonth.getMonthOfYear();
    }

    private boolean inInterval(LocalDate date) {
        return (mStart == null || !date.isBefore(mStart)) && (mEnd == null || !date.isAfter(mEnd));
    }
}
