/*
 * Runs the photo editing screen that the save button opens from the camera flow. Picasso loads the
 * image URI from the intent into a bitmap, setimageview fits it to the layout, and a background
 * task builds the list adapters before initViews wires them to the panels. The GPU image view
 * shows one filter group that FilterGroup rebuilds from the shared adjustment fields each time a
 * value changes. Stickers and text items are added as children of layoutClipArt, and brush strokes
 * go to brushView. Saving draws the filtered image and the overlay layer into one bitmap, shows an
 * interstitial, and opens ShareActivity when the ad closes.
 */
package com.alnonex.doodlecamera.main;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.alnonex.doodlecamera.R;
import com.alnonex.doodlecamera.adapters.AdapterAdjust;
import com.alnonex.doodlecamera.adapters.AdapterBrush;
import com.alnonex.doodlecamera.adapters.AdapterClipArt;
import com.alnonex.doodlecamera.adapters.AdapterColor;
import com.alnonex.doodlecamera.adapters.AdapterFilter;
import com.alnonex.doodlecamera.adapters.AdapterMain;
import com.alnonex.doodlecamera.adapters.AdapterText;
import com.alnonex.doodlecamera.databinding.ActivityEditBinding;
import com.alnonex.doodlecamera.fragment.FragmentBlur;
import com.alnonex.doodlecamera.listner.AdapterOnClick;
import com.alnonex.doodlecamera.listner.AdapterOnFilterClick;
import com.alnonex.doodlecamera.listner.AdapterStickerOnClick;
import com.alnonex.doodlecamera.listner.onFullAdClick;
import com.alnonex.doodlecamera.sticker.ClipArtView;
import com.alnonex.doodlecamera.sticker.TextArtView;
import com.alnonex.doodlecamera.utils.Constants;
import com.alnonex.doodlecamera.utils.GPUImageFilterTools;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import dmax.dialog.SpotsDialog;

import java.util.LinkedList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageLevelsFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;

import lolodev.permissionswrapper.callback.OnRequestPermissionsCallBack;
import lolodev.permissionswrapper.wrapper.PermissionWrapper;

public class EditActivity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, onFullAdClick {
    /**
     * The overlay child that colour, font and text-option taps act on; set to layoutClipArt itself
     * when the overlay area is touched, so that no text view is selected then.
     */
    private View selectedView;
    private ActivityEditBinding binding;
    private AlertDialog dialog;
    private AdapterColor adapterColor, adapterTextColor;
    private AdapterFilter adapterFilter;
    /**
     * Size in pixels of the image as shown, worked out once in setimageview and passed to the blur
     * fragment as "w" and "h".
     */
    int height, width;
    private AdapterMain adapterMain, adapterStickers, adapterTextOption;
    private AdapterClipArt adapterClipArt;
    private AdapterAdjust adapterAdjust;
    private AdapterBrush adapterBrush;
    private AdapterText adapterText;
    /**
     * Reassigned in FilterGroup for each filter it builds; it only turns a 0 to 100 progress value
     * into that filter's own parameter.
     */
    private GPUImageFilterTools.FilterAdjuster mFilterAdjuster;
    /**
     * Set once setimageview has fitted a bitmap to the laid-out layout, so the layout is sized once
     * and later calls return at once.
     */
    private boolean resizeOnce;
    private GPUImageFilter mFilter;
    private Bitmap originalbitmap;
    /**
     * Next view id for a new sticker or text item; disableall tells items apart by these ids.
     */
    private int counter = 0;
    /**
     * One lookup filter reused for every preset filter; a filter pick swaps its lookup bitmap
     * instead of making a new filter.
     */
    private GPUImageLookupFilter lookupFilter = new GPUImageLookupFilter();
    /**
     * The lookup image's load target, held here as Picasso keeps only a weak reference to it.
     */
    private Target lookupTarget;
    /**
     * Adjustment values in the 0 to 100 scale the filter adjusters take, kept apart from the seek
     * bar so that each tool keeps its own value; 50 sits in the middle of each range below and 75
     * is where the vignette range starts.
     */
    private int brightValue = 50, exposureValue = 50, contrastValue = 50, satuValue = 50, shadowValue = 50, sharpValue = 50, lomoValue = 75;
    /**
     * Lower bound of the exposure, contrast and highlight ranges; GroupFilterChange subtracts it
     * to turn a stored value back into a seek bar position.
     */
    private int minvalue = 20;
    /**
     * Brush settings reused as seek bar positions when a brush tool is reopened; 255 is full
     * opacity, which is also that bar's maximum.
     */
    private int brushSize = 25, brushOpacity = 255, brushErase = 50;
    /**
     * True when a preset filter is picked, which puts the lookup filter at the head of the group
     * FilterGroup builds.
     */
    private boolean applyFilter = false;
    /**
     * Raw seek bar position for the shadow tool, kept because shadowValue stores the value after
     * it has been mapped into the 50 to 100 range.
     */
    private  int shadowProgess=100;
    /**
     * Shows the blocking loading dialog before the image load starts; setimageview closes it once
     * the image is laid out, and the save path opens it again.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_edit);
        dialog = new SpotsDialog.Builder()
                .setContext(activity)
                .setMessage("Loading")
                .setCancelable(false).build();
        if (dialog != null && !dialog.isShowing())
            dialog.show();
        // Loads into the target field and not into a view, so the bitmap comes back through
        // onBitmapLoaded where it is sized and the adapters are built.
        Picasso.get().load(getIntent().getStringExtra(Constants.imageUri)).into(target);
    }

    /**
     * The save button does one of two things: while the adjust or brush panels are open it works
     * as a done button that closes them and keeps the changes, and otherwise it starts the save.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                onBackPressed();
                break;
            case R.id.ivSave:
                binding.tvTitle.setText(R.string.edit_photo);
                binding.ivSave.setImageResource(R.drawable.save);
                // Either adjust panel counts as open; both are closed together and the main
                // category bar comes back.
                if (binding.layoutAdjustSeek.getVisibility() == View.VISIBLE || binding.recyclerViewAdjust.getVisibility() == View.VISIBLE) {
                    adapterMain.selectPosition(-1);
                    slideUp(binding.recyclerViewCategory);
                    slideDown(binding.layoutAdjustSeek, false);
                    slideDown(binding.recyclerViewAdjust, false);
                } else if (binding.recyclerViewBrush.getVisibility() == View.VISIBLE) {
                    binding.brushView.setBrushDrawingMode(false);
                    slideDown(binding.recyclerViewBrush, false);
                    if (binding.layoutBrushSeek.getVisibility() == View.VISIBLE) {
                        slideDown(binding.layoutBrushSeek, false);
                    } else
                    if (binding.recyclerClipArt.getVisibility() == View.VISIBLE) {
                        slideDown(binding.recyclerClipArt, false);
                    }
                    adapterMain.selectPosition(-1);
                    slideUp(binding.recyclerViewCategory);
                } else {
                    // No tool panel is open, so this tap is a real save and it needs storage
                    // permission first.
                    onAskPermissionGallery();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        adViewToLayout(binding.adLayout);
    }

    /**
     * Asks for write access to external storage, with a rationale message and a link to settings
     * if it is refused; a denial does nothing, so the user stays on this screen.
     */
    private void onAskPermissionGallery() {

        new PermissionWrapper.Builder(activity)
                .addPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                .addPermissionRationale(activity.getString(R.string.storage_rational_message))
                .addPermissionsGoSettings(true)
                .addRequestPermissionsCallBack(new OnRequestPermissionsCallBack() {
                    @Override
                    public void onGrant() {

                        try {
                            // Treats the overlay container as the selection, so the disableall
                            // call below puts every sticker and text item into its deselected
                            // state before the view is drawn into the bitmap.
                            selectedView = binding.layoutClipArt;
                            disableall(binding.layoutClipArt);
                            if (dialog != null && !dialog.isShowing())
                                dialog.show();
                            // Draws the rendered GPU image and a snapshot of the save layout into
                            // one bitmap held by the application object; the snapshot is drawn at
                            // the image's top-left corner and takes the image's size.
                            app.setTempBitmap(overlay(binding.ivGpuImage.capture(),
                                    Constants.createBitmapFromView(binding.layoutSaveView)));
                            // The interstitial loads 300 ms later; when the ad closes, onAdClose
                            // shows the share screen that reads this bitmap.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    app.loadInterstitial();
                                }
                            }, 300);

                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onDenied(String permission) {

                    }
                }).build().request();
    }

    /**
     * Only changes made by the user are handled, so the setProgress calls in GroupFilterChange,
     * ResetAdjust and the brush menu move the bar without changing any stored value.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        if (fromUser)
            switch (seekBar.getId()) {
                case R.id.seekBar:

                    // The adjust tool that is selected decides which value the one shared seek bar
                    // writes to; positions match the cases in GroupFilterChange.
                    switch (adapterAdjust.getSelectPosition()) {
                        case 0:
                            // Same 20 to 80 range as contrast, so progress 50 gives the neutral 50.
                            exposureValue = (int) range(progress, 20.0f, 80.0f);
                            break;
                        case 1:
                            contrastValue = (int) range(progress, 20.0f, 80.0f);
                            break;
                        case 2:
                            sharpValue = progress;
                            break;
                        case 3:
                            satuValue = progress;
                            break;
                        case 4:
                            brightValue = (int) range(progress, 20.0f, 80.0f);
                            break;
                        case 5:
                           // The raw position is saved as well, so reopening the shadow tool puts
                           // the bar back where it was; progress 0 gives 50 and 100 gives 100.
                           shadowProgess=progress;
                            shadowValue = (int) range(progress, 50.0f, 100.0f);
                            break;
                        case 6:
                            // The range runs backwards, so moving the bar to the right lowers the
                            // value from 75 at progress 0 to 45 at progress 100.
                            lomoValue = (int) range(progress, 75.0f, 45.0f);
                            break;
                    }
                    // Every change rebuilds the whole filter chain so that all seven adjustments
                    // stay applied together.
                    FilterGroup();
                    break;
                case R.id.seekBarBrush:

                    // Position 0 picks a colour and positions 4 and 5 are undo and redo, so only 1
                    // to 3 are driven by this bar.
                    switch (adapterBrush.getSelectPosition()) {

                        case 1:
                            brushSize = progress;
                            binding.brushView.setBrushSize(brushSize);
                            break;
                        case 2:
                            brushOpacity = progress;
                            binding.brushView.setOpacity(brushOpacity);
                            break;
                        case 3:
                            brushErase = progress;
                            binding.brushView.setBrushEraserSize(brushErase);
                            break;
                    }

                    break;
            }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Called once the interstitial is closed; hides the loading dialog still open from the save
     * path and opens the share screen.
     */
    @Override
    public void onAdClose() {
        if(dialog != null && dialog.isShowing())
            dialog.dismiss();
        startActivity(new Intent(activity, ShareActivity.class));
    }

    /**
     * Held in a field because Picasso keeps only a weak reference to a Target, so a target with no
     * other owner could be collected before the load ends.
     */
    private Target target = new Target() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {

            // Keeps the full-size bitmap, which setimageview then replaces with the scaled copy.
            originalbitmap=bitmap;
            setimageview(bitmap);
            // Adapters are built only after the image is ready, because initViews hands
            // originalbitmap to the filter adapter.
            new loadAdapters().execute();
        }

        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
            // Without the photo there is nothing to edit, so the loading dialog and the editor
            // close.
            dialog.dismiss();
            finish();
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {

        }
    };

    /**
     * The result takes its size and pixel config from bmp1, and bmp2 is drawn over it at the
     * origin with no scaling, so any part of bmp2 past bmp1's edges is cut off.
     */
    public static Bitmap overlay(Bitmap bmp1, Bitmap bmp2) {
        Bitmap bmOverlay = Bitmap.createBitmap(bmp1.getWidth(), bmp1.getHeight(), bmp1.getConfig());
        Canvas canvas = new Canvas(bmOverlay);
        canvas.drawBitmap(bmp1, new Matrix(), null);
        canvas.drawBitmap(bmp2, 0, 0, null);
        return bmOverlay;
    }

    /**
     * Runs on the main thread from loadAdapters.onPostExecute, so every adapter field is set by
     * then; it wires each list's clicks and puts the adjustment values back to their defaults.
     */
    void initViews() {
        // Registers this activity so that onAdClose runs when the interstitial closes.
        app.setAdCloseCallback(this);
        binding.ivClose.setOnClickListener(this);
        binding.ivSave.setOnClickListener(this);
        adapterColor.onItemClickListner(new AdapterOnClick() {
            @Override
            public void onClick(int position, String color, boolean value) {
                adapterColor.selectPosition(position);
                binding.brushView.setBrushColor(Color.parseColor(color));
            }
        });
        adapterTextColor.onItemClickListner(new AdapterOnClick() {
            @Override
            public void onClick(int position, String color, boolean value) {
                // Text colours only apply to a selected text item, and the text option that is
                // selected decides the target: 2 is fill colour, 3 is stroke and 4 is shadow.
                if (selectedView instanceof TextArtView) {
                    switch (adapterTextOption.getSelectPosition()) {
                        case 2:
                            ((TextArtView) selectedView).setTextColor(Color.parseColor(color));
                            break;
                        case 4:
                            ((TextArtView) selectedView).setShadowColor(Color.parseColor(color));
                            break;
                        case 3:
                            ((TextArtView) selectedView).setStorkeColor(Color.parseColor(color));
                            break;
                    }
                } else
                    Toast.makeText(activity, R.string.select_text_message, Toast.LENGTH_SHORT).show();
            }
        });

        // Called again here because setimageview ran before the adapters existed, when
        // adapterFilter was still null.
        adapterFilter.setBitmap(originalbitmap);

        adapterFilter.onStickerClick(new AdapterOnFilterClick() {
            @Override
            public void onClick(int position, String path) {

                // Item 0 means no filter: a pass-through shader that draws the texture unchanged
                // takes the place of the whole group, and applyFilter is cleared so a later
                // FilterGroup call leaves the lookup filter out.
                if (position == 0) {
                    binding.ivGpuImage.setFilter(new GPUImageFilter("attribute vec4 position;\n" +
                            "attribute vec4 inputTextureCoordinate;\n" +
                            " \n" +
                            "varying vec2 textureCoordinate;\n" +
                            " \n" +
                            "void main()\n" +
                            "{\n" +
                            "    gl_Position = position;\n" +
                            "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                            "}", "varying highp vec2 textureCoordinate;\n" +
                            " \n" +
                            "uniform sampler2D inputImageTexture;\n" +
                            " \n" +
                            "void main()\n" +
                            "{\n" +
                            "     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                            "}"));
                    // This replaces the filter group as well, so adjustment values stay stored but
                    // are not shown until FilterGroup runs again.
                    binding.ivGpuImage.requestRender();
                    applyFilter = false;

                } else
                    Picasso.get().load(path).into(lookupTarget = new Target() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
                            // The loaded lookup image becomes the preset, and rebuilding the group
                            // adds it in front of the adjustments.
                            lookupFilter.setBitmap(bitmap);
                            applyFilter = true;
                            FilterGroup();
                        }

                        @Override
                        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                        }

                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable) {

                        }
                    });
            }
        });

        adapterTextOption.onItemClickListner(new AdapterOnClick() {
            @Override
            public void onClick(int position, String color, boolean value) {
                // Position 0 is an add-text action and not a mode, so it never becomes the
                // highlighted option.
                if (position != 0)
                    adapterTextOption.selectPosition(position);
                // 1 shows the font list, while 2, 3 and 4 share the colour list, and the colour
                // handler above checks the selected option to know which property to set.
                switch (position) {
                    case 0:
                        addText();
                        break;
                    case 1:
                        if (!(binding.recyclerClipArt.getAdapter() instanceof AdapterText))
                            binding.recyclerClipArt.setAdapter(adapterText);
                        if (binding.recyclerClipArt.getVisibility() == View.GONE)
                            slideUp(binding.recyclerClipArt);
                        break;
                    case 2:
                    case 3:
                    case 4:
                        binding.recyclerClipArt.setAdapter(adapterTextColor);
                        if (binding.recyclerClipArt.getVisibility() == View.GONE)
                            slideUp(binding.recyclerClipArt);
                        break;
                }
            }
        });
        binding.recyclerViewText.setAdapter(adapterTextOption);

        adapterMain.onItemClickListner(new AdapterOnClick() {
            @Override
            public void onClick(int position, String color, boolean value) {

                // Main categories: 0 stickers, 1 filters, 2 adjust, 3 paint, 4 blur, 5 text.
                adapterMain.selectPosition(position);
                switch (position) {
                    case 0:
                        if (!(binding.recyclerClipArt.getAdapter() instanceof AdapterClipArt))
                            binding.recyclerClipArt.setAdapter(adapterClipArt);
                        // Position is 0 here, so opening stickers always starts on the first
                        // category.
                        adapterStickers.selectPosition(position);
                        binding.ivSave.setVisibility(View.GONE);
                        adapterClipArt.changeSticker(adapterStickers.getSelectedCategory());
                        binding.tvTitle.setText(adapterStickers.getSelectedCategory());
                        // Stickers and text hide the category bar and the save button;
                        // onBackPressed brings both back.
                        slideDown(binding.recyclerViewCategory, false);
                        slideUp(binding.recyclerViewClipArts);
                        slideUp(binding.recyclerClipArt);
                        break;
                    case 1:
                        binding.tvTitle.setText(R.string.filter);
                        if (!(binding.recyclerClipArt.getAdapter() instanceof AdapterFilter))
                            binding.recyclerClipArt.setAdapter(adapterFilter);
                        if (binding.recyclerClipArt.getVisibility() == View.GONE)
                            slideUp(binding.recyclerClipArt);
                        break;
                    case 5:
                        binding.ivSave.setVisibility(View.GONE);
                        binding.recyclerClipArt.setAdapter(adapterText);
                        adapterTextOption.selectPosition(-1);
                        adapterTextColor.selectPosition(-1);
                        slideUp(binding.recyclerViewText);
                        slideDown(binding.recyclerViewCategory, false);
                        break;
                    case 4:
                        // The blur screen is a fragment laid over the editor; its result goes
                        // straight to the GPU view, which replaces the source image under the
                        // current filter.
                        final FragmentBlur f = new FragmentBlur();

                        f.onBitmapCallBackListner(new FragmentBlur.BitmapCallBack() {
                            @Override
                            public void getBitmap(Bitmap bitmap) {
                                binding.ivGpuImage.setImage(bitmap);
                            }
                        });
                        // The fragment gets the shown size through arguments, and gets the scaled
                        // bitmap through the application object instead of the bundle.
                        Bundle b = new Bundle();
                        b.putInt("w", width);
                        b.putInt("h", height);
                        // Hands over the scaled bitmap without filters, so the blur works on the
                        // unfiltered image.
                        app.setTempBitmap(originalbitmap);
                        f.setArguments(b);
                        setFragment(f);
                        break;
                    case 3:
                        // No brush tool is selected on entry, so the seek bar stays hidden until
                        // size, opacity or eraser is picked.
                        adapterBrush.selectPosition(-1);
                        binding.tvTitle.setText(R.string.paint);
                        if (binding.recyclerClipArt.getVisibility() == View.VISIBLE)
                            slideDown(binding.recyclerClipArt, false);
                        binding.ivSave.setImageResource(R.drawable.done);
                        // Drawing is turned on at once; the save button becomes a done button,
                        // which turns it off and keeps the strokes.
                        binding.brushView.setBrushDrawingMode(true);
                        slideUp(binding.recyclerViewBrush);
                        slideDown(binding.recyclerViewCategory, false);

                        break;
                    case 2:
                        binding.tvTitle.setText(R.string.exposure);
                        // Opens on exposure, and sets the bar to match the stored exposure value
                        // before the panels slide in.
                        GroupFilterChange(0);
                        adapterAdjust.selectPosition(0);
                        binding.ivSave.setImageResource(R.drawable.done);
                        slideDown(binding.recyclerViewCategory, false);
                        if (binding.recyclerClipArt.getVisibility() == View.VISIBLE)
                            slideDown(binding.recyclerClipArt, false);
                        slideUp(binding.recyclerViewAdjust);
                        slideUp(binding.layoutAdjustSeek);
                        break;
                }
            }


        });
        binding.recyclerViewCategory.setAdapter(adapterMain);

        adapterStickers.onItemClickListner(new AdapterOnClick() {
            @Override
            public void onClick(int position, String color, boolean value) {

                adapterStickers.selectPosition(position);
                adapterClipArt.changeSticker(adapterStickers.getSelectedCategory());
                binding.tvTitle.setText(adapterStickers.getSelectedCategory());

            }
        });

        binding.recyclerViewClipArts.setAdapter(adapterStickers);


        adapterClipArt.onStickerClick(new AdapterStickerOnClick() {
            @Override
            public void onClick(String path) {
                // Deselects every existing item before the new sticker is added, so only the new
                // one is active.
                disableall(binding.layoutClipArt);
                ClipArtView imageView = new ClipArtView(activity, binding.layoutClipArt);
                imageView.setImage(path);
                // The running counter keeps sticker and text ids different from one another, which
                // disableall relies on.
                imageView.setId(counter++);
                selectedView = imageView;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedView = v;
                        disableall(v);
                    }
                });
                binding.layoutClipArt.addView(imageView);

            }
        });
        binding.recyclerClipArt.setAdapter(adapterClipArt);

        adapterAdjust.onAdjustClick(new AdapterOnFilterClick() {
            @Override
            public void onClick(int position, String name) {

                GroupFilterChange(position);
                adapterAdjust.selectPosition(position);
            }
        });

        adapterText.onItemClickListner(new AdapterOnClick() {
            @Override
            public void onClick(int position, String fontPath, boolean value) {

                if (selectedView instanceof TextArtView) {
                    TextArtView textView = (TextArtView) selectedView;
                    Typeface type = Typeface.createFromAsset(getAssets(), fontPath);

                    if (type != null)

                        textView.setFont(type);

                } else
                    Toast.makeText(activity, R.string.select_text_message, Toast.LENGTH_SHORT).show();
            }
        });

        adapterBrush.onBrushClick(new AdapterOnFilterClick() {
            @Override
            public void onClick(int position, String name) {
                // Any brush menu tap, undo and redo included, turns drawing back on.
                binding.brushView.setBrushDrawingMode(true);
                // Size, opacity and eraser use the seek bar, so the colour list is closed for them
                // first.
                if (position == 1
                        || position == 2
                        || position == 3)
                    if (binding.recyclerClipArt.getVisibility() == View.VISIBLE)
                        slideDown(binding.recyclerClipArt, false);

                switch (position) {
                    case 0:
                        adapterBrush.selectPosition(position);
                        if (binding.recyclerClipArt.getAdapter() != adapterColor)
                            binding.recyclerClipArt.setAdapter(adapterColor);
                        if (binding.layoutBrushSeek.getVisibility() == View.VISIBLE)
                            slideDown(binding.layoutBrushSeek, false);

                        if (binding.recyclerClipArt.getVisibility() == View.GONE)
                            slideUp(binding.recyclerClipArt);
                        break;

                    case 1:
                        // The maximum is set before the progress because SeekBar clamps progress
                        // to its current maximum; here size and eraser use 0 to 100 and opacity
                        // uses 0 to 255.
                        binding.seekBarBrush.setMax(100);
                        adapterBrush.selectPosition(position);
                        binding.seekBarBrush.setProgress(brushSize);
                        if (binding.recyclerClipArt.getVisibility() == View.VISIBLE)
                            slideDown(binding.recyclerClipArt, false);

                        if (binding.layoutBrushSeek.getVisibility() == View.GONE)
                            slideUp(binding.layoutBrushSeek);
                        break;
                    case 2:
                        // Opacity keeps 255 as its top value, so the default brushOpacity of 255
                        // puts the bar at its end.
                        binding.seekBarBrush.setMax(255);
                        adapterBrush.selectPosition(position);
                        binding.seekBarBrush.setProgress(brushOpacity);
                        if (binding.recyclerClipArt.getVisibility() == View.VISIBLE)
                            slideDown(binding.recyclerClipArt, false);
                        if (binding.layoutBrushSeek.getVisibility() == View.GONE)
                            slideUp(binding.layoutBrushSeek);
                        break;
                    case 3:
                        binding.seekBarBrush.setMax(100);
                        adapterBrush.selectPosition(position);
                        // Puts the brush view in eraser mode before the eraser size is shown on
                        // the bar.
                        binding.brushView.brushEraser();
                        binding.seekBarBrush.setProgress(brushErase);
                        if (binding.recyclerClipArt.getVisibility() == View.VISIBLE)
                            slideDown(binding.recyclerClipArt, false);
                        if (binding.layoutBrushSeek.getVisibility() == View.GONE)
                            slideUp(binding.layoutBrushSeek);
                        break;
                    case 4:
                        binding.brushView.undo();
                        break;
                    case 5:
                        binding.brushView.redo();
                        break;
                }

            }
        });

        binding.recyclerViewBrush.setAdapter(adapterBrush);


        binding.recyclerViewAdjust.setAdapter(adapterAdjust);

        // A touch on the empty overlay area deselects all items, and selectedView is then the
        // container, so text actions show the select-text message.
        binding.layoutClipArt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                disableall(v);
                selectedView = v;
                // Returning false leaves the event unconsumed, so the container's own touch
                // handling still gets it.
                return false;
            }
        });

        // Both bars are wired only after all adapters exist, since the progress handler reads
        // adapterAdjust and adapterBrush.
        binding.seekBarBrush.setOnSeekBarChangeListener(this);
        binding.seekBar.setOnSeekBarChangeListener(this);
        // Starts the adjustments at their defaults and draws the first filter group over the
        // image.
        ResetAdjust();
    }

    /**
     * Adds an empty white text item, makes it the selected view and gives it the next id; if it is
     * still empty when another item is picked, disableall removes it.
     */
    void addText() {
        final TextArtView textView = new TextArtView(activity, binding.layoutClipArt);
        textView.setId(counter++);
        textView.setTextColor(Color.WHITE);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedView = v;
                disableall(v);
            }
        });
        selectedView = textView;
        binding.layoutClipArt.addView(textView);

    }

    /**
     * Adds the fragment over frameLayout and puts it on the back stack, so the last branch of
     * onBackPressed pops it instead of asking to discard.
     */
    protected void setFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.frameLayout, fragment);
        fragmentTransaction.addToBackStack(fragment.getClass().getName());
        fragmentTransaction.commit();

        // The container is shown 100 ms after the commit, which is scheduled and not run at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.frameLayout.setVisibility(View.VISIBLE);
            }
        }, 100);
    }

    /**
     * Sets the title and moves the shared seek bar to the stored value of the chosen tool; since
     * fromUser is false then, onProgressChanged leaves the values as they are.
     */
    private void GroupFilterChange(int position) {
        int value = 0;

        switch (position) {
            case 0:
                binding.tvTitle.setText(R.string.exposure);
                // Undoes range(i, 20, 80) as contrast does; the default 50 gives position 50.
                value = ((exposureValue - minvalue) * 10) / 6;
                break;
            case 1:
                binding.tvTitle.setText(R.string.contrast);
                // Undoes range(i, 20, 80): a value of 50 gives (30 * 10) / 6 = 50, the same
                // position that produced it.
                value = ((contrastValue - minvalue) * 10) / 6;
                break;
            case 2:
                binding.tvTitle.setText(R.string.sharpness);
                value = sharpValue;
                break;
            case 3:
                binding.tvTitle.setText(R.string.saturation);
                value = satuValue;
                break;
            case 4:
                binding.tvTitle.setText(R.string.highlight);
                // Same mapping as contrast, because highlight uses the same 20 to 80 range.
                value = ((brightValue - minvalue) * 10) / 6;
                break;

            case 5:
                binding.tvTitle.setText(R.string.shadow);
                // Shadow needs no arithmetic because the raw bar position is stored on its own.
                value = shadowProgess;
                break;
            case 6:
                binding.tvTitle.setText(R.string.vignette);
                // Undoes range(i, 75, 45): 75 gives position 0 and 45 gives 100.
                value = ((75 - lomoValue) * 10) / 3;
                break;

        }
        // With no matching case the value stays 0 and the bar goes to the start.
        binding.seekBar.setProgress(value);
    }

    /**
     * Puts every adjustment back to its default and redraws the group; setProgress here runs with
     * fromUser false, so it does not change any value.
     */
    private void ResetAdjust() {
        binding.seekBar.setProgress(50);
        brightValue = 50;
        exposureValue = 50;
        contrastValue = 50;
        satuValue = 50;
        // Shadow starts at 100, the top of its 50 to 100 range, and the raw position at 100
        // matches it.
        shadowValue =  100;
        shadowProgess= 100;
        sharpValue = 50;
        lomoValue = 75;
        FilterGroup();
    }

    /**
     * Closes the topmost open panel, in a set order: sticker lists, adjust, brush, text, then the
     * shared list; only when nothing is open does it pop a fragment or ask to discard the edit.
     */
    @Override
    public void onBackPressed() {
        // Every branch first resets the header, ends drawing and shows the save button again,
        // because any of the panels may have changed them.
        adapterMain.selectPosition(-1);
        binding.tvTitle.setText(R.string.edit_photo);
        binding.brushView.setBrushDrawingMode(false);
        binding.ivClose.setImageResource(R.drawable.close);
        binding.ivSave.setImageResource(R.drawable.save);
        binding.ivSave.setVisibility(View.VISIBLE);
        // The sticker category list being visible marks sticker mode, so both sticker lists close
        // together.
        if (binding.recyclerViewClipArts.getVisibility() == View.VISIBLE) {
            slideDown(binding.recyclerClipArt, false);
            slideDown(binding.recyclerViewClipArts, false);
            slideUp(binding.recyclerViewCategory);
        } else if (binding.recyclerViewAdjust.getVisibility() == View.VISIBLE) {
            if (binding.recyclerClipArt.getVisibility() == View.VISIBLE)
                slideDown(binding.recyclerClipArt, false);
            slideDown(binding.recyclerViewAdjust, false);
            if (binding.layoutAdjustSeek.getVisibility() == View.VISIBLE)
                slideDown(binding.layoutAdjustSeek, false);
            slideUp(binding.recyclerViewCategory);

        } else if (binding.recyclerViewBrush.getVisibility() == View.VISIBLE) {
           // Leaving paint mode with back throws the strokes away, while the done button keeps
           // them.
           binding.brushView.clearAll();
            slideDown(binding.recyclerViewBrush, false);
            if (binding.layoutAdjustSeek.getVisibility() == View.VISIBLE)
                slideDown(binding.layoutAdjustSeek, false);
            if (binding.recyclerClipArt.getVisibility() == View.VISIBLE)
                slideDown(binding.recyclerClipArt, false);
            if (binding.layoutBrushSeek.getVisibility() == View.VISIBLE)
                slideDown(binding.layoutBrushSeek, false);
            slideUp(binding.recyclerViewCategory);

        } else if (binding.recyclerViewText.getVisibility() == View.VISIBLE) {
            // Deselecting all items also removes any text item whose text is still empty.
            disableall(binding.layoutClipArt);
            if (binding.recyclerClipArt.getVisibility() == View.VISIBLE)
                slideDown(binding.recyclerClipArt, false);
            slideDown(binding.recyclerViewText, false);
            slideUp(binding.recyclerViewCategory);
        } else if (binding.recyclerClipArt.getVisibility() == View.VISIBLE) {
            slideDown(binding.recyclerClipArt, false);
        } else {
            // A fragment on the back stack, such as blur, is popped by the default handling; only
            // with an empty stack is the user asked to discard the photo.
            if (getSupportFragmentManager().getBackStackEntryCount() > 0)
                super.onBackPressed();
            else {
                new AlertDialog.Builder(activity)
                        .setTitle(R.string.alert)
                        .setMessage(R.string.discard_message)
                        .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        }).setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();

            }
        }
    }

    /**
     * Builds a new filter group from the current fields each time instead of changing filters in
     * place, so the order is always the optional lookup preset first and then exposure, contrast,
     * sharpen, saturation, highlight, levels and vignette.
     */
    private void FilterGroup() {

        List<GPUImageFilter> filterGroup = new LinkedList<>();
        // The preset goes first so that the adjustments work on the image after the preset has
        // been applied.
        if (applyFilter) {
            filterGroup.add(lookupFilter);
        }

        // Each filter is made with a starting parameter and then set by its adjuster from the 0 to
        // 100 field value, which replaces that start.
        mFilter = new GPUImageExposureFilter(1.5f);
        mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(mFilter);
        mFilterAdjuster.adjust(exposureValue);
        filterGroup.add(mFilter);


        mFilter = new GPUImageContrastFilter(2.0f);
        mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(mFilter);
        mFilterAdjuster.adjust(contrastValue);
        filterGroup.add(mFilter);

        mFilter = new GPUImageSharpenFilter();
        ((GPUImageSharpenFilter) mFilter).setSharpness(2.0f);
        mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(mFilter);
        mFilterAdjuster.adjust(sharpValue);
        filterGroup.add(mFilter);

        mFilter = new GPUImageSaturationFilter(1.5f);
        mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(mFilter);
        mFilterAdjuster.adjust(satuValue);
        filterGroup.add(mFilter);

        mFilter = new GPUImageBrightnessFilter(1.5f);
        mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(mFilter);
        mFilterAdjuster.adjust(brightValue);
        filterGroup.add(mFilter);


        mFilter = new GPUImageLevelsFilter();
        mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(mFilter);
        mFilterAdjuster.adjust(shadowValue);
        filterGroup.add(mFilter);

        PointF centerPoint = new PointF();
        centerPoint.x = 0.5f;
        centerPoint.y = 0.5f;
        mFilter = new GPUImageVignetteFilter(centerPoint, new float[]{0.0f, 0.0f, 0.0f}, 0.3f, 0.75f);
        mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(mFilter);
        mFilterAdjuster.adjust(lomoValue);
        filterGroup.add(mFilter);

        // The group runs its filters in list order, each one taking the output of the one before.
        GPUImageFilterGroup group = new GPUImageFilterGroup(filterGroup);

        binding.ivGpuImage.setFilter(group);
        binding.ivGpuImage.requestRender();
        // mFilter ends up holding the whole group that is now on the view, not the last single
        // filter.
        mFilter = group;
    }

    /**
     * Builds all list adapters off the main thread and then calls initViews on the main thread;
     * initViews needs every adapter field set, so it must run only from onPostExecute.
     */
    public class loadAdapters extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            initViews();

        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Text colour has its own colour adapter, so its selection is kept apart from the
            // brush colour selection.
            adapterColor = new AdapterColor(activity);
            adapterTextColor = new AdapterColor(activity);
            adapterFilter = new AdapterFilter(activity);
            adapterMain = new AdapterMain(activity, "main", R.array.main);
            adapterStickers = new AdapterMain(activity, "sticker", R.array.stickerArray);
            adapterTextOption = new AdapterMain(activity, "text", R.array.textOption);
            adapterClipArt = new AdapterClipArt(activity);
            adapterAdjust = new AdapterAdjust(activity);
            adapterBrush = new AdapterBrush(activity);
            adapterText = new AdapterText(activity);
            return null;
        }
    }
    /**
     * Moves the view up from one view height below its place to its place over 500 ms, and makes
     * it visible as the animation starts.
     */
    public void slideUp(final View view) {
        // A view that is still GONE usually has a height of 0 here, and then it shows without
        // visible movement.
        TranslateAnimation animate = new TranslateAnimation(0, 0, view.getHeight(), 0);
        animate.setDuration(500);
        // Fill-after holds the end position, and the listener clears the animation once it is
        // done.
        animate.setFillAfter(true);
        animate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Becomes visible on start instead of before the call, so the view is not drawn in
                // its final place before it moves.
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removing the finished animation stops the fill-after transform from staying on
                // the view.
                view.setAnimation(null);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animate);
    }


    /**
     * Deselects every sticker and text child whose id differs from that of v, and removes text
     * items left with no text; passing the container deselects all of them.
     */
    public void disableall(View v) {
        for (int i = 0; i < binding.layoutClipArt.getChildCount(); i++) {
            if (binding.layoutClipArt.getChildAt(i) instanceof ClipArtView) {
                // Only ClipArtView and TextArtView children are handled; any other child is
                // skipped.
                if (binding.layoutClipArt.getChildAt(i).getId() != v.getId())
                    ((ClipArtView) binding.layoutClipArt.getChildAt(i)).disableAll();

            } else if (binding.layoutClipArt.getChildAt(i) instanceof TextArtView) {
                if (binding.layoutClipArt.getChildAt(i).getId() != v.getId()) {
                    ((TextArtView) binding.layoutClipArt.getChildAt(i)).disableAll();
                    // Text items with no text are removed when they lose selection, so adding text
                    // and then leaving it empty leaves nothing behind.
                    // The next child then moves into index i, so i steps back to check it too.
                    if (((TextArtView) binding.layoutClipArt.getChildAt(i)).getText().isEmpty())
                        binding.layoutClipArt.removeView(binding.layoutClipArt.getChildAt(i--));
                }

            }
        }
    }

    /**
     * With show set to false, the view slides down by its own height and is set GONE at the end;
     * with true it is made visible and slides down from one height above into place.
     */
    public void slideDown(final View view, final boolean show) {

        int fromY = 0, toY = 0;
        // fromY and toY are multiples of the view height: -1 to 0 slides in from above, 0 to 1
        // slides out below.
        if (show) {
            view.setVisibility(View.VISIBLE);
            fromY = -1;
        } else {
            toY = 1;
        }
        // The distances are in pixels and read when the call is made, so a view of height 0 does
        // not move.
        TranslateAnimation animate = new TranslateAnimation(
                0, 0, fromY * view.getHeight(), toY * view.getHeight());
        animate.setDuration(500);
        animate.setFillAfter(true);
        animate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Only a hiding slide sets GONE and clears the animation; a showing slide keeps
                // the fill-after end state.
                if (!show) {
                    view.setVisibility(View.GONE);
                    view.setAnimation(null);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animate);
    }

    /**
     * Maps a 0 to 100 progress linearly onto start..end, and start may be larger than end.
     */
    protected float range(int progress, float start, float end) {
        // For example 50 with 20 and 80 gives 60 * 50 / 100 + 20 = 50, and 100 always gives end.
        return(end - start) * progress / 100.0f + start;
    }

    /**
     * Scales the image to fit layoutMain with its aspect ratio kept, sizes the centred resize
     * layout to match, and closes the loading dialog 250 ms later; only the first non-null bitmap
     * is used.
     */
    public void setimageview(final Bitmap bitmap) {
        if (bitmap == null)
            return;
        else
            try {
                if (resizeOnce)
                    return;
                // Compares width-to-height ratios: a view wider than the image fits the image by
                // height, otherwise by width.
                float bitmapRatio = bitmap.getWidth() * 1.0f / bitmap.getHeight();
                float viewRatio = binding.layoutMain.getWidth() * 1.0f / binding.layoutMain.getHeight();
                // Example: a 4000x3000 image in a 1080x1500 layout gives a view ratio of 0.72 and
                // an image ratio of 1.33, so width is 1080 and height is 3000 * 1080 / 4000 = 810.
                if (viewRatio > bitmapRatio) {
                    height = binding.layoutMain.getHeight();
                    width = bitmap.getWidth() * height / bitmap.getHeight();
                } else {
                    width = binding.layoutMain.getWidth();
                    height = bitmap.getHeight() * width / bitmap.getWidth();
                }
                // layoutMain has 0 width and height before layout, which gives sizes of 0 here and
                // a NaN view ratio.
                if (width > 0 || height > 0) {
                    resizeOnce = true;
                    // The scaled bitmap is five pixels larger on each side than the layout box; it
                    // becomes originalbitmap, which the filter adapter, the blur screen and the
                    // GPU view use from then on.
                    originalbitmap = Bitmap.createScaledBitmap(bitmap, width + 5, height + 5, false);

                    if (originalbitmap != null) {
                        binding.ivGpuImage.setImage(originalbitmap);
                        if (adapterFilter != null) {
                            adapterFilter.setBitmap(originalbitmap);
                        }
                    }
                    // The layout box around the image takes the computed size and is centred, so
                    // overlays and brush strokes line up with the shown image.
                    RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(
                            width, height);
                    rl.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

                    binding.layoutResize.setLayoutParams(rl);
                    binding.layoutResize.invalidate();//result frame

                    // The loading dialog closes after a short delay instead of at once, after the
                    // new layout has been requested.
                    binding.layoutResize.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (dialog.isShowing()) {

                                dialog.dismiss();
                            }
                        }
                    }, 250);
                } else {
                    // A bitmap from Picasso's memory cache comes during onCreate, before layout;
                    // the fit is tried again once layoutMain has been laid out.
                    binding.layoutMain.post(new Runnable() {
                        @Override
                        public void run() {
                            setimageview(bitmap);
                        }
                    });
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

    }

}
