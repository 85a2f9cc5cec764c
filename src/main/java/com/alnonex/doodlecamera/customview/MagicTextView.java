/*
 * An EditText that paints its text in several layered passes: an optional outer shadow, then the
 * plain text colour or a vertical two-colour gradient, then an optional outline stroke drawn line
 * by line. Appearance comes from XML attributes read in init or from the public setters, which
 * store values in fields that onDraw reads on the next draw. While onDraw runs the view is frozen,
 * so compound padding is pinned to a snapshot and invalidate and requestLayout calls are dropped.
 * This keeps the drawable removal and paint changes made in the middle of a draw from starting
 * another layout or draw pass, and unfreeze at the end of onDraw turns normal behaviour back on.
 */
package com.alnonex.doodlecamera.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;

import com.alnonex.doodlecamera.R;

import java.util.ArrayList;
import java.util.WeakHashMap;

public class MagicTextView extends AppCompatEditText {
    /**
     * Plain value holder whose fields onDraw passes straight to setShadowLayer: a blur radius, x
     * and y offsets in pixels, and an ARGB colour.
     */
    public static class Shadow {
        float radius;
        float dx;
        float dy;
        int color;

        public Shadow(float r, float x, float y, int c) {
            radius = r;
            dx = x;
            dy = y;
            color = c;
        }
    }

    private float strokeWidth;
    /**
     * Boxed so that null can mean "no stroke"; onDraw skips the whole stroke pass when this is
     * null.
     */
    private Integer strokeColor;
    private Paint.Join strokeJoin;
    private float strokeMiter;
    private WeakHashMap<String, Pair<Canvas, Bitmap>> canvasStore;
    private ArrayList<Shadow> innerShadows;
    /**
     * The single outer shadow; addOuterShadow replaces it and clearOuterShadows sets it to null,
     * which disables the shadow pass.
     */
    Shadow shadow;
    private Drawable foregroundDrawable;
    /**
     * The context this view was built with.
     */
    Context context;

    /**
     * Gradient end colours. When both are 0, onDraw draws the plain text colour; if either is
     * non-zero, it draws the gradient.
     */
    int color1 = 0;
    int color2 = 0;

    public MagicTextView(Context context) {
        super(context);
        this.context = context;
        init(null);
    }

    public MagicTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(attrs);
    }

    public MagicTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init(attrs);
    }

    /**
     * Called by every constructor. When attrs is null (a view created in code), only the
     * collections are set up and no styling is applied.
     */
    public void init(AttributeSet attrs) {
        innerShadows = new ArrayList<Shadow>();
        if (canvasStore == null) {
            canvasStore = new WeakHashMap<String, Pair<Canvas, Bitmap>>();
        }

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MagicTextView);
            String fontName = a.getString(R.styleable.MagicTextView_typeface);
            if (fontName != null) {
                // The font is looked up in the assets folder as fonts/<name>.ttf;
                // Typeface.createFromAsset throws if that file does not exist.
                Typeface myTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fontName + ".ttf");
                setTypeface(myTypeface);
            }
            /* Inner Shadow */
            if (a.hasValue(R.styleable.MagicTextView_innerShadowColor)) {
                // An inner shadow is added only when its colour attribute is set. Radius
                // and offsets default to 0.
                addInnerShadow(a.getDimensionPixelSize(R.styleable.MagicTextView_innerShadowRadius, 0), a.getDimensionPixelOffset(R.styleable.MagicTextView_innerShadowDx, 0), a.getDimensionPixelOffset(R.styleable.MagicTextView_innerShadowDy, 0), a.getColor(R.styleable.MagicTextView_innerShadowColor, Color.BLACK));
            }
            /* Outer Shadow */
            if (a.hasValue(R.styleable.MagicTextView_outerShadowColor)) {
                addOuterShadow(a.getDimensionPixelSize(R.styleable.MagicTextView_outerShadowRadius, 0), a.getDimensionPixelOffset(R.styleable.MagicTextView_outerShadowDx, 0), a.getDimensionPixelOffset(R.styleable.MagicTextView_outerShadowDy, 0), a.getColor(R.styleable.MagicTextView_outerShadowColor, Color.BLACK));
            }
            /* Stroke */
            if (a.hasValue(R.styleable.MagicTextView_strokeColor)) {
                // When the stroke attributes are missing, the width defaults to 1px and the miter
                // limit to 10. Both are read as dimensions, so they are converted to pixels.
                float strokeWidth = a.getDimensionPixelSize(R.styleable.MagicTextView_strokeWidth, 1);
                int strokeColor = a.getColor(R.styleable.MagicTextView_strokeColor, Color.BLACK);
                float strokeMiter = a.getDimensionPixelSize(R.styleable.MagicTextView_strokeMiter, 10);
                Paint.Join strokeJoin = null;

                // The enum attribute maps 0 to MITER, 1 to BEVEL and 2 to ROUND; any other value
                // leaves the join null.
                switch (a.getInt(R.styleable.MagicTextView_strokeJoinStyle, 0)) {
                    case 0:
                        strokeJoin = Paint.Join.MITER;
                        break;
                    case 1:
                        strokeJoin = Paint.Join.BEVEL;
                        break;
                    case 2:
                        strokeJoin = Paint.Join.ROUND;
                        break;
                }
                setStroke(strokeWidth, strokeColor, strokeJoin, strokeMiter);
            }
        }

        // setLayerType exists only from API 11 onward, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            if (innerShadows.size() > 0 || foregroundDrawable != null) {
                // only apply this if we need to
                setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
        }
    }

    public void setStroke(float width, int color, Paint.Join join, float miter) {
        strokeWidth = width;
        // A colour of 0 turns the stroke off: strokeColor becomes null and onDraw skips the
        // outline.
        strokeColor = (color == 0 ? null : color);
        strokeJoin = join;
        strokeMiter = miter;
    }

    public void setStroke(float width, int color) {
        // Shorthand for a miter join with limit 10; unlike the four-argument form, it also
        // invalidates.
        setStroke(width, color, Paint.Join.MITER, 10);
        invalidate();
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    /**
     * Only stores the colours, so the gradient appears on the next draw.
     */
    public void setGradient(int color1, int color2) {
        this.color1 = color1;
        this.color2 = color2;
    }

    public void addOuterShadow(float r, float x, float y, int c) {
        // Paint.setShadowLayer removes the shadow when the radius is 0, so 0 is raised to a tiny
        // value to keep a hard-edged shadow.
        if (r == 0) {
            r = 0.0001f;
        }
        shadow = new Shadow(r, x, y, c);
        invalidate();
    }

    public void addInnerShadow(float r, float x, float y, int c) {
        if (r == 0) {
            r = 0.0001f;
        }
        innerShadows.add(new Shadow(r, x, y, c));
    }

    public void clearInnerShadows() {
        innerShadows.clear();
    }

    public void clearOuterShadows() {
        this.shadow = null;
    }

    public void setForegroundDrawable(Drawable d) {
        this.foregroundDrawable = d;
    }

    /**
     * Returns a new ColorDrawable of the current text colour on each call when no foreground
     * drawable is set.
     */
    @Override
    public Drawable getForeground() {
        if (this.foregroundDrawable != null) {
            return this.foregroundDrawable;
        }
        return new ColorDrawable(this.getCurrentTextColor());
    }

    public void alpha(float alpha) {
        this.setAlpha(alpha);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // This first pass runs with the compound drawables still attached and with whatever paint
        // state the previous frame left behind.
        super.onDraw(canvas);
        // Freezing must come before the setters below, because they would otherwise request layout
        // or invalidate during the draw.
        freeze();
        Drawable restoreDrawable[] = this.getCompoundDrawables();
        int restoreColor = this.getCurrentTextColor();


        // With the drawables removed, the following passes draw only text; the frozen padding
        // keeps the text in the same position.
        this.setCompoundDrawables(null, null, null, null);

        if (shadow != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // Outer-shadow text is drawn with a software layer from API 16 onward.
                super.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
            setShadowLayer(shadow.radius, shadow.dx, shadow.dy, shadow.color);
            // Clearing the shader makes the shadow pass use the text colour instead of a gradient
            // left over from an earlier frame.
            this.getPaint()
                    .setShader(null);
            super.onDraw(canvas);
        } else {
            setShadowLayer(0, 0, 0, 0);
            super.onDraw(canvas);
        }


        if (this.color1 == 0 && this.color2 == 0) {
            setPaintFlags(Paint.DITHER_FLAG);
            this.getPaint()
                    .setShader(null);
            setPaintFlags(Paint.ANTI_ALIAS_FLAG);
            // The overridden setTextColor clears the shadow layer, so this pass draws plain text
            // over the shadow without a second shadow.
            this.setTextColor(restoreColor);
            super.onDraw(canvas);
        } else {
            setPaintFlags(Paint.DITHER_FLAG);
            // The gradient runs from y=0 to y=getLineHeight() and repeats. With a 40px line
            // height, y=0 gets color1, y=40 gets color2, and each following 40px band starts again
            // at color1.
            Shader textShader = new LinearGradient(0, 0, 0, getLineHeight(), new int[]{this.color1, this.color2}, new float[]{0, 1}, Shader.TileMode.REPEAT);
            setPaintFlags(Paint.ANTI_ALIAS_FLAG);
            // The shadow is cleared here so the gradient pass does not draw it a second time.
            this.getPaint()
                    .clearShadowLayer();
            this.getPaint()
                    .setShader(textShader);

            super.onDraw(canvas);
        }

        // draw text stroke
        if (strokeColor != null) {
            Canvas c = new Canvas();
            Paint strokePaint = new Paint();
            strokePaint.setColor(strokeColor);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(strokeWidth);
            strokePaint.setStrokeJoin(strokeJoin);
            strokePaint.setStrokeMiter(strokeMiter);
            strokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
            strokePaint.setTypeface(getTypeface());
            strokePaint.setTextSize(getTextSize());

            // Each layout line is stroked separately, using its own slice of the text from
            // getLineStart to getLineEnd, and is placed 10px right of the line's left edge.
            for (int i = 0; i < getLineCount(); i++) {
                String text = getText().toString().substring(getLayout()
                        .getLineStart(i), getLayout()
                        .getLineEnd(i));
                Rect bound = new Rect();
                getLineBounds(i, bound);
                Paint.FontMetrics fm = strokePaint.getFontMetrics();
                // The baseline is the line's bottom plus leading minus descent, or minus bottom
                // for the last line. For example, bottom 60, leading 0 and descent 10 give a
                // baseline of 50.
                if (i != getLineCount() - 1) {
                    canvas.drawText(text, getLayout().getLineLeft(i) + 10, bound.bottom + fm.leading - fm.descent, strokePaint);
                } else {
                    canvas.drawText(text, getLayout()
                            .getLineLeft(i) + 10, bound.bottom + fm.leading - fm.bottom, strokePaint);
                }
                super.onDraw(c);
            }
        }

        if (restoreDrawable != null) {
            // The drawables are put back with their intrinsic bounds, which replaces whatever
            // bounds they had before.
            this.setCompoundDrawablesWithIntrinsicBounds(restoreDrawable[0], restoreDrawable[1], restoreDrawable[2], restoreDrawable[3]);
        }
        unfreeze();
    }

    /**
     * Clears the shadow layer when setting the text color.
     */
    @Override
    public void setTextColor(int color) {
        // The shadow layer is cleared before the colour is applied, so any colour change removes
        // an outer shadow that setShadowLayer put on the paint.
        this.getPaint()
                .clearShadowLayer();
        super.setTextColor(color);
    }

    private int[] lockedCompoundPadding;
    private boolean frozen = false;

    /**
     * The padding snapshot is taken while the drawables are still attached, so the padding values
     * returned during the draw match the normal layout.
     */
    public void freeze() {
        lockedCompoundPadding = new int[]{this.getCompoundPaddingLeft(), this.getCompoundPaddingRight(), this.getCompoundPaddingTop(), this.getCompoundPaddingBottom()};
        frozen = true;
    }

    public void unfreeze() {
        frozen = false;
    }

    /**
     * While frozen, layout requests are dropped. Otherwise removing and restoring drawables inside
     * onDraw would schedule a layout on every frame.
     */
    @Override
    public void requestLayout() {
        if (!frozen) {
            super.requestLayout();
        }
    }

    @Override
    public void postInvalidate() {
        if (!frozen) {
            super.postInvalidate();
        }
    }

    @Override
    public void postInvalidate(int left, int top, int right, int bottom) {
        if (!frozen) {
            super.postInvalidate(left, top, right, bottom);
        }
    }

    /**
     * Invalidation calls are dropped while frozen, which stops the setters used in onDraw from
     * queuing another draw.
     */
    @Override
    public void invalidate() {
        if (!frozen) {
            super.invalidate();
        }
    }

    @Override
    public void invalidate(Rect rect) {
        if (!frozen) {
            super.invalidate(rect);
        }
    }

    @Override
    public void invalidate(int l, int t, int r, int b) {
        if (!frozen) {
            super.invalidate(l, t, r, b);
        }
    }

    /**
     * lockedCompoundPadding is read only while frozen, and freeze always assigns it first, so it
     * is never read before it is set.
     */
    @Override
    public int getCompoundPaddingLeft() {
        return frozen ? lockedCompoundPadding[0] : super.getCompoundPaddingLeft();
    }

    @Override
    public int getCompoundPaddingRight() {
        return frozen ? lockedCompoundPadding[1] : super.getCompoundPaddingRight();
    }

    @Override
    public int getCompoundPaddingTop() {
        return frozen ? lockedCompoundPadding[2] : super.getCompoundPaddingTop();
    }

    @Override
    public int getCompoundPaddingBottom() {
        return frozen ? lockedCompoundPadding[3] : super.getCompoundPaddingBottom();
    }
}
