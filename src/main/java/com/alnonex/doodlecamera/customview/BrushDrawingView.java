/*
 * Records finger strokes as Path and Paint pairs and redraws all of them in onDraw, with the
 * stroke in progress drawn on top. Each stroke's paint is built when the finger goes down from the
 * current colour, size, opacity and eraser state, so later setter calls never change finished
 * strokes. Undo and redo move whole strokes between two stacks, and a new finished stroke clears
 * the redo stack. Touches are taken only while drawing mode is on.
 */
package com.alnonex.doodlecamera.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the finger's path with the brush colour, size and opacity while drawing mode is on; the
 * eraser clears strokes with its own size. Finished strokes can be undone and redone.
 */
public class BrushDrawingView extends View {

    /**
     * Finished strokes in drawing order. The order matters because an eraser stroke clears only
     * what is drawn before it.
     */
    private final List<Stroke> strokes = new ArrayList<>();
    /**
     * Undone strokes, with the most recently undone at the end.
     */
    private final List<Stroke> redoStrokes = new ArrayList<>();
    /**
     * The stroke under the finger; it is null between gestures.
     */
    private Stroke current;
    private boolean drawingMode;
    private boolean eraser;
    private int brushColor = Color.BLACK;
    /**
     * This and eraserSize are stroke widths in pixels.
     */
    private float brushSize = 25;
    private float eraserSize = 50;
    /**
     * Paint alpha, from 0 (invisible) to 255 (opaque).
     */
    private int opacity = 255;

    public BrushDrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Erased pixels are cleared in this view's own layer, not in the image beneath it.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setBrushDrawingMode(boolean drawingMode) {
        this.drawingMode = drawingMode;
    }

    /**
     * Choosing a colour, a size or an opacity leaves eraser mode. Setting the eraser size does
     * not.
     */
    public void setBrushColor(int color) {
        brushColor = color;
        eraser = false;
    }

    public void setBrushSize(float size) {
        brushSize = size;
        eraser = false;
    }

    public void setOpacity(int opacity) {
        this.opacity = opacity;
        eraser = false;
    }

    public void setBrushEraserSize(float size) {
        eraserSize = size;
    }

    public void brushEraser() {
        eraser = true;
    }

    public void undo() {
        if (!strokes.isEmpty()) {
            // The last finished stroke moves onto the redo stack. With no strokes, nothing
            // happens.
            redoStrokes.add(strokes.remove(strokes.size() - 1));
            invalidate();
        }
    }

    public void redo() {
        if (!redoStrokes.isEmpty()) {
            strokes.add(redoStrokes.remove(redoStrokes.size() - 1));
            invalidate();
        }
    }

    public void clearAll() {
        strokes.clear();
        redoStrokes.clear();
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the touch reach the views underneath when drawing is off.
        if (!drawingMode)
            return false;
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The paint is fixed here, at touch-down, for the whole stroke.
                current = new Stroke(newPaint());
                current.path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null)
                    current.path.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (current != null) {
                    current.path.lineTo(x, y);
                    strokes.add(current);
                    // Any redo history is dropped once a new stroke is finished, as in a usual
                    // undo stack.
                    redoStrokes.clear();
                    current = null;
                }
                break;
        }
        invalidate();
        return true;
    }

    private Paint newPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        if (eraser) {
            paint.setStrokeWidth(eraserSize);
            // CLEAR makes the stroke wipe pixels in this view's layer instead of painting over
            // them.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            paint.setStrokeWidth(brushSize);
            paint.setColor(brushColor);
            // setColor replaces the alpha along with the colour, so the opacity must be applied
            // after it.
            paint.setAlpha(opacity);
        }
        return paint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The whole list is replayed on every frame, so undo only needs to drop a stroke and
        // invalidate.
        for (Stroke stroke : strokes)
            canvas.drawPath(stroke.path, stroke.paint);
        if (current != null)
            canvas.drawPath(current.path, current.paint);
    }

    private static class Stroke {
        final Path path = new Path();
        final Paint paint;

        Stroke(Paint paint) {
            this.paint = paint;
        }
    }
}
