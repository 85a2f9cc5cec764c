package com.alnonex.doodlecamera.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnonex.doodlecamera.R;
import com.alnonex.doodlecamera.databinding.ItemClipartBinding;
import com.alnonex.doodlecamera.listner.AdapterStickerOnClick;

import java.io.IOException;

/**
 * The stickers of one category, the images in the asset folder sticker/CATEGORY.
 */
public class AdapterClipArt extends RecyclerView.Adapter {

    private Context context;
    private AdapterStickerOnClick stickerOnClick;
    /**
     * Holds one URI per sticker, in the order the asset listing returns them; a row's position is
     * its index here.
     */
    private String[] paths = new String[0];

    public AdapterClipArt(Context context) {
        this.context = context;
    }

    public void onStickerClick(AdapterStickerOnClick onClick) {
        this.stickerOnClick = onClick;
    }

    public void changeSticker(String category) {
        try {
            String[] names = context.getAssets().list("sticker/" + category);
            paths = new String[names.length];
            for (int i = 0; i < names.length; i++)
                paths[i] = "file:///android_asset/sticker/" + category + "/" + names[i];
        } catch (IOException e) {
            // When the folder cannot be read, the list becomes empty rather than keeping the
            // previous category's stickers.
            paths = new String[0];
        }
        // Every row is redrawn, because all paths may have changed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_clipart, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        // The item layout loads the image from this URI through its binding.
        itemHolder.binding.setImageUri(paths[position]);
    }

    @Override
    public int getItemCount() {
        return paths.length;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ItemClipartBinding binding;

        public ItemViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no listener set, a tap does nothing; otherwise it passes the tapped sticker's
            // full asset URI.
            if (stickerOnClick != null)
                stickerOnClick.onClick(paths[getAdapterPosition()]);
        }
    }
}
