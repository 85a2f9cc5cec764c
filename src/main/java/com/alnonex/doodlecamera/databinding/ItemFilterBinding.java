package com.alnonex.doodlecamera.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnonex.doodlecamera.R;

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
  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemFilterBinding)DataBindingUtil.<ItemFilterBinding>inflate(inflater, R.layout.item_filter, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemFilterBinding)DataBindingUtil.<ItemFilterBinding>inflate(inflater, R.layout.item_filter, null, false, bindingComponent);
  }
  public static ItemFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ItemFilterBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemFilterBinding)bind(bindingComponent, view, R.layout.item_filter);
  }
}
