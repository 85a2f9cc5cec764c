/*
 * Lists one "no filter" item followed by one item per file in the asset folder filter. Every item
 * shows the same preview bitmap with a label taken from the file name. A tap reports the position
 * and the lookup's asset URI, or null for no filter. The file list is read once, in the
 * constructor.
 */
package com.alnonex.doodlecamera.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnonex.doodlecamera.R;
import com.alnonex.doodlecamera.databinding.ItemFilterBinding;
import com.alnonex.doodlecamera.listner.AdapterOnFilterClick;

import java.io.IOException;

/**
 * The preset filters: item 0 is "no filter", each other item a lookup image in the asset folder
 * filter, shown with the photo and its name.
 */
public class AdapterFilter extends RecyclerView.Adapter {

    private Context context;
    private AdapterOnFilterClick filterOnClick;
    /**
     * File names from the filter folder. If listing fails, this stays empty and only the "no
     * filter" item appears.
     */
    private String[] lookups = new String[0];
    /**
     * The one preview shared by every row; it is null until setBitmap is called.
     */
    private Bitmap bitmap;

    public AdapterFilter(Context context) {
        this.context = context;
        try {
            lookups = context.getAssets().list("filter");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        notifyDataSetChanged();
    }

    public void onStickerClick(AdapterOnFilterClick onClick) {
        this.filterOnClick = onClick;
    }

    /**
     * Item positions are shifted by one because of the no-filter item: position 1 maps to
     * lookups[0], and position 0 maps to null.
     */
    private String path(int position) {
        return position == 0 ? null : "file:///android_asset/filter/" + lookups[position - 1];
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        itemHolder.binding.ivFilter.setImageBitmap(bitmap);
        // The label is the file name with its last extension removed, so "sepia.png" shows as
        // "sepia" and "a.b.png" as "a.b".
        itemHolder.binding.tvFilterName.setText(position == 0 ? context.getString(R.string.no_filter)
                : lookups[position - 1].replaceFirst("\\.[^.]*$", ""));
    }

    @Override
    public int getItemCount() {
        // The extra item is the "no filter" entry at position 0.
        return lookups.length + 1;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ItemFilterBinding binding;

        public ItemViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Both the index and the resolved path are passed, so the caller can tell "no filter"
            // apart from a real lookup.
            if (filterOnClick != null)
                filterOnClick.onClick(getAdapterPosition(), path(getAdapterPosition()));
        }
    }
}
