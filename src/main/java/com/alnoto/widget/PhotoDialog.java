/*
 * Bottom-aligned dialog offering to take a photo, pick one, or cancel. Both photo options start
 * PictureSelector from the host Activity with request code 21, differing only in the boolean
 * passed. openAlbum is a separate static helper that launches the system image picker.
 */
package com.alnoto.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.Gravity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wildma.pictureselector.PictureSelector;
import com.alnoto.R;

public class PhotoDialog extends BaseDialog {
    @BindView(R.id.tv_take_photo)
    TextView tvTakePhoto;
    @BindView(R.id.tv_select_photo)
    TextView tvSelectPhoto;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    public PhotoDialog(Context context) {
        super(context, R.layout.dialog_photo);
        getWindow().setGravity(Gravity.BOTTOM);
        // Binding looks the views up in the window's decor view, so it must follow the super
        // constructor that receives the layout.
        ButterKnife.bind(this);
    }

    @Override
    public boolean cancelAble() {
        return true;
    }

    @OnClick(R.id.tv_take_photo)
    public void onTvTakePhotoClicked() {
        // PictureSelector needs an Activity; with any other context the tap does nothing and the
        // dialog stays open.
        if (context instanceof Activity) {
            PictureSelector.create((Activity) context,
                    21).selectPicture(false);
        }
    }

    @OnClick(R.id.tv_select_photo)
    public void onTvSelectPhotoClicked() {
        if (context instanceof Activity) {
            PictureSelector.create((Activity) context,
                    21).selectPicture(true);
        }
    }

    @OnClick(R.id.tv_cancel)
    public void onTvCancelClicked() {
        dismiss();
    }

    /**
     * 打开相册
     */
    public static void openAlbum(Activity activity, int requstCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // If no app handles ACTION_PICK, nothing is launched and the caller gets no result.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, requstCode);
        }
    }
}
