/*
 * Binds each @BindView field of AddRectificationView to the view with the matching id under
 * source, failing if a view is missing or of the wrong type. Clicks on tv_select_time and
 * tv_delete go to selectTime and delete through debouncing listeners. The two clickable views are
 * kept in fields so that unbind can remove their listeners after nulling every bound field. unbind
 * works once; a second call throws.
 */
package com.alnoto.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnoto.R;

public class AddRectificationView_ViewBinding implements Unbinder {
  private AddRectificationView target;

  private View view7f0903f3;

  private View view7f09033a;

  /**
   * Searches from the target itself. AddRectificationView.init instead passes its inflated child
   * to the two-argument form.
   */
  public AddRectificationView_ViewBinding(AddRectificationView target) {
    this(target, target);
  }

  public AddRectificationView_ViewBinding(final AddRectificationView target, View source) {
    this.target = target;

    View view;
    target.etExplain = Utils.findRequiredViewAsType(source, R.id.et_explain, "field 'etExplain'", EditText.class);
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etPeople = Utils.findRequiredViewAsType(source, R.id.et_people, "field 'etPeople'", EditText.class);
    target.tvEquipName = Utils.findRequiredViewAsType(source, R.id.tv_equip_name, "field 'tvEquipName'", TextView.class);
    target.tvEquipNum = Utils.findRequiredViewAsType(source, R.id.tv_equip_num, "field 'tvEquipNum'", TextView.class);
    // tv_select_time is both a bound field and a click target, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_select_time, "field 'tvSelectTime' and method 'selectTime'");
    target.tvSelectTime = Utils.castView(view, R.id.tv_select_time, "field 'tvSelectTime'", TextView.class);
    view7f0903f3 = view;
    // The debouncing listener drops repeat clicks in quick succession, so a double tap does not
    // run selectTime twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTime();
      }
    });
    target.llEquip = Utils.findRequiredViewAsType(source, R.id.ll_equip, "field 'llEquip'", LinearLayout.class);
    target.tvAreaType = Utils.findRequiredViewAsType(source, R.id.tv_area_type, "field 'tvAreaType'", TextView.class);
    target.tvLocationType = Utils.findRequiredViewAsType(source, R.id.tv_location_type, "field 'tvLocationType'", TextView.class);
    target.tvPicType = Utils.findRequiredViewAsType(source, R.id.tv_pic_type, "field 'tvPicType'", TextView.class);
    target.tvExplainType = Utils.findRequiredViewAsType(source, R.id.tv_explain_type, "field 'tvExplainType'", TextView.class);
    // tv_delete has no field; it is kept here only so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'delete'");
    view7f09033a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
  }

  @Override
  public void unbind() {
    AddRectificationView target = this.target;
    // target is nulled right after this check, so a second unbind fails here rather than touching
    // already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etExplain = null;
    target.tvIndex = null;
    target.recyclerView = null;
    target.tvArea = null;
    target.tvLocation = null;
    target.etMobile = null;
    target.etPeople = null;
    target.tvEquipName = null;
    target.tvEquipNum = null;
    target.tvSelectTime = null;
    target.llEquip = null;
    target.tvAreaType = null;
    target.tvLocationType = null;
    target.tvPicType = null;
    target.tvExplainType = null;

    // Removing the listeners drops their references to target along with the fields above.
    view7f0903f3.setOnClickListener(null);
    view7f0903f3 = null;
    view7f09033a.setOnClickListener(null);
    view7f09033a = null;
  }
}
