/*
 * Shows the bitmap the application holds as its temp image and gives that same bitmap to the click
 * handler, so the picture on screen is the one downloaded or shared.
 */
package com.alnonex.doodlecamera.main;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alnonex.doodlecamera.R;
import com.alnonex.doodlecamera.controller.OnClickListner;
import com.alnonex.doodlecamera.databinding.ActivityShareBinding;

/**
 * Shows the saved picture, which the editor left in the application, with download, share and
 * close.
 */
public class ShareActivity extends BaseActivity {

    private ActivityShareBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_share);
        // Read once in onCreate, so if the application later swaps in another temp bitmap, this
        // screen keeps the one it read here.
        Bitmap bitmap = app.getTempBitmap();
        binding.ivImage.setImageBitmap(bitmap);
        binding.setHandler(new OnClickListner(activity, bitmap));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeated on each resume so the one banner returns to this screen's layout.
        adViewToLayout(binding.adLayout);
    }
}
