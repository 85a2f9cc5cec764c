/*
 * Base row adapter that shows an array of names, highlights one selected position, and forwards
 * taps to a single AdapterOnClick listener. A tap never changes the selection itself. The listener
 * learns whether the tapped row was already the selected one and decides by calling
 * selectPosition. onNameClick lets subclasses such as AdapterAdjust and AdapterColor offer a
 * simpler position-and-name callback on top of the same listener slot.
 */
package com.alnonex.doodlecamera.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnonex.doodlecamera.R;
import com.alnonex.doodlecamera.databinding.ItemImageBinding;
import com.alnonex.doodlecamera.listner.AdapterOnClick;
import com.alnonex.doodlecamera.listner.AdapterOnFilterClick;

/**
 * A row of named items from a string array (the editor's categories, the sticker categories or
 * the text options; type names which); the selected item is highlighted, and -1 selects none.
 */
public class AdapterMain extends RecyclerView.Adapter {

    protected Context context;
    /**
     * The shown names, in order; a row's position is its index here.
     */
    protected String[] items;
    private AdapterOnClick adapterOnClick;
    /**
     * The highlighted row. It is -1 until selectPosition is called and changes only through that
     * method.
     */
    private int selectPosition = -1;

    /**
     * Loads the names from a string-array resource, then delegates to the array constructor.
     */
    public AdapterMain(Context context, String type, int arrayId) {
        this(context, type, context.getResources().getStringArray(arrayId));
    }

    protected AdapterMain(Context context, String type, String[] items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Only one listener is kept, so a later call here or to onNameClick replaces the earlier one.
     */
    public void onItemClickListner(AdapterOnClick onClickListner) {
        this.adapterOnClick = onClickListner;
    }

    /**
     * Reports a tap with the item's position and name alone.
     */
    protected void onNameClick(final AdapterOnFilterClick onClick) {
        // Wraps the simpler callback and drops the selected flag.
        onItemClickListner(new AdapterOnClick() {
            @Override
            public void onClick(int position, String name, boolean selected) {
                onClick.onClick(position, name);
            }
        });
    }

    /**
     * Redraws every row, because both the old and the new highlighted rows must change.
     */
    public void selectPosition(int position) {
        selectPosition = position;
        notifyDataSetChanged();
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * This needs a selected position inside items, so it cannot be used while the selection is -1.
     */
    public String getSelectedCategory() {
        return items[selectPosition];
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        itemHolder.binding.tvName.setText(items[position]);
        // The background is set on every bind, because recycled holders would otherwise keep an
        // old highlight.
        itemHolder.binding.getRoot().setBackgroundColor(position == selectPosition
                ? ContextCompat.getColor(context, R.color.colorAccent) : Color.TRANSPARENT);
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ItemImageBinding binding;

        public ItemViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The third argument is true when the tapped row is the current selection, which lets
            // the caller treat it as a second tap.
            if (adapterOnClick != null)
                adapterOnClick.onClick(getAdapterPosition(), items[getAdapterPosition()], getAdapterPosition() == selectPosition);
        }
    }
}
