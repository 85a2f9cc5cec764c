/*
 * Robolectric tests of the home and share screens. They cover the launcher entry and its banner,
 * the permission flow in front of the camera and gallery that ends in EditActivity with the
 * photo's URI, and the share-app and more-apps intents. They also check that the single banner
 * view moves between screens, and the share screen's download, share and close buttons. Each test
 * builds its activities afresh. FileProvider's static root cache is emptied before every test so
 * that content URIs resolve against that test's folders.
 */
package com.alnonex.doodlecamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import android.support.v4.content.FileProvider;

import com.alnonex.doodlecamera.application.Application;
import com.alnonex.doodlecamera.main.EditActivity;
import com.alnonex.doodlecamera.main.MainActivity;
import com.alnonex.doodlecamera.main.ShareActivity;
import com.alnonex.doodlecamera.utils.Constants;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;

/**
 * Native graphics and a fixed 360 by 640 dp xhdpi screen give views real sizes, so rendered
 * bitmaps hold real pixels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeTest {

    /** FileProvider keeps its roots in a static cache, but each test has its own folders. */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        // Reads a private static field by name through reflection; if the library has no field of
        // that name, getDeclaredField throws NoSuchFieldException and every test fails in setup.
        // With stale roots left in place, getUriForFile would resolve against the previous test's
        // folders.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Starts the activity that answers the launcher intent, as Android does. */
    static MainActivity startLauncher() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent comes from the package manager, so the test follows the manifest's
        // launcher entry rather than naming a class.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, resume and visible; the cast throws ClassCastException if the
        // launcher activity is not MainActivity.
        return (MainActivity) Robolectric.buildActivity(launcher, launch).setup().get();
    }

    /** The README's start command; it writes target/screen.png. */
    @Test
    public void launcherShowsHomeScreenWithBanner() throws Exception {
        MainActivity activity = startLauncher();
        // Runs the work posted to the main looper, such as the ad request, before the screen is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayout adLayout = activity.findViewById(R.id.adLayout);
        assertTrue(adLayout.getChildAt(0) instanceof AdView);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutCamera).getVisibility());
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new android.graphics.Canvas(bitmap));
        // FileOutputStream does not create folders, so the run must start in a directory that
        // already has a target folder.
        try (FileOutputStream out = new FileOutputStream(new File("target/screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static void writePhoto(File file) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 40 by 30 PNG; the content does not matter, only that it decodes as an image.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static Intent editorStartedBy(Activity activity) {
        // Pops the next started activity; if nothing was started this is null and the next line
        // throws NullPointerException.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), started.getComponent().getClassName());
        return started;
    }

    /** Both permissions are asked, granted, and the camera's photo opens the editor. */
    @Test
    public void cameraPhotoOpensEditor() throws Exception {
        MainActivity activity = startLauncher();
        activity.findViewById(R.id.layoutCamera).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // Drops one queued started-for-result entry, so the read after the grant sees only what
        // the grant itself started.
        shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA), Arrays.asList(asked.requestedPermissions));
        // Granting makes later permission checks pass; the result callback is then invoked
        // directly, because nothing else delivers it here.
        shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertEquals(Constants.OPEN_CAMERA, camera.requestCode);
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Stores the camera's photo in the cache folder under the output URI's last path segment,
        // standing in for the camera app.
        File photo = new File(activity.getCacheDir(), output.getLastPathSegment());
        writePhoto(photo);
        // Camera apps return no data when EXTRA_OUTPUT is set, so the null result intent follows
        // that case.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // The editor receives a file URI to the photo, not the content URI that was handed to the
        // camera.
        assertEquals(Uri.fromFile(photo).toString(), editorStartedBy(activity).getStringExtra(Constants.imageUri));
    }

    /** A refused permission shows the rationale and opens nothing. */
    @Test
    public void refusedPermissionOpensNothing() throws Exception {
        MainActivity activity = startLauncher();
        activity.findViewById(R.id.layoutGallery).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // The same drain as in the camera test, so that the null check below covers only what
        // follows the denial.
        shadowOf(activity).getNextStartedActivityForResult();
        // One DENIED entry answers the only permission the gallery asks for.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(activity.getString(R.string.storage_rational_message), ShadowToast.getTextOfLatestToast());
    }

    /** With storage held, the gallery chooser opens at once and its pick opens the editor. */
    @Test
    public void galleryPickOpensEditor() throws Exception {
        MainActivity activity = startLauncher();
        // With storage already held, the click starts the chooser directly and no permission
        // request comes first.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.layoutGallery).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Constants.OPEN_GALLERY, chooser.requestCode);
        // The chooser wraps the real ACTION_PICK intent in EXTRA_INTENT.
        Intent pick = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = new File(activity.getCacheDir(), "picked.png");
        writePhoto(photo);
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals(Uri.fromFile(photo).toString(), editorStartedBy(activity).getStringExtra(Constants.imageUri));
    }

    /**
     * Share wraps an ACTION_SEND carrying the share text in a chooser, and more apps opens a
     * market: link.
     */
    @Test
    public void shareAppAndMoreApps() throws Exception {
        MainActivity activity = startLauncher();
        activity.findViewById(R.id.layoutShare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(activity.getString(R.string.sharetextmessage), share.getStringExtra(Intent.EXTRA_TEXT));
        activity.findViewById(R.id.layoutMore).performClick();
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("market", more.getData().getScheme());
    }

    /** The one banner moves into each screen; requestAd reports a load that worked. */
    @Test
    public void bannerMovesAndRequestAdReportsLoaded() throws Exception {
        MainActivity home = startLauncher();
        Application app = (Application) home.getApplication();
        // The banner is taken from the home screen before a second screen is built.
        View banner = ((LinearLayout) home.findViewById(R.id.adLayout)).getChildAt(0);
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        // The share screen holds the very same view object, and the home screen's ad layout is
        // left empty.
        assertSame(banner, ((LinearLayout) share.findViewById(R.id.adLayout)).getChildAt(0));
        assertEquals(0, ((LinearLayout) home.findViewById(R.id.adLayout)).getChildCount());
        // Slot 0 records that the callback ran and slot 1 holds the value it got; an array lets
        // the anonymous class write back.
        final boolean[] reported = new boolean[2];
        app.requestAd(new Application.AdsCallBack() {
            @Override
            public void checkAdLoaded(boolean requestAd) {
                reported[0] = true;
                reported[1] = requestAd;
            }
        });
        // The load completes only when the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(reported[0]);
        assertTrue(reported[1]);
        assertTrue(app.isAdLoaded());
    }

    /** The saved picture is shown, downloaded under DCIM, shared, and close goes back. */
    @Test
    public void shareScreenDownloadsSharesAndCloses() throws Exception {
        Application app = (Application) RuntimeEnvironment.getApplication();
        Bitmap picture = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        // The application hands this bitmap to ShareActivity, which shows that exact instance.
        app.setTempBitmap(picture);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // As on a device, DCIM lies in the external storage folder.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getParentFile().toPath());
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class).setup().get();
        assertSame(picture, ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.ivImage)).getDrawable()).getBitmap());

        activity.findViewById(R.id.layoutDownloadImage).performClick();
        // listFiles returns null if the folder was never made, which would fail on the length
        // check with NullPointerException.
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "DoodleCamera").listFiles();
        assertEquals(1, saved.length);
        // A width of 20 shows that the shared bitmap itself was written, not a view rendering.
        assertEquals(20, BitmapFactory.decodeStream(new FileInputStream(saved[0])).getWidth());

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.layoutShareImage).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", share.getType());
        // The shared stream is a content URI from FileProvider, not a file URI.
        assertEquals("content", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

        activity.findViewById(R.id.ivClose).performClick();
        assertTrue(activity.isFinishing());
    }
}
