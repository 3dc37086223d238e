/*
 * Exposes one linear layout and one switch of a fragment layout. It declares a setter for a click
 * listener that the subclass spreads over several views.
 */
package com.selvodex.cool.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class FraMainMyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llYinsiSetting;

  @NonNull
  public final SwitchCompat stGxh;

  /**
   * Both views come from the subclass's slot array, slots 3 and 6.
   */
  protected FraMainMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llYinsiSetting, SwitchCompat stGxh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llYinsiSetting = llYinsiSetting;
    this.stGxh = stGxh;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
