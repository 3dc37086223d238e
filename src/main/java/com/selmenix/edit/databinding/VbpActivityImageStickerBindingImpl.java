/*
 * Binds the sticker layout. mapBindings fills a five-slot array with the root and four views found
 * by id, and the constructor reorders them into the base class's parameter order.
 * setOnClickListener stores the listener, sets bit 0x1 and requests a rebind, while invalidateAll
 * sets 0x2. executeBindings only clears mDirtyFlags.
 */
package com.selmenix.edit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.edit.R;
import com.xiaopo.flying.sticker.StickerView;

public class VbpActivityImageStickerBindingImpl extends VbpActivityImageStickerBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers differ from the base constructor's order. For example, stickers_layout is
        // slot 2 but is the base class's last argument.
        sViewsWithIds.put(R.id.fl_canvas, 1);
        sViewsWithIds.put(R.id.stickers_layout, 2);
        sViewsWithIds.put(R.id.iv_img, 3);
        sViewsWithIds.put(R.id.recycler_st, 4);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public VbpActivityImageStickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private VbpActivityImageStickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (ImageView) bindings[3],
                (RecyclerView) bindings[4], (StickerView) bindings[2]);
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
        // No ids are handled here, so the listener can only be set by calling setOnClickListener
        // directly.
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
        // The pass ends the pending state without touching any view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
