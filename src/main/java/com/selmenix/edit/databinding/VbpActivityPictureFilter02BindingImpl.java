/*
 * Binds the filter layout. mapBindings fills a three-slot array with the root, the preview image
 * and the list, and the constructor passes slots 1 and 2 to the base class. setOnClickListener
 * sets bit 0x1 and invalidateAll sets 0x2, each under the object lock, before a rebind is
 * requested. executeBindings only clears the bits, so hasPendingBindings is true from a setter
 * call until the next pass.
 */
package com.selmenix.edit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.edit.R;

public class VbpActivityPictureFilter02BindingImpl extends VbpActivityPictureFilter02Binding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root, and the image and list take slots 1 and 2 in the order the base
        // constructor expects.
        sViewsWithIds.put(R.id.iv_img, 1);
        sViewsWithIds.put(R.id.rv, 2);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public VbpActivityPictureFilter02BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private VbpActivityPictureFilter02BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (RecyclerView) bindings[2]);
        ((View) bindings[0]).setTag(null);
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
        // No variable ids are accepted, so every call returns false and the listener must go
        // through setOnClickListener.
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
        // Resetting the bits is the whole pass, and no view is updated here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
