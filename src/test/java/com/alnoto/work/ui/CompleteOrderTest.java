/*
 * Drives the order-completion screen end to end under Robolectric. It reaches
 * CompleteOrderActivity from an order's detail, feeds picked images through a fake media-store
 * provider, fills service rows, and then checks what the backend server recorded for the order.
 * The Gallery provider keeps its answer in a static path that OtherRaiseOrderTest also uses, so
 * each user sets that path before registering the provider. The first test covers the photo upload
 * and paid services; the second covers the cost switch and deleting service rows.
 */
package com.alnoto.work.ui;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.alnoto.AppTestCase;
import com.alnoto.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Completing a repair order with photos, services and cost. */
public class CompleteOrderTest extends AppTestCase {

    /** The device's media store: every picked image resolves to {@link #path}; none while it is null. */
    public static class Gallery extends ContentProvider {
        /**
         * Static so the test can change what the provider returns between two picks without
         * holding the provider instance. Because it outlives a test, every user assigns it before
         * registering Gallery.
         */
        static String path;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The URI, projection and selection are all ignored, so every query gets the same
            // single DATA column, whatever image was picked.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            // A null path gives an empty cursor, which is how a picked picture with no store row
            // is simulated; the grid then gains nothing.
            if (path != null) {
                cursor.addRow(new Object[]{path});
            }
            return cursor;
        }

        /**
         * The remaining ContentProvider methods are required overrides; only query is used by
         * these tests, and the rest return nothing.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * Completes BX1004 in four steps: a pick that adds nothing, a pick that is uploaded, two
     * service rows, and confirmation. The server record is checked last.
     */
    @Test
    public void completeWithAPhotoAndPaidServices() throws Exception {
        // a noisy 800x600 PNG, over Luban's 100 KB, so it is re-encoded as a JPEG before upload
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "socket.png");
        // Each pixel gets a colour taken from its own index, so the PNG compresses poorly. The
        // loop walks i from 0 to 479999 with x = i % 800 and y = i / 800; for example, i = 801
        // sets pixel (1, 1).
        BufferedImage image = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 800 * 600; i++) {
            image.setRGB(i % 800, i / 800, i * 7919);
        }
        ImageIO.write(image, "png", photo);
        Gallery.path = null;                                          // first a picture the store has no row for
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        // Both storage permissions are granted before the click, so the click below starts the
        // ACTION_PICK activity asserted next.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        CompleteOrderActivity complete = open("BX1004");
        GridView grid = complete.findViewById(R.id.ygv_goods_photo);
        // The same URI is returned for both picks; only Gallery.path decides whether it resolves
        // to a file.
        Intent picked = new Intent().setData(Uri.parse("content://media/external/images/media/7"));
        // Child 0 is the add cell while no photo is attached.
        click(grid.getChildAt(0));
        Intent pick = shadowOf(complete).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The result is delivered as if the gallery had answered. With no store row, the count
        // stays at the single add cell.
        shadowOf(complete).receiveResult(pick, Activity.RESULT_OK, picked);
        idle();
        assertEquals(1, grid.getAdapter().getCount());
        Gallery.path = photo.getPath();
        click(grid.getChildAt(0));
        // This pick resolves. The count is polled with waitFor rather than checked after idle(),
        // since the photo is only added once the upload has finished; 2 means the photo plus the
        // add cell.
        shadowOf(complete).receiveResult(shadowOf(complete).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        waitFor(() -> grid.getAdapter().getCount() == 2);
        // Item 0 holds the uploaded URL, which must come back unchanged as completeImages on the
        // server.
        String url = (String) grid.getAdapter().getItem(0);
        assertEquals(server.url() + "files/upload-1.jpg", url);     // re-encoded, uploaded

        ((EditText) complete.findViewById(R.id.et_remark)).setText("已更换插座");
        // Picking option 0 turns paid services on, which shows the service list asserted next.
        click(complete, R.id.tv_cost);
        pick(0);
        RecyclerView services = complete.findViewById(R.id.recyclerView);
        assertEquals(View.VISIBLE, services.getVisibility());
        // 30 × 2 on row 0 becomes the payAmount of 60.0 checked at the end.
        fill(services.getChildAt(0), "更换插座", "30", "2");
        // With one service row, child 1 is the footer and its first child adds a row; the new
        // service row then takes position 1.
        click(((ViewGroup) services.getChildAt(1)).getChildAt(0));    // 添加服务
        fill(services.getChildAt(1), "上门费", "10", "1");
        click(complete, R.id.tv_complete);
        // Only the dialog's yes sends the completion.
        click(dialog().findViewById(R.id.tv_yes));

        assertTrue(complete.isFinishing());
        // With paid services the screen starts DealSuccessActivity. The no-cost test instead
        // expects no activity to start.
        follow(DealSuccessActivity.class);
        JsonObject o = server.order("BX1004");
        // Status 4 follows completion with services; the no-cost path stores 3.
        assertEquals(4, o.get("status").getAsInt());
        assertEquals(url, o.get("completeImages").getAsString());
        assertEquals("已更换插座", o.get("completeInfo").getAsString());
        assertEquals(2, o.getAsJsonArray("itemList").size());
        // A delta of 0 because 30 × 2 must equal 60.0 exactly.
        assertEquals(60.0, o.getAsJsonArray("itemList").get(0).getAsJsonObject().get("payAmount").getAsDouble(), 0);
        assertEquals("上门费", o.getAsJsonArray("itemList").get(1).getAsJsonObject().get("itemName").getAsString());
    }

    /**
     * Completion is refused before cost is chosen, deleting the last service row turns cost back
     * off, and switching cost off after filling a row sends an empty itemList.
     */
    @Test
    public void noCostSendsNoServices() {
        CompleteOrderActivity complete = open("BX1005");
        click(complete, R.id.tv_complete);                            // cost not chosen yet
        assertEquals("请填写相关信息", toast());
        click(complete, R.id.tv_cost);
        pick(0);
        RecyclerView services = complete.findViewById(R.id.recyclerView);
        click(((ViewGroup) services.getChildAt(1)).getChildAt(0));    // 添加服务
        // The - 1 removes the footer from the count, leaving two service rows.
        assertEquals(2, services.getAdapter().getItemCount() - 1);
        click(services.getChildAt(1).findViewById(R.id.tv_delete));
        // Deleting one of two rows keeps cost on.
        assertEquals("是", text(complete, R.id.tv_cost));
        click(services.getChildAt(0).findViewById(R.id.tv_delete));  // the last one: no cost
        assertEquals("否", text(complete, R.id.tv_cost));
        assertEquals(View.GONE, services.getVisibility());

        // services filled in, then 否: they are not charged
        click(complete, R.id.tv_cost);
        // Turning cost on again gives a fresh row at child 0, which is filled next.
        pick(0);
        fill(services.getChildAt(0), "窗户密封", "50", "1");
        click(complete, R.id.tv_cost);
        // Option 1 is the no-cost choice and hides the list again.
        pick(1);
        assertEquals(View.GONE, services.getVisibility());
        click(complete, R.id.tv_complete);
        click(dialog().findViewById(R.id.tv_yes));

        assertEquals("工单已完成", toast());
        assertTrue(complete.isFinishing());
        // The no-cost path only toasts and finishes; no follow-up activity is started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        JsonObject o = server.order("BX1005");
        // 3 rather than 4 marks completion without services.
        assertEquals(3, o.get("status").getAsInt());
        assertEquals(0, o.getAsJsonArray("itemList").size());
    }

    // ---- helpers

    /** Opens the order's detail and its 完成工单. */
    private CompleteOrderActivity open(String id) {
        // Completion is reached only through the detail's tv_complete button; follow hands back
        // the activity that button starts.
        click(detail(id).findViewById(R.id.tv_complete));
        return follow(CompleteOrderActivity.class);
    }

    /**
     * The row must be a service row, not the footer, since all three fields are looked up inside
     * it.
     */
    private static void fill(View row, String name, String price, String count) {
        ((EditText) row.findViewById(R.id.et_name)).setText(name);
        ((EditText) row.findViewById(R.id.et_price)).setText(price);
        ((EditText) row.findViewById(R.id.et_count)).setText(count);
    }
}
