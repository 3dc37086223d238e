/*
 * Declares the sticker screen's four view handles and one bindable click listener whose setter the
 * Impl subclass implements. The handles are assigned once in the constructor, and the Impl
 * supplies them from binding slots 1, 3, 4 and 2 in parameter order.
 */
package com.selmenix.edit.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xiaopo.flying.sticker.StickerView;

public abstract class VbpActivityImageStickerBinding extends ViewDataBinding {
  /**
   * Stored by the Impl's setter, which also marks bit 0x1 dirty and requests a rebind.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  @NonNull
  public final FrameLayout flCanvas;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RecyclerView recyclerSt;

  @NonNull
  public final StickerView stickersLayout;

  protected VbpActivityImageStickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flCanvas, ImageView ivImg, RecyclerView recyclerSt, StickerView stickersLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flCanvas = flCanvas;
    this.ivImg = ivImg;
    this.recyclerSt = recyclerSt;
    this.stickersLayout = stickersLayout;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
