/*
 * Declares the graffiti screen's seven view handles and one bindable click listener. The views are
 * fixed once in the constructor. The Impl subclass implements setOnClickListener and can also
 * receive the listener through the generic setVariable.
 */
package com.selmenix.edit.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.selmenix.edit.widget.view.NumTipSeekBar;
import com.viterbi.board.widget.DrawingBoardView;

public abstract class VbpActivityImageGraffitiBinding extends ViewDataBinding {
  /**
   * Set either by setOnClickListener or by setVariable with id 1 in the Impl. Each change also
   * notifies observers of property 1.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  @NonNull
  public final DrawingBoardView boardView;

  @NonNull
  public final FrameLayout flBoardLayer;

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
   * The parameter order matches slots 1 to 7 of the Impl's bindings array.
   */
  protected VbpActivityImageGraffitiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawingBoardView boardView, FrameLayout flBoardLayer, RadioButton rbEraser, RadioButton rbPaint, RadioGroup rgPaintNew, RecyclerView rvPaintColor, NumTipSeekBar seekbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boardView = boardView;
    this.flBoardLayer = flBoardLayer;
    this.rbEraser = rbEraser;
    this.rbPaint = rbPaint;
    this.rgPaintNew = rgPaintNew;
    this.rvPaintColor = rvPaintColor;
    this.seekbar = seekbar;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
