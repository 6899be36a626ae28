/*
 * Connects a PhotoDialog to its three text options: each is found by id, stored in the dialog's
 * field, and given a click listener that calls the matching handler. unbind reverses this and
 * throws if run a second time.
 */
package com.alnoto.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnoto.R;

public class PhotoDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the null check there is what rejects a repeat call.
   */
  private PhotoDialog target;

  private View takePhotoClickView;

  private View selectPhotoClickView;

  private View cancelClickView;

  public PhotoDialog_ViewBinding(PhotoDialog target) {
    // The dialog's decor view is the search root, so the ids must be in the content the dialog was
    // given before binding.
    this(target, target.getWindow().getDecorView());
  }

  public PhotoDialog_ViewBinding(final PhotoDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description string when the id is missing, naming both the
    // field and the handler that need it.
    view = Utils.findRequiredView(source, R.id.tv_take_photo, "field 'tvTakePhoto' and method 'onTvTakePhotoClicked'");
    target.tvTakePhoto = Utils.castView(view, R.id.tv_take_photo, "field 'tvTakePhoto'", TextView.class);
    takePhotoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvTakePhotoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_photo, "field 'tvSelectPhoto' and method 'onTvSelectPhotoClicked'");
    target.tvSelectPhoto = Utils.castView(view, R.id.tv_select_photo, "field 'tvSelectPhoto'", TextView.class);
    selectPhotoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSelectPhotoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onTvCancelClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvCancelClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PhotoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTakePhoto = null;
    target.tvSelectPhoto = null;
    target.tvCancel = null;

    // Listeners are removed so the detached views no longer reference the dialog.
    takePhotoClickView.setOnClickListener(null);
    takePhotoClickView = null;
    selectPhotoClickView.setOnClickListener(null);
    selectPhotoClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
  }
}
