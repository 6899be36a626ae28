/*
 * Launches the home as a logged-in user, prints its visible texts, checks that the backend
 * received exactly PushUtil's device id, then opens the overtime backlog and checks its title.
 * print walks the view tree depth first, skipping any hidden view together with its children and
 * printing only TextViews with text.
 */
package com.alnoto;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alnoto.push.PushUtil;
import com.alnoto.work.BackLogActivity;

import org.junit.Test;

import java.util.Collections;

import static org.junit.Assert.assertEquals;

/**
 * The app comes up at its home, registers this device with the backend and opens its screens.
 * Run alone (see README) it also prints what the home shows.
 */
public class StartTest extends AppTestCase {

    @Test
    public void homeRegistersDeviceAndOpensBacklog() {
        logIn();
        // The device id starts empty; the check below reads PushUtil.mDeviceId again after launch,
        // so it compares whatever id the home left there.
        PushUtil.mDeviceId = "";

        MainActivity home = launch(MainActivity.class);
        print(home.getWindow().getDecorView());

        assertEquals(Collections.singletonList(PushUtil.mDeviceId), server.deviceIds());
        click(home, R.id.tv_overtime);
        BackLogActivity backlog = follow(BackLogActivity.class);
        assertEquals("超时事项", text(backlog, R.id.tv_title));
    }

    private static void print(View view) {
        // A hidden parent stops the walk, so visible children under it are not printed either.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
