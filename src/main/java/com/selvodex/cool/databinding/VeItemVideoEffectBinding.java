/*
 * Binds the video-effect item layout to typed references for its image and label. Its root
 * FrameLayout also serves as the itemVideoEffect field. The inflate overloads inflate without
 * attaching, optionally add the view to the parent, then call bind, which requires both child
 * views to be present.
 */
package com.selvodex.cool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hxxj.cbcb.R;

public final class VeItemVideoEffectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout itemVideoEffect;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tv;

  private VeItemVideoEffectBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout itemVideoEffect, @NonNull ImageView iv, @NonNull TextView tv) {
    this.rootView = rootView;
    this.itemVideoEffect = itemVideoEffect;
    this.iv = iv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VeItemVideoEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VeItemVideoEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ve_item_video_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VeItemVideoEffectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is exposed as itemVideoEffect, so no lookup is needed. A root that is not
      // a FrameLayout throws ClassCastException here, before any ID check.
      FrameLayout itemVideoEffect = (FrameLayout) rootView;

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      return new VeItemVideoEffectBinding((FrameLayout) rootView, itemVideoEffect, iv, tv);
    }
    // This is reached only through a break, so id names the view whose lookup returned null, and
    // getResourceName turns it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
