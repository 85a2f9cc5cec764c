/*
 * Abstract binding for the share screen. It exposes the close icon, the image preview, the
 * download and share actions, and an ad container, plus a click handler. Implementations attach
 * that handler to the clickable views. The constructor takes the views already found in the
 * inflated layout.
 */
package com.alnonex.doodlecamera.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.support.v7.widget.AppCompatImageView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnonex.doodlecamera.controller.OnClickListner;

/**
 * Binding for R.layout.activity_share. Each final field is a view from that layout, assigned once
 * in the constructor.
 */
public abstract class ActivityShareBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adLayout;
  @NonNull
  public final AppCompatImageView ivClose;
  @NonNull
  public final ImageView ivImage;
  @NonNull
  public final TextView layoutDownloadImage;
  @NonNull
  public final TextView layoutShareImage;
  /**
   * The click handler; while it is null, the bound views have no click listener.
   */
  @Nullable
  protected OnClickListner mHandler;
  /**
   * The views arrive in this fixed parameter order, which implementations must follow whatever
   * index each view has in the mapped array.
   */
  protected ActivityShareBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      LinearLayout adLayout,
      AppCompatImageView ivClose,
      ImageView ivImage,
      TextView layoutDownloadImage,
      TextView layoutShareImage) {
    super(bindingComponent, root, localFieldCount);
    this.adLayout = adLayout;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.layoutDownloadImage = layoutDownloadImage;
    this.layoutShareImage = layoutShareImage;
  }
  /**
   * Implementations store the handler and schedule a rebind, so the listeners change on the next
   * binding pass.
   */
  public abstract void setHandler(@Nullable OnClickListner handler);
}
