/*
 * Binds the beauty layout. A seven-slot array holds the root, the four tagged radio buttons and
 * the two views found by id. Each setter stores its value, sets its own bit in mDirtyFlags under
 * the object lock and requests a rebind, while invalidateAll replaces all bits with 0x8.
 * executeBindings snapshots and clears the bits, then attaches the stored checked-change listener
 * to every radio button when the listener bit or the invalidate bit is set.
 */
package com.selmenix.edit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.selmenix.edit.R;

public class VbpActivityImageBeautyBindingImpl extends VbpActivityImageBeautyBinding {
    /**
     * Only the image and the seek bar are found by id, in slots 5 and 6. Slots 1 to 4 are the
     * radio buttons and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_img_edit, 5);
        sViewsWithIds.put(R.id.seekbar, 6);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public VbpActivityImageBeautyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private VbpActivityImageBeautyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[5], (RadioButton) bindings[1], (RadioButton) bindings[2],
                (RadioButton) bindings[3], (RadioButton) bindings[4], (SeekBar) bindings[6]);
        // Clears the binding tags on slots 0 to 4, that is the root and the four radio buttons.
        for (int i = 0; i < 5; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 sits above the three setter bits 0x1, 0x2 and 0x4, so a full invalidate is
                // told apart from any single change.
                mDirtyFlags = 0x8L;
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
    public void setOnCheckedChangeListener(@Nullable CompoundButton.OnCheckedChangeListener OnCheckedChangeListener) {
        this.mOnCheckedChangeListener = OnCheckedChangeListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setCheckedIndex(int CheckedIndex) {
        this.mCheckedIndex = CheckedIndex;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        // The field is read once, so all four buttons receive the same listener within this pass.
        CompoundButton.OnCheckedChangeListener listener = mOnCheckedChangeListener;
        // 0xa is 0x2 | 0x8. For example, dirtyFlags 0x2 after setOnCheckedChangeListener or 0x8
        // after construction both pass this test, while 0x4 alone from setCheckedIndex does not.
        if ((dirtyFlags & 0xaL) != 0) {
            radiobuttonOne.setOnCheckedChangeListener(listener);
            radiobuttonTwo.setOnCheckedChangeListener(listener);
            radiobuttonThree.setOnCheckedChangeListener(listener);
            radiobuttonFour.setOnCheckedChangeListener(listener);
        }
    }
}
