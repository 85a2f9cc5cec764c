package com.alnonex.doodlecamera.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding for R.layout.item_image. Each final field is a view from that layout, assigned once
 * in the constructor.
 */
public abstract class ItemImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;
  @NonNull
  public final TextView tvName;
  protected ItemImageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      ImageView ivImage,
      TextView tvName) {
    super(bindingComponent, root, localFieldCount);
    this.ivImage = ivImage;
    this.tvName = tvName;
  }
}
