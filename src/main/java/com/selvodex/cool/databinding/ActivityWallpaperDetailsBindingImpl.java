/*
 * Wires one click listener to the back image and the two text views of the wallpaper details
 * layout. Setting the listener marks a dirty bit and schedules a rebind. executeBindings then
 * reads and clears the flags under the lock, and applies the listener if a relevant bit was set.
 */
package com.selvodex.cool.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.hxxj.cbcb.R;

public class ActivityWallpaperDetailsBindingImpl extends ActivityWallpaperDetailsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the details image is found by ID. Slots 1 to 3 are filled through the views'
        // binding tags, which the constructor clears afterwards.
        sViewsWithIds.put(R.id.iv_details, 4);
    }
    /**
     * Bit 0x1 marks a new listener and bit 0x2 marks a full rebind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityWallpaperDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ActivityWallpaperDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        this.ivBack.setTag(null);
        this.tvDown.setTag(null);
        this.tvSet.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable ID 1 is the listener. A value of any other type makes the cast throw
        // ClassCastException.
        if (1 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = mOnClickListener;
        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is non-zero, so the
        // still-null listener is applied. A later setOnClickListener leaves 0x1, which also
        // passes.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivBack.setOnClickListener(onClickListener);
            this.tvDown.setOnClickListener(onClickListener);
            this.tvSet.setOnClickListener(onClickListener);
        }
    }
}
