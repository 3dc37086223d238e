/*
 * Exposes a frame layout and seven text views from one fragment layout. It also declares the
 * setter through which a single click listener reaches all seven text views on rebind.
 */
package com.selvodex.cool.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FraMain01Binding extends ViewDataBinding {
  /**
   * setOnClickListener stores this value, and the subclass applies it in executeBindings. It stays
   * null until set.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  @NonNull
  public final FrameLayout container5;

  @NonNull
  public final TextView iv01, iv02, iv03, iv04, iv05, iv06, iv07;

  protected FraMain01Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container5, TextView iv01, TextView iv02, TextView iv03, TextView iv04,
      TextView iv05, TextView iv06, TextView iv07) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container5 = container5;
    this.iv01 = iv01;
    this.iv02 = iv02;
    this.iv03 = iv03;
    this.iv04 = iv04;
    this.iv05 = iv05;
    this.iv06 = iv06;
    this.iv07 = iv07;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
