/*
 * Lists the adjust tools from the string array R.array.adjust in the shared AdapterMain row, and
 * reports a tap by its position and name.
 */
package com.alnonex.doodlecamera.adapters;

import android.content.Context;

import com.alnonex.doodlecamera.R;
import com.alnonex.doodlecamera.listner.AdapterOnFilterClick;

/**
 * The seven adjust tools, in the order of EditActivity.GroupFilterChange.
 */
public class AdapterAdjust extends AdapterMain {

    public AdapterAdjust(Context context) {
        super(context, "adjust", R.array.adjust);
    }

    public void onAdjustClick(AdapterOnFilterClick onClick) {
        onNameClick(onClick);
    }
}
