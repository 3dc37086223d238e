/*
 * Binds the add-text layout. mapBindings collects the root, the tagged add button and three views
 * found by id into a five-slot array, and the constructor passes them to the base class. The
 * setter and invalidateAll set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings then snapshots and clears those bits and re-applies the click listener to tvAdd
 * when a relevant bit is set.
 */
package com.selmenix.edit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.selmenix.edit.R;

public class VbpActivityImageAddTextBindingImpl extends VbpActivityImageAddTextBinding {
    /**
     * Maps layout ids to their slot in the bindings array. Slots 0 and 1, the root and tvAdd, are
     * absent from this table.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fl_canvas, 2);
        sViewsWithIds.put(R.id.iv_img, 3);
        sViewsWithIds.put(R.id.et_text, 4);
    }
    /**
     * All bits start set, but the constructor's invalidateAll narrows this to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public VbpActivityImageAddTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private VbpActivityImageAddTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[4]
            , (FrameLayout) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        // Clears the binding tags on the root and the add button once they have been mapped.
        this.tvAdd.setTag(null);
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
        // 0x3 covers both 0x1 (listener set) and 0x2 (invalidateAll). For example, dirtyFlags 0x2
        // right after construction still applies the current listener, even if it is null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvAdd.setOnClickListener(mOnClickListener);
        }
    }
}
