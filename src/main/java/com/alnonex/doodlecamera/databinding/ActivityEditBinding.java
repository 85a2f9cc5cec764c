/*
 * A typed holder for the views of the activity_edit layout, each exposed as a final field so that
 * screen code reaches them without findViewById. ActivityEditBindingImpl supplies the views
 * through the protected constructor. The static inflate overloads inflate the layout through
 * DataBindingUtil, and bind wraps a view that is already inflated. The overloads that take no
 * DataBindingComponent pass DataBindingUtil's default component instead.
 */
package com.alnonex.doodlecamera.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.alnonex.doodlecamera.R;
import com.alnonex.doodlecamera.customview.BrushDrawingView;
import com.alnonex.doodlecamera.customview.CustomTextView;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public abstract class ActivityEditBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adLayout;
  @NonNull
  public final BrushDrawingView brushView;
  @NonNull
  public final FrameLayout frameLayout;
  @NonNull
  public final AppCompatImageView ivClose;
  @NonNull
  public final GPUImageView ivGpuImage;
  @Nullable
  public final ImageView ivImage;
  @NonNull
  public final AppCompatImageView ivSave;
  @NonNull
  public final LinearLayout layout;
  @NonNull
  public final RelativeLayout layoutAdjustSeek;
  @NonNull
  public final RelativeLayout layoutBottom;
  @NonNull
  public final RelativeLayout layoutBrushSeek;
  @NonNull
  public final RelativeLayout layoutClipArt;
  @NonNull
  public final RelativeLayout layoutHeader;
  @NonNull
  public final RelativeLayout layoutMain;
  @NonNull
  public final RelativeLayout layoutResize;
  @NonNull
  public final RelativeLayout layoutSaveView;
  @NonNull
  public final RecyclerView recyclerClipArt;
  @NonNull
  public final RecyclerView recyclerViewAdjust;
  @NonNull
  public final RecyclerView recyclerViewBrush;
  @NonNull
  public final RecyclerView recyclerViewCategory;
  @NonNull
  public final RecyclerView recyclerViewClipArts;
  @NonNull
  public final RecyclerView recyclerViewText;
  @NonNull
  public final SeekBar seekBar;
  @NonNull
  public final SeekBar seekBarBrush;
  @NonNull
  public final CustomTextView tvTitle;
  /**
   * localFieldCount is the number of observed fields the base class tracks. The view arguments
   * must follow this parameter order, because each one is assigned to the field of the same name.
   */
  protected ActivityEditBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      LinearLayout adLayout, BrushDrawingView brushView, FrameLayout frameLayout,
      AppCompatImageView ivClose, GPUImageView ivGpuImage, ImageView ivImage,
      AppCompatImageView ivSave, LinearLayout layout, RelativeLayout layoutAdjustSeek,
      RelativeLayout layoutBottom, RelativeLayout layoutBrushSeek, RelativeLayout layoutClipArt,
      RelativeLayout layoutHeader, RelativeLayout layoutMain, RelativeLayout layoutResize,
      RelativeLayout layoutSaveView, RecyclerView recyclerClipArt, RecyclerView recyclerViewAdjust,
      RecyclerView recyclerViewBrush, RecyclerView recyclerViewCategory,
      RecyclerView recyclerViewClipArts, RecyclerView recyclerViewText, SeekBar seekBar,
      SeekBar seekBarBrush, CustomTextView tvTitle) {
    super(bindingComponent, root, localFieldCount);
    this.adLayout = adLayout;
    this.brushView = brushView;
    this.frameLayout = frameLayout;
    this.ivClose = ivClose;
    this.ivGpuImage = ivGpuImage;
    this.ivImage = ivImage;
    this.ivSave = ivSave;
    this.layout = layout;
    this.layoutAdjustSeek = layoutAdjustSeek;
    this.layoutBottom = layoutBottom;
    this.layoutBrushSeek = layoutBrushSeek;
    this.layoutClipArt = layoutClipArt;
    this.layoutHeader = layoutHeader;
    this.layoutMain = layoutMain;
    this.layoutResize = layoutResize;
    this.layoutSaveView = layoutSaveView;
    this.recyclerClipArt = recyclerClipArt;
    this.recyclerViewAdjust = recyclerViewAdjust;
    this.recyclerViewBrush = recyclerViewBrush;
    this.recyclerViewCategory = recyclerViewCategory;
    this.recyclerViewClipArts = recyclerViewClipArts;
    this.recyclerViewText = recyclerViewText;
    this.seekBar = seekBar;
    this.seekBarBrush = seekBarBrush;
    this.tvTitle = tvTitle;
  }
  /**
   * Inflates with an optional parent. When attachToRoot is true, the inflated root is also added
   * to root.
   */
  @NonNull
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Always inflates R.layout.activity_edit, so the result can be cast to this binding type.
    return (ActivityEditBinding)DataBindingUtil.<ActivityEditBinding>inflate(inflater, R.layout.activity_edit, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates with no parent and without attaching, so the root receives no layout params from a
   * parent; the caller adds it to a container.
   */
  @NonNull
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityEditBinding)DataBindingUtil.<ActivityEditBinding>inflate(inflater, R.layout.activity_edit, null, false, bindingComponent);
  }
  /**
   * Uses DataBindingUtil's default component for a view that has already been inflated from
   * activity_edit.
   */
  public static ActivityEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityEditBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes the activity_edit layout id to ViewDataBinding's bind, so the binding is created for
    // that layout.
    return (ActivityEditBinding)bind(bindingComponent, view, R.layout.activity_edit);
  }
}
