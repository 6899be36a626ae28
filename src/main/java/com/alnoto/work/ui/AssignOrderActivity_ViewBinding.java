/*
 * Connects an AssignOrderActivity to its layout. The constructor looks up each view by id and
 * stores it into the activity's fields. For the five row containers and the submit text, it also
 * installs a click listener that calls the matching activity handler. Each clickable view is kept
 * in its own field here so that unbind can later detach its listener. The binding must be built
 * once the activity's layout is in place, and unbind works only once; a second call throws
 * IllegalStateException.
 */
package com.alnoto.work.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnoto.R;

public class AssignOrderActivity_ViewBinding implements Unbinder {


  /**
   * The activity whose fields are filled in; it is set to null by unbind, and that null is how a
   * repeated unbind is detected.
   */
  private AssignOrderActivity target;

  /**
   * There is one field like this for each clickable view, kept only so unbind can remove the
   * listener set in the constructor.
   */
  private View view7f080111;

  private View view7f0800f4;

  private View view7f0800f6;

  private View view7f08010d;

  private View view7f080100;

  private View view7f080245;

  public AssignOrderActivity_ViewBinding(AssignOrderActivity target) {
    // Uses the window's decor view as the search root, so every id may sit anywhere in the
    // activity's whole view tree, but the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AssignOrderActivity_ViewBinding(final AssignOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // The row is looked up once and reused for both the field and the listener; a missing id fails
    // here with an exception naming the field and method, rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'onLlTypeClicked'");
    target.llType = Utils.castView(view, R.id.ll_type, "field 'llType'", LinearLayout.class);
    view7f080111 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, so a double
    // tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlTypeClicked();
      }
    });
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_department, "field 'llDepartment' and method 'onLlDepartmentClicked'");
    target.llDepartment = Utils.castView(view, R.id.ll_department, "field 'llDepartment'", LinearLayout.class);
    view7f0800f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlDepartmentClicked();
      }
    });
    target.tvEmployee = Utils.findRequiredViewAsType(source, R.id.tv_employee, "field 'tvEmployee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_employee, "field 'llEmployee' and method 'onLlEmployeeClicked'");
    target.llEmployee = Utils.castView(view, R.id.ll_employee, "field 'llEmployee'", LinearLayout.class);
    view7f0800f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlEmployeeClicked();
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onLlTimeClicked'");
    target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    view7f08010d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlTimeClicked();
      }
    });
    target.tvPriority = Utils.findRequiredViewAsType(source, R.id.tv_priority, "field 'tvPriority'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_priority, "field 'llPriority' and method 'onLlPriorityClicked'");
    target.llPriority = Utils.castView(view, R.id.ll_priority, "field 'llPriority'", LinearLayout.class);
    view7f080100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlPriorityClicked();
      }
    });
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onTvSubmitClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view7f080245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSubmitClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local before clearing the field, so the activity's fields below can
    // still be nulled through it.
    AssignOrderActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before anything else so that any later unbind call fails at the check above.
    this.target = null;

    target.tvType = null;
    target.llType = null;
    target.tvDepartment = null;
    target.llDepartment = null;
    target.tvEmployee = null;
    target.llEmployee = null;
    target.tvTime = null;
    target.llTime = null;
    target.tvPriority = null;
    target.llPriority = null;
    target.etRemark = null;
    target.tvSubmit = null;

    // Listeners are removed as well as fields nulled; otherwise the views would keep anonymous
    // listeners that hold on to the activity.
    view7f080111.setOnClickListener(null);
    view7f080111 = null;
    view7f0800f4.setOnClickListener(null);
    view7f0800f4 = null;
    view7f0800f6.setOnClickListener(null);
    view7f0800f6 = null;
    view7f08010d.setOnClickListener(null);
    view7f08010d = null;
    view7f080100.setOnClickListener(null);
    view7f080100 = null;
    view7f080245.setOnClickListener(null);
    view7f080245 = null;
  }
}
