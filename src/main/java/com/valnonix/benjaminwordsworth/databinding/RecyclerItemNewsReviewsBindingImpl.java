/*
 * Concrete binding for recycler_item_news_reviews. A static table maps each child view id to a
 * slot. mapBindings fills a six-slot array from the inflated tree, and the private constructor
 * casts those slots into the parent's view fields. Dirty tracking is a single flag: invalidateAll
 * sets it and requests a rebind, and executeBindings clears it without updating any view.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnonix.benjaminwordsworth.R;

public class RecyclerItemNewsReviewsBindingImpl extends RecyclerItemNewsReviewsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and ids take slots 1 to 5, so mapBindings is asked for six entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_card_view, 1);
        sViewsWithIds.put(R.id.game_image, 2);
        sViewsWithIds.put(R.id.count, 3);
        sViewsWithIds.put(R.id.rating_background, 4);
        sViewsWithIds.put(R.id.rating, 5);
    }

    public RecyclerItemNewsReviewsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and places each found view at its slot index. That
        // array feeds the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RecyclerItemNewsReviewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the parent's parameter order. For example, slot 3 (R.id.count) becomes
        // the count TextView and slot 0 becomes the root ConstraintLayout. The 0 means no
        // observable fields.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (ImageView) bindings[2]
            , (CardView) bindings[1]
            , (TextView) bindings[5]
            , (View) bindings[4]
            , (ConstraintLayout) bindings[0]
            );
        // Clears any tag on the root layout. setRootTag then stores this binding on the root view
        // so that later bind calls can find it.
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
        // requestRebind schedules pending bindings to run later instead of running them now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the writers use. After invalidateAll the flag is 1, so
            // this returns true until executeBindings sets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id without storing the value, so setting a variable never
        // changes the views.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag, which makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }

    // dirty flag, all bits set until the first invalidateAll()
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
