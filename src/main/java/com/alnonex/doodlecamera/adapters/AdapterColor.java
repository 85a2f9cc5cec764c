/*
 * Shows the fixed colours as plain swatches in the shared AdapterMain row. A tap reports the
 * colour string as the item name, so callers parse it themselves.
 */
package com.alnonex.doodlecamera.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A row of colour swatches; a tap gives the colour as a "#RRGGBB" string.
 */
public class AdapterColor extends AdapterMain {

    /**
     * Position n is COLORS[n], and that string is also the name passed to the listener.
     */
    private static final String[] COLORS = {"#FFFFFF", "#000000", "#F44336", "#E91E63", "#9C27B0", "#3F51B5",
            "#2196F3", "#00BCD4", "#4CAF50", "#CDDC39", "#FFEB3B", "#FF9800", "#795548", "#9E9E9E"};

    public AdapterColor(Context context) {
        super(context, "color", COLORS);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        // The name text that super set is cleared, leaving only the swatch and the selection
        // highlight that super applied.
        itemHolder.binding.tvName.setText(null);
        itemHolder.binding.ivImage.setVisibility(View.VISIBLE);
        itemHolder.binding.ivImage.setBackgroundColor(Color.parseColor(items[position]));
    }
}
