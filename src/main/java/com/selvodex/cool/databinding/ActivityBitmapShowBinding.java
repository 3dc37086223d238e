/*
 * Declares the typed view fields of the bitmap-show screen's binding: the constructor stores the
 * two views the subclass looked up and passes the remaining arguments to ViewDataBinding.
 */
package com.selvodex.cool.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityBitmapShowBinding extends ViewDataBinding {
  @NonNull
  public final TextView ivButton;

  @NonNull
  public final ImageView ivDetails;

  protected ActivityBitmapShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivButton, ImageView ivDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivButton = ivButton;
    this.ivDetails = ivDetails;
  }
}
