/*
 * Binds the graffiti layout. mapBindings fills an eight-slot array with the root and seven views
 * found by id, and each is passed to the base constructor in slot order. The click listener
 * arrives by setOnClickListener or by setVariable. In either case it is stored, bit 0x1 is set,
 * observers of property 1 are notified and a rebind is requested. executeBindings only clears the
 * flags, so hasPendingBindings turns false after a pass.
 */
package com.selmenix.edit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.selmenix.edit.R;
import com.selmenix.edit.widget.view.NumTipSeekBar;
import com.viterbi.board.widget.DrawingBoardView;

public class VbpActivityImageGraffitiBindingImpl extends VbpActivityImageGraffitiBinding {
    /**
     * Slots 1 to 7 follow this table in order, and slot 0 is the root, whose tag the constructor
     * clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.board_view, 1);
        sViewsWithIds.put(R.id.fl_board_layer, 2);
        sViewsWithIds.put(R.id.rb_eraser, 3);
        sViewsWithIds.put(R.id.rb_paint, 4);
        sViewsWithIds.put(R.id.rg_paint_new, 5);
        sViewsWithIds.put(R.id.rv_paint_color, 6);
        sViewsWithIds.put(R.id.seekbar, 7);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public VbpActivityImageGraffitiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private VbpActivityImageGraffitiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (DrawingBoardView) bindings[1]
            , (FrameLayout) bindings[2]
            , (RadioButton) bindings[3]
            , (RadioButton) bindings[4]
            , (RadioGroup) bindings[5]
            , (RecyclerView) bindings[6]
            , (NumTipSeekBar) bindings[7]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidate, kept separate from the listener's 0x1.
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
        // Id 1 is routed to setOnClickListener, and a value that is not a View.OnClickListener
        // fails the cast with ClassCastException. Other ids return false, telling the caller the
        // variable was not handled.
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
        // Tells registered property-change callbacks that property 1 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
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
