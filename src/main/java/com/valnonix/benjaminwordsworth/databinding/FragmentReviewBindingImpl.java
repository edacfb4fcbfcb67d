/*
 * Attaches fragment_review's fourteen identified views to FragmentReviewBinding and accepts one
 * variable, the presenter. mapBindings fills a 15-slot array, slots 1 to 14 go up in alphabetical
 * id order and slot 0 is kept as the root ConstraintLayout. setVariable routes id 1 to
 * setPresenter and rejects others; neither affects mDirtyFlags, which only invalidateAll sets and
 * executeBindings clears.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valnonix.benjaminwordsworth.R;

public class FragmentReviewBindingImpl extends FragmentReviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids are numbered alphabetically here, so adding a view in the middle shifts every later
        // slot and the casts below with it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.artwork, 1);
        sViewsWithIds.put(R.id.barrier, 2);
        sViewsWithIds.put(R.id.cover_image_view, 3);
        sViewsWithIds.put(R.id.fading_edge_layout, 4);
        sViewsWithIds.put(R.id.loading_spinner, 5);
        sViewsWithIds.put(R.id.options, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.recycler_view_layout, 8);
        sViewsWithIds.put(R.id.review, 9);
        sViewsWithIds.put(R.id.review_body, 10);
        sViewsWithIds.put(R.id.review_title, 11);
        sViewsWithIds.put(R.id.scroll_view, 12);
        sViewsWithIds.put(R.id.tagline, 13);
        sViewsWithIds.put(R.id.username, 14);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentReviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6, from R.id.options, is cast to RecyclerView like slot 7, and slot 2 is a
        // ConstraintLayout Barrier rather than a visible widget.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[2]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
            , (com.bosphere.fadingedgelayout.FadingEdgeLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ScrollView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (com.valnonix.benjaminwordsworth.area_x.views.profileviews.UserProfileNameView) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the mDirtyFlags initializer, narrowing all ones to 0x1 and queuing the first
        // pass.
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
        // 1 is the binding id of the presenter variable
        if (1 == variableId) {
            setPresenter((com.valnonix.benjaminwordsworth.area_x.viewmodels.userprofile.review.ReviewViewModel) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with the given id,
            // such as any id other than 1.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null; it neither sets a dirty bit nor calls requestRebind, so no binding pass
     * follows.
     */
    public void setPresenter(@Nullable com.valnonix.benjaminwordsworth.area_x.viewmodels.userprofile.review.ReviewViewModel Presenter) {
        // The layout binds no expression to the presenter, so setting it only stores it.
        this.mPresenter = Presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only clears the flags; the stored presenter is not read.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
