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

import com.alnonex.doodlecamera.R;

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
  @NonNull
  public static ItemClipartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemClipartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemClipartBinding)DataBindingUtil.<ItemClipartBinding>inflate(inflater, R.layout.item_clipart, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemClipartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemClipartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemClipartBinding)DataBindingUtil.<ItemClipartBinding>inflate(inflater, R.layout.item_clipart, null, false, bindingComponent);
  }
  public static ItemClipartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ItemClipartBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemClipartBinding)bind(bindingComponent, view, R.layout.item_clipart);
  }
}
