/*
 * Exposes the frame layout and recycler view of a list fragment's layout. It declares a
 * click-listener setter whose value is kept in a bindable field.
 */
package com.selvodex.cool.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FraMain03Binding extends ViewDataBinding {
  /**
   * Set through setOnClickListener or variable ID 1. The subclass's executeBindings does not read
   * it.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView recycler;

  protected FraMain03Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recycler = recycler;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
