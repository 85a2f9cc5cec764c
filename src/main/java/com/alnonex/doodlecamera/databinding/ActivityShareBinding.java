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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnonex.doodlecamera.R;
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
  @Nullable
  protected OnClickListner mHandler;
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
  public abstract void setHandler(@Nullable OnClickListner handler);
  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityShareBinding)DataBindingUtil.<ActivityShareBinding>inflate(inflater, R.layout.activity_share, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityShareBinding)DataBindingUtil.<ActivityShareBinding>inflate(inflater, R.layout.activity_share, null, false, bindingComponent);
  }
  public static ActivityShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityShareBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityShareBinding)bind(bindingComponent, view, R.layout.activity_share);
  }
}
