package com.alnonex.doodlecamera.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alnonex.doodlecamera.R;

/**
 * Binding for R.layout.item_text. Each final field is a view from that layout, assigned once
 * in the constructor.
 */
public abstract class ItemTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTextFont;
  protected ItemTextBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      TextView tvTextFont) {
    super(bindingComponent, root, localFieldCount);
    this.tvTextFont = tvTextFont;
  }
  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemTextBinding)DataBindingUtil.<ItemTextBinding>inflate(inflater, R.layout.item_text, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemTextBinding)DataBindingUtil.<ItemTextBinding>inflate(inflater, R.layout.item_text, null, false, bindingComponent);
  }
  public static ItemTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ItemTextBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemTextBinding)bind(bindingComponent, view, R.layout.item_text);
  }
}
