/*
 * Opens the backlog screen (types 0–4) from the home screen's entries, selects category tabs and
 * finds the page the pager shows. Order numbers are read from that page's list: the calendar list
 * for type 0 and the plain swipe list otherwise. Expected days and points are derived from the
 * server's orders and decorations by openByDay. New orders are posted over HTTP by raise. Reloads
 * are triggered by a RefreshWorkOrderEvent on EventBus or by the swipe listener, and paging is
 * driven by reaching the last shown row.
 */
package com.alnoto.work;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alnoto.AppTestCase;
import com.alnoto.MainActivity;
import com.alnoto.R;
import com.alnoto.work.entity.RefreshWorkOrderEvent;
import com.alnoto.work.fragment.BackLogFragment;
import com.alnoto.work.ui.DecorateOrderDetailActivity;
import com.alnoto.work.ui.repair.OrderDetailActivity;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The backlog screens (types 0–4) with their nine category tabs. */
public class BackLogTest extends AppTestCase {

    @Test
    public void todoShowsCountsCalendarPointsAndRefreshes() throws Exception {
        // Tab titles carry each category's open count. 全部 carries none.
        BackLogActivity backlog = open(R.id.tv_todo);
        assertEquals(Arrays.asList("全部", "装修管理(5)", "报事报修(5)", "品质整改(1)", "品质巡查(1)", "保洁任务(1)",
                "绿化任务(1)", "设备巡检(1)", "设备维保(1)"), tabs(backlog));
        View all = select(backlog, 0);
        // Under tab 0, points must mark exactly the days that have open orders of any category.
        Map<String, Set<String>> open = openByDay(0);
        assertPoints(all, open.keySet());
        assertEquals(Arrays.asList("BX1001"), ids(all));         // today's: the calendar opens on today
        // substring(0, 8) keeps the year, the month and the trailing dash, which excludes grid
        // cells from neighbouring months.
        String month = LocalDate.now().toString().substring(0, 8);
        // Picks the first day of this month that has open orders. get() fails if there is none.
        String day = cells(all).keySet().stream().filter(d -> d.startsWith(month) && open.containsKey(d)).findFirst().get();
        click(cells(all).get(day));
        assertEquals(open.get(day), new HashSet<>(ids(all)));
        // Going back to today lets the list after the refresh be compared with today's orders.
        click(cells(all).get(LocalDate.now().toString()));

        String id = raise();                                     // raised elsewhere, then the refresh event
        EventBus.getDefault().post(new RefreshWorkOrderEvent());
        // Both the counts and the day's list reload only after the event is handled.
        idle();
        assertEquals("报事报修(6)", tabs(backlog).get(2));
        assertEquals(new HashSet<>(Arrays.asList(id, "BX1001")), new HashSet<>(ids(all)));
        // the tabs hold the categories their titles name: 保洁任务 is 6, 绿化任务 is 5
        assertPoints(select(backlog, 5), openByDay(6).keySet());
        assertPoints(select(backlog, 6), openByDay(5).keySet());
    }

    @Test
    public void eachTypeHasItsTitleAndRowsOpenTheirDetail() {
        // entries and titles are indexed by type. backlog ends up holding the last screen opened,
        // type 4 (督办事项).
        int[] entries = {R.id.tv_todo, R.id.tv_initiated, R.id.tv_overtime, R.id.tv_done, R.id.tv_supervise};
        String[] titles = {"待办事项", "我发起的", "超时事项", "已办事项", "督办事项"};
        BackLogActivity backlog = null;
        for (int type = 0; type < 5; type++) {
            backlog = open(entries[type]);
            assertEquals(titles[type], text(backlog, R.id.tv_title));
            if (type == 2) {                                     // how long each row is overdue
                // For overtime rows, the overdue time is shown in hours and minutes.
                assertEquals("5小时0分钟", text(row(list(select(backlog, 0)), "BX1002"), R.id.tv_timeout));
            }
        }
        // Tab 0 of the type 4 screen lists orders across categories in this order.
        assertEquals(Arrays.asList("BX1002", "XC4001", "SB7001", "BX1005", "ZX3002"), ids(select(backlog, 0)));
        View decoration = select(backlog, 1);                    // 装修管理
        assertEquals(Arrays.asList("ZX3002"), ids(decoration));
        click(row(list(decoration), 0));
        // Decoration rows open DecorateOrderDetailActivity with ticketId and the int extra "type"
        // equal to 4.
        assertEquals(4, opened(DecorateOrderDetailActivity.class, "ZX3002").getIntExtra("type", -1));
        View repair = select(backlog, 2);                        // 报事报修
        assertEquals(Arrays.asList("BX1002", "BX1005"), ids(repair));
        // The second repair row opens the repair detail. opened checks both the class and the
        // ticketId.
        click(row(list(repair), 1));
        opened(OrderDetailActivity.class, "BX1005");
    }

    @Test
    public void initiatedPagesToTheEndRefreshesAndTakesTheRangePickedForItsTab() throws Exception {
        // Twenty raised orders plus the three the user already has make 23, which is more than one
        // page of 20.
        for (int i = 0; i < 20; i++) {                           // 23 of "my" orders: two pages
            raise();
        }
        BackLogActivity backlog = open(R.id.tv_initiated);
        View all = select(backlog, 0);
        assertEquals(20, ids(all).size());
        // Reaching row 19, the last of the first 20, requests the next page. idleFor lets the
        // delayed load run.
        row(list(all), 19);                                            // the last row shown asks for the next page
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(23, ids(all).size());
        assertTrue(ids(all).containsAll(Arrays.asList("BX1001", "BX1003", "BX1006")));
        // Row 22 is the last of the last, short page, so no further page is requested. The set
        // size shows that no row was added twice.
        row(list(all), 22);                                            // the last page: nothing more is asked
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(23, new HashSet<>(ids(all)).size());

        String id = raise();
        // The refresh listener cannot be fired publicly, so the private mListener field is read by
        // reflection.
        SwipeRefreshLayout swipe = all.findViewById(R.id.swipe_normal);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);                               // what a pull does
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(swipe.isRefreshing());
        assertTrue(ids(all).contains(id));
        // A refresh starts again at page one: 20 rows, with the newly raised order among them.
        assertEquals(20, ids(all).size());
        // Two reloads in a row must still leave page two as the next request. After paging, all 24
        // orders show.
        EventBus.getDefault().post(new RefreshWorkOrderEvent());   // two reloads at once
        EventBus.getDefault().post(new RefreshWorkOrderEvent());
        idle();
        row(list(all), 19);                                            // the second page is still next
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(24, ids(all).size());

        // Tab 2 holds category 1, the category its title names.
        View repair = select(backlog, 2);                        // 报事报修, made for category 1
        click(backlog, R.id.iv_search);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -3);
        // The search icon opens a start picker and then an end picker. The same day for both makes
        // a one-day range, and only BX1003 falls inside it.
        for (int i = 0; i < 2; i++) {                            // start, then end: the same day
            TimePickerView picker = dialog();
            picker.setDate(day);
            click(picker.findViewById(R.id.btnSubmit));
        }
        assertEquals(Arrays.asList("BX1003"), ids(repair));
    }

    private BackLogActivity open(int entry) {
        // Each call launches a fresh MainActivity, and follow takes the backlog screen it started.
        click(launch(MainActivity.class), entry);
        return follow(BackLogActivity.class);
    }

    private static List<String> tabs(BackLogActivity backlog) {
        TabLayout tabs = backlog.findViewById(R.id.tabLayout);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // String.valueOf turns a tab without text into "null" instead of failing.
            texts.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return texts;
    }

    /** Selects tab i and returns the page the pager shows for it. */
    private static View select(BackLogActivity backlog, int tab) {
        ((TabLayout) backlog.findViewById(R.id.tabLayout)).getTabAt(tab).select();
        // The selected page's fragment is attached only after idle().
        idle();
        for (Fragment f : backlog.getSupportFragmentManager().getFragments()) {
            // Of the pager's fragments, only the one currently shown has its menu visible.
            if (f instanceof BackLogFragment && f.isMenuVisible()) {
                return f.getView();
            }
        }
        throw new AssertionError("no page shown");
    }

    /** The page's list: under the calendar for type 0, else the plain one. */
    private static RecyclerView list(View page) {
        // Type 0 pages hide swipe_normal and use the list under the calendar.
        boolean plain = page.findViewById(R.id.swipe_normal).getVisibility() == View.VISIBLE;
        return page.findViewById(plain ? R.id.recyclerView_normal : R.id.recyclerView_calendar);
    }

    private static List<String> ids(View page) {
        return orderNos(list(page));
    }

    private static Intent opened(Class<?> screen, String id) {
        // Consumes the next started intent. If nothing was started, the next line fails.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getStringExtra("ticketId"));
        return intent;
    }

    /** The open orders of the category (0 all) by the day they were raised, as the stand-in holds them. */
    private Map<String, Set<String>> openByDay(int category) {
        Map<String, Set<String>> days = new HashMap<>();
        List<JsonObject> all = server.orders();
        all.addAll(server.decorations());
        for (JsonObject o : all) {
            // Repair orders carry "category". Decorations do not, and count as category 2.
            boolean repair = o.has("category");                  // else a decoration: category 2
            // A repair order is open at status 2 or below. A decoration is open when its status
            // string occurs in "1568", so "5" counts and "3" does not.
            boolean open = repair ? o.get("status").getAsInt() <= 2 : "1568".contains(o.get("status").getAsString());
            if (open && (category == 0 || category == (repair ? o.get("category").getAsInt() : 2))) {
                // The first ten characters (yyyy-MM-dd) match the keys that cells builds with
                // LocalDate.toString.
                String day = o.get(repair ? "reportTime" : "createdTime").getAsString().substring(0, 10);
                days.computeIfAbsent(day, k -> new HashSet<>()).add(o.get("id").getAsString());
            }
        }
        return days;
    }

    /** The day cells of the month grid by day, in order. */
    private static Map<String, View> cells(View page) {
        // The calendar's first child is the month grid, whose children are rows of seven cells.
        ViewGroup grid = (ViewGroup) ((ViewGroup) page.findViewById(R.id.miui9Calendar)).getChildAt(0);
        LocalDate first = LocalDate.now().withDayOfMonth(1);
        // The grid starts on a Sunday. getValue gives Monday as 1 and Sunday as 7, so % 7 makes
        // Sunday 0. A month beginning on a Wednesday (3) therefore steps back three days.
        LocalDate day = first.minusDays(first.getDayOfWeek().getValue() % 7);
        Map<String, View> cells = new LinkedHashMap<>();
        for (int r = 0; r < grid.getChildCount(); r++) {
            // The day advances once per cell across all rows, so the keys also cover the leading
            // and trailing days of the neighbouring months.
            for (int c = 0; c < 7; c++, day = day.plusDays(1)) {
                cells.put(day.toString(), ((ViewGroup) grid.getChildAt(r)).getChildAt(c));
            }
        }
        return cells;
    }

    private static void assertPoints(View page, Set<String> days) {
        for (Map.Entry<String, View> cell : cells(page).entrySet()) {
            boolean point = cell.getValue().findViewById(R.id.tv_point).getVisibility() == View.VISIBLE;
            // The day is the assertion message. A point must be visible on a day exactly when that
            // day has open orders.
            assertEquals(cell.getKey(), days.contains(cell.getKey()), point);
        }
    }

    /** Raises an order of the user straight at the stand-in, as elsewhere; returns its id. */
    private String raise() throws Exception {
        // The order is posted directly, not through the app, so only a refresh can bring it into
        // view.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "ticket/repair").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // The body is written with single quotes, which are turned into double quotes before it is
        // encoded as UTF-8.
        try (OutputStream out = c.getOutputStream()) {
            out.write("{'projectId':'P001','contact_name':'王','contact_mobile':'1','info':'测试'}".replace('\'', '"')
                    .getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        List<JsonObject> orders = server.orders();
        // The new order is taken to be the last one in the server's list.
        return orders.get(orders.size() - 1).get("id").getAsString();
    }
}
