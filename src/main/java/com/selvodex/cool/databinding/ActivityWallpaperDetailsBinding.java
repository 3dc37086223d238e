/*
 * Exposes the wallpaper details screen's two image views and two text views. It also holds one
 * click listener, which the subclass hands to three of those views when it rebinds.
 */
package com.selvodex.cool.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWallpaperDetailsBinding extends ViewDataBinding {
  @Bindable
  protected View.OnClickListener mOnClickListener;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDetails;

  @NonNull
  public final TextView tvDown;

  @NonNull
  public final TextView tvSet;

  protected ActivityWallpaperDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ImageView ivDetails, TextView tvDown, TextView tvSet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivDetails = ivDetails;
    this.tvDown = tvDown;
    this.tvSet = tvSet;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
