/*
 * Robolectric tests that drive EditActivity by finger and list taps on a synthetic photo. They
 * cover loading and fitting, stickers, filters, the adjust bar, paint, blur, text, save and back.
 * open writes a photo whose left half is red and whose right half is blue, starts the editor as
 * MainActivity would, and waits until the category list has an adapter. tap, drag, slide and
 * doubleTap put a gesture onto the views and idle the looper around it so that animations and
 * background loads settle. The tests reach private fields by name through field, so renaming a
 * field in the editor breaks them.
 */
package com.alnonex.doodlecamera.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.alnonex.doodlecamera.R;
import com.alnonex.doodlecamera.application.Application;
import com.alnonex.doodlecamera.databinding.ActivityEditBinding;
import com.alnonex.doodlecamera.sticker.ClipArtView;
import com.alnonex.doodlecamera.sticker.TextArtView;
import com.alnonex.doodlecamera.utils.Constants;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

import jp.co.cyberagent.android.gpuimage.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageLookupFilter;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EditTest {

    EditActivity activity;
    ActivityEditBinding binding;

    @Before
    public void openEditor() throws Exception {
        // Registers Picasso's provider, from which Picasso takes its context, before the editor
        // loads the photo through Picasso.
        Robolectric.setupContentProvider(PicassoProvider.class);
        activity = open(800, 600);
        binding = field(activity, "binding");
    }

    /** Opens the editor, as MainActivity does, on a photo red on the left and blue on the right. */
    static EditActivity open(int width, int height) throws Exception {
        // The size is part of the file name, so each size gets its own file and its own cache
        // entry.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + width + "x" + height + ".png");
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        // Pixels from width / 2 up are blue; for an 800-pixel-wide photo that is x from 400 to
        // 799, which the blur test mixes across.
        for (int x = width / 2; x < width; x++)
            for (int y = 0; y < height; y++)
                bitmap.setPixel(x, y, Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditActivity.class)
                .putExtra(Constants.imageUri, Uri.fromFile(photo).toString());
        EditActivity activity = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        ActivityEditBinding binding = field(activity, "binding");
        // Waits up to 200 rounds of 250 ms of looper time; the category adapter appears only once
        // the photo has been loaded.
        for (int i = 0; i < 200 && binding.recyclerViewCategory.getAdapter() == null; i++)
            idle(250);
        idle(600);
        return activity;
    }

    static void idle(long millis) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        // The short real sleep lets background threads progress, since they do not run on the
        // paused looper.
        Thread.sleep(10);
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object object, String name) throws Exception {
        Class<?> type = object.getClass();
        // Walks up the superclasses until the field is found; if no class declares it,
        // getSuperclass ends at null and the next lookup throws NullPointerException. A wrong T
        // surfaces as a ClassCastException in the caller.
        while (true) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return (T) field.get(object);
            } catch (NoSuchFieldException e) {
                type = type.getSuperclass();
            }
        }
    }

    static void tap(RecyclerView list, int position) throws InterruptedException {
        idle(600);
        // Scrolling first makes the view holder exist; an item that is still not laid out gives
        // null and a NullPointerException on the click.
        list.scrollToPosition(position);
        idle(100);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(600);
    }

    static void touch(View view, int action, float x, float y, long time) {
        long now = SystemClock.uptimeMillis();
        // Each event's time is offset from its down time by time milliseconds, which sets the
        // gesture's timing, as in doubleTap's gaps.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + time, action, x, y, 0));
    }

    static void drag(View view, float fromX, float fromY, float toX, float toY) {
        // One move jumps straight to the end point, so handlers see the full distance in a single
        // step.
        touch(view, MotionEvent.ACTION_DOWN, fromX, fromY, 0);
        touch(view, MotionEvent.ACTION_MOVE, toX, toY, 10);
        touch(view, MotionEvent.ACTION_UP, toX, toY, 20);
    }

    /** Slides the bar to its right end, or its left end, by finger. */
    static void slide(SeekBar bar, boolean right) {
        // A touch at either edge sets the bar to its maximum or minimum.
        float x = right ? bar.getWidth() : 0;
        touch(bar, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0);
        touch(bar, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 10);
    }

    int pixel(View view, int x, int y) {
        // Renders the view afresh on each call, so the pixel always reflects the latest strokes.
        return Constants.createBitmapFromView(view).getPixel(x, y);
    }

    /** The editor loads the photo, and a wide photo takes the layout's width. */
    @Test
    public void editorLoadsFitsAndWiresThePhoto() throws Exception {
        assertFalse(((android.app.Dialog) field(activity, "dialog")).isShowing());
        int width = field(activity, "width"), height = field(activity, "height");
        // A wide photo takes the layout's width, and its height follows the photo's ratio; for
        // example, a width of 720 gives 720 * 600 / 800 = 540.
        assertEquals(binding.layoutMain.getWidth(), width);
        assertEquals(width * 600 / 800, height);
        assertEquals(height, binding.layoutResize.getHeight());
        Bitmap shown = ((BitmapDrawable) binding.ivGpuImage.getDrawable()).getBitmap();
        assertEquals(width + 5, shown.getWidth());
        // Six editing categories are listed.
        assertEquals(6, binding.recyclerViewCategory.getAdapter().getItemCount());
        assertNotNull(binding.recyclerViewCategory.findViewHolderForAdapterPosition(0));

        // The same photo again comes from Picasso's memory cache, before the layout is measured.
        EditActivity again = open(800, 600);
        assertFalse(((android.app.Dialog) field(again, "dialog")).isShowing());
        assertEquals(width, (int) field(again, "width"));

        // A photo that can't be read closes the loading dialog and the editor.
        Intent missing = new Intent(activity, EditActivity.class)
                .putExtra(Constants.imageUri, Uri.fromFile(new File(activity.getCacheDir(), "missing.png")).toString());
        EditActivity failed = Robolectric.buildActivity(EditActivity.class, missing).setup().get();
        // Waits up to 40 rounds of 250 ms for a missing file to close the editor.
        for (int i = 0; i < 40 && !failed.isFinishing(); i++)
            idle(250);
        assertTrue(failed.isFinishing());
        assertFalse(((android.app.Dialog) field(failed, "dialog")).isShowing());
    }

    /** A tall photo takes the layout's height. */
    @Test
    public void tallPhotoFitsByHeight() throws Exception {
        EditActivity tall = open(300, 1600);
        ActivityEditBinding tallBinding = field(tall, "binding");
        int width = field(tall, "width"), height = field(tall, "height");
        assertEquals(tallBinding.layoutMain.getHeight(), height);
        // Integer division; for example, a height of 1000 gives 300 * 1000 / 1600 = 187.
        assertEquals(300 * height / 1600, width);
    }

    ClipArtView addSticker() throws Exception {
        tap(binding.recyclerViewCategory, 0);
        tap(binding.recyclerClipArt, 1);
        // Category 0 opens the clipart lists; a new sticker becomes the last child of the overlay.
        return (ClipArtView) binding.layoutClipArt.getChildAt(binding.layoutClipArt.getChildCount() - 1);
    }

    @Test
    public void stickerIsAddedMovedTurnedFlippedAndDeleted() throws Exception {
        tap(binding.recyclerViewCategory, 0);
        assertEquals("Circles", binding.tvTitle.getText().toString());
        // The save button stays hidden while a clipart menu is open.
        assertEquals(View.GONE, binding.ivSave.getVisibility());
        tap(binding.recyclerViewClipArts, 1);
        assertEquals("Squares", binding.tvTitle.getText().toString());
        tap(binding.recyclerClipArt, 0);
        ClipArtView sticker = (ClipArtView) binding.layoutClipArt.getChildAt(0);
        idle(600);
        assertNotNull(((ImageView) sticker.findViewById(R.id.stickerimage)).getDrawable());

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) sticker.getLayoutParams();
        int left = params.leftMargin, top = params.topMargin, size = sticker.getWidth();
        // A drag from the sticker's centre moves its margins by exactly the drag, here 40 across
        // and 30 down.
        drag(sticker, size / 2f, size / 2f, size / 2f + 40, size / 2f + 30);
        assertEquals(left + 40, params.leftMargin);
        assertEquals(top + 30, params.topMargin);
        idle(100);

        View rotate = sticker.findViewById(R.id.rotate);
        int[] parent = new int[2];
        binding.layoutClipArt.getLocationOnScreen(parent);
        // The pivot is the sticker's centre in screen coordinates: the overlay's screen position
        // plus the margins plus half the size.
        float pivotX = parent[0] + params.leftMargin + size / 2f, pivotY = parent[1] + params.topMargin + size / 2f;
        // The drag runs from 100 above the pivot to 100 right of it, a quarter turn clockwise, so
        // the rotation is 90.
        drag(rotate, pivotX, pivotY - 100, pivotX + 100, pivotY);
        assertEquals(90f, sticker.getRotation(), 0f);

        sticker.findViewById(R.id.flip).performClick();
        assertEquals(180f, sticker.getImageView().getRotationY(), 0f);

        // A touch on an empty corner of the overlay clears the selection, which hides the handles.
        touch(binding.layoutClipArt, MotionEvent.ACTION_DOWN, 2, 2, 0);
        assertEquals(View.GONE, sticker.findViewById(R.id.zoom).getVisibility());

        sticker.findViewById(R.id.close).performClick();
        assertEquals(0, binding.layoutClipArt.getChildCount());
    }

    /** Each axis of a drag is refused alone once a third of the item would no longer show. */
    @Test
    public void dragKeepsAThirdInside() throws Exception {
        ClipArtView sticker = addSticker();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) sticker.getLayoutParams();
        int left = params.leftMargin, top = params.topMargin, middle = sticker.getWidth() / 2;
        // The horizontal part, a full overlay width, is refused while the 20-pixel vertical part
        // still applies.
        drag(sticker, middle, middle, middle + binding.layoutClipArt.getWidth(), middle + 20);
        assertEquals(left, params.leftMargin);
        assertEquals(top + 20, params.topMargin);
    }

    /** Scaling a turned sticker or text box grows it along its own sides, both by the drag's length. */
    @Test
    public void scaleOfTurnedItemsUsesTheDragLength() throws Exception {
        ClipArtView sticker = addSticker();
        // Back leaves the clipart menu for the category list, so the text category can be opened.
        activity.onBackPressed();
        tap(binding.recyclerViewCategory, 5);
        tap(binding.recyclerViewText, 0);
        TextArtView text = (TextArtView) binding.layoutClipArt.getChildAt(1);
        idle(100);
        for (RelativeLayout item : new RelativeLayout[]{sticker, text}) {
            item.setRotation(45);
            int width = item.getWidth(), height = item.getHeight();
            // A drag of (30, 40) is 50 long at 8.13 degrees from the item's turned axis.
            drag(item.findViewById(R.id.zoom), 300, 300, 330, 340);
            // The drag projects to 50 * cos 8.13° ≈ 49.5, truncated to 49, along the width and 50
            // * sin 8.13° ≈ 7.07, truncated to 7, along the height, and each size grows by twice
            // its projection.
            assertEquals(width + 2 * 49, item.getLayoutParams().width);
            assertEquals(height + 2 * 7, item.getLayoutParams().height);
        }
    }

    /** A preset goes at the head of the filter group; item 0 takes it away. */
    @Test
    public void filterPutsItsLookupFirst() throws Exception {
        tap(binding.recyclerViewCategory, 1);
        assertEquals(activity.getString(R.string.filter), binding.tvTitle.getText().toString());
        assertEquals(4, binding.recyclerClipArt.getAdapter().getItemCount());
        // Item 1 is a preset; the test waits up to 100 rounds of 250 ms for the filter to be
        // applied.
        tap(binding.recyclerClipArt, 1);
        for (int i = 0; i < 100 && !(boolean) field(activity, "applyFilter"); i++)
            idle(250);
        GPUImageFilterGroup group = field(activity, "mFilter");
        // Eight filters: the lookup followed by seven adjust filters.
        assertEquals(8, group.getFilters().size());
        assertSame(field(activity, "lookupFilter"), group.getFilters().get(0));
        // The lookup filter holds its lookup image.
        assertNotNull(field(group.getFilters().get(0), "mBitmap"));
        tap(binding.recyclerClipArt, 0);
        assertFalse(field(activity, "applyFilter"));
        // Item 0 clears the flag and leaves the GPU view without a filter group.
        assertFalse(field(binding.ivGpuImage, "filter") instanceof GPUImageFilterGroup);
    }

    /** The one bar writes the selected tool's value and rebuilds the group. */
    @Test
    public void adjustBarWritesTheSelectedTool() throws Exception {
        tap(binding.recyclerViewCategory, 2);
        assertEquals(activity.getString(R.string.exposure), binding.tvTitle.getText().toString());
        assertEquals(50, binding.seekBar.getProgress());
        slide(binding.seekBar, false);
        // The far-left position stores 20, which FilterAdjuster turns into an exposure of 20 * 20
        // / 100 - 10 = -6.
        assertEquals(20, (int) field(activity, "exposureValue"));
        GPUImageFilterGroup group = field(activity, "mFilter");
        assertEquals(7, group.getFilters().size());
        assertTrue(group.getFilters().get(0) instanceof GPUImageExposureFilter);
        assertEquals(-6f, (float) field(group.getFilters().get(0), "mExposure"), 0.001f);

        String[] fields = {"exposureValue", "contrastValue", "sharpValue", "satuValue", "brightValue", "shadowValue", "lomoValue"};
        // The stored value differs from the bar's own position: exposure, contrast and brightness
        // run 20 to 80, sharpness and saturation 0 to 100, shadow 50 to 100, and lomo runs
        // backwards from 75 to 45.
        int[] right = {80, 80, 100, 100, 80, 100, 45};
        int[] left = {20, 20, 0, 0, 20, 50, 75};
        // Reopening a tool puts the bar back where the finger left it.
        for (int tool = 0; tool < 7; tool++) {
            tap(binding.recyclerViewAdjust, tool);
            slide(binding.seekBar, true);
            assertEquals(fields[tool], right[tool], (int) field(activity, fields[tool]));
            tap(binding.recyclerViewAdjust, tool);
            // Reopening the same tool shows the bar's own position, 100 or 0, not the stored
            // value.
            assertEquals(fields[tool], 100, binding.seekBar.getProgress());
            slide(binding.seekBar, false);
            assertEquals(fields[tool], left[tool], (int) field(activity, fields[tool]));
            tap(binding.recyclerViewAdjust, tool);
            assertEquals(fields[tool], 0, binding.seekBar.getProgress());
        }

        binding.ivSave.performClick();
        idle(600);
        // Done closes the adjust list and shows the categories again.
        assertEquals(View.GONE, binding.recyclerViewAdjust.getVisibility());
        assertEquals(View.VISIBLE, binding.recyclerViewCategory.getVisibility());
    }

    /** Colour, eraser, undo and redo; done keeps the strokes and back throws them away. */
    @Test
    public void paintDrawsUndoesAndKeepsOnDone() throws Exception {
        tap(binding.recyclerViewCategory, 3);
        assertEquals(activity.getString(R.string.paint), binding.tvTitle.getText().toString());
        tap(binding.recyclerViewBrush, 0);
        // Brush item 0 opens the swatches, and swatch 2 is #F44336.
        tap(binding.recyclerClipArt, 2);
        drag(binding.brushView, 50, 50, 150, 50);
        assertEquals(Color.parseColor("#F44336"), pixel(binding.brushView, 100, 50));
        // Brush items 4 and 5 undo and redo the stroke.
        tap(binding.recyclerViewBrush, 4);
        assertEquals(Color.TRANSPARENT, pixel(binding.brushView, 100, 50));
        tap(binding.recyclerViewBrush, 5);
        assertEquals(Color.parseColor("#F44336"), pixel(binding.brushView, 100, 50));
        tap(binding.recyclerViewBrush, 3);
        // Brush item 3 is the eraser; a vertical stroke through the red line clears the crossing
        // point but keeps x = 60.
        drag(binding.brushView, 100, 20, 100, 80);
        assertEquals(Color.TRANSPARENT, pixel(binding.brushView, 100, 50));
        assertNotEquals(Color.TRANSPARENT, pixel(binding.brushView, 60, 50));

        binding.ivSave.performClick();
        idle(600);
        assertEquals(View.GONE, binding.recyclerViewBrush.getVisibility());
        // After done, the brush view no longer draws, while the strokes made earlier stay.
        drag(binding.brushView, 50, 150, 150, 150);
        assertEquals(Color.TRANSPARENT, pixel(binding.brushView, 100, 150));
        assertNotEquals(Color.TRANSPARENT, pixel(binding.brushView, 60, 50));

        tap(binding.recyclerViewCategory, 3);
        activity.onBackPressed();
        // Back from a reopened paint menu throws away the strokes, even those kept by the earlier
        // done.
        assertEquals(Color.TRANSPARENT, pixel(binding.brushView, 60, 50));
    }

    /** After a text colour, the paint menu shows the brush swatches again. */
    @Test
    public void paintColourAfterTextColour() throws Exception {
        tap(binding.recyclerViewCategory, 5);
        tap(binding.recyclerViewText, 0);
        tap(binding.recyclerViewText, 2);
        // Text colours use the same swatch list as paint, so the brush swatches must be put back
        // before paint uses them.
        tap(binding.recyclerClipArt, 4);
        activity.onBackPressed();
        idle(600);
        tap(binding.recyclerViewCategory, 3);
        tap(binding.recyclerViewBrush, 0);
        tap(binding.recyclerClipArt, 2);
        drag(binding.brushView, 50, 50, 150, 50);
        assertEquals(Color.parseColor("#F44336"), pixel(binding.brushView, 100, 50));
    }

    /** The blurred picture replaces the GPU view's image. */
    @Test
    public void blurReplacesTheImage() throws Exception {
        Bitmap original = field(activity, "originalbitmap");
        tap(binding.recyclerViewCategory, 4);
        assertEquals(View.VISIBLE, binding.frameLayout.getVisibility());
        assertSame(original, ((Application) activity.getApplication()).getTempBitmap());
        Fragment blur = activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        // The blur fragment got the original bitmap through the application; its bar is slid to
        // the maximum before done.
        slide((SeekBar) blur.getView().findViewById(R.id.seekBar), true);
        blur.getView().findViewById(R.id.ivDone).performClick();
        idle(100);
        Bitmap shown = ((BitmapDrawable) binding.ivGpuImage.getDrawable()).getBitmap();
        assertNotSame(original, shown);
        // The pixel sits where the red and blue halves meet, so red and blue both above zero shows
        // they were blurred together.
        int edge = shown.getPixel(original.getWidth() / 2, 10);
        assertTrue(Color.red(edge) > 0 && Color.blue(edge) > 0);
        // Done also removes the fragment, leaving the back stack empty.
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    /** Add, edit, font and colours; an empty item goes when it loses selection. */
    @Test
    public void textIsAddedEditedAndStyled() throws Exception {
        tap(binding.recyclerViewCategory, 5);
        tap(binding.recyclerViewText, 0);
        TextArtView text = (TextArtView) binding.layoutClipArt.getChildAt(0);
        assertEquals(activity.getString(R.string.doubletaptoedit), text.getText());
        idle(100);
        // A double tap clears the placeholder text so it can be typed over.
        doubleTap(text.textViewArt);
        assertEquals("", text.getText());
        text.textViewArt.setText("Hello");

        Typeface before = text.textViewArt.getTypeface();
        tap(binding.recyclerViewText, 1);
        // Within the text category, items 1 to 4 open font, colour, stroke and shadow, and each
        // picks from the shared list; swatches 2, 3 and 4 are #F44336, #E91E63 and #9C27B0.
        tap(binding.recyclerClipArt, 0);
        assertNotSame(before, text.textViewArt.getTypeface());
        tap(binding.recyclerViewText, 2);
        tap(binding.recyclerClipArt, 2);
        assertEquals(Color.parseColor("#F44336"), text.textViewArt.getCurrentTextColor());
        tap(binding.recyclerViewText, 3);
        tap(binding.recyclerClipArt, 3);
        assertEquals(Color.parseColor("#E91E63"), (int) (Integer) field(text.textViewArt, "strokeColor"));
        tap(binding.recyclerViewText, 4);
        tap(binding.recyclerClipArt, 4);
        assertEquals(Color.parseColor("#9C27B0"), (int) field(field(text.textViewArt, "shadow"), "color"));

        tap(binding.recyclerViewText, 0);
        TextArtView empty = (TextArtView) binding.layoutClipArt.getChildAt(1);
        idle(100);
        doubleTap(empty.textViewArt);
        // Deselecting a text item left empty removes it, while the styled one stays.
        touch(binding.layoutClipArt, MotionEvent.ACTION_DOWN, 2, 2, 0);
        assertEquals(1, binding.layoutClipArt.getChildCount());
        assertSame(text, binding.layoutClipArt.getChildAt(0));
    }

    static void doubleTap(View view) {
        // The second down comes 150 ms after the first, within the platform's 300 ms double-tap
        // timeout.
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        touch(view, MotionEvent.ACTION_DOWN, x, y, 0);
        touch(view, MotionEvent.ACTION_UP, x, y, 50);
        touch(view, MotionEvent.ACTION_DOWN, x, y, 150);
        touch(view, MotionEvent.ACTION_UP, x, y, 200);
    }

    /** The picture and its overlay are drawn into one bitmap and the share screen opens. */
    @Test
    public void saveOpensShareScreenWithThePicture() throws Exception {
        ClipArtView sticker = addSticker();
        activity.onBackPressed();
        idle(600);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Saving needs storage permission, which is granted first.
        binding.ivSave.performClick();
        idle(400);
        // The handles are hidden before the overlay is drawn, so they are not part of the saved
        // picture.
        assertEquals(View.GONE, sticker.findViewById(R.id.close).getVisibility());
        Bitmap saved = ((Application) activity.getApplication()).getTempBitmap();
        // The picture is the resize layout rendered at its own size and handed over through the
        // application.
        assertEquals(binding.layoutResize.getWidth(), saved.getWidth());
        assertEquals(binding.layoutResize.getHeight(), saved.getHeight());
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
    }

    @Test
    public void backAsksBeforeDiscarding() throws Exception {
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.discard_message), shadowOf(dialog).getMessage().toString());
        // The negative button keeps the editor open; the positive one below discards the edits and
        // finishes it.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(100);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertTrue(activity.isFinishing());
    }
}
