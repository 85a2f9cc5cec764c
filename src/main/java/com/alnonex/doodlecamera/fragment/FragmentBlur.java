package com.alnonex.doodlecamera.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.alnonex.doodlecamera.application.Application;
import com.alnonex.doodlecamera.databinding.FragmentBlurBinding;

/**
 * Shows the application's temp bitmap at the "w" x "h" size it is given and blurs it by the seek
 * bar; done hands the blurred bitmap to the callback and leaves.
 */
public class FragmentBlur extends Fragment implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    private FragmentBlurBinding binding;
    private BitmapCallBack bitmapCallBack;
    private Bitmap source, blurred;

    public void onBitmapCallBackListner(BitmapCallBack bitmapCallBack) {
        this.bitmapCallBack = bitmapCallBack;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentBlurBinding.inflate(inflater, container, false);
        source = ((Application) getActivity().getApplication()).getTempBitmap();
        blurred = source;
        binding.ivImage.getLayoutParams().width = getArguments().getInt("w");
        binding.ivImage.getLayoutParams().height = getArguments().getInt("h");
        binding.ivImage.setImageBitmap(source);
        binding.seekBar.setOnSeekBarChangeListener(this);
        binding.ivDone.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        blurred = blur(source, progress);
        binding.ivImage.setImageBitmap(blurred);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onClick(View v) {
        if (bitmapCallBack != null)
            bitmapCallBack.getBitmap(blurred);
        getFragmentManager().popBackStack();
    }

    /**
     * A box blur of the given radius, run along the rows and then along the columns; radius 0
     * gives the bitmap itself.
     */
    static Bitmap blur(Bitmap bitmap, int radius) {
        if (radius < 1)
            return bitmap;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] temp = new int[pixels.length];
        boxBlur(pixels, temp, width, height, 1, width, radius);
        boxBlur(temp, pixels, height, width, width, 1, radius);
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * Blurs each of the lines lines of length pixels, whose neighbours lie step apart and whose
     * starts lie lineStep apart, averaging each channel over the 2 * radius + 1 pixels around,
     * with the edge pixels repeated.
     */
    private static void boxBlur(int[] in, int[] out, int length, int lines, int step, int lineStep, int radius) {
        int window = 2 * radius + 1;
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            long a = 0, r = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                int p = in[start + Math.min(Math.max(i, 0), length - 1) * step];
                a += p >>> 24;
                r += (p >> 16) & 0xFF;
                g += (p >> 8) & 0xFF;
                b += p & 0xFF;
            }
            for (int i = 0; i < length; i++) {
                out[start + i * step] = (int) (a / window) << 24 | (int) (r / window) << 16 | (int) (g / window) << 8 | (int) (b / window);
                int leaving = in[start + Math.max(i - radius, 0) * step];
                int entering = in[start + Math.min(i + radius + 1, length - 1) * step];
                a += (entering >>> 24) - (leaving >>> 24);
                r += ((entering >> 16) & 0xFF) - ((leaving >> 16) & 0xFF);
                g += ((entering >> 8) & 0xFF) - ((leaving >> 8) & 0xFF);
                b += (entering & 0xFF) - (leaving & 0xFF);
            }
        }
    }

    public interface BitmapCallBack {
        void getBitmap(Bitmap bitmap);
    }
}
