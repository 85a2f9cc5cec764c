package com.alnonex.doodlecamera.adapters;

import android.content.Context;

import com.alnonex.doodlecamera.R;
import com.alnonex.doodlecamera.listner.AdapterOnFilterClick;

/**
 * The paint tools: colour, size, opacity, eraser, undo and redo, in the order of the editor's
 * brush switch.
 */
public class AdapterBrush extends AdapterMain {

    public AdapterBrush(Context context) {
        super(context, "brush", R.array.brush);
    }

    public void onBrushClick(AdapterOnFilterClick onClick) {
        onNameClick(onClick);
    }
}
