/*
 * Fits the text to the view's inner box whenever the text, the view size, the minimum or the
 * maximum changes; all of these go through adjustTextSize. fittingSize binary-searches a copy of
 * the view's paint between the minimum and the maximum. fits accepts a size only when each word
 * fits the width and the wrapped text fits the height. The fitted size can be cached per text and
 * box, and the adjusting flag stops the method from running again while it applies its own result.
 */
package com.alnonex.doodlecamera.customview;

import android.content.Context;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import java.util.HashMap;
import java.util.Map;

/**
 * A MagicTextView that shrinks its text to fit its box: the largest size up to the one set with
 * setTextSize at which every word fits the width and all lines the height, never below the
 * minimum size.
 */
public class AutoResizeTextView extends MagicTextView {

    /**
     * In pixels. It starts at the XML text size and is replaced by every setTextSize call, so it
     * is the upper bound rather than the size shown.
     */
    private float maxTextSize;
    /**
     * In pixels. It stays 0 until setMinTextSize is called, so the search may go down to 0.
     */
    private float minTextSize;
    private boolean sizeCacheEnabled;
    /**
     * Maps "text|WxH" to a pixel size. It is emptied when caching is toggled and on reAdjust, so a
     * changed minimum or maximum cannot reuse stale sizes.
     */
    private final Map<String, Float> sizeCache = new HashMap<>();
    /**
     * True only while adjustTextSize applies its result, so any call back into it during that time
     * returns at once.
     */
    private boolean adjusting;

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // getTextSize gives pixels, the same unit that maxTextSize is kept in.
        maxTextSize = getTextSize();
    }

    public void enableSizeCache(boolean enable) {
        sizeCacheEnabled = enable;
        sizeCache.clear();
    }

    /**
     * The minimum, in sp as setTextSize takes it.
     */
    public void setMinTextSize(float size) {
        // COMPLEX_UNIT_SP scales by the user's font scale, so 12 sp at a scaled density of 2 is
        // stored as 24 px.
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        reAdjust();
    }

    @Override
    public void setTextSize(int unit, float size) {
        // The size is not applied directly: it becomes the new maximum, and the text is refitted
        // under it.
        maxTextSize = TypedValue.applyDimension(unit, size, getResources().getDisplayMetrics());
        reAdjust();
    }

    /**
     * Fits the text again, for example after the typeface has changed.
     */
    public void reAdjust() {
        sizeCache.clear();
        adjustTextSize();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        adjustTextSize();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        adjustTextSize();
    }

    private void adjustTextSize() {
        // The constructor of TextView sets its text before this class's fields exist.
        if (sizeCache == null || adjusting)
            return;
        // This is the area inside padding and compound drawables. Before layout both are 0 and
        // nothing is done; onSizeChanged runs the fit later.
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int height = getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom();
        if (width <= 0 || height <= 0)
            return;
        String text = getText().toString();
        // For example "Hi|300x100", so the same text in a resized box is measured again.
        String key = text + '|' + width + 'x' + height;
        Float size = sizeCacheEnabled ? sizeCache.get(key) : null;
        if (size == null) {
            size = fittingSize(text, width, height);
            if (sizeCacheEnabled)
                sizeCache.put(key, size);
        }
        adjusting = true;
        // fittingSize works in the paint's units, which are pixels.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        adjusting = false;
    }

    private float fittingSize(String text, int width, int height) {
        TextPaint paint = new TextPaint(getPaint());
        float low = minTextSize;
        // If the minimum exceeds the maximum, the minimum is used as both bounds.
        float high = Math.max(maxTextSize, minTextSize);
        // When the maximum already fits, the search is skipped.
        if (fits(paint, text, high, width, height))
            return high;
        // The search stops once the gap is at most half a pixel. low is either the minimum or a
        // size that was shown to fit, so when nothing fits the minimum is returned.
        while (high - low > 0.5f) {
            float middle = (low + high) / 2;
            if (fits(paint, text, middle, width, height))
                low = middle;
            else
                high = middle;
        }
        return low;
    }

    private boolean fits(TextPaint paint, String text, float size, int width, int height) {
        paint.setTextSize(size);
        // Words are split on whitespace. Without this check, StaticLayout would break a long word
        // across lines instead of the text shrinking.
        for (String word : text.split("\\s+")) {
            if (paint.measureText(word) > width)
                return false;
        }
        // The layout uses the view's own line spacing and font padding, so the measured height
        // matches what the TextView will draw.
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                .setIncludePad(getIncludeFontPadding())
                .build();
        return layout.getHeight() <= height;
    }
}
