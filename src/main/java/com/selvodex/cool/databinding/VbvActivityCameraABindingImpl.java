/*
 * Concrete camera-screen binding that maps the inflated view tree into the base class fields and
 * applies the click listener to thirteen views. The constructor collects the views through
 * mapBindings, clears their tags, and calls invalidateAll. The setters set bits in mDirtyFlags and
 * request a rebind, and executeBindings later reads and clears those bits under the lock before
 * touching any view. Bit 0x1 marks a new listener and bit 0x2 a full invalidation; either one
 * causes the listener to be reapplied.
 */
package com.selvodex.cool.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvodex.cool.widget.view.TimerTextView;
import com.hxxj.cbcb.R;
import com.otaliastudios.cameraview.CameraView;
import com.viterbi.common.widget.view.StatusBarView;

public class VbvActivityCameraABindingImpl extends VbvActivityCameraABinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the IDs of views that have no binding expression to their slots in the bindings
        // array, which are slots 14 to 23. The lower slots are filled from view tags, and the
        // constructor clears those tags afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view3, 14);
        sViewsWithIds.put(R.id.statusBarView2, 15);
        sViewsWithIds.put(R.id.relativeLayout2, 16);
        sViewsWithIds.put(R.id.camera, 17);
        sViewsWithIds.put(R.id.relativeLayout, 18);
        sViewsWithIds.put(R.id.time, 19);
        sViewsWithIds.put(R.id.watermark, 20);
        sViewsWithIds.put(R.id.layout, 21);
        sViewsWithIds.put(R.id.hsv_effect, 22);
        sViewsWithIds.put(R.id.ll_effect_container, 23);
    }
    /**
     * Starts with every bit set so a fresh instance reports pending bindings; the constructor's
     * invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public VbvActivityCameraABindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the size of the bindings array, indices 0 to 23, which matches the highest slot in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private VbvActivityCameraABindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is tracked, which is why onFieldChange
        // returns false. Each cast reads the slot for its view: for example, slot 0 is the root
        // ConstraintLayout cl and slot 17 is the CameraView.
        super(bindingComponent, root, 0
            , (CameraView) bindings[17]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[12]
            , (HorizontalScrollView) bindings[22]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[21]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[23]
            , (ImageView) bindings[9]
            , (TextView) bindings[13]
            , (TextView) bindings[3]
            , (RelativeLayout) bindings[18]
            , (RelativeLayout) bindings[16]
            , (TextView) bindings[10]
            , (ImageView) bindings[2]
            , (StatusBarView) bindings[15]
            , (ImageView) bindings[11]
            , (TimerTextView) bindings[19]
            , (View) bindings[14]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[20]
            );
        // Clearing the binding tags leaves the views' tags free once mapBindings has read them.
        this.cl.setTag(null);
        this.filter.setTag(null);
        this.ivBack.setTag(null);
        this.light.setTag(null);
        this.linearLayout3.setTag(null);
        this.pic.setTag(null);
        this.point.setTag(null);
        this.proportion.setTag(null);
        this.repair.setTag(null);
        this.reversal.setTag(null);
        this.take.setTag(null);
        this.wDate.setTag(null);
        this.wDiv.setTag(null);
        this.wPosition.setTag(null);
        // Stores this binding on the root so a later lookup on the same view can retrieve it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x2 is enough, because executeBindings reapplies the listener
                // whenever either bit in 0x3 is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ID 1 routes to the onClickListener setter, and a value of the wrong type throws
        // ClassCastException. Any other ID returns false, so the caller knows the variable was not
        // accepted.
        if (1 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Marks flag 0 so the next executeBindings pass reassigns the listener.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 1, then schedules a rebind that runs executeBindings on a
        // later frame.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock, so a setter that runs during this pass
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read after the lock is released. A listener set at this moment is still
        // picked up by the rebind its own setter requested.
        View.OnClickListener onClickListenerJavaLangObjectNull = mOnClickListener;
        // The mask 0x3 covers both the listener bit and the invalidate-all bit; when neither is
        // set, the views already hold the current listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.filter.setOnClickListener(onClickListenerJavaLangObjectNull);
            this.ivBack.setOnClickListener(onClickListenerJavaLangObjectNull);
            this.light.setOnClickListener(onClickListenerJavaLangObjectNull);
            this.linearLayout3.setOnClickListener(onClickListenerJavaLangObjectNull);
            this.pic.setOnClickListener(onClickListenerJavaLangObjectNull);
            this.point.setOnClickListener(onClickListenerJavaLangObjectNull);
            this.proportion.setOnClickListener(onClickListenerJavaLangObjectNull);
            this.repair.setOnClickListener(onClickListenerJavaLangObjectNull);
            this.reversal.setOnClickListener(onClickListenerJavaLangObjectNull);
            this.take.setOnClickListener(onClickListenerJavaLangObjectNull);
            this.wDate.setOnClickListener(onClickListenerJavaLangObjectNull);
            this.wDiv.setOnClickListener(onClickListenerJavaLangObjectNull);
            this.wPosition.setOnClickListener(onClickListenerJavaLangObjectNull);
        }
    }
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
