package com.alnonex.doodlecamera.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

/**
 * Binding for R.layout.item_clipart. Each final field is a view from that layout, assigned once
 * in the constructor.
 */
public abstract class ItemClipartBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClipArt;
  @Nullable
  protected String mImageUri;
  protected ItemClipartBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      ImageView ivClipArt) {
    super(bindingComponent, root, localFieldCount);
    this.ivClipArt = ivClipArt;
  }
  public abstract void setImageUri(@Nullable String imageUri);
}
