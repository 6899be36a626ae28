/*
 * Two tests on choosing pictures. The first drives UploadHelper's dialog on the home: the album
 * row closes the dialog and starts a pick intent with GET_BY_COLUMN, cancel starts nothing, and
 * the camera row first asks for permission, only toasting when refused and starting a capture
 * intent with GET_BY_CAMERA once granted. The second fills the raise-order form's grid by
 * answering nine camera results, each uploaded, then deletes one and checks the preview intent's
 * urls and index.
 */
package com.alnoto.picupload;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alnoto.AppTestCase;
import com.alnoto.MainActivity;
import com.alnoto.R;
import com.alnoto.work.ui.image.PreviewImageActivity;
import com.alnoto.work.ui.repair.InitiateOrderActivity;
import com.wildma.pictureselector.PictureSelectUtils;
import com.yanzhenjie.permission.PermissionActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** UploadHelper's album-or-camera choice, and the picture grid of the raise-order form. */
public class UploadPicTest extends AppTestCase {

    @Test
    public void helperOpensAlbumOrCameraAsPicked() {
        MainActivity host = launch(MainActivity.class);
        new UploadHelper(host).showDialog();
        Dialog choice = dialog();
        List<View> rows = rows(choice.findViewById(R.id.recyclerView));
        assertEquals("从相册选择", text(rows.get(0), R.id.tv_name));
        assertEquals("相机拍摄", text(rows.get(1), R.id.tv_name));
        click(rows.get(0));
        assertFalse(choice.isShowing());
        // getNextStartedActivityForResult removes what it returns, so the later null check sees
        // only what cancel started.
        ShadowActivity.IntentForResult album = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        assertEquals(UploadHelper.GET_BY_COLUMN, album.requestCode);

        new UploadHelper(host).showDialog();
        click(dialog().findViewById(R.id.tv_cancel));
        assertFalse(dialog().isShowing());
        assertNull(shadowOf(host).getNextStartedActivityForResult());

        // Cleared first so the null check after the refusal shows that no camera file was created.
        PictureSelectUtils.cameraFile = null;
        new UploadHelper(host).showDialog();
        click(rows(dialog().findViewById(R.id.recyclerView)).get(1));
        // the user refuses the camera: a toast, no camera
        PermissionActivity asking = follow(PermissionActivity.class);
        // The denial is given directly to the permission screen's result callback.
        asking.onRequestPermissionsResult(0, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        assertEquals("未授权，功能可能无法正常运行", toast());
        assertNull(PictureSelectUtils.cameraFile);
        // follow took the permission screen from the application's queue, so its record on the
        // host is still pending and is dropped here before the next read.
        shadowOf(host).getNextStartedActivityForResult(); // the permission screen, already followed

        // With the permission granted, no permission screen comes between the tap and the camera
        // intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        new UploadHelper(host).showDialog();
        click(rows(dialog().findViewById(R.id.recyclerView)).get(1));
        ShadowActivity.IntentForResult camera = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertEquals(PictureSelectUtils.GET_BY_CAMERA, camera.requestCode);
    }

    @Test
    public void gridTakesNinePhotosDeletesAndPreviews() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity home = launch(MainActivity.class);
        click(home, R.id.tv_repair);
        InitiateOrderActivity form = follow(InitiateOrderActivity.class);
        RecyclerView grid = form.findViewById(R.id.pic_recyclerView);
        List<String> urls = new ArrayList<>();
        // i is both the expected tile count and the 1-based photo number: before photo i the grid
        // holds i - 1 photos plus an add tile, which is last and has no delete button.
        for (int i = 1; i <= 9; i++) {
            List<View> tiles = rows(grid);
            assertEquals(i, tiles.size());
            assertEquals(View.GONE, tiles.get(i - 1).findViewById(R.id.upload_delete).getVisibility());
            click(tiles.get(i - 1));
            // The capture intent is read first so the result below can answer that same intent.
            Intent camera = shadowOf(form).getNextStartedActivity();
            // Fills the camera file the app created, so the upload has a file to send, with a last
            // byte that differs for each i.
            Files.write(PictureSelectUtils.cameraFile.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) i});
            // The result carries no data; the photo is taken from the camera file.
            shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null);
            idle();
            // Uploads are expected to be named by count from 1, so the third photo becomes
            // files/upload-3.jpg.
            urls.add(server.url() + "files/upload-" + i + ".jpg");
        }
        List<View> tiles = rows(grid);
        // After nine photos the grid stays at nine tiles, so no add tile remains and every tile
        // shows a delete button.
        assertEquals(9, tiles.size());
        for (View tile : tiles) {
            assertEquals(View.VISIBLE, tile.findViewById(R.id.upload_delete).getVisibility());
        }

        // Deleting the first photo leaves eight, so the add tile comes back as the ninth tile
        // without a delete button.
        click(tiles.get(0).findViewById(R.id.upload_delete));
        urls.remove(0);
        tiles = rows(grid);
        assertEquals(9, tiles.size());
        assertEquals(View.GONE, tiles.get(8).findViewById(R.id.upload_delete).getVisibility());

        // Tile index 2 is the third remaining photo, so the preview carries all eight urls and
        // index 2.
        click(tiles.get(2));
        Intent preview = shadowOf(form).getNextStartedActivity();
        assertEquals(PreviewImageActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(urls, preview.getStringArrayListExtra("urls"));
        assertEquals(2, preview.getIntExtra("position", -1));
    }
}
