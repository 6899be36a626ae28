/*
 * Turns the result of a picture pick or a camera capture into a file path and hands that path to
 * CommonBiz.doUploadImage with the caller's callback. parsePicData reads PictureSelector results
 * and, failing that, resolves a content Uri through the MediaStore. parseSystemCameraData reads
 * the file that the static PictureSelectUtils.cameraFile holds.
 */
package com.alnoto.utils;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.alnoto.http.CommonBiz;
import com.wildma.pictureselector.PictureSelectUtils;
import com.wildma.pictureselector.PictureSelector;

/**
 * Turns a picked or photographed picture into an upload (CommonBiz.doUploadImage).
 */
public class SelectPictureResultUtil {

    /**
     * The path comes from the PictureSelector extra, or else from the picked image's Uri.
     * A null intent (cancelled) does nothing.
     */
    public static void parsePicData(Activity activity, Intent data, CommonBiz.CallBack callBack) {
        if (data == null) {
            return;
        }
        String path = data.getStringExtra(PictureSelector.PICTURE_PATH);
        // The Uri is consulted only when the selector extra gave no path, so a selector path
        // always wins.
        if (TextUtils.isEmpty(path) && data.getData() != null) {
            path = uriToPath(activity, data.getData());
        }
        // An unresolvable Uri leaves path null, and then no upload is started.
        if (!TextUtils.isEmpty(path)) {
            CommonBiz.doUploadImage(path, callBack);
        }
    }

    /**
     * Uploads the photo taken by PictureSelectUtils.getByCamera; other results are ignored.
     */
    public static void parseSystemCameraData(Activity activity, int requestCode, int resultCode, Intent data, CommonBiz.CallBack callBack) {
        if (requestCode != PictureSelectUtils.GET_BY_CAMERA || resultCode != Activity.RESULT_OK
                || PictureSelectUtils.cameraFile == null) {
            return;
        }
        CommonBiz.doUploadImage(PictureSelectUtils.cameraFile.getAbsolutePath(), callBack);
    }

    private static String uriToPath(Activity activity, Uri uri) {
        // A file: Uri already carries the path. Other schemes are looked up in the MediaStore DATA
        // column, and a missing cursor or an empty result yields null.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = activity.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        return null;
    }
}
