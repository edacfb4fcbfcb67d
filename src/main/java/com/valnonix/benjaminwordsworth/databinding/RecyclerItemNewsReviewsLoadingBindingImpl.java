/*
 * Concrete binding for recycler_item_news_reviews_loading. A static id-to-slot table tells
 * mapBindings where to put each found view in a four-slot array, and the private constructor casts
 * those slots into the parent's fields. A single dirty flag tracks pending work: invalidateAll
 * sets it to 1 and requests a rebind, and executeBindings resets it to 0 without touching any
 * view.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnonix.benjaminwordsworth.R;
import com.google.android.material.imageview.ShapeableImageView;

public class RecyclerItemNewsReviewsLoadingBindingImpl extends RecyclerItemNewsReviewsLoadingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The root takes slot 0, so these three ids use slots 1 to 3 and mapBindings needs four
        // entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background_view, 1);
        sViewsWithIds.put(R.id.top_view, 2);
        sViewsWithIds.put(R.id.bottom_view, 3);
    }

    public RecyclerItemNewsReviewsLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the inflated tree once and returns the slot array for the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RecyclerItemNewsReviewsLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order. For example, slot 3 (bottom_view) becomes
        // bottomView and slot 2 (top_view) becomes topView.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (ShapeableImageView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (ShapeableImageView) bindings[2]
            );
        // Clears the root layout's tag before setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flag with 1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules the rebind to run later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the writers' lock. The flag is 1 after invalidateAll and 0 after
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag. No views are updated.
            mDirtyFlags = 0;
        }
    }

    // dirty flag, all bits set until the first invalidateAll()
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
