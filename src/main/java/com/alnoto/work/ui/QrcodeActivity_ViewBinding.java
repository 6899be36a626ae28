/*
 * Connects QrcodeActivity's fields to the views in its layout by id, and wires the back and light
 * buttons to iv_back and ll_light. The constructor fills the fields and listeners, and unbind
 * clears them again; unbind may run once only.
 */
package com.alnoto.work.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.alnoto.R;

public class QrcodeActivity_ViewBinding implements Unbinder {
  private QrcodeActivity target;

  private View ivBackView;

  private View llLightView;

  public QrcodeActivity_ViewBinding(QrcodeActivity target) {
    // Uses the window's whole view tree as the place to look the ids up.
    this(target, target.getWindow().getDecorView());
  }

  public QrcodeActivity_ViewBinding(final QrcodeActivity target, View source) {
    this.target = target;

    View view;
    // Fails at once, naming the field in the message, if the id is missing or the view has another
    // type.
    target.mZXingView = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mZXingView'", ZXingView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'iv_back'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so that unbind can remove the listener after the target's fields are cleared.
    ivBackView = view;
    // The debouncing listener ignores a click that comes right after an accepted one, so a double
    // tap runs iv_back once.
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
    llLightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_light();
      }
    });
  }

  @Override
  public void unbind() {
    QrcodeActivity target = this.target;
    // A second call fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mZXingView = null;
    target.ivBack = null;
    target.ivLight = null;
    target.tvLight = null;
    target.llLight = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llLightView.setOnClickListener(null);
    llLightView = null;
  }
}
