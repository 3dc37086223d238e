/*
 * Holds the crop screen's two view handles, set once in the constructor. The class declares no
 * bindable variables, so its Impl subclass has no data to push into the views.
 */
package com.selmenix.edit.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.selmenix.edit.widget.view.CropFrameView;

public abstract class VbpActivityImageCroppingBinding extends ViewDataBinding {
  @NonNull
  public final CropFrameView cropView;

  @NonNull
  public final ImageView ivImg;

  protected VbpActivityImageCroppingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CropFrameView cropView, ImageView ivImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cropView = cropView;
    this.ivImg = ivImg;
  }
}
