/*
 * Butter Knife binding for ScannerIdCardActivity. The constructor finds the scanner view and the
 * back button in the given root and wires the button to onViewClicked. unbind clears both
 * references and the target, so a second unbind throws.
 */
package com.alnoto.scan;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shouzhong.scanner.ScannerView;
import com.alnoto.R;

public class ScannerIdCardActivity_ViewBinding implements Unbinder {
  private ScannerIdCardActivity target;

  private View ivBackView;

  public ScannerIdCardActivity_ViewBinding(ScannerIdCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScannerIdCardActivity_ViewBinding(final ScannerIdCardActivity target, View source) {
    this.target = target;

    View view;
    target.scannerView = Utils.findRequiredViewAsType(source, R.id.sv, "field 'scannerView'", ScannerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // DebouncingOnClickListener ignores a click that arrives too soon after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ScannerIdCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scannerView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
