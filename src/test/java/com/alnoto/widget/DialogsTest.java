/*
 * Drives the dialogs that screens build, the way their callers do. It covers the phone confirm on
 * an order detail, the photo chooser, the loading dialog helper, and DatePickerDialog in each of
 * its types. Each test reaches the dialog through the screen or a direct construction, clicks its
 * buttons by view id, and then checks the started intent, the dialog count or the listener's
 * collected results. dialog() returns the most recently shown dialog, so reopening a dialog
 * requires fetching it again.
 */
package com.alnoto.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.alnoto.AppTestCase;
import com.alnoto.MainActivity;
import com.alnoto.R;
import com.alnoto.utils.LoadingUtil;
import com.alnoto.widget.pickviewdialog.ActionListener;
import com.alnoto.widget.pickviewdialog.BaseDialogFragment;
import com.alnoto.widget.pickviewdialog.DatePickerDialog;
import com.alnoto.work.ui.repair.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import top.defaults.view.DateTimePickerView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The dialogs that screens build, each driven the way its callers drive it. */
public class DialogsTest extends AppTestCase {

    @Test
    public void confirmDialogDialsOnlyOnYes() {
        // An extraMap with only an id, and no jumpPath, is enough for the detail screen to load
        // BX1001.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
                .putExtra("extraMap", "{\"id\":\"BX1001\"}");
        OrderDetailActivity detail = launch(OrderDetailActivity.class, intent);
        click(detail, R.id.rl_phone);
        Dialog confirm = dialog();
        assertTrue(confirm instanceof ConfirmDialog);
        View root = confirm.getWindow().getDecorView();
        assertEquals("确认拨打13900001001", text(root, R.id.tv_title));
        // The confirm shows only a title here; its message line is hidden.
        assertEquals(View.GONE, root.findViewById(R.id.tv_msg).getVisibility());
        assertEquals("再想想", text(root, R.id.tv_no));
        // 再想想 dismisses the confirm without starting anything.
        click(root.findViewById(R.id.tv_no));
        assertFalse(confirm.isShowing());
        assertNull(shadowOf(detail).getNextStartedActivity());

        // The confirm was dismissed, so a second click builds a new one, and it is fetched again.
        click(detail, R.id.rl_phone);
        root = dialog().getWindow().getDecorView();
        assertEquals("确认", text(root, R.id.tv_yes));
        click(root.findViewById(R.id.tv_yes));
        Intent dial = shadowOf(detail).getNextStartedActivity();
        // ACTION_DIAL with a tel: URI opens the dialer with the number from the title already
        // filled in.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900001001", dial.getDataString());
    }

    @Test
    public void photoDialogStartsPictureSelectorForCode21() {
        MainActivity host = launch(MainActivity.class);
        PhotoDialog photo = new PhotoDialog(host);
        photo.show();
        // Both the take-photo and the select-photo button start ACTION_PICK with request code 21.
        // Each pass consumes one started-for-result intent.
        for (int id : new int[]{R.id.tv_take_photo, R.id.tv_select_photo}) {
            click(photo.findViewById(id));
            ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_PICK, started.intent.getAction());
            assertEquals(21, started.requestCode);
        }
        click(photo.findViewById(R.id.tv_cancel));
        assertFalse(photo.isShowing());
    }

    @Test
    public void loadingShowsOneDialogUntilDismissed() {
        MainActivity host = launch(MainActivity.class);
        // Counting the dialogs already shown makes the assertion below measure only the dialogs
        // added here.
        int before = ShadowDialog.getShownDialogs().size();
        LoadingUtil.showLoadingDialog(host);
        Dialog loading = dialog();
        assertTrue(loading.isShowing());
        // Calling LoadingDialog while the loading dialog is up must not show a second one, so the
        // count rises by exactly one.
        LoadingUtil.LoadingDialog(host);
        assertEquals(before + 1, ShadowDialog.getShownDialogs().size());
        // After dismissal, the next showLoadingDialog builds a new dialog instead of reusing the
        // old one.
        LoadingUtil.dismissDialog();
        assertFalse(loading.isShowing());
        LoadingUtil.showLoadingDialog(host);
        assertNotSame(loading, dialog());
        assertTrue(dialog().isShowing());
        LoadingUtil.dismissDialog();
    }

    /** Each type shows its columns; done hands the picked date over, cancel hands nothing. */
    @Test
    public void datePickerTypesShowTheirColumnsAndReturnThePick() {
        MainActivity host = launch(MainActivity.class);
        // %tF formats a Calendar as yyyy-MM-dd.
        List<String> done = new ArrayList<>();
        ActionListener listener = new ActionListener() {
            @Override
            public void onCancelClick(BaseDialogFragment dialog) {
            }

            @Override
            public void onDoneClick(BaseDialogFragment dialog) {
                done.add(String.format("%tF", ((DatePickerDialog) dialog).getSelectedDate()));
            }
        };
        // year, month, day, hour, minute shown per type
        String[] shown = {"10000", "11100", "01000", "11000", "11110", "11111"};
        // A -1 means setType is never called, and the default shows all five columns. Each entry
        // lines up with the same index in shown; type 2's "01000", for example, means month only.
        int[] types = {0, 1, 2, 3, 4, -1};
        Calendar pick = Calendar.getInstance();
        pick.set(2023, Calendar.MARCH, 9, 14, 25);
        for (int i = 0; i < types.length; i++) {
            DatePickerDialog picker = DatePickerDialog.newInstance(listener);
            if (types[i] != -1) {
                picker.setType(types[i]);
            }
            // The dialog is shown through the platform FragmentManager. idle() lets the
            // transaction commit before dialog() looks for it.
            picker.show(host.getFragmentManager(), "date");
            idle();
            DateTimePickerView view = dialog().findViewById(R.id.datePicker);
            View[] columns = {view.getYearPickerView(), view.getMonthPickerView(), view.getDayPickerView(),
                    view.getHourPickerView(), view.getMinutePickerView()};
            StringBuilder visible = new StringBuilder();
            for (View column : columns) {
                visible.append(column.getVisibility() == View.VISIBLE ? '1' : '0');
            }
            assertEquals("type " + types[i], shown[i], visible.toString());
            // Every type gets the same date and time, and the returned date keeps the full day
            // even when the day column is hidden.
            view.setSelectedDate(pick);
            // Only the first pass clicks cancel, so the listener records nothing for type 0.
            click(dialog().findViewById(i == 0 ? R.id.cancel : R.id.done));
            assertFalse(dialog().isShowing());
        }
        // Six types with one cancel leave five identical dates.
        assertEquals(Collections.nCopies(types.length - 1, "2023-03-09"), done);
    }
}
