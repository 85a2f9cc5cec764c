/*
 * A movable sticker view that shows an image with a ring and control buttons, placed inside a
 * parent RelativeLayout by the left and top margins of one shared LayoutParams. Dragging the body
 * moves it; the zoom, rotate, flip and close buttons resize, turn, mirror or remove it. Each touch
 * handler records a baseline in shared fields on ACTION_DOWN and derives new margins, size or
 * rotation from it on ACTION_MOVE. The freeze flag stops the drag, resize, rotate and delete
 * handlers, and disableAll and visiball hide and show the controls.
 */
package com.alnonex.doodlecamera.sticker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alnonex.doodlecamera.R;
import com.squareup.picasso.Picasso;

public class ClipArtView extends RelativeLayout {
    public LayoutInflater mInflater;
    Activity cntx;
    RelativeLayout.LayoutParams layoutParams;
    RelativeLayout layGroup;
    RelativeLayout layBg;
    /**
     * The base fields are shared by the drag, resize and rotate handlers, and each handler
     * overwrites them on its own ACTION_DOWN. A move is therefore only correct after a down on the
     * same control.
     */
    int pivx, pivy, basew, baseh, basex, basey, h, iv, margl, margt;
    float startDegree;
    ImageView image;
    Button btndel, btnscl, btnflip, btnrot, imgring;
    int[] size;
    boolean freeze = false;
    float opacity = 1f;

    String imageUri;
    boolean isShadow;
    /**
     * Increases on each setImageId call, so repeated calls give successive image ids.
     */
    int idCounter;
    Bitmap originalBitmap;

    public ClipArtView(Activity cntx, View view) {
        super(cntx);
        this.cntx = cntx;
        layGroup = this;
        layBg = (RelativeLayout) view;
        size = getScreenSizeInPixels();
        basex = 0;
        basey = 0;
        pivx = 0;
        pivy = 0;
        mInflater = (LayoutInflater) cntx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.clipart, this, true);
        btndel = findViewById(R.id.close);
        btnrot = findViewById(R.id.rotate);
        btnscl = findViewById(R.id.zoom);
        btnflip = findViewById(R.id.flip);
        imgring = findViewById(R.id.outring);
        image = findViewById(R.id.stickerimage);
        // The sticker starts as a square one third of the screen width, centred in the given view.
        // For a 1080 px screen and a 1000 px wide view this gives 360 x 360 with leftMargin 500 -
        // 180 = 320. If the view has not been measured yet its width is 0 and the margins become
        // negative.
        int w = size[0] / 3;
        layoutParams = new RelativeLayout.LayoutParams(w, w);
        layoutParams.leftMargin = view.getWidth() / 2 - layoutParams.width / 2;
        layoutParams.topMargin = view.getHeight() / 2 - layoutParams.height / 2;
        layGroup.setLayoutParams(layoutParams);
        // The tag holds the last tint colour from setColor and is 0 until a tint is applied.
        image.setTag(0);
        setOnTouchListener(new OnTouchListener() {
            final GestureDetector gestureDetector = new GestureDetector(cntx,
                    new GestureDetector.SimpleOnGestureListener() {
                        @Override
                        public boolean onDoubleTap(MotionEvent e) {
                            return false;
                        }
                    });

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Runs before the freeze check, so touching a frozen sticker still shows its
                // controls.
                visiball();
                if (freeze) return true;

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        layGroup.invalidate();
                        gestureDetector.onTouchEvent(event);
                        layGroup.performClick();
                        layGroup.bringToFront();
                        // Stores the offset between the finger and the top-left corner, so the
                        // sticker keeps the same grip point while it is dragged.
                        basex = (int) (event.getRawX() - layoutParams.leftMargin);
                        basey = (int) (event.getRawY() - layoutParams.topMargin);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int rawx = (int) event.getRawX();
                        int rawy = (int) event.getRawY();
                        layBg = (RelativeLayout) getParent();
                        // Each axis is clamped on its own so that at least a third of the sticker
                        // stays inside the parent. With a width of 300 the left margin must stay
                        // above -200 and below the parent width minus 100; a move outside this
                        // range leaves that axis where it was.
                        if ((rawx - basex) > -(layGroup.getWidth() * 2 / 3) && (rawx - basex) < (layBg.getWidth() - layGroup.getWidth() / 3))
                            layoutParams.leftMargin = rawx - basex;
                        if ((rawy - basey) > -(layGroup.getHeight() * 2 / 3) && (rawy - basey) < (layBg.getHeight() - layGroup.getHeight() / 3))
                            layoutParams.topMargin = rawy - basey;
                        // Large negative right and bottom margins stop the RelativeLayout from
                        // shrinking the sticker when it is pushed past the parent's right or
                        // bottom edge.
                        layoutParams.rightMargin = -1000;
                        layoutParams.bottomMargin = -1000;
                        layGroup.setLayoutParams(layoutParams);
                        break;
                }
                return true;
            }
        });
        btnscl.setOnTouchListener(new OnTouchListener() {
            @SuppressLint("NewApi")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (freeze)
                    return freeze;

                int x = (int) event.getRawX();
                int y = (int) event.getRawY();
                layoutParams = (RelativeLayout.LayoutParams) layGroup.getLayoutParams();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        layGroup.invalidate();
                        basex = x;
                        basey = y;
                        basew = layGroup.getWidth();
                        baseh = layGroup.getHeight();
                        int[] loc = new int[2];
                        layGroup.getLocationOnScreen(loc);
                        margl = layoutParams.leftMargin;
                        margt = layoutParams.topMargin;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (image.getScaleType() != ImageView.ScaleType.FIT_XY)
                            image.setScaleType(ImageView.ScaleType.FIT_XY);

                        // Takes the screen angle of the drag vector, then subtracts the sticker's
                        // rotation so that dx and dy are measured along the sticker's own axes. At
                        // rotation 90, a 50 px drag straight down gives r - rotation = 0, so dx =
                        // 50 and dy = 0.
                        float r = (float) Math.toDegrees(Math.atan2(y - basey, x - basex));
                        if (r < 0) r += 360;
                        int dx = x - basex;
                        int dy = y - basey;
                        double distance = Math.sqrt((dx * dx) + (dy * dy));
                        dx = (int) (distance * Math.cos(Math.toRadians(r - layGroup.getRotation())));
                        dy = (int) (distance * Math.sin(Math.toRadians(r - layGroup.getRotation())));
                        // The change is doubled because the margin also moves back by dx, so the
                        // sticker grows about its centre. A width is only accepted between 201 and
                        // 1.5 times the parent width, and the same rule applies to the height.
                        int w1 = basew + (dx * 2);
                        int h1 = baseh + (dy * 2);
                        if (w1 <= layBg.getWidth() + (layBg.getWidth() / 2) && w1 > 200) {
                            layoutParams.width = w1;
                            layoutParams.leftMargin = margl - dx;
                        }
                        if (h1 <= layBg.getHeight() + (layBg.getHeight() / 2) && h1 > 200) {
                            layoutParams.height = h1;
                            layoutParams.topMargin = margt - dy;
                        }
                        layGroup.setLayoutParams(layoutParams);
                        // Fires the long-click listeners after each resize step, as setColor and
                        // resetImage also do after their changes.
                        layGroup.performLongClick();
                        break;
                }
                return true;
            }
        });
        btnrot.setOnTouchListener(new OnTouchListener() {
            @SuppressLint("NewApi")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (freeze) return freeze;
                layoutParams = (RelativeLayout.LayoutParams) layGroup.getLayoutParams();

                layBg = (RelativeLayout) getParent();
                int[] loc = new int[2];
                layBg.getLocationOnScreen(loc);
                // Converts the touch to the parent's coordinates so that it can be compared with
                // the margins.
                int x = (int) event.getRawX() - loc[0];
                int y = (int) event.getRawY() - loc[1];

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        layGroup.invalidate();
                        startDegree = layGroup.getRotation();
                        // The pivot is the sticker's centre in parent coordinates. y is flipped
                        // (pivy - y) so that atan2 measures angles counterclockwise with y
                        // pointing up.
                        pivx = layoutParams.leftMargin + (getWidth() / 2);
                        pivy = layoutParams.topMargin + (getHeight() / 2);
                        basex = x - pivx;
                        basey = pivy - y;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        x = x - pivx;
                        y = pivy - y;
                        double r1 = Math.toDegrees(Math.atan2(basey, basex));
                        double r2 = Math.toDegrees(Math.atan2(y, x));

                        // r1 - r2 is positive when the finger turns clockwise, which matches the
                        // clockwise direction of View rotation. It is cut to whole degrees and
                        // wrapped into 0..359. For example, a start point right of centre (0°) and
                        // a finger now below centre (-90°) give r3 = 90, so the sticker turns 90°
                        // clockwise from startDegree.
                        int r3 = (int) (r1 - r2);
                        if (r3 < 0) r3 += 360;
                        float f = (startDegree + r3) % 360;

                        layGroup.setRotation(f);
                        break;
                }
                return true;

            }
        });
        btndel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (freeze)
                    return;
                // The parent receives a click before the sticker is removed from it.
                layBg = (RelativeLayout) getParent();
                layBg.performClick();
                layBg.removeView(layGroup);
            }
        });
        btnflip.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                flip();
            }
        });

    }

    /**
     * Mirrors the image by toggling its Y rotation between 0 and 180; any value other than 180
     * becomes 180. This method does not check freeze.
     */
    public void flip() {
        if (image.getRotationY() == 180)
            image.setRotationY(0);
        else
            image.setRotationY(180);
    }

    public void setImage(String path) {
        // Picasso loads the image asynchronously, so the image may have no drawable for a short
        // time after this call.
        Picasso.get().load(path).into(image);
    }

    public int[] getScreenSizeInPixels() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        cntx.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int[] arr = {displaymetrics.widthPixels, displaymetrics.heightPixels};
        return arr;
    }

    public void disableAll() {
        btndel.setVisibility(View.GONE);
        btnflip.setVisibility(View.GONE);
        btnrot.setVisibility(View.GONE);
        btnscl.setVisibility(View.GONE);
        btnflip.setVisibility(View.GONE);
        imgring.setVisibility(View.GONE);
    }

    public ImageView getImageView() {
        return image;
    }

    public float getOpacity() {
        // Reads the image view's alpha, not the opacity field.
        return image.getAlpha();
    }

    public void resetImage() {
        originalBitmap = null;
        layGroup.performLongClick();
    }

    public void setColor(int color) {
        // Requires the image to have a drawable already, which means the image must have finished
        // loading.
        image.getDrawable().setColorFilter(null);
        // Each output colour channel is the average of the source R, G and B plus the matching
        // component of the tint, and alpha is left unchanged. A grey pixel of (90,90,90) tinted
        // with (255,0,0) becomes about (255,89,89), because each channel gives 0.33·270 ≈ 89 and
        // red is then clamped after adding 255.
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(new float[]
                {
                        0.33f, 0.33f, 0.33f, 0, Color.red(color),
                        0.33f, 0.33f, 0.33f, 0, Color.green(color),
                        0.33f, 0.33f, 0.33f, 0, Color.blue(color),
                        0, 0, 0, 1, 0});
        image.getDrawable().setColorFilter(filter);
        image.setTag(color);
        layGroup.performLongClick();
    }

    public void setFreeze(boolean freeze) {
        this.freeze = freeze;
    }

    public void setImageId() {
        // The image id is the group's id plus the counter, so each call gives a different offset.
        image.setId(layGroup.getId() + idCounter);
        idCounter++;
    }

    public void setLocation() {
        layBg = (RelativeLayout) getParent();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layGroup.getLayoutParams();
        // Places the sticker at a random spot, keeping 400 px clear at the right and bottom. The
        // parent must already be laid out; if it is smaller than 400 px, the range is negative and
        // so are the margins.
        layoutParams.topMargin = (int) (Math.random() * (layBg.getHeight() - 400));
        layoutParams.leftMargin = (int) (Math.random() * (layBg.getWidth() - 400));
        layGroup.setLayoutParams(layoutParams);
    }

    public void visiball() {
        btndel.setVisibility(View.VISIBLE);
        btnrot.setVisibility(View.VISIBLE);
        btnscl.setVisibility(View.VISIBLE);
        btnflip.setVisibility(View.VISIBLE);
        imgring.setVisibility(View.VISIBLE);
    }

    public interface DoubleTapListener {
        void onDoubleTap();
    }

}
