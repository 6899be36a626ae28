/*
 * Opens the cost records screen from the home screen, then changes the month through a year-month
 * picker dialog and the type through a PickerView dialog. After each change it compares the list
 * with expected rows. rows flattens every list row into one string by collecting its visible texts
 * depth-first and skipping the time view. That makes each day summary and each item line
 * comparable as plain strings.
 */
package com.alnoto.smsplatform;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alnoto.AppTestCase;
import com.alnoto.MainActivity;
import com.alnoto.R;

import org.junit.Test;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import top.defaults.view.DateTimePickerView;
import top.defaults.view.PickerView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The cost records of this month, then another month and type picked, and a month with none.
 */
public class CostRecordsTest extends AppTestCase {

    @Test
    public void monthAndTypeReloadTheDays() {
        MainActivity home = launch(MainActivity.class);
        click(home, R.id.tv_cost);
        CostRecordsActivity screen = follow(CostRecordsActivity.class);
        assertEquals("费用记录", text(screen, R.id.tv_title));
        List<String> rows = rows(screen);
        // Only the first row is checked as a day row. Its text begins with YearMonth.now()
        // followed by '-', so date rows read "yyyy-MM-dd ...".
        assertTrue(rows.toString(), rows.get(0).startsWith(YearMonth.now() + "-"));
        assertTrue(rows.toString(), rows.contains("短信充值 500.00"));

        // YearMonth.toString gives "yyyy-MM", which is both the tv_date text and the prefix of
        // every day row in that month.
        String last = YearMonth.now().minusMonths(1).toString();
        pickMonth(screen, 1);
        assertEquals(last, text(screen, R.id.tv_date));
        // Rows run newest day first, each day summary followed by its items. On the 12th, for
        // example, 消费 52.00 is 6.40 + 45.60.
        assertEquals(Arrays.asList(
                last + "-28 充值 0.00 消费 20.00", "短信通知费 20.00",
                last + "-12 充值 0.00 消费 52.00", "语音通知费 6.40", "短信通知费 45.60",
                last + "-05 充值 1000.00 消费 0.00", "短信充值 1000.00"), rows(screen));

        // Type position 1 is 消费, which drops the day that had only a recharge (the 05) while
        // keeping the day rows' 充值 0.00 columns.
        click(screen, R.id.ll_type);
        ((PickerView) dialog().findViewById(R.id.pickerView)).setSelectedItemPosition(1);
        click(dialog().findViewById(R.id.done));
        assertEquals("消费", text(screen, R.id.tv_type));
        assertEquals(Arrays.asList(
                last + "-28 充值 0.00 消费 20.00", "短信通知费 20.00",
                last + "-12 充值 0.00 消费 52.00", "语音通知费 6.40", "短信通知费 45.60"), rows(screen));

        // Three months back has no records, so the list holds only the placeholder row.
        pickMonth(screen, 3);
        assertEquals(Arrays.asList("暂无费用记录"), rows(screen));
    }

    /** Picks the month that many months back in the year-month picker (days, hours, minutes hidden). */
    private static void pickMonth(CostRecordsActivity screen, int monthsBack) {
        // Checks the picker's mode first: months are shown and days are hidden.
        click(screen, R.id.ll_date);
        DateTimePickerView picker = dialog().findViewById(R.id.datePicker);
        assertEquals(View.GONE, picker.getDayPickerView().getVisibility());
        assertEquals(View.VISIBLE, picker.getMonthPickerView().getVisibility());
        // Calendar.add with a negative month rolls the year, so January minus one gives December
        // of the previous year. A day-of-month too large for the target month is clamped, so the
        // month is still the right one.
        Calendar month = Calendar.getInstance();
        month.add(Calendar.MONTH, -monthsBack);
        picker.setSelectedDate(month);
        click(dialog().findViewById(R.id.done));
    }

    /** Each row of the list as its texts joined by spaces (the date row without its time). */
    private static List<String> rows(CostRecordsActivity screen) {
        List<String> rows = new ArrayList<>();
        for (View row : rows(screen.findViewById(R.id.recyclerView))) {
            List<String> texts = new ArrayList<>();
            collect(row, texts);
            // A row with no visible text becomes the empty string instead of being skipped, so row
            // counts stay exact.
            rows.add(String.join(" ", texts));
        }
        return rows;
    }

    private static void collect(View view, List<String> texts) {
        // Returning here skips tv_time and all its children, so times of day never enter the row
        // strings.
        if (view.getId() == R.id.tv_time) {
            return;
        }
        // Hidden TextViews are left out, so only what the user can see is compared.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        }
        // Children are visited in child order, so the texts keep their layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
