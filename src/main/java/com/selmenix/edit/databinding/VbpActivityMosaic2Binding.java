/*
 * Declares the mosaic screen's eight view handles and one bindable click listener. The views,
 * including a base image and a mosaic paint view over it, are assigned once in the constructor.
 * The Impl subclass implements setOnClickListener and also accepts the listener through
 * setVariable with id 1.
 */
package com.selmenix.edit.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.selmenix.edit.widget.view.MosaicPaintView;
import com.selmenix.edit.widget.view.NumTipSeekBar;

public abstract class VbpActivityMosaic2Binding extends ViewDataBinding {
  /**
   * Stored by the Impl, which notifies observers of property 1 on each change.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  @NonNull
  public final ImageView baseImage;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final MosaicPaintView paintView;

  @NonNull
  public final RadioButton rbEraser;

  @NonNull
  public final RadioButton rbPaint;

  @NonNull
  public final RadioGroup rgPaintNew;

  @NonNull
  public final RecyclerView rvPaintColor;

  @NonNull
  public final NumTipSeekBar seekbar;

  /**
   * The parameter order matches slots 1 to 8 of the Impl's bindings array.
   */
  protected VbpActivityMosaic2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView baseImage, FrameLayout container, MosaicPaintView paintView, RadioButton rbEraser, RadioButton rbPaint, RadioGroup rgPaintNew, RecyclerView rvPaintColor, NumTipSeekBar seekbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseImage = baseImage;
    this.container = container;
    this.paintView = paintView;
    this.rbEraser = rbEraser;
    this.rbPaint = rbPaint;
    this.rgPaintNew = rgPaintNew;
    this.rvPaintColor = rvPaintColor;
    this.seekbar = seekbar;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
