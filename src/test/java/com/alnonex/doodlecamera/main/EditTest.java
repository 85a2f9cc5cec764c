package com.alnonex.doodlecamera.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alnonex.doodlecamera.R;
import com.alnonex.doodlecamera.databinding.ActivityEditBinding;
import com.alnonex.doodlecamera.utils.Constants;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EditTest {

    EditActivity activity;
    ActivityEditBinding binding;

    @Before
    public void openEditor() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        activity = open(800, 600);
        binding = field(activity, "binding");
    }

    /** Opens the editor on a photo of the given size, as MainActivity does, and waits for it. */
    static EditActivity open(int width, int height) throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + width + "x" + height + ".png");
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditActivity.class)
                .putExtra(Constants.imageUri, Uri.fromFile(photo).toString());
        EditActivity activity = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        ActivityEditBinding binding = field(activity, "binding");
        for (int i = 0; i < 200 && binding.recyclerViewCategory.getAdapter() == null; i++)
            idle(250);
        return activity;
    }

    static void idle(long millis) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        Thread.sleep(10);
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object object, String name) throws Exception {
        Field field = EditActivity.class.getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(object);
    }

    static void tap(RecyclerView list, int position) throws InterruptedException {
        idle(600);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(600);
    }

    /** Job 5. */
    @Test
    public void editorLoadsFitsAndWiresThePhoto() throws Exception {
        assertFalse(((android.app.Dialog) field(activity, "dialog")).isShowing());
        int width = field(activity, "width"), height = field(activity, "height");
        assertEquals(binding.layoutMain.getWidth(), width);
        assertEquals(width * 600 / 800, height);
        Bitmap shown = ((BitmapDrawable) binding.ivGpuImage.getDrawable()).getBitmap();
        assertEquals(width + 5, shown.getWidth());
        assertEquals(6, binding.recyclerViewCategory.getAdapter().getItemCount());
        assertNotNull(binding.recyclerViewCategory.findViewHolderForAdapterPosition(0));
    }

    /** Job 6. */
    @Test
    public void stickerIsAddedFromItsCategory() throws Exception {
        tap(binding.recyclerViewCategory, 0);
        assertEquals(View.VISIBLE, binding.recyclerClipArt.getVisibility());
        assertEquals("Circles", binding.tvTitle.getText().toString());
        tap(binding.recyclerClipArt, 1);
        assertEquals(1, binding.layoutClipArt.getChildCount());
    }
}
