/*
 * Looks up the recycler view and frame layout by ID, and keeps a click listener given directly or
 * as variable ID 1. Storing the listener sets no dirty bit and schedules no rebind.
 * executeBindings only clears the flags.
 */
package com.selvodex.cool.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.hxxj.cbcb.R;

public class FraMain03BindingImpl extends FraMain03Binding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The recycler takes slot 1 and the container slot 2. Slot 0 is the root, which makes
        // three slots.
        sViewsWithIds.put(R.id.recycler, 1);
        sViewsWithIds.put(R.id.container, 2);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FraMain03BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FraMain03BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (RecyclerView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // After construction the flags are 0x2, so hasPendingBindings stays true until the
                // first executeBindings sets them to 0.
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
        if (1 == variableId) {
            // A value that is not a View.OnClickListener makes this cast throw ClassCastException.
            setOnClickListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        // Only replaces the field; hasPendingBindings is unaffected.
        this.mOnClickListener = OnClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
