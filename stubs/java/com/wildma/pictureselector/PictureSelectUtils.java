// Stand-in for PictureSelector (PictureSelectUtils.getByCamera, GET_BY_CAMERA, cameraFile): asks the system camera to write a new file.
package com.wildma.pictureselector;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

public class PictureSelectUtils {
    public static final int GET_BY_CAMERA = 0x02;

    /** The file the last getByCamera asked the camera to write. */
    public static File cameraFile;

    /** Starts ACTION_IMAGE_CAPTURE for result GET_BY_CAMERA, output cameraFile under the activity's external pictures dir. */
    public static void getByCamera(Activity activity) {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        cameraFile = new File(dir, "camera_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // This uses a file Uri even on Android 7 and later, where the library switches to a
        // FileProvider content Uri.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
        activity.startActivityForResult(intent, GET_BY_CAMERA);
    }
}
