/*
 * Binds the mosaic layout. mapBindings fills a nine-slot array with the root and eight views found
 * by id, and the constructor passes them to the base class in slot order. setOnClickListener,
 * reached directly or through setVariable with id 1, stores the listener, sets bit 0x1, notifies
 * property 1 and requests a rebind. invalidateAll sets 0x2 instead. executeBindings only clears
 * the flags, which ends the pending state that hasPendingBindings reports.
 */
package com.selmenix.edit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.selmenix.edit.R;
import com.selmenix.edit.widget.view.MosaicPaintView;
import com.selmenix.edit.widget.view.NumTipSeekBar;

public class VbpActivityMosaic2BindingImpl extends VbpActivityMosaic2Binding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 8 follow this table in order, and slot 0 is the root, whose tag the
        // constructor clears.
        sViewsWithIds.put(R.id.base_image, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.paint_view, 3);
        sViewsWithIds.put(R.id.rb_eraser, 4);
        sViewsWithIds.put(R.id.rb_paint, 5);
        sViewsWithIds.put(R.id.rg_paint_new, 6);
        sViewsWithIds.put(R.id.rv_paint_color, 7);
        sViewsWithIds.put(R.id.seekbar, 8);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public VbpActivityMosaic2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private VbpActivityMosaic2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (FrameLayout) bindings[2]
            , (MosaicPaintView) bindings[3]
            , (RadioButton) bindings[4]
            , (RadioButton) bindings[5]
            , (RadioGroup) bindings[6]
            , (RecyclerView) bindings[7]
            , (NumTipSeekBar) bindings[8]
            );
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
        // Id 1 goes to setOnClickListener, and a value of the wrong type throws ClassCastException
        // at the cast. Any other id returns false.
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
        // Fires before requestRebind, so observers learn of the new listener even before the
        // binding pass runs.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass only resets the dirty bits.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
