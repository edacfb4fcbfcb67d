/*
 * Implements the progress bar binding. Each binding pass reads the presenter's progress string,
 * regress string, percentage string and icon, and writes them to the bar, empty, percentage and
 * icon views. Pending work is tracked in mDirtyFlags, where 0x1 marks a new presenter and 0x2 a
 * full invalidation. setPresenter and invalidateAll set a bit and request a rebind, and
 * executeBindings takes and clears the bits under the object's lock before updating the views.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ProgressBarViewBindingImpl extends ProgressBarViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by ID; every child in the bindings array has an expression and is
        // located through its binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ProgressBarViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 icon, 2 bar, 3 empty, 4 percentage.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProgressBarViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the binding tags mapBindings used, once the views are held in fields.
        this.bar.setTag(null);
        this.empty.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.percentage.setTag(null);
        setRootTag(root);
        // Marks the whole binding dirty, so the first pass fills the views even if setPresenter is
        // never called.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the binding id of the presenter variable
        if (1 == variableId) {
            setPresenter((com.valnonix.benjaminwordsworth.area_x.interfaces.presenters.ProgressBarDataPresenter) variable);
        }
        else {
            // Any other variable ID is rejected with false, and the presenter is left unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.valnonix.benjaminwordsworth.area_x.interfaces.presenters.ProgressBarDataPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // OR-ing keeps an earlier invalidateAll bit pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets a presenter set during this pass
            // schedule one more pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String presenterGetRegressStr = null;
        java.lang.String presenterGetProgressStr = null;
        com.valnonix.benjaminwordsworth.area_x.interfaces.presenters.ProgressBarDataPresenter presenter = mPresenter;
        java.lang.String presenterGetPercentageStr = null;
        android.graphics.drawable.Drawable presenterGetIcon = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null presenter all four values stay null, so the texts are set to null
                // and the icon is cleared.
                if (presenter != null) {
                    // read presenter.getRegressStr()
                    presenterGetRegressStr = presenter.getRegressStr();
                    // read presenter.getProgressStr()
                    presenterGetProgressStr = presenter.getProgressStr();
                    // read presenter.getIcon()
                    presenterGetIcon = presenter.getIcon();
                    // read presenter.getPercentageStr()
                    presenterGetPercentageStr = presenter.getPercentageStr();
                }
        }
        // Example: right after construction dirtyFlags is 0x2, and 0x2 & 0x3 is nonzero, so all
        // four views are written; with 0, nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {

            // The bar shows the progress string and the empty view shows the regress string;
            // swapping these arguments would swap the two labels.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bar, presenterGetProgressStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.empty, presenterGetRegressStr);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, presenterGetIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.percentage, presenterGetPercentageStr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
