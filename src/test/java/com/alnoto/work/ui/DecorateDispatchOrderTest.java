/*
 * Dispatches decoration order ZX3003 from a detail opened with type 1. An employee is picked from
 * a two-row options picker, and submit is enabled only once an explanation is typed. After
 * submitting, the server's stored decoration holds status 6, the chosen employee's id and the
 * explanation, and a backlog opens with the same type 1.
 */
package com.alnoto.work.ui;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alnoto.AppTestCase;
import com.alnoto.R;
import com.alnoto.work.BackLogActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Dispatching an approved decoration order from its detail.
 */
public class DecorateDispatchOrderTest extends AppTestCase {

    @Test
    public void pickedEmployeeIsStoredAndBacklogOpens() {
        // The type 1 given here comes back at the end as the backlog's type extra.
        DecorateOrderDetailActivity detail = launch(DecorateOrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DecorateOrderDetailActivity.class)
                        .putExtra("ticketId", "ZX3003").putExtra("type", 1));
        click(detail, R.id.tv_operation);
        DecorateDispatchOrderActivity dispatch = follow(DecorateDispatchOrderActivity.class);

        click(dispatch, R.id.ll_select_dispatch_employ);
        ViewGroup rows = dialog().findViewById(R.id.optionspicker);
        assertEquals(2, rows.getChildCount());
        // Row 1 is the second employee: its name fills tv_employ, and its id E032 is what the
        // server stores.
        click(rows.getChildAt(1));
        click(dialog().findViewById(R.id.btnSubmit));
        assertEquals("吴工", text(dispatch, R.id.tv_employ));
        // no explanation yet: submit stays off
        assertFalse(dispatch.findViewById(R.id.tv_submit).isEnabled());
        ((EditText) dispatch.findViewById(R.id.et_explain)).setText("请本周内上门");
        assertTrue(dispatch.findViewById(R.id.tv_submit).isEnabled());

        click(dispatch, R.id.tv_submit);
        assertEquals("分派成功", toast());
        JsonObject stored = server.decoration("ZX3003");
        // Status 6 is the dispatched state that submitting this screen stores.
        assertEquals("6", stored.get("status").getAsString());
        assertEquals("E032", stored.get("employeeId").getAsString());
        assertEquals("请本周内上门", stored.get("explain").getAsString());
        assertEquals(1, follow(BackLogActivity.class).getIntent().getIntExtra("type", -1));
    }
}
