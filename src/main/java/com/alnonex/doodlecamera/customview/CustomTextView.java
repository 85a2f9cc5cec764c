/*
 * An AppCompatTextView with no behaviour of its own, which layouts can name by this class.
 */
package com.alnonex.doodlecamera.customview;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * The editor's title text.
 */
public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
