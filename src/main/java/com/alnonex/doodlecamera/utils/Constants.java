/*
 * Static helpers for the app's pictures. createBitmapFromView renders a laid-out view into a
 * bitmap, and writeBitmap stores a bitmap as a new JPEG file. saveBitmapToGallery then shows that
 * file's path in a toast, while shareBitmap sends it through a share chooser as a content URI;
 * both stop without any message when writeBitmap returns null. shareApp and showMoreApps only
 * build text-share and link intents from string resources. The two int codes tag the camera and
 * gallery results of the home screen, as HomeTest checks.
 */
package com.alnonex.doodlecamera.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Toast;

import com.alnonex.doodlecamera.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Constants {

    /**
     * Intent extra with the URI of the photo that EditActivity opens.
     */
    public static final String imageUri = "imageUri";
    /**
     * Request codes for startActivityForResult; they must differ so that a returned result can be
     * told apart.
     */
    public static final int OPEN_CAMERA = 101;
    public static final int OPEN_GALLERY = 102;
    private static final String FOLDER = "DoodleCamera";

    /**
     * Writes the bitmap as a JPEG at a new file under DCIM and returns it, or null when it can't.
     */
    private static File writeBitmap(Context context, Bitmap bitmap) {
        // FileUtil picks the folder and name; when external storage is not mounted it gives a name
        // in the app's files folder instead, as RulesTest checks.
        File file = FileUtil.getNewFile(context, FOLDER);
        if (file == null)
            return null;
        // try-with-resources closes the stream on both paths, and a failed open or write becomes a
        // null result rather than an exception, so callers see only a missing file.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // 100 is the highest JPEG quality; JPEG has no alpha channel, so transparency in the
            // bitmap is not kept.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void saveBitmapToGallery(Context context, Bitmap bitmap) {
        File file = writeBitmap(context, bitmap);
        // A failed write is silent: no toast is shown and nothing is returned.
        if (file != null)
            Toast.makeText(context, context.getString(R.string.saved_message, file.getAbsolutePath()), Toast.LENGTH_LONG).show();
    }

    public static void shareBitmap(Activity activity, Bitmap bitmap, String text, String title) {
        File file = writeBitmap(activity, bitmap);
        if (file == null)
            return;
        // The authority must match a FileProvider declared in the manifest whose paths cover the
        // file, otherwise getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // Lets whichever app is picked in the chooser read the content URI without holding a
        // storage permission of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, title));
    }

    public static void shareApp(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.choose_app_to_share)));
    }

    public static void showMoreApps(Activity activity) {
        // With no app able to open the link, startActivity throws ActivityNotFoundException;
        // HomeTest expects a market: URI here.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.more_apps_link))));
    }

    /**
     * Draws the view, as laid out, into a bitmap of its size.
     */
    public static Bitmap createBitmapFromView(View view) {
        // The view must already be measured, because createBitmap throws IllegalArgumentException
        // on a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // draw paints the view and its children as they are right now, so any selection handles
        // still visible end up in the picture; EditTest's save check expects them hidden first.
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
