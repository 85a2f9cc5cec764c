/*
 * Lists every file in the app's font asset folder as a RecyclerView row and draws each row's
 * sample text in that font. The folder is read once in the constructor, so the row count and the
 * name at each position stay fixed for the adapter's life, while each bind loads the Typeface from
 * the asset again. A tapped row reports its position and its asset path to the listener set
 * through onItemClickListner.
 */
package com.alnonex.doodlecamera.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnonex.doodlecamera.R;
import com.alnonex.doodlecamera.databinding.ItemTextBinding;
import com.alnonex.doodlecamera.listner.AdapterOnClick;

import java.io.IOException;

public class AdapterText extends RecyclerView.Adapter {

    private Context context;
    private AdapterOnClick adapterOnClick;
    /**
     * Bare file names under the font asset folder, in the order the asset manager listed them; the
     * path for row i is built as "font/" + fonts[i], so a name like x.ttf becomes "font/x.ttf".
     */
    private String[] fonts;

    public AdapterText(Context context) {
        this.context = context;
        try {
            fonts = context.getAssets().list("font");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void onItemClickListner(AdapterOnClick onClickListner) {
        this.adapterOnClick = onClickListner;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;

        // The Typeface is created from the same asset path that a click on this row later reports.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "font/" + fonts[position]);
        itemHolder.binding.tvTextFont.setTypeface(typeface);
        itemHolder.binding.tvTextFont.invalidate();
    }

    @Override
    public int getItemCount() {
        return fonts.length;
    }

    public void selectPosition(int position) {

    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ItemTextBinding binding;

        public ItemViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Passes the same asset path the row was drawn with, so the receiver can load the
            // matching Typeface; the third argument is always false here.
            if (adapterOnClick != null)
                adapterOnClick.onClick(getAdapterPosition(), "font/" + fonts[getAdapterPosition()], false);
        }
    }
}
