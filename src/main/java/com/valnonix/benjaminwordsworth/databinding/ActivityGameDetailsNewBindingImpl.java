/*
 * Concrete binding for the game details layout. At class load, a static table maps each of
 * twenty-six view ids to a slot from 1 to 26; slot 0 is the ConstraintLayout root. The public
 * constructor has ViewDataBinding.mapBindings fill a 27-slot array from the view tree, and the
 * private constructor hands each slot to the abstract parent's fields. Pending work is tracked by
 * the mDirtyFlags long under this object's lock: invalidateAll sets it, hasPendingBindings tests
 * it, and executeBindings clears it. The presenter is stored but not read by any binding step.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valnonix.benjaminwordsworth.R;

public class ActivityGameDetailsNewBindingImpl extends ActivityGameDetailsNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are indexes into the array returned by mapBindings. For example,
        // R.id.add_button_image maps to 10, so bindings[10] becomes addButtonImage in the
        // constructor below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.artwork_image, 1);
        sViewsWithIds.put(R.id.cover_image, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.release_date_title, 4);
        sViewsWithIds.put(R.id.release_date_value, 5);
        sViewsWithIds.put(R.id.cover_button_layout, 6);
        sViewsWithIds.put(R.id.cover_button_image, 7);
        sViewsWithIds.put(R.id.cover_button_text_view, 8);
        sViewsWithIds.put(R.id.add_button_layout, 9);
        sViewsWithIds.put(R.id.add_button_image, 10);
        sViewsWithIds.put(R.id.add_button_text_view, 11);
        sViewsWithIds.put(R.id.rate_button_layout, 12);
        sViewsWithIds.put(R.id.rate_button_image, 13);
        sViewsWithIds.put(R.id.rate_button_text_view, 14);
        sViewsWithIds.put(R.id.external_games_layout, 15);
        sViewsWithIds.put(R.id.external_games_recycler_view, 16);
        sViewsWithIds.put(R.id.videos_layout, 17);
        sViewsWithIds.put(R.id.videos_recycler_view, 18);
        sViewsWithIds.put(R.id.ratings_layout, 19);
        sViewsWithIds.put(R.id.ratings_recycler_view, 20);
        sViewsWithIds.put(R.id.description_layout, 21);
        sViewsWithIds.put(R.id.description, 22);
        sViewsWithIds.put(R.id.screenshots_layout, 23);
        sViewsWithIds.put(R.id.screenshots_recycler_view, 24);
        sViewsWithIds.put(R.id.releases_layout, 25);
        sViewsWithIds.put(R.id.releases_recycler_view, 26);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityGameDetailsNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 27 covers root slot 0 plus the highest mapped slot, 26. sIncludes is null
        // because the layout has no included layouts to map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityGameDetailsNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent constructor's parameter list, not slot order. A
        // local field count of 0 means no observable fields are registered for change callbacks.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root view's tag is cleared before setRootTag, which stores this binding on the root
        // so later lookups for the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after all fields are assigned, so the first rebind it schedules sees a fully
        // built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending, so after this call hasPendingBindings
                // returns true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The read is under the same lock as the writes in invalidateAll and executeBindings, so
        // it sees their latest value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than the presenter's, so callers can tell the
        // variable does not belong to this layout.
        boolean variableSet = true;
        // 1 is the generated id of the presenter variable
        if (1 == variableId) {
            setPresenter((com.valnonix.benjaminwordsworth.area_x.interfaces.presenters.GamePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.valnonix.benjaminwordsworth.area_x.interfaces.presenters.GamePresenter Presenter) {
        // Only stores the value. It sets no dirty bit and requests no rebind, and getPresenter
        // returns what was stored here.
        this.mPresenter = Presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, no observable is ever registered, so there is never a change to
        // report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind here: no view is written, so pending state
            // simply drops to zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
