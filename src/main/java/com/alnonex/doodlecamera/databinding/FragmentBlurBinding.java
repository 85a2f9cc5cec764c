/*
 * Declares the typed view handles of the blur fragment's layout and its two inflate entry points.
 * The three-argument inflate fills in the default binding component and hands off to the
 * four-argument one, which asks DataBindingUtil to inflate R.layout.fragment_blur. The concrete
 * subclass that comes back passes the image view, seek bar and done button to the protected
 * constructor, which keeps them in final fields.
 */
package com.alnonex.doodlecamera.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.AppCompatImageView;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.alnonex.doodlecamera.R;

/**
 * Binding for R.layout.fragment_blur. Each final field is a view from that layout, assigned once
 * in the constructor.
 */
public abstract class FragmentBlurBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivDone;
  @NonNull
  public final ImageView ivImage;
  @NonNull
  public final SeekBar seekBar;
  protected FragmentBlurBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      AppCompatImageView ivDone,
      ImageView ivImage,
      SeekBar seekBar) {
    super(bindingComponent, root, localFieldCount);
    this.ivDone = ivDone;
    this.ivImage = ivImage;
    this.seekBar = seekBar;
  }
  @NonNull
  public static FragmentBlurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns whatever component the app registered as the
    // default, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentBlurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds because this layout's binding class extends FragmentBlurBinding. With
    // attachToRoot false the view is not added to root, so the caller returns getRoot itself, as
    // FragmentBlur does.
    return (FragmentBlurBinding)DataBindingUtil.<FragmentBlurBinding>inflate(inflater, R.layout.fragment_blur, root, attachToRoot, bindingComponent);
  }
}
