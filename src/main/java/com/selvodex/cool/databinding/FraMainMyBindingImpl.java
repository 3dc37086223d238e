/*
 * Binds a fragment layout in which five views share one click listener. They are collected in
 * clickViews once at construction and cleared of their binding tags. On each rebind after a
 * listener change or a full invalidation, all five receive the current listener. The switch is the
 * only view located by ID.
 */
package com.selvodex.cool.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;

import com.hxxj.cbcb.R;

public class FraMainMyBindingImpl extends FraMainMyBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Uses seven slots: the root, five views found by binding tags in slots 1 to 5, and the
        // switch in slot 6 found by ID.
        sViewsWithIds.put(R.id.st_gxh, 6);
    }
    // ll_mine_message, ll_mine_about_us, ll_yinsi_setting, ll_mine_yinsi, ll_mine_tiaokuan: bound to onClickListener
    private final View[] clickViews;
    /**
     * Kept here because the parent declares no listener field. It is applied only in
     * executeBindings.
     */
    private View.OnClickListener mOnClickListener;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FraMainMyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FraMainMyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (SwitchCompat) bindings[6]
            );
        // Slot 3 is both llYinsiSetting and the third click view, so that layout also gets the
        // shared listener.
        clickViews = new View[]{(View) bindings[1], (View) bindings[2], (View) bindings[3], (View) bindings[4], (View) bindings[5]};
        ((View) bindings[0]).setTag(null);
        for (View view : clickViews) {
            view.setTag(null);
        }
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
        return false;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        // Example: a setOnClickListener after a rebind turns 0x0 into 0x1. Since 0x1 & 0x3 is
        // non-zero, all five views get the listener.
        if ((dirtyFlags & 0x3L) != 0) {
            for (View view : clickViews) {
                view.setOnClickListener(mOnClickListener);
            }
        }
    }
}
