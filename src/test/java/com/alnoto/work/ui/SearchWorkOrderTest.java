/*
 * Tests the order search screen, opened from the backlog's search icon or its search bar. Each
 * typed text is followed by a 500 ms wait, after which the result list, the empty view or the
 * started detail is checked. Repair numbers open OrderDetailActivity and decoration numbers open
 * DecorateOrderDetailActivity. The second test stops the backend server and restarts it on the
 * same port to show that a failed request does not stop later searches.
 */
package com.alnoto.work.ui;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;


import com.alnoto.AppTestCase;
import com.alnoto.MainActivity;
import com.alnoto.R;
import com.alnoto.work.BackLogActivity;
import com.alnoto.work.ui.repair.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Searching orders from the backlog. */
public class SearchWorkOrderTest extends AppTestCase {

    @Test
    public void typedTextListsMatchesAndOpensDetail() {
        MainActivity home = launch(MainActivity.class);
        click(home, R.id.tv_todo);
        click(follow(BackLogActivity.class), R.id.iv_search);
        SearchWorkOrderActivity search = follow(SearchWorkOrderActivity.class);

        // The prefix BX100 matches nine repair orders, listed in number order.
        type(search, "BX100");
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_search).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.empty).getVisibility());
        assertEquals(Arrays.asList("BX1001", "BX1002", "BX1003", "BX1004", "BX1005", "BX1006", "BX1007", "BX1008",
                "BX1009"), shown(search));
        // Row 2 is BX1003.
        View row = row(search.findViewById(R.id.recyclerView), 2);
        assertEquals("门锁损坏", text(row, R.id.tv_title));
        assertEquals("待派单", text(row, R.id.tv_status));
        click(row);
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("BX1003", detail.getStringExtra("ticketId"));

        type(search, "zx3004");                        // a decoration order opens its own detail
        // Lower-case input still matches the upper-case number.
        assertEquals(Arrays.asList("ZX3004"), shown(search));
        click(row(search.findViewById(R.id.recyclerView), 0));
        detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DecorateOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("ZX3004", detail.getStringExtra("ticketId"));
    }

    @Test
    public void emptyTextSendsNothingAndNoMatchShowsEmptyView() {
        MainActivity home = launch(MainActivity.class);
        click(home, R.id.tv_done);
        click(follow(BackLogActivity.class), R.id.tv_search);   // the search bar of types 1–4
        SearchWorkOrderActivity search = follow(SearchWorkOrderActivity.class);

        type(search, "BX101");
        // The prefix BX101 matches only BX1010.
        assertEquals(Arrays.asList("BX1010"), shown(search));
        // Clearing the text hides the results and shows the empty view; the null toast below shows
        // no request was sent.
        type(search, "");
        // the stand-in refuses an empty ticketId ("缺少参数"), so a request would have shown a toast
        assertNull(toast());
        assertEquals(View.GONE, search.findViewById(R.id.ll_search).getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.empty).getVisibility());

        type(search, "BX1");
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_search).getVisibility());
        // The port is kept so that a new server can answer at the same address the app already
        // uses.
        int port = URI.create(server.url()).getPort();
        server.stop();                                  // a search that fails does not end searching
        type(search, "BX10");
        // Only a non-empty toast is expected, because the text comes from the failed connection.
        assertTrue(toast().length() > 0);
        // Reassigning server makes the later calls in this test reach the new instance.
        server = BackendServer.start(port);
        type(search, "BX101");
        assertEquals(Arrays.asList("BX1010"), shown(search));
        type(search, "NO-SUCH");
        // No match hides the results just as empty text does.
        assertEquals(View.GONE, search.findViewById(R.id.ll_search).getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.empty).getVisibility());
    }

    /** Types the text and lets the 500 ms pause after typing pass. */
    private static void type(SearchWorkOrderActivity search, String text) {
        ((EditText) search.findViewById(R.id.et_search)).setText(text);
        // Advancing the looper clock by 500 ms releases the delayed search, and the idle() after
        // it lets the result be applied.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        idle();
    }

    private static List<String> shown(SearchWorkOrderActivity search) {
        // The order numbers of the rows now listed, in list order.
        return orderNos(search.findViewById(R.id.recyclerView));
    }
}
