/*
 * Declares the beauty screen's view handles and three bindable values: a click listener, a
 * checked-change listener and a checked index. The Impl subclass implements each setter by marking
 * its own dirty bit and requesting a rebind. Only getCheckedIndex is concrete, and it returns the
 * last stored index, which is 0 until one is set.
 */
package com.selmenix.edit.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class VbpActivityImageBeautyBinding extends ViewDataBinding {
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The Impl attaches this single listener to all four radio buttons.
   */
  @Bindable
  protected CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener;

  @Bindable
  protected int mCheckedIndex;

  @NonNull
  public final ImageView ivImgEdit;

  /**
   * These come from binding slots 1 to 4 in the Impl, in this order.
   */
  @NonNull
  public final RadioButton radiobuttonOne, radiobuttonTwo, radiobuttonThree, radiobuttonFour;

  @NonNull
  public final SeekBar seekbar;

  protected VbpActivityImageBeautyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImgEdit, RadioButton radiobuttonOne, RadioButton radiobuttonTwo,
      RadioButton radiobuttonThree, RadioButton radiobuttonFour, SeekBar seekbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImgEdit = ivImgEdit;
    this.radiobuttonOne = radiobuttonOne;
    this.radiobuttonTwo = radiobuttonTwo;
    this.radiobuttonThree = radiobuttonThree;
    this.radiobuttonFour = radiobuttonFour;
    this.seekbar = seekbar;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  public abstract void setOnCheckedChangeListener(@Nullable CompoundButton.OnCheckedChangeListener onCheckedChangeListener);

  public abstract void setCheckedIndex(int checkedIndex);

  public int getCheckedIndex() {
    return mCheckedIndex;
  }
}
