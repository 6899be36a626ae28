// Stand-in for PictureSelector (create(Activity, requestCode).selectPicture(crop), PICTURE_PATH): opens the system image picker.
package com.wildma.pictureselector;

import android.app.Activity;
import android.content.Intent;

/** The result Intent for the request code carries the picked file's path in extra PICTURE_PATH. Cropping is not offered. */
public class PictureSelector {
    public static final String PICTURE_PATH = "picturePath";

    private final Activity mActivity;
    private final int mRequestCode;

    private PictureSelector(Activity activity, int requestCode) {
        mActivity = activity;
        mRequestCode = requestCode;
    }

    public static PictureSelector create(Activity activity, int requestCode) {
        return new PictureSelector(activity, requestCode);
    }

    public void selectPicture(boolean cropEnabled) {
        // cropEnabled is ignored and the system picker opens directly, while the library starts
        // its own activity that can crop first.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        mActivity.startActivityForResult(intent, mRequestCode);
    }
}
