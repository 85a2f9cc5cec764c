package com.alnonex.doodlecamera.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnonex.doodlecamera.databinding.ItemClipartBinding;
import com.alnonex.doodlecamera.listner.AdapterStickerOnClick;

import java.io.IOException;

/**
 * The stickers of one category, the images in the asset folder sticker/CATEGORY.
 */
public class AdapterClipArt extends RecyclerView.Adapter<AdapterClipArt.ItemViewHolder> {

    private Context context;
    private AdapterStickerOnClick stickerOnClick;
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
            paths = new String[0];
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(ItemClipartBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.binding.setImageUri(paths[position]);
    }

    @Override
    public int getItemCount() {
        return paths.length;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final ItemClipartBinding binding;

        ItemViewHolder(ItemClipartBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (stickerOnClick != null && position != RecyclerView.NO_POSITION)
                stickerOnClick.onClick(paths[position]);
        }
    }
}
