package com.alnonex.doodlecamera.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtil {

    private static final String TAG = "FileUtil";

    /**
     * Returns the DCIM subfolder's absolute path, creating it if absent, or an empty string when
     * creation fails.
     */
    public static String getFolderName(String folderName) {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), folderName);

        boolean success = true;
        if (!file.exists()) {
            success = file.mkdirs();
        }

        return !success ? "" : file.getAbsolutePath();
    }

    private static boolean isSDAvailable() {
        return Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED);
    }

    public static File getNewFile(Context context, String folderName) {

        String filePath;

        // The stamp holds the day and the time to the second, e.g. 20240105_134501, so saves on
        // the same day keep their own files.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());

        // Without mounted external storage the file goes in the app's private files directory
        // instead.
        if (isSDAvailable()) {
            filePath = getFolderName(folderName);
            // An empty folder name means the DCIM folder could not be made, and then no file is
            // returned.
            if (!TextUtils.isEmpty(filePath))
                filePath += File.separator + "Doodle_" + timeStamp + ".jpg";
        } else {
            filePath = context.getFilesDir().getPath() + File.separator + timeStamp + "vkpath.jpg";
        }

        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        File file = new File(filePath);
        return file;
    }
}
