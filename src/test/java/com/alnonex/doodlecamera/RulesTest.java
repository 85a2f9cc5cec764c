/*
 * Robolectric tests of rules that sit outside the screens: interstitial pacing and its close
 * callback in Application, the test device id, typed round-trips through StoreUserData, FileUtil's
 * new-file folders and names, and the data-binding mapper's lookups and failures. Each test reads
 * the Robolectric application through the app field. closes counts how many times the close
 * callback fired.
 */
package com.alnonex.doodlecamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;

import com.alnonex.doodlecamera.application.Application;
import com.alnonex.doodlecamera.listner.onFullAdClick;
import com.alnonex.doodlecamera.utils.FileUtil;
import com.alnonex.doodlecamera.utils.StoreUserData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    final Application app = (Application) RuntimeEnvironment.getApplication();
    int closes;

    /** With an ad loaded, every other call shows it; onAdClose comes either way. */
    @Test
    public void interstitialShowsOnEveryOtherCall() {
        app.setAdCloseCallback(new onFullAdClick() {
            @Override
            public void onAdClose() {
                closes++;
            }
        });
        // No ad has loaded yet, so the call returns false but still calls onAdClose at once,
        // letting the caller carry on.
        assertFalse(app.loadInterstitial());
        assertEquals(1, closes);
        shadowOf(Looper.getMainLooper()).idle();

        // The ad is loaded now. This call returns true yet closes synchronously, and the
        // preference turns true, so this turn is skipped.
        assertTrue(app.loadInterstitial());
        assertEquals(2, closes);
        assertTrue(app.getPrefernce());

        // This turn shows the ad: the close count stays at 2 until the looper runs, and the
        // preference goes back to false.
        assertTrue(app.loadInterstitial());
        assertEquals(2, closes);
        assertFalse(app.getPrefernce());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, closes);

        // The next call is skipped again and closes at once, so showing alternates with skipping.
        assertTrue(app.loadInterstitial());
        assertEquals(4, closes);
    }

    /**
     * The id is the upper-case hex digest of ANDROID_ID, 32 characters long, as the test's name
     * says.
     */
    @Test
    public void testDeviceIdIsUpperCaseMd5() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "abc");
        assertEquals("90DAD17FCFF9DC007EECF3757E79146E", Application.getTestDeviceId(app));
    }

    @Test
    public void storeUserDataKeepsEachType() {
        StoreUserData.saveStringValue(app, "s", "v");
        StoreUserData.saveBooleanValue(app, "b", true);
        StoreUserData.saveIntValue(app, "i", 3);
        StoreUserData.saveLongValue(app, "l", 4L);
        assertEquals("v", StoreUserData.getStringValue(app, "s", null));
        assertTrue(StoreUserData.getBooleanValue(app, "b", false));
        assertEquals(3, StoreUserData.getIntValue(app, "i", 0));
        assertEquals(4L, StoreUserData.getLongValue(app, "l", 0L));
        StoreUserData.deleteString(app, "s");
        // A deleted key yields the default that the caller passes in.
        assertEquals("gone", StoreUserData.getStringValue(app, "s", "gone"));
    }

    /** A new name to the second under DCIM, or in the app's files without storage. */
    @Test
    public void newFileNames() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File file = FileUtil.getNewFile(app, "Doodle");
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Doodle"), file.getParentFile());
        assertTrue(file.getParentFile().isDirectory());
        // The name is the folder name, eight digits, an underscore and six digits, to the second.
        assertTrue(file.getName(), file.getName().matches("Doodle_\\d{8}_\\d{6}\\.jpg"));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        file = FileUtil.getNewFile(app, "Doodle");
        assertEquals(app.getFilesDir(), file.getParentFile());
        // Without mounted storage, the file goes directly in the app's files folder under a
        // different pattern that carries a vkpath suffix.
        assertTrue(file.getName(), file.getName().matches("\\d{8}_\\d{6}vkpath\\.jpg"));
    }

    /** Each tag to its binding class; tags, ids and names the mapper does not know. */
    @Test
    public void dataBinderMapper() throws Exception {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        String[] layouts = {"activity_edit", "activity_main", "activity_share", "activity_splash", "fragment_blur",
                "item_clipart", "item_filter", "item_image", "item_text"};
        Context context = RuntimeEnvironment.getApplication();
        // The theme is set before any layout is inflated on this context.
        context.setTheme(R.style.AppTheme);
        for (String layout : layouts) {
            int id = (Integer) R.layout.class.getField(layout).get(null);
            String name = "";
            for (String part : layout.split("_"))
                name += Character.toUpperCase(part.charAt(0)) + part.substring(1);
            assertEquals(id, mapper.getLayoutId("layout/" + layout + "_0"));
            // Both the default and the sw600dp tag map back to the same layout id.
            assertEquals(id, mapper.getLayoutId("layout-sw600dp/" + layout + "_0"));
            View view = LayoutInflater.from(context).inflate(id, null);
            assertEquals(name + "BindingImpl", mapper.getDataBinder(null, view, id).getClass().getSimpleName());
            view = LayoutInflater.from(context).inflate(id, null);
            view.setTag("layout-sw600dp/" + layout + "_0");
            // The root's tag decides the variant: the default tag gives the BindingImpl class, and
            // a sw600dp tag gives the BindingSw600dpImpl class.
            assertEquals(name + "BindingSw600dpImpl", mapper.getDataBinder(null, view, id).getClass().getSimpleName());
        }
        View view = new View(context);
        view.setTag("layout/item_text_1");
        try {
            // A tag whose suffix is _1, which the mapper does not know, throws
            // IllegalArgumentException.
            mapper.getDataBinder(null, view, R.layout.item_text);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        view.setTag(null);
        try {
            // A view with no tag throws a RuntimeException.
            mapper.getDataBinder(null, view, R.layout.item_text);
            fail();
        } catch (RuntimeException expected) {
        }
        // A layout with no binding yields null; an unknown tag and a null tag both give id 0, and
        // an unknown BR id gives a null name.
        assertNull(mapper.getDataBinder(null, view, R.layout.clipart));
        assertEquals(0, mapper.getLayoutId("layout/clipart_0"));
        assertEquals(0, mapper.getLayoutId(null));
        assertEquals("handler", mapper.convertBrIdToString(BR.handler));
        assertEquals("imageUri", mapper.convertBrIdToString(BR.imageUri));
        assertNull(mapper.convertBrIdToString(3));
    }
}
