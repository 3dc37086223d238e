/*
 * Binds the crop layout, which has no variables. mapBindings fills a three-slot array with the
 * root, the image and the crop frame, and the constructor passes those views on in the base
 * class's order. invalidateAll and executeBindings only move mDirtyFlags between 0x1 and 0, and
 * that value is all hasPendingBindings reports.
 */
package com.selmenix.edit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.selmenix.edit.R;
import com.selmenix.edit.widget.view.CropFrameView;

public class VbpActivityImageCroppingBindingImpl extends VbpActivityImageCroppingBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root. The base constructor takes the crop view (slot 2) before the image
        // (slot 1).
        sViewsWithIds.put(R.id.iv_img, 1);
        sViewsWithIds.put(R.id.crop_view, 2);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public VbpActivityImageCroppingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private VbpActivityImageCroppingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CropFrameView) bindings[2]
            , (ImageView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // No variable ids are accepted, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole binding pass, because no view depends on data.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
