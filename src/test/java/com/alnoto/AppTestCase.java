/*
 * Base class for Robolectric tests that drive the app's activities against a BackendServer started
 * anew for each test. The @Before hook routes RxJava's io scheduler to the trampoline and points
 * the app's server setting at that backend. launch records each ActivityController, so that @After
 * can tear the activities down in reverse order before the backend stops. The static helpers wrap
 * common UI steps such as clicking, typing, reading text, answering pickers and finding list rows,
 * and most idle the main looper afterwards so queued work has run before the next assertion.
 */
package com.alnoto;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alnoto.http.core.ServiceProducers;
import com.alnoto.login.entity.User;
import com.alnoto.work.ui.repair.OrderDetailActivity;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

import backend.BackendServer;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against a fresh backend stand-in per test. Requests run on the
 * calling thread, so after an action idling the main looper delivers the answers.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /**
     * reseed replaces this field, so a subclass must read it after any reseed instead of keeping
     * an earlier reference.
     */
    protected BackendServer server;
    /**
     * Every controller launch creates, kept so stopServer can finish them all.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startServer() {
        // Set before any screen is launched, so requests subscribed on Schedulers.io() finish on
        // the calling thread instead of a pool thread the test cannot idle.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        server = BackendServer.start(0);
        // The app finds the backend only through this property, so it is set right after the start
        // and cleared in stopServer.
        System.setProperty(ServiceProducers.SERVER_SETTING, server.url());
    }

    @After
    public void stopServer() {
        // Walking backwards destroys the most recently launched activity first, and each one goes
        // through pause, stop and destroy in lifecycle order.
        for (int i = controllers.size() - 1; i >= 0; i--) {
            controllers.get(i).pause().stop().destroy();
        }
        // Idling after teardown lets work posted during destroy run while the backend is still up.
        idle();
        // Resetting the plugins keeps the trampoline handler from reaching later tests.
        RxJavaPlugins.reset();
        System.clearProperty(ServiceProducers.SERVER_SETTING);
        // Clears any image path scanner set, so a later test does not start with it.
        System.clearProperty(QRCodeView.IMAGE_PROPERTY);
        server.stop();
    }

    /** Restarts the stand-in on its seed as the edit changes it. */
    protected void reseed(Consumer<JsonObject> edit) throws Exception {
        // The seed path is relative, so it resolves against the working directory and the tests
        // must run from the directory that holds stubs/.
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/backend/seed.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        // The edit changes the parsed tree in place; whatever it leaves is what gets written.
        edit.accept(seed);
        File file = File.createTempFile("seed", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
        // The old server stops before the new one starts, so a request made between the two lines
        // would fail.
        server.stop();
        // The seed path is set only around this one start and cleared straight after, so it
        // applies to this start alone.
        System.setProperty("alnoto.seed", file.getPath());
        server = BackendServer.start(0);
        System.clearProperty("alnoto.seed");
        // The restarted server can answer at a different url, so the app's setting is refreshed.
        System.setProperty(ServiceProducers.SERVER_SETTING, server.url());
    }

    /** Starts the activity the intent names and runs it to resumed. */
    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup drives the activity through create, start, postCreate, resume and visible.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        // Idling lets answers to requests made while the activity started reach the screen before
        // it is returned.
        idle();
        return controller.get();
    }

    protected <T extends Activity> T launch(Class<T> type) {
        // Uses an intent with no extras, for screens that need none.
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Opens the screen the app last started, checking it is the expected one. */
    protected <T extends Activity> T follow(Class<T> type) {
        // getNextStartedActivity also removes the intent it returns, so successive follow calls
        // take started screens in the order they were started.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The recorded intent is launched as is, so the new screen gets the extras the app put on
        // it.
        return launch(type, intent);
    }

    /** Opens the repair order's detail, as a backlog row does. */
    protected OrderDetailActivity detail(String id) {
        return launch(OrderDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OrderDetailActivity.class).putExtra("ticketId", id));
    }

    /** The order stored last has these values (key, value, key, value...; null: JSON null). */
    protected void stored(String... pairs) {
        List<JsonObject> orders = server.orders();
        // Takes the last entry as the most recent order; an empty list throws
        // IndexOutOfBoundsException.
        JsonObject order = orders.get(orders.size() - 1);
        // Walks the pairs two at a time; an odd number of arguments makes pairs[i + 1] throw.
        for (int i = 0; i < pairs.length; i += 2) {
            JsonElement v = order.get(pairs[i]);
            // The key is also the assertion message; a key absent from the order gives a null v,
            // which throws NullPointerException.
            assertEquals(pairs[i], pairs[i + 1], v.isJsonNull() ? null : v.getAsString());
        }
    }

    /** Stores the stand-in's current user (U001) as the logged-in user. */
    protected static void logIn() {
        User user = new User();
        user.name = "张伟";
        user.phone = "13800000001";
        // Only name and phone are filled; the raise-order form prefills its contact fields from
        // these.
        App.setLoginBean(user);
    }

    /** Points the scanner stand-in's camera at a QR code image holding the text. */
    protected static void scanner(String text) throws Exception {
        // Encodes the text as a 200 by 200 QR matrix, and the loop then paints set cells black and
        // the rest white, because a BitMatrix is not itself an image.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        File file = File.createTempFile("code", ".png");
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        // QRCodeView is pointed at the file through this property, which stopServer clears after
        // the test.
        System.setProperty(QRCodeView.IMAGE_PROPERTY, file.getPath());
    }

    protected static void idle() {
        // Runs everything queued on the main looper, which is where request answers and UI
        // callbacks wait.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** For work on threads of its own (image compression): idles until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        // Allows ten seconds of wall time; each round idles the looper, then sleeps 20 ms so the
        // other thread can make progress.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interruption ends the test as a failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    /** Picks row i of the latest options picker and confirms it. */
    protected static void pick(int row) {
        Dialog picker = dialog();
        // row counts children of the optionspicker view; an index outside it makes getChildAt
        // return null and click throw.
        click(((ViewGroup) picker.findViewById(R.id.optionspicker)).getChildAt(row));
        click(picker.findViewById(R.id.btnSubmit));
    }

    /** Sets the latest time picker to the given time and presses its submit button. */
    protected static void time(Calendar at) {
        // Assigning dialog() to TimePickerView casts the latest dialog, so if another kind of
        // dialog is the latest this fails with ClassCastException.
        TimePickerView picker = dialog();
        picker.setDate(at);
        click(picker.findViewById(R.id.btnSubmit));
    }

    protected static String fmt(Calendar at) {
        // Formats with a 24-hour clock in the default locale, so five past two in the afternoon
        // prints as 14:05:00 after the date.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(at.getTime());
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        // Idles so anything the text change posts runs before the next step.
        idle();
    }

    /** The list's row at position, scrolled into view. */
    protected static View row(RecyclerView list, int position) {
        // Scrolling first makes the list bind the row, since findViewHolderForAdapterPosition
        // finds only attached rows and returns null for others.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The list's row whose order number reads the id. */
    protected static View row(RecyclerView list, String orderNo) {
        // The index comes from the rows laid out by rows(), in child order, and is then used as
        // the adapter position.
        int i = orderNos(list).indexOf(orderNo);
        assertTrue(orderNo + " is not listed", i >= 0);
        return row(list, i);
    }

    /** The list's rows, laid out in full. */
    protected static List<View> rows(RecyclerView list) {
        // Forces a 1080 by 10000 pixel layout so that a long list attaches all its rows at once;
        // only rows that fit in that height become children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 10000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** The order numbers the list's rows show, in order. */
    protected static List<String> orderNos(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        for (View row : rows(list)) {
            TextView no = row.findViewById(R.id.tv_order_no);
            // Children without an order number view add nothing, so the list holds only rows that
            // show one.
            if (no != null) {
                ids.add(no.getText().toString());
            }
        }
        return ids;
    }

    protected static void click(View view) {
        // performClick returns false when the view has no click listener, so clicking a dead view
        // fails the test.
        assertTrue(view.performClick());
        idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        // Searching from the decor view also finds views outside the content area, such as the
        // toolbar title.
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String toast() {
        // Text of the most recent toast, or null if none has been shown.
        return ShadowToast.getTextOfLatestToast();
    }

    @SuppressWarnings("unchecked")
    protected static <D extends Dialog> D dialog() {
        // Unchecked cast to whatever type the caller assigns; a wrong type fails only where the
        // result is used as that type.
        return (D) ShadowDialog.getLatestDialog();
    }
}
