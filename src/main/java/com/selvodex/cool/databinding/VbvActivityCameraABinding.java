/*
 * Declares the data-binding holder for the camera screen layout. Its public fields expose the
 * views the layout names, and its one bindable variable is a click listener. The listener's setter
 * is abstract here and is implemented by VbvActivityCameraABindingImpl, which pushes the listener
 * onto the clickable views. The static inflate and bind methods all route to ViewDataBinding's
 * inflateInternal or bind, using either the default DataBindingComponent or a supplied one, and
 * cast the result to this type.
 */
package com.selvodex.cool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvodex.cool.widget.view.TimerTextView;
import com.hxxj.cbcb.R;
import com.otaliastudios.cameraview.CameraView;
import com.viterbi.common.widget.view.StatusBarView;

public abstract class VbvActivityCameraABinding extends ViewDataBinding {
  /**
   * Holds the listener last passed to setOnClickListener, and the subclass reads it when bindings
   * run. Assigning it directly skips the dirty flag and rebind, so the views would not see the
   * change.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  @NonNull
  public final CameraView camera;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final TextView filter;

  @NonNull
  public final HorizontalScrollView hsvEffect;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ImageView light;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout llEffectContainer;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final TextView point;

  @NonNull
  public final TextView proportion;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final TextView repair;

  @NonNull
  public final ImageView reversal;

  @NonNull
  public final StatusBarView statusBarView2;

  @NonNull
  public final ImageView take;

  @NonNull
  public final TimerTextView time;

  @NonNull
  public final View view3;

  @NonNull
  public final TextView wDate;

  @NonNull
  public final TextView wDiv;

  @NonNull
  public final TextView wPosition;

  @NonNull
  public final LinearLayout watermark;

  /**
   * _localFieldCount is the number of observable fields the binding tracks. The view arguments are
   * stored in parameter order, so callers must pass them in exactly this sequence.
   */
  protected VbvActivityCameraABinding(Object _bindingComponent, View _root, int _localFieldCount,
      CameraView camera, ConstraintLayout cl, TextView filter, HorizontalScrollView hsvEffect,
      ImageView ivBack, LinearLayout layout, ImageView light, LinearLayout linearLayout3,
      LinearLayout llEffectContainer, ImageView pic, TextView point, TextView proportion,
      RelativeLayout relativeLayout, RelativeLayout relativeLayout2, TextView repair,
      ImageView reversal, StatusBarView statusBarView2, ImageView take, TimerTextView time,
      View view3, TextView wDate, TextView wDiv, TextView wPosition, LinearLayout watermark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.camera = camera;
    this.cl = cl;
    this.filter = filter;
    this.hsvEffect = hsvEffect;
    this.ivBack = ivBack;
    this.layout = layout;
    this.light = light;
    this.linearLayout3 = linearLayout3;
    this.llEffectContainer = llEffectContainer;
    this.pic = pic;
    this.point = point;
    this.proportion = proportion;
    this.relativeLayout = relativeLayout;
    this.relativeLayout2 = relativeLayout2;
    this.repair = repair;
    this.reversal = reversal;
    this.statusBarView2 = statusBarView2;
    this.take = take;
    this.time = time;
    this.view3 = view3;
    this.wDate = wDate;
    this.wDiv = wDiv;
    this.wPosition = wPosition;
    this.watermark = watermark;
  }

  /**
   * Implementations store the listener and schedule a rebind so it reaches the clickable views;
   * passing null hands null to each of those views.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static VbvActivityCameraABinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VbvActivityCameraABinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VbvActivityCameraABinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching only when attachToRoot is true, and
    // returns the binding mapped to this layout ID.
    return ViewDataBinding.<VbvActivityCameraABinding>inflateInternal(inflater, R.layout.vbv_activity_camera_a, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VbvActivityCameraABinding inflate(@NonNull LayoutInflater inflater,
       @Nullable Object component) {
    return ViewDataBinding.<VbvActivityCameraABinding>inflateInternal(inflater, R.layout.vbv_activity_camera_a, null, false, component);
  }

  public static VbvActivityCameraABinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VbvActivityCameraABinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated from this layout, passing the layout ID so the
    // matching binding class is chosen.
    return (VbvActivityCameraABinding)bind(component, view, R.layout.vbv_activity_camera_a);
  }
}
