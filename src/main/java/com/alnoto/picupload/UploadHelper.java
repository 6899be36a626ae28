/*
 * Lets the user add a picture either from the gallery or with the camera through a bottom
 * selection dialog. The gallery choice starts a pick intent with GET_BY_COLUMN; the camera choice
 * first requests the camera permission, and only on success opens the camera. Results come back to
 * the hosting Activity, so mContext has to be an Activity.
 */
package com.alnoto.picupload;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;

import com.wildma.pictureselector.PictureSelectUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.alnoto.http.utils.ToastUtil;
import com.alnoto.widget.BottomSelectDialog;

import java.util.Arrays;
import java.util.List;

public class UploadHelper {

    private Context mContext;
    /**
     * Request code for the camera permission; the listener ignores callbacks carrying any other
     * code.
     */
    public static int REQUEST_PHOTO = 111;
    public static int GET_BY_COLUMN = 112;
    /**
     * Order matters: position 0 opens the gallery and any other position takes the camera path.
     */
    private List<String> mSelectList = Arrays.asList("从相册选择", "相机拍摄");

    public UploadHelper(Context mContext) {
        this.mContext = mContext;
    }

    public void showDialog() {
        BottomSelectDialog dialog = new BottomSelectDialog(mContext, mSelectList, position -> {
            if (position == 0) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                ((Activity) mContext).startActivityForResult(intent, GET_BY_COLUMN);
            } else {
                takePhoto();
            }
        });
        dialog.show();
    }

    private final PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            if (requestCode == REQUEST_PHOTO)
                PictureSelectUtils.getByCamera((Activity) mContext);
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            if (requestCode == REQUEST_PHOTO)
                ToastUtil.show("未授权，功能可能无法正常运行");
        }
    };

    public void takePhoto() {
        // When the permission is granted, permissionListener opens the camera; when it is denied,
        // it shows a toast.
        AndPermission.with(mContext)
                .requestCode(REQUEST_PHOTO)
                .permission(Permission.CAMERA)
                .callback(permissionListener)
                .rationale((requestCode, rationale) -> AndPermission.rationaleDialog(mContext, rationale).show())
                .start();
    }
}
