package com.alnonex.doodlecamera.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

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
}
