/*
 * Launches PopupPushActivity with push intents that carry a title, a summary and an "extraMap"
 * JSON string, then checks which screen the shadow application saw started next. It also calls
 * PushUtil's jumpActivity, jumpUrl, getId and registerService directly. push builds every
 * notification intent, and next pops one started intent at a time, so each assertion consumes what
 * the step before it started. The static PushUtil.mDeviceId is shared by all the tests and is
 * reset around each one.
 */
package com.alnoto.push;

import android.app.Activity;
import android.content.Intent;

import com.alnoto.AppTestCase;
import com.alnoto.R;
import com.alnoto.message.MessageDetailActivity;
import com.alnoto.work.ui.repair.OrderDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Opened notifications routed to their pages, and the device registration for push. */
public class PushTest extends AppTestCase {

    /**
     * Runs both before and after each test because mDeviceId is static. Without the reset, an id
     * left by registerServiceReportsDeviceId would count as cached in the next test and be
     * reported at once.
     */
    @Before
    @After
    public void resetDeviceId() {
        PushUtil.mDeviceId = "";
    }

    @Test
    public void notificationOpensRepairOrder() {
        // jumpPath "1" routes to the repair order detail, with "id" used as the order number.
        PopupPushActivity popup = launch(PopupPushActivity.class, push("{\"jumpPath\":\"1\",\"id\":\"BX1004\"}"));

        // The popup finishes itself whether or not it routed anywhere.
        assertTrue(popup.isFinishing());
        OrderDetailActivity detail = follow(OrderDetailActivity.class);
        assertEquals("BX1004", text(detail, R.id.tv_order_no));
        assertEquals("处理中", text(detail, R.id.tv_status));
    }

    /** A missing or unlisted jumpPath, or an extraMap that is no JSON, opens nothing. */
    @Test
    public void unknownJumpPathOpensNothing() {
        // Four cases: no jumpPath, the unlisted "9", text that is not JSON, and a null extra. The
        // extraMap is the assertion message, so a failure names its case.
        for (String extraMap : new String[]{"{\"id\":\"BX1001\"}", "{\"jumpPath\":\"9\",\"id\":\"BX1001\"}", "不是JSON", null}) {
            assertTrue(launch(PopupPushActivity.class, push(extraMap)).isFinishing());
            assertNull(extraMap, next());
        }
    }

    /** A screen opened by the push service itself finds its id in "extraMap", ahead of its own extra. */
    @Test
    public void getIdReadsExtraMap() {
        // One intent is reused for three launches, and each launch sees the extras the intent
        // holds at that moment.
        Intent intent = push("{\"jumpPath\":\"1\",\"id\":\"BX1003\"}").setClass(RuntimeEnvironment.getApplication(), OrderDetailActivity.class);
        // The id in extraMap (BX1003) wins over the ticketId extra (BX1001).
        assertEquals("BX1003", text(launch(OrderDetailActivity.class, intent.putExtra("ticketId", "BX1001")), R.id.tv_order_no));
        // putExtra replaces the JSON. An extraMap that cannot be parsed makes the screen fall back
        // to ticketId.
        intent.putExtra("extraMap", "不是JSON");
        assertEquals("BX1001", text(launch(OrderDetailActivity.class, intent), R.id.tv_order_no));
        intent.removeExtra("extraMap");
        Activity plain = launch(OrderDetailActivity.class, intent);
        // With no extraMap at all, getId returns the empty string and the screen again shows
        // ticketId.
        assertEquals("", PushUtil.getId(plain));
        assertEquals("BX1001", text(plain, R.id.tv_order_no));
    }

    @Test
    public void jumpActivityAndJumpUrl() {
        // With a null extraMap the popup starts nothing, so it only serves as a context for the
        // jumps and leaves the started queue empty.
        Activity from = launch(PopupPushActivity.class, push(null));

        // The target is a class name, then '?', then '&'-separated pairs. Each pair is split at
        // its first '=' only, so "q=a=b" gives q the value "a=b".
        PushUtil.jumpActivity(from, "com.alnoto.message.MessageDetailActivity?id=MSG001&q=a=b");
        Intent opened = next();
        assertEquals(MessageDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("MSG001", opened.getStringExtra("id"));
        assertEquals("a=b", opened.getStringExtra("q"));
        // The pair "read" has no '=' and is dropped, which leaves exactly one extra.
        PushUtil.jumpActivity(from, "com.alnoto.message.MessageDetailActivity?id=MSG002&read");   // a pair without '='
        opened = next();
        assertEquals("MSG002", opened.getStringExtra("id"));
        assertEquals(1, opened.getExtras().size());
        PushUtil.jumpActivity(from, "com.alnoto.message.MessageDetailActivity?");         // nothing after '?'
        assertEquals(MessageDetailActivity.class.getName(), next().getComponent().getClassName());
        // No '?', an empty string and an unknown class all start nothing. The single assertNull
        // below covers all three calls.
        PushUtil.jumpActivity(from, "com.alnoto.message.MessageDetailActivity");
        PushUtil.jumpActivity(from, "");
        PushUtil.jumpActivity(from, "com.alnoto.NoSuchActivity?id=1");
        assertNull(next());

        // jumpUrl passes the whole URL, query included, as the data of an ACTION_VIEW intent.
        PushUtil.jumpUrl(from, "https://example.com/notice?id=7");
        opened = next();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/notice?id=7", opened.getDataString());
    }

    /** Not logged in: registered, not reported. A cached id is reported at once, without the push service. */
    @Test
    public void registerServiceReportsDeviceId() {
        // Registration gets the device id asynchronously, so idle() is needed before the id is
        // set. Because the user is not logged in, nothing is reported.
        PushUtil.registerService();
        idle();
        assertTrue(PushUtil.mDeviceId.length() > 0);
        assertEquals(Collections.emptyList(), server.deviceIds());

        logIn();
        // With an id already cached and a user logged in, the report happens synchronously, before
        // idle(). The later idle does not replace the cached id.
        PushUtil.mDeviceId = "CACHED-DEVICE";
        PushUtil.registerService();
        assertEquals(Collections.singletonList("CACHED-DEVICE"), server.deviceIds());
        idle();
        assertEquals("CACHED-DEVICE", PushUtil.mDeviceId);
    }

    /**
     * The title and summary are fixed, and extraMap may be null, which puts a null string extra on
     * the intent.
     */
    private static Intent push(String extraMap) {
        return new Intent(RuntimeEnvironment.getApplication(), PopupPushActivity.class)
                .putExtra("title", "工单提醒").putExtra("summary", "您有新的工单").putExtra("extraMap", extraMap);
    }

    /**
     * Each call removes one intent from the application's started queue and returns null once the
     * queue is empty.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
