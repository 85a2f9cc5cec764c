/*
 * Abstract binding for the main screen. It exposes four clickable text views and an ad container,
 * plus a click handler that implementations wire to those views. The constructor takes the views
 * already found in the inflated layout.
 */
package com.alnonex.doodlecamera.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnonex.doodlecamera.controller.OnClickListner;

/**
 * Binding for R.layout.activity_main. Each final field is a view from that layout, assigned once
 * in the constructor.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adLayout;
  @NonNull
  public final TextView layoutCamera;
  @NonNull
  public final TextView layoutGallery;
  @NonNull
  public final TextView layoutMore;
  @NonNull
  public final TextView layoutShare;
  /**
   * The click handler; it may be null, and then the views have no click listener.
   */
  @Nullable
  protected OnClickListner mHandler;
  /**
   * The views arrive in this fixed order. Implementations must pass them in this order whatever
   * their index in the mapped array.
   */
  protected ActivityMainBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      LinearLayout adLayout,
      TextView layoutCamera,
      TextView layoutGallery,
      TextView layoutMore,
      TextView layoutShare) {
    super(bindingComponent, root, localFieldCount);
    this.adLayout = adLayout;
    this.layoutCamera = layoutCamera;
    this.layoutGallery = layoutGallery;
    this.layoutMore = layoutMore;
    this.layoutShare = layoutShare;
  }
  /**
   * Implementations store the handler and schedule a rebind, so listeners update on the next
   * binding pass.
   */
  public abstract void setHandler(@Nullable OnClickListner handler);
}
