package com.alnonex.doodlecamera.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding for R.layout.item_filter. Each final field is a view from that layout, assigned once
 * in the constructor.
 */
public abstract class ItemFilterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFilter;
  @NonNull
  public final TextView tvFilterName;
  protected ItemFilterBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      ImageView ivFilter,
      TextView tvFilterName) {
    super(bindingComponent, root, localFieldCount);
    this.ivFilter = ivFilter;
    this.tvFilterName = tvFilterName;
  }
}
