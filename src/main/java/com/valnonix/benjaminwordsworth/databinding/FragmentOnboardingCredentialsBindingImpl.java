/*
 * Concrete binding for the onboarding credentials layout. A static table maps eighteen view ids to
 * slots 1 through 18, and mapBindings collects the matching views from the tree into a 19-element
 * array. The private constructor then casts each slot into the parent's typed fields. The layout
 * has no variables or observed fields, so mDirtyFlags, read and written under synchronization on
 * this, is all that links invalidateAll, hasPendingBindings and executeBindings.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnonix.benjaminwordsworth.R;

public class FragmentOnboardingCredentialsBindingImpl extends FragmentOnboardingCredentialsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers differ from field order and must equal the index the private constructor
        // casts from; for example, R.id.continue_button is slot 11 and becomes continueButton.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_text_view, 1);
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.scroll_content, 3);
        sViewsWithIds.put(R.id.username_field, 4);
        sViewsWithIds.put(R.id.divider_and_layout, 5);
        sViewsWithIds.put(R.id.and_left_divider, 6);
        sViewsWithIds.put(R.id.and_text_view, 7);
        sViewsWithIds.put(R.id.and_right_divider, 8);
        sViewsWithIds.put(R.id.email_field, 9);
        sViewsWithIds.put(R.id.password_field, 10);
        sViewsWithIds.put(R.id.continue_button, 11);
        sViewsWithIds.put(R.id.divider_or_layout, 12);
        sViewsWithIds.put(R.id.left_or_divider, 13);
        sViewsWithIds.put(R.id.or_text_view, 14);
        sViewsWithIds.put(R.id.right_or_divider, 15);
        sViewsWithIds.put(R.id.google_btn, 16);
        sViewsWithIds.put(R.id.google_logo, 17);
        sViewsWithIds.put(R.id.google_btn_title, 18);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentOnboardingCredentialsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 19 slots: index 0 for the root ConstraintLayout and 1 through 18 for the mapped
        // ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentOnboardingCredentialsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical field order, so slots are read out of
        // sequence: andLeftDivider from 6, andRightDivider from 8, andTextView from 7.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.valnonix.benjaminwordsworth.area_x.views.forms.FormEntryView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (com.valnonix.benjaminwordsworth.area_x.views.forms.FormEntryView) bindings[10]
            , (android.view.View) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.valnonix.benjaminwordsworth.area_x.views.forms.FormEntryView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag first lets setRootTag store this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the only flag dirty; requestRebind then schedules executeBindings.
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
        // The layout declares no variables, so the argument is returned on without being stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, executing only clears the flags, turning hasPendingBindings
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
