/*
 * Declares the filter screen's preview image and list handles, set once in the constructor, plus
 * one bindable click listener whose setter the Impl subclass implements.
 */
package com.selmenix.edit.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class VbpActivityPictureFilter02Binding extends ViewDataBinding {
  /**
   * The Impl stores this, sets bit 0x1 and requests a rebind.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RecyclerView rv;

  protected VbpActivityPictureFilter02Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImg, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
    this.rv = rv;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
