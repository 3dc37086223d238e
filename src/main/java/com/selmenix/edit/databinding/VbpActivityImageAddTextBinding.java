/*
 * Declares the add-text screen's four view handles and one bindable click listener. The views are
 * fixed once in the constructor, while the generated Impl subclass implements the setter and
 * decides which view receives the listener.
 */
package com.selmenix.edit.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class VbpActivityImageAddTextBinding extends ViewDataBinding {
  /**
   * Read by the Impl's binding pass, which hands it to tvAdd. Null is allowed and then clears the
   * button's listener.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  @NonNull
  public final EditText etText;

  @NonNull
  public final FrameLayout flCanvas;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvAdd;

  protected VbpActivityImageAddTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etText, FrameLayout flCanvas, ImageView ivImg, TextView tvAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etText = etText;
    this.flCanvas = flCanvas;
    this.ivImg = ivImg;
    this.tvAdd = tvAdd;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
