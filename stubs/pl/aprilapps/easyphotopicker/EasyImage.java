/*
 * Stand-in for pl.aprilapps.easyphotopicker.EasyImage (not served by a registry here): sends the
 * real camera and gallery intents with the caller's int as the request code, and turns the result
 * that comes back under it into the photo's URI. The camera writes into the app's cache through
 * the app's FileProvider (authority PACKAGE.fileprovider), as a file URI may not leave the app.
 */
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

public class EasyImage {
    private static final String PREFS = "EasyImage";
    private static final String CAMERA_FILE = "cameraFile";

    public static void openCamera(Activity activity, int type) {
        File file = new File(activity.getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(CAMERA_FILE, file.getAbsolutePath()).commit();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file));
        activity.startActivityForResult(intent, type);
    }

    public static void openChooserWithGallery(Activity activity, String chooserTitle, int type) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(Intent.createChooser(intent, chooserTitle), type);
    }

    /**
     * The photo of a result that came back with RESULT_OK: the picked one, else the file the
     * camera wrote; null when there is neither.
     */
    public static Uri getPhotoUri(Activity activity, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK)
            return null;
        if (data != null && data.getData() != null)
            return data.getData();
        String path = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(CAMERA_FILE, null);
        return path != null && new File(path).exists() ? Uri.fromFile(new File(path)) : null;
    }
}
