/*
 * Binds a totals layout with nine id'd views: six text views in title and total pairs, and three
 * inner ConstraintLayouts. The public constructor walks the inflated tree once into a ten-slot
 * array, hands slots 1 to 9 to the parent class in id-table order and keeps slot 0 as the root.
 * The layout binds no variables, so each pass only clears the dirty flag set by invalidateAll.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valnonix.benjaminwordsworth.R;

public class RecyclerItemStatsTotalsBindingImpl extends RecyclerItemStatsTotalsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Indexes 1 to 6 are the title and total text views, and 7 to 9 are the left, middle and
        // right layouts. The casts below rely on this exact order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.franchises_title, 1);
        sViewsWithIds.put(R.id.franchises_total, 2);
        sViewsWithIds.put(R.id.games_not_title, 3);
        sViewsWithIds.put(R.id.games_not_total, 4);
        sViewsWithIds.put(R.id.games_title, 5);
        sViewsWithIds.put(R.id.games_total, 6);
        sViewsWithIds.put(R.id.left_layout, 7);
        sViewsWithIds.put(R.id.middle_layout, 8);
        sViewsWithIds.put(R.id.right_layout, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RecyclerItemStatsTotalsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at index 0 plus nine mapped ids at 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RecyclerItemStatsTotalsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's marker tag once mapping has used it. setRootTag then ties this binding
        // to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so that the scheduled pass sees every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit, 0x1, means one full rebind is due.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any nonzero flag means a pass is still pending, for example 0x1 right after
                // construction.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables exist, so any id is accepted and ignored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag to 0, leaving all nine views unchanged.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set, then invalidateAll sets it to 0x1 during construction.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
