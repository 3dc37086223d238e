/*
 * Base for a fragment layout that exposes no views, only the root. It declares a click-listener
 * setter for its subclass.
 */
package com.selvodex.cool.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FraMain02Binding extends ViewDataBinding {

  protected FraMain02Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
