/*
 * Binds the four chart bars of progress_bar_chart_psn, a layout with no variables or expressions,
 * so binding work reduces to setting and clearing a single dirty bit. The constructor finds the
 * bars by ID through sViewsWithIds and hands them to the base class. It then calls invalidateAll.
 * executeBindings only resets mDirtyFlags, after which hasPendingBindings returns false.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valnonix.benjaminwordsworth.R;

public class ProgressBarChartPsnBindingImpl extends ProgressBarChartPsnBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 follow the bar names; slot 0 holds the root.
        sViewsWithIds.put(R.id.one, 1);
        sViewsWithIds.put(R.id.two, 2);
        sViewsWithIds.put(R.id.three, 3);
        sViewsWithIds.put(R.id.four, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ProgressBarChartPsnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus four bars.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProgressBarChartPsnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go out as 4, 1, 3, 2 to match the base constructor's four, one, three, two
        // parameters.
        super(bindingComponent, root, 0
            , (com.valnonix.benjaminwordsworth.area_x.charts.ProgressBarChartBarView) bindings[4]
            , (com.valnonix.benjaminwordsworth.area_x.charts.ProgressBarChartBarView) bindings[1]
            , (com.valnonix.benjaminwordsworth.area_x.charts.ProgressBarChartBarView) bindings[3]
            , (com.valnonix.benjaminwordsworth.area_x.charts.ProgressBarChartBarView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the only dirty bit, so the first binding pass just clears the pending state.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound to the bars, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
