/*
 * A text sticker that the user can drag, resize, rotate, mirror and delete inside a parent
 * RelativeLayout. It inflates a layout holding an auto-resizing text view, four handle buttons and
 * a ring into itself. Each gesture works by rewriting this view's RelativeLayout margins and size,
 * or by setting its rotation. Each gesture captures its start state on ACTION_DOWN and reads it on
 * ACTION_MOVE. Because the gestures share those fields, each gesture has to begin with a down
 * event on its own handle. A double tap makes the text editable, and while it is selected,
 * dragging is ignored.
 */
package com.alnonex.doodlecamera.sticker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ContextMenu;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.alnonex.doodlecamera.R;
import com.alnonex.doodlecamera.customview.AutoResizeTextView;

public class TextArtView extends RelativeLayout {
    public LayoutInflater mInflater;
    public AutoResizeTextView textViewArt;
    RelativeLayout layGroup, layBg;
    /**
     * When true, dragging and double-tap editing are disabled; the scale and rotate handles do not
     * check it.
     */
    boolean freeze = false;
    Activity cntx;
    Button btndel, btnrot, btnscl, btnflip, imgring;
    float startDegree, margl, margt;
    /**
     * basex and basey have a different meaning per gesture: the finger offset from the margins
     * when dragging, the start point when scaling, and the start vector from the pivot when
     * rotating.
     */
    int basex, basey, basew, baseh, pivx, pivy, size[];

    /**
     * The sticker is sized to two thirds of the screen width and one seventh of its height,
     * centred in v's current size, so v should already be laid out. Example: on a 1080x1920 screen
     * it is 720x274; with v at 1080x1500, leftMargin is 540-360=180 and topMargin is 750-137=613.
     */
    public TextArtView(final Activity context, View v) {
        super(context);
        this.cntx = context;
        size = getScreenSizeInPixels();
        layGroup = this;
        basex = basey = pivx = pivy = 0;
        mInflater = (LayoutInflater) cntx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with attachToRoot true puts the layout's children inside this view, so the
        // findViewById calls below resolve against it.
        mInflater.inflate(R.layout.textart, this, true);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                size[0] - size[0] / 3,
                size[1] / 7);
        lp.leftMargin = v.getWidth() / 2 - lp.width / 2;
        lp.topMargin = v.getHeight() / 2 - lp.height / 2;
        layGroup.setLayoutParams(lp);

        // The view has not been added to a parent yet, so the touch and click handlers read
        // getParent again before they use layBg.
        layBg = (RelativeLayout) getParent();

        textViewArt = findViewById(R.id.textviewart);

        textViewArt.setText(R.string.doubletaptoedit);
        textViewArt.setGravity(Gravity.CENTER);
        textViewArt.enableSizeCache(true);
        textViewArt.setCursorVisible(false);
        textViewArt.setTextSize(400);
        textViewArt.setTextColor(Color.WHITE);
        textViewArt.setMinTextSize(8);

        btndel = findViewById(R.id.close);
        btnrot = findViewById(R.id.rotate);
        btnscl = findViewById(R.id.zoom);
        btnflip = findViewById(R.id.flip);
        imgring = findViewById(R.id.outring);

        textViewArt.setOnCreateContextMenuListener(new ContextMenuListener());
        textViewArt.setOnTouchListener(new DragTouchListener());
        btnscl.setOnTouchListener(new ScaleTouchListener());
        btnrot.setOnTouchListener(new RotateTouchListener());
        btndel.setOnClickListener(new DeleteClickListener());

        btnflip.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                flip();
            }
        });
    }

    /**
     * Only the text is mirrored, not the handles; the exact comparison works because 0 and 180 are
     * the only values set here.
     */
    public void flip() {
        if (textViewArt.getRotationY() == 180.0f) {
            textViewArt.setRotationY(0.0f);
        } else {
            textViewArt.setRotationY(180.0f);
        }
    }

    public int[] getScreenSizeInPixels() {
        DisplayMetrics metrics = new DisplayMetrics();
        cntx.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int[] result = new int[]{
                metrics.widthPixels, metrics.heightPixels};

        return result;
    }

    /**
     * Hides every handle and makes the text non-editable without changing freeze, so the next drag
     * that starts with ACTION_DOWN shows the handles again.
     */
    public void disableAll() {
        btndel.setVisibility(GONE);
        btnrot.setVisibility(GONE);
        btnscl.setVisibility(GONE);
        imgring.setVisibility(GONE);
        btnflip.setVisibility(GONE);

        textViewArt.setCursorVisible(false);
        textViewArt.setSelected(false);

        textViewArt.setFocusable(false);
        textViewArt.setFocusableInTouchMode(false);
        textViewArt.setClickable(false);
    }

    public void setTextGrevity(int gravity) {
        textViewArt.setGravity(gravity);
    }

    public void setFreeze(boolean freeze) {
        this.freeze = freeze;
    }

    /**
     * Setting a null typeface with NORMAL style first clears any fake bold or text skew that an
     * earlier styled setTypeface call left on the paint.
     */
    public void setFont(Typeface tf) {
        textViewArt.setTypeface(null, Typeface.NORMAL);
        textViewArt.setTypeface(tf);
        textViewArt.reAdjust();

    }

    public void setTextColor(int color) {
        textViewArt.setTextColor(color);
        textViewArt.reAdjust();
    }

    public void setStorkeColor(int color) {
        textViewArt.setStroke(4f, color);
    }

    public void setShadowColor(int color) {
        textViewArt.addOuterShadow(6f, 0, 8, color);
    }

    public TextPaint getPaint() {
        return textViewArt.getPaint();
    }

    /**
     * The gradient runs vertically from y=0 to the text view's height at the moment of the call,
     * so it is not refitted if the view is later resized.
     */
    public void setGradient(int cs, int ce) {
        TextPaint paint = textViewArt.getPaint();
        Shader textShader = new LinearGradient(0, 0, 0, textViewArt.getHeight(),
                new int[]{cs, ce},
                new float[]{0, 1}, Shader.TileMode.CLAMP);
        paint.setShader(textShader);
    }

    public String getText() {
        return textViewArt.getText().toString();
    }

    /**
     * Restores the placeholder; a double tap clears only this exact string.
     */
    public void setText() {

        textViewArt.setText(R.string.doubletaptoedit);
    }

    public boolean isfrz() {
        return freeze;
    }

    class ContextMenuListener implements OnCreateContextMenuListener {

        @Override
        public void onCreateContextMenu(ContextMenu menu, View v,
                                        ContextMenu.ContextMenuInfo menuInfo) {
        }
    }

    class DragTouchListener implements OnTouchListener {
        final GestureDetector gestureDetector = new GestureDetector(cntx,
                new DoubleTapListener());

        class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Turns on editing; the selected flag then makes onTouch return early, so the
                // sticker stops moving until disableAll clears it.
                if (!freeze) {
                    textViewArt.setFocusable(true);
                    textViewArt.setFocusableInTouchMode(true);
                    textViewArt.setClickable(true);
                    textViewArt.setSelected(true);
                    textViewArt.setCursorVisible(true);
                    // The placeholder is cleared so typing starts on empty text; any other text is
                    // kept.
                    if (textViewArt.getText().toString()
                            .equals(cntx.getString(R.string.doubletaptoedit)))
                        textViewArt.setText("");
                }
                return false;
            }
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // These params are changed in place and reapplied with setLayoutParams below.
            RelativeLayout.LayoutParams layoutParams = (LayoutParams) layGroup
                    .getLayoutParams();
            if (freeze)
                return false;
            if (textViewArt.isSelected())
                return false;

            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    layBg = (RelativeLayout) getParent();
                    layGroup.performClick();
                    btndel.setVisibility(VISIBLE);
                    btnrot.setVisibility(VISIBLE);
                    btnscl.setVisibility(VISIBLE);
                    btnflip.setVisibility(VISIBLE);
                    imgring.setVisibility(VISIBLE);
                    layGroup.bringToFront();
                    // Stores the finger's offset from the sticker's margins so the sticker does
                    // not jump under the finger. Example: raw x 500 with leftMargin 180 gives
                    // basex 320; moving to 560 sets leftMargin to 240.
                    basex = (int) (event.getRawX() - layoutParams.leftMargin);
                    basey = (int) (event.getRawY() - layoutParams.topMargin);
                    break;
                case MotionEvent.ACTION_MOVE:
                    int x_cord = (int) event.getRawX();
                    int y_cord = (int) event.getRawY();
                    // Each axis is clamped separately, keeping at least a third of the sticker
                    // inside the parent. Example: a 720-wide sticker in a 1080-wide parent accepts
                    // a left margin strictly between -480 and 840; outside that range, only this
                    // axis keeps its old margin.
                    if (x_cord - basex > -(layGroup.getWidth() * 2 / 3)
                            && x_cord - basex < (layBg.getWidth() - layGroup.getWidth() / 3)) {
                        layoutParams.leftMargin = x_cord - basex;
                    }
                    if (y_cord - basey > -(layGroup.getHeight() * 2 / 3)
                            && y_cord - basey < (layBg.getHeight() - layGroup
                            .getHeight() / 3)) {
                        layoutParams.topMargin = y_cord - basey;
                    }
                    // Large negative right and bottom margins stop RelativeLayout from shrinking
                    // the sticker to fit when it extends past the parent's right or bottom edge.
                    layoutParams.rightMargin = -1000;
                    layoutParams.bottomMargin = -1000;
                    layGroup.setLayoutParams(layoutParams);
                    break;
            }

            layGroup.invalidate();
            // Every event, moves included, is passed to the gesture detector so it can recognise
            // double taps, and its result becomes the return value.
            return gestureDetector.onTouchEvent(event);
        }
    }

    class ScaleTouchListener implements OnTouchListener {

        @SuppressLint("NewApi")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int x_cord = (int) event.getRawX();
            int y_cord = (int) event.getRawY();
            int x = 0;
            int y = 0;

            layBg = (RelativeLayout) getParent();
            LayoutParams params = (LayoutParams) layGroup.getLayoutParams();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Records the finger position, size and margins at the start of the resize;
                    // each move is measured against these.
                    basex = x_cord;
                    basey = y_cord;
                    basew = layGroup.getWidth();
                    baseh = layGroup.getHeight();
                    int[] location = new int[2];
                    layGroup.getLocationOnScreen(location);
                    margl = params.leftMargin;
                    margt = params.topMargin;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float ca = 0.0f, ba = 0.0f;
                    // The angle of the drag vector in screen coordinates, mapped into 0 to 360.
                    ca = (float) Math.toDegrees(Math.atan2(y_cord - basey, x_cord
                            - basex));
                    if (ca < 0)
                        ca = 360 + ca;
                    ba = layGroup.getRotation();
                    Log.d("rot", "BA: " + ba + " CA:" + ca);
                    x = x_cord - basex;
                    y = y_cord - basey;
                    double distance = Math
                            .sqrt((x * x) + (y * y));
                    // Subtracting the sticker's rotation projects the drag onto the sticker's own
                    // width and height axes. Example: at rotation 90, dragging straight down 50 px
                    // gives ca-ba=0, so x=50 and y=0, and the width grows by 100 rather than the
                    // height.
                    x = (int) (distance * Math.cos(Math.toRadians(ca - ba)));
                    y = (int) (distance * Math.sin(Math.toRadians(ca - ba)));
                    // Size grows by twice the drag while the margin moves back by the drag, so the
                    // centre stays in place.
                    int w = basew + x * 2;
                    int h = baseh + y * 2;
                    // Width must stay at most 1.5 times the parent width and above 150 px while
                    // the text size is at least 8; otherwise that dimension and its margin stay
                    // unchanged.
                    if (w <= (layBg.getWidth() + layBg.getWidth() / 2)
                            && textViewArt.getTextSize() >= 8 && w > 150) {
                        params.width = w;
                        params.leftMargin = (int) (margl - x);
                    }
                    if (h <= (layBg.getHeight() + layBg.getHeight() / 2)
                            && textViewArt.getTextSize() >= 8 && h > 150) {
                        params.height = h;
                        params.topMargin = (int) (margt - y);
                    }
                    layGroup.setLayoutParams(params);
                    break;
            }
            layGroup.invalidate();
            return true;
        }
    }

    class RotateTouchListener implements OnTouchListener {

        @SuppressLint("NewApi")
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            int cpx = (int) event.getRawX();
            int cpy = (int) event.getRawY();
            int x = 0;
            int y = 0;

            LayoutParams params = (LayoutParams) layGroup.getLayoutParams();
            layBg = (RelativeLayout) getParent();
            int[] location = new int[2];
            layBg.getLocationOnScreen(location);
            // Subtracting the parent's screen position makes the touch point parent-relative, the
            // same space as the margins.
            cpx -= location[0];
            cpy -= location[1];

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startDegree = layGroup.getRotation();
                    // The pivot is the sticker's centre, and y is flipped to pivy-cpy so that
                    // atan2 gets an upward y axis.
                    pivx = params.leftMargin + getWidth() / 2;
                    pivy = params.topMargin + getHeight() / 2;
                    basex = cpx - pivx;
                    basey = pivy - cpy;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // angle between the initial and the current touch vector around the pivot
                    y = pivy - cpy;
                    x = cpx - pivx;
                    double a = Math.atan2(basey, basex);
                    a = Math.toDegrees(a);
                    double b = Math.atan2(y, x);
                    b = Math.toDegrees(b);
                    // With y flipped, a-b is a clockwise turn on screen. Example: start vector
                    // pointing right (a=0), finger now below the pivot (b=-90), degree 90. The
                    // cast truncates to whole degrees, and negatives wrap into 0 to 359.
                    int degree = (int) (a - b);
                    if (degree < 0)
                        degree += 360;
                    layGroup.setRotation((startDegree + degree) % 360);
                    break;
            }
            layGroup.invalidate();
            return true;
        }
    }

    class DeleteClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            layBg = (RelativeLayout) getParent();
            // The parent's click handler runs while the sticker is still attached, and then the
            // sticker is removed from it.
            layBg.performClick();
            layBg.removeView(layGroup);
        }
    }
}
