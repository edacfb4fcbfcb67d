/*
 * Binds the views of a login layout that has a ConstraintLayout root and no data variables or
 * observable fields. The public constructor has mapBindings walk the inflated tree once and fill a
 * 22-slot array. The private constructor casts that array into the superclass's typed view fields.
 * A single long of dirty flags, guarded by synchronizing on the binding, links the calls:
 * invalidateAll sets it and asks for a rebind, hasPendingBindings reads it, and executeBindings
 * clears it.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnonix.benjaminwordsworth.R;

public class ActivityAreaXloginBindingImpl extends ActivityAreaXloginBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so the 21
     * ids fill slots 1 through 21; for example, R.id.login_button goes to slot 7.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are mapped, so mapBindings is given null for them.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.app_logo, 2);
        sViewsWithIds.put(R.id.login_layout, 3);
        sViewsWithIds.put(R.id.forgot_password_button, 4);
        sViewsWithIds.put(R.id.username_field, 5);
        sViewsWithIds.put(R.id.password_field, 6);
        sViewsWithIds.put(R.id.login_button, 7);
        sViewsWithIds.put(R.id.left_divider, 8);
        sViewsWithIds.put(R.id.or_text_view, 9);
        sViewsWithIds.put(R.id.right_divider, 10);
        sViewsWithIds.put(R.id.google_btn, 11);
        sViewsWithIds.put(R.id.google_logo, 12);
        sViewsWithIds.put(R.id.google_btn_title, 13);
        sViewsWithIds.put(R.id.forgot_password_layout, 14);
        sViewsWithIds.put(R.id.cancel_button, 15);
        sViewsWithIds.put(R.id.email_forgotten_field, 16);
        sViewsWithIds.put(R.id.new_password_field, 17);
        sViewsWithIds.put(R.id.new_password_confirm_field, 18);
        sViewsWithIds.put(R.id.reset_button, 19);
        sViewsWithIds.put(R.id.progress_spinner, 20);
        sViewsWithIds.put(R.id.fragment_layout, 21);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAreaXloginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array size: the root plus the 21 ids in sViewsWithIds. An id mapped to slot 22
        // or higher would fall outside this array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityAreaXloginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at its slot, and the argument order must match the
        // superclass constructor. The 0 is the count of local observable fields, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[15]
            , (com.valnonix.benjaminwordsworth.area_x.views.forms.FormEntryView) bindings[16]
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.view.View) bindings[8]
            , (android.widget.Button) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (com.valnonix.benjaminwordsworth.area_x.views.forms.FormEntryView) bindings[18]
            , (com.valnonix.benjaminwordsworth.area_x.views.forms.FormEntryView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (com.valnonix.benjaminwordsworth.area_x.views.forms.FormEntryView) bindings[6]
            , (android.widget.ProgressBar) bindings[20]
            , (android.widget.Button) bindings[19]
            , (android.view.View) bindings[10]
            , (android.widget.ScrollView) bindings[1]
            , (com.valnonix.benjaminwordsworth.area_x.views.forms.FormEntryView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag removes the tag that mapBindings read from it. setRootTag then
        // records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a rebind is requested right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, since there are no variables to track separately.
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

    /**
     * Returns true for any id and value; nothing is stored and no rebind is requested.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound from data, so running the bindings only resets the dirty flags, after
        // which hasPendingBindings reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
