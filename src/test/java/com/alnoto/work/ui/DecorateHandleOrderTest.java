/*
 * Exercises the decoration handle screen in its approval mode (type 2) and its acceptance mode
 * (type 0), both reached through the detail's tv_operation button. Each test picks a decision,
 * types an opinion and ticks check items, and tv_confirm is expected to stay off while a required
 * item is unticked. Confirmation goes through a yes/no dialog; the server's stored decoration is
 * then checked, and a BackLogActivity of the same type is started. The last test uses reseed to
 * make no item required before the screen opens.
 */
package com.alnoto.work.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.alnoto.AppTestCase;
import com.alnoto.R;
import com.alnoto.work.BackLogActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Approving or accepting a decoration order from its detail.
 */
public class DecorateHandleOrderTest extends AppTestCase {

    @Test
    public void approveWithPhotoStoresOutcomeAndRefreshesTheBacklog() throws Exception {
        // The type-2 backlog is opened first and kept, so the same list can be checked after
        // approval to show the row's status updated.
        BackLogActivity overdue = launch(BackLogActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BackLogActivity.class).putExtra("type", 2));
        RecyclerView list = overdue.findViewById(R.id.viewPager).findViewById(R.id.recyclerView_normal);
        assertEquals("待审批", text(row(list, "ZX3002"), R.id.tv_status));
        DecorateHandleOrderActivity handle = openHandle("ZX3002", 2);
        assertEquals("审批工单", text(handle, R.id.tv_title));
        RecyclerView items = handle.findViewById(R.id.recyclerView);
        // Three check items are listed; only two are ticked below, and that is enough to enable
        // confirm.
        assertEquals(3, items.getAdapter().getItemCount());

        click(handle, R.id.ll_decide_operation);
        // Option 0 is the approving decision, whose name then appears in tv_decide_name.
        pick(0);
        ((EditText) handle.findViewById(R.id.et_explain)).setText("资料齐全");
        assertEquals("审批通过", text(handle, R.id.tv_decide_name));
        check(items, 0);
        check(items, 1);
        assertTrue(handle.findViewById(R.id.tv_confirm).isEnabled());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GridView grid = handle.findViewById(R.id.ygv_goods_photo);
        // Cell 0 is the add cell while no photo is attached; with storage granted, clicking it
        // starts an ACTION_PICK.
        click(grid.getAdapter().getView(0, null, grid));
        Intent pickIntent = shadowOf(handle).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pickIntent.getAction());
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "room.png");
        // Three bytes are enough, because this screen takes a file URI directly with no
        // media-store lookup. The stored URL keeps the .png name.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(handle).receiveResult(pickIntent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle();
        // Two cells: the picked photo and the add cell.
        assertEquals(2, grid.getAdapter().getCount());

        click(handle, R.id.tv_confirm);
        click(dialog().findViewById(R.id.tv_yes));
        assertEquals("审批成功", toast());
        JsonObject stored = server.decoration("ZX3002");
        assertEquals("5", stored.get("status").getAsString());
        assertEquals("资料齐全", stored.get("approveOpinion").getAsString());
        assertTrue(stored.get("approveFiles").getAsString().endsWith("files/upload-1.png"));
        assertEquals(2, stored.getAsJsonArray("approveItems").size());
        // Index 1 is the approval record appended after the one seeded record.
        assertEquals("审批通过", stored.getAsJsonArray("records").get(1).getAsJsonObject().get("title").getAsString());
        // The kept backlog list now shows the next status for the same row without being
        // relaunched.
        assertEquals("待分派", text(row(list, "ZX3002"), R.id.tv_status));
        assertEquals(2, follow(BackLogActivity.class).getIntent().getIntExtra("type", -1));
    }

    /**
     * With a failing decision, ticking items 0 and 2 keeps confirm off until item 1 is also
     * ticked, so item 1 is required.
     */
    @Test
    public void failedAcceptanceNeedsRequiredItemsAndShowsItsReason() {
        DecorateHandleOrderActivity handle = openHandle("ZX3004", 0);
        assertEquals("验收工单", text(handle, R.id.tv_title));
        RecyclerView items = handle.findViewById(R.id.recyclerView);
        click(handle, R.id.ll_decide_operation);
        pick(1);
        assertEquals("验收不通过", text(handle, R.id.tv_decide_name));
        ((EditText) handle.findViewById(R.id.et_explain)).setText("墙面开裂");
        // a required item is still unanswered
        check(items, 0);
        check(items, 2);
        assertFalse(handle.findViewById(R.id.tv_confirm).isEnabled());
        check(items, 1);
        assertTrue(handle.findViewById(R.id.tv_confirm).isEnabled());

        click(handle, R.id.tv_confirm);
        click(dialog().findViewById(R.id.tv_yes));
        assertEquals("验收成功", toast());
        JsonObject stored = server.decoration("ZX3004");
        assertEquals("8", stored.get("status").getAsString());
        assertEquals("不通过", stored.get("acceptanceResult").getAsString());
        // All three items are stored even though the result is a failure.
        assertEquals(3, stored.getAsJsonArray("acceptanceItems").size());
        assertEquals(0, follow(BackLogActivity.class).getIntent().getIntExtra("type", -1));

        // A fresh detail of the same order shows the rectification status, and its marquee text
        // shows the opinion typed above.
        DecorateOrderDetailActivity again = launch(DecorateOrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DecorateOrderDetailActivity.class).putExtra("ticketId", "ZX3004"));
        assertEquals("整改后再验收", text(again, R.id.tv_status));
        assertEquals("墙面开裂", text(again, R.id.marqueeTextView));
    }

    @Test
    public void itemsNoneRequiredLeaveConfirmToTheDecisionAndOpinion() throws Exception {
        // Every seeded acceptance item gets auditMust false, so no item is required when the
        // screen loads.
        reseed(seed -> seed.getAsJsonArray("decorationAcceptanceItems")
                .forEach(item -> item.getAsJsonObject().addProperty("auditMust", false)));
        DecorateHandleOrderActivity handle = openHandle("ZX3004", 0);
        click(handle, R.id.ll_decide_operation);
        pick(0);
        ((EditText) handle.findViewById(R.id.et_explain)).setText("验收合格");
        // With no item ticked, the decision and the opinion alone enable confirm.
        assertTrue(handle.findViewById(R.id.tv_confirm).isEnabled());
    }

    /**
     * The type extra picks the mode, as the titles show: approval for 2, acceptance for 0.
     */
    private DecorateHandleOrderActivity openHandle(String id, int type) {
        DecorateOrderDetailActivity detail = launch(DecorateOrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DecorateOrderDetailActivity.class)
                        .putExtra("ticketId", id).putExtra("type", type));
        click(detail, R.id.tv_operation);
        return follow(DecorateHandleOrderActivity.class);
    }

    private static void check(RecyclerView items, int i) {
        ((CheckBox) row(items, i).findViewById(R.id.cb_check)).setChecked(true);
        // Run after each tick so any pending work from the change has finished before the confirm
        // state is asserted.
        idle();
    }
}
