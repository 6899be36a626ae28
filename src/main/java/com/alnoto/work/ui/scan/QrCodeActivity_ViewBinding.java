/*
 * Connects QrCodeActivity's annotated fields and click handlers to views in its layout, and later
 * releases them. The constructor assigns six fields. iv_back and ll_light are each looked up once,
 * cast into their fields and given debounced listeners that call iv_back() and ll_light(). These
 * two views are kept so that unbind can detach them. unbind sets the fields and listeners to null
 * and fails if called twice.
 */
package com.alnoto.work.ui.scan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.alnoto.R;

public class QrCodeActivity_ViewBinding implements Unbinder {
  private QrCodeActivity target;

  private View view7f090120;

  private View view7f090186;

  /**
   * Binds against the window's decor view, so the content view must be set first.
   */
  public QrCodeActivity_ViewBinding(QrCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QrCodeActivity_ViewBinding(final QrCodeActivity target, View source) {
    this.target = target;

    View view;
    target.mZXingView = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mZXingView'", ZXingView.class);
    // One lookup serves both the field and the click method; castView then checks the type and
    // throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'iv_back'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_back();
      }
    });
    target.ivLight = Utils.findRequiredViewAsType(source, R.id.iv_light, "field 'ivLight'", ImageView.class);
    target.tvLight = Utils.findRequiredViewAsType(source, R.id.tv_light, "field 'tvLight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_light, "field 'llLight' and method 'll_light'");
    target.llLight = Utils.castView(view, R.id.ll_light, "field 'llLight'", LinearLayout.class);
    view7f090186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_light();
      }
    });
    target.tvScanTitle = Utils.findRequiredViewAsType(source, R.id.tv_scan_title, "field 'tvScanTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    QrCodeActivity target = this.target;
    // target is set to null just below, so a repeated unbind throws instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mZXingView = null;
    target.ivBack = null;
    target.ivLight = null;
    target.tvLight = null;
    target.llLight = null;
    target.tvScanTitle = null;

    view7f090120.setOnClickListener(null);
    view7f090120 = null;
    view7f090186.setOnClickListener(null);
    view7f090186 = null;
  }
}
