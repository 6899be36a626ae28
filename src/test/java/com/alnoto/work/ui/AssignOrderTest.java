/*
 * Drives repair orders from their detail screen through accepting, assigning in the full form,
 * reassigning in the department form, dispatching and closing. Each picker field is set by
 * clicking its row and choosing an index with pick. Submit then needs a confirm dialog.
 * Afterwards, the server's stored order is read back to check the status and the ids and values
 * that were sent.
 */
package com.alnoto.work.ui;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alnoto.AppTestCase;
import com.alnoto.R;
import com.alnoto.work.ui.repair.OrderDetailActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Accepting, assigning (both layouts) and closing repair orders from their detail. */
public class AssignOrderTest extends AppTestCase {

    @Test
    public void acceptThenAssignToAnEmployeeOfADepartment() {
        OrderDetailActivity detail = detail("BX1001");
        // Accepting sets the status to 1 and replaces the detail screen with
        // AcceptSuccessActivity.
        click(detail.findViewById(R.id.tv_accept));
        assertEquals(1, server.order("BX1001").get("status").getAsInt());
        assertTrue(detail.isFinishing());
        AcceptSuccessActivity accepted = follow(AcceptSuccessActivity.class);
        // rl_at_once goes straight on to the assign form and finishes the success screen.
        click(accepted, R.id.rl_at_once);
        AssignOrderActivity assign = follow(AssignOrderActivity.class);
        assertTrue(accepted.isFinishing());

        // The employee list depends on the department, so picking an employee first is refused
        // with a toast.
        click(assign, R.id.ll_employee);
        assertEquals("请先选择部门", toast());
        // The type picker has two levels, category then subtype, so it takes two picks.
        click(assign, R.id.ll_type);
        pick(1);                                    // 门窗维修
        pick(0);                                    // 门锁损坏
        click(assign, R.id.ll_department);
        pick(0);
        click(assign, R.id.ll_employee);
        pick(2);
        assertEquals("王师傅", text(assign, R.id.tv_employee));
        // A new department resets the employee to the placeholder, so the employee has to be
        // picked again.
        click(assign, R.id.ll_department);          // another department drops the employee
        pick(1);
        assertEquals("请选择", text(assign, R.id.tv_employee));
        click(assign, R.id.ll_employee);
        pick(1);
        click(assign, R.id.ll_time);
        pick(2);
        click(assign, R.id.ll_priority);
        pick(1);
        assertEquals("门锁损坏|客服部|刘洋|24小时|紧急", text(assign, R.id.tv_type) + "|" + text(assign, R.id.tv_department)
                + "|" + text(assign, R.id.tv_employee) + "|" + text(assign, R.id.tv_time) + "|" + text(assign, R.id.tv_priority));
        // With every picker set, submit stays disabled until the remark has text.
        assertFalse(assign.findViewById(R.id.tv_submit).isEnabled());
        ((EditText) assign.findViewById(R.id.et_remark)).setText("尽快处理");
        assertTrue(assign.findViewById(R.id.tv_submit).isEnabled());
        click(assign, R.id.tv_submit);
        // The order changes only after the confirm dialog's 确认.
        click(dialog().findViewById(R.id.tv_yes));

        assertTrue(assign.isFinishing());
        JsonObject o = server.order("BX1001");
        assertEquals(2, o.get("status").getAsInt());
        // The picks are sent as ids and numbers: 客服部 as D02, 刘洋 as E022, 24小时 as 24 and 紧急 as
        // priority 1.
        assertEquals("D02|E022|21|门锁损坏|24|1|尽快处理", o.get("deptId").getAsString() + "|" + o.get("employeeId").getAsString()
                + "|" + o.get("typeId").getAsString() + "|" + o.get("typeName").getAsString() + "|" + o.get("disposeHours")
                + "|" + o.get("priority") + "|" + o.get("remark").getAsString());
    }

    @Test
    public void reassignUsesTheDepartmentLayoutAndDispatchUsesTheFullOne() {
        // On BX1004, dispatch means reassigning. The form is prefilled, and the department and
        // time rows are locked.
        click(detail("BX1004").findViewById(R.id.tv_dispatch));
        AssignOrderActivity assign = follow(AssignOrderActivity.class);
        assertEquals("工程部|报事报修|一般|客厅插座跳闸", text(assign, R.id.tv_department) + "|" + text(assign, R.id.tv_type)
                + "|" + text(assign, R.id.tv_priority) + "|" + text(assign, R.id.et_remark));
        assertFalse(assign.findViewById(R.id.ll_department).isEnabled() || assign.findViewById(R.id.ll_time).isEnabled());
        // The locked time shows the order's time limit as days, hours and minutes.
        assertTrue(text(assign, R.id.tv_time), text(assign, R.id.tv_time).matches("\\d+天\\d+小时\\d+分钟"));   // a time limit
        assertFalse(assign.findViewById(R.id.tv_submit).isEnabled());
        click(assign, R.id.ll_employee);
        pick(2);
        click(assign, R.id.tv_submit);
        click(dialog().findViewById(R.id.tv_yes));
        assertTrue(assign.isFinishing());
        JsonObject o = server.order("BX1004");
        assertEquals("D01|E012|王师傅|2", o.get("deptId").getAsString() + "|" + o.get("employeeId").getAsString()
                + "|" + o.get("assignedName").getAsString() + "|" + o.get("status"));
        // Reassigning appends a record titled 改派 as the order's last record.
        JsonArray records = o.getAsJsonArray("records");
        assertEquals("改派", records.get(records.size() - 1).getAsJsonObject().get("title").getAsString());

        // a status-1 order's 派单 opens the full form for its project's time limits
        click(detail("BX1003").findViewById(R.id.deal3).findViewById(R.id.tv_dispatch));
        assign = follow(AssignOrderActivity.class);
        assertEquals("请选择", text(assign, R.id.tv_department));
        assertTrue(assign.findViewById(R.id.ll_department).isEnabled());
        click(assign, R.id.ll_time);
        // The time picker of the full form lists the three time limits of the order's project.
        assertEquals(3, ((LinearLayout) dialog().findViewById(R.id.optionspicker)).getChildCount());
    }

    @Test
    public void aTypeWithoutSubtypesSetsNoType() throws Exception {
        // Adds a top-level category with parentId "0" and no subtypes.
        reseed(seed -> seed.getAsJsonArray("categories").add(JsonParser.parseString("{\"id\": \"4\", \"name\": \"其他\", \"parentId\": \"0\"}")));
        click(detail("BX1003").findViewById(R.id.deal3).findViewById(R.id.tv_dispatch));
        AssignOrderActivity assign = follow(AssignOrderActivity.class);
        String before = text(assign, R.id.tv_type);
        click(assign, R.id.ll_type);
        // Confirming the empty subtype picker leaves the type text unchanged.
        pick(3);                                    // 其他: its picker lists nothing
        click(dialog().findViewById(R.id.btnSubmit));
        assertEquals(before, text(assign, R.id.tv_type));
    }

    @Test
    public void closeSendsTheReason() {
        OrderDetailActivity detail = detail("BX1005");
        // The close button sits in the deal1 action group of this status.
        click(detail.findViewById(R.id.deal1).findViewById(R.id.tv_close));
        Dialog reason = dialog();
        assertEquals("关闭工单", text(reason.findViewById(R.id.tv_title), R.id.tv_title));
        ((EditText) reason.findViewById(R.id.et_remark)).setText("业主取消报修");
        click(reason.findViewById(R.id.tv_yes));

        // Success shows a toast, dismisses the reason dialog and finishes the detail screen.
        assertEquals("关闭成功", toast());
        assertFalse(reason.isShowing());
        assertTrue(detail.isFinishing());
        // Closing sets status 6 and stores the typed reason as closeRemarks.
        assertEquals(6, server.order("BX1005").get("status").getAsInt());
        assertEquals("业主取消报修", server.order("BX1005").get("closeRemarks").getAsString());
    }
}
