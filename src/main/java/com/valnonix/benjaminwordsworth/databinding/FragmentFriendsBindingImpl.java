/*
 * Wires the views of fragment_friends into FragmentFriendsBinding. mapBindings fills a 22-slot
 * array, slots 1 to 21 go to the superclass constructor in order and slot 0 becomes the private
 * root ConstraintLayout. Because the layout binds no variables or expressions, binding work
 * reduces to the mDirtyFlags bookkeeping shared by invalidateAll, hasPendingBindings and
 * executeBindings, each guarded by this object's lock.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valnonix.benjaminwordsworth.R;

public class FragmentFriendsBindingImpl extends FragmentFriendsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers here must match the bindings indices cast below; 21 ids plus the root at
        // slot 0 give the array size of 22.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.friends_title_text_view, 1);
        sViewsWithIds.put(R.id.settings, 2);
        sViewsWithIds.put(R.id.search_bar_edit_text, 3);
        sViewsWithIds.put(R.id.cancel_search, 4);
        sViewsWithIds.put(R.id.pager_layout, 5);
        sViewsWithIds.put(R.id.areax, 6);
        sViewsWithIds.put(R.id.areax_button, 7);
        sViewsWithIds.put(R.id.psn, 8);
        sViewsWithIds.put(R.id.psn_button, 9);
        sViewsWithIds.put(R.id.xbn, 10);
        sViewsWithIds.put(R.id.xbn_button, 11);
        sViewsWithIds.put(R.id.steam, 12);
        sViewsWithIds.put(R.id.steam_button, 13);
        sViewsWithIds.put(R.id.fading_edge_layout, 14);
        sViewsWithIds.put(R.id.pull_to_refresh, 15);
        sViewsWithIds.put(R.id.recycler_view, 16);
        sViewsWithIds.put(R.id.empty_state_view, 17);
        sViewsWithIds.put(R.id.empty_title, 18);
        sViewsWithIds.put(R.id.empty_message, 19);
        sViewsWithIds.put(R.id.empty_button, 20);
        sViewsWithIds.put(R.id.loading_spinner, 21);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentFriendsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentFriendsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices 6, 8, 10 and 12 are RelativeLayouts and 7, 9, 11 and 13 TextViews; since
        // neighbouring slots differ in type, shifting an index by one fails at run time with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (com.bosphere.fadingedgelayout.FadingEdgeLayout) bindings[14]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.Button) bindings[20]
            , (android.widget.ProgressBar) bindings[21]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapBindings has used it to collect the views.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, once all fields are set, so the first scheduled pass sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 marks everything dirty; the lock makes the write visible to
                // hasPendingBindings and executeBindings on any thread.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the all-ones start value; after executeBindings
            // resets it to 0 this returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables declared, the id is ignored and true is returned.
        boolean variableSet = true;
            return variableSet;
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

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
