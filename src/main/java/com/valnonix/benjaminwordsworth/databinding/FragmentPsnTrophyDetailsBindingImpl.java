/*
 * Concrete binding for the trophy details layout. It collects each view that has an id into a
 * fixed array slot, casts each slot to its declared type and passes them in parameter order to the
 * abstract parent. The layout has no binding variables and no observed fields. Because of that,
 * the dirty flag only shows whether a rebind is still queued, and executeBindings has nothing to
 * update except clearing that flag. invalidateAll, hasPendingBindings and executeBindings each
 * read or write mDirtyFlags only inside synchronized(this), so a rebind requested on one thread
 * and run on another sees a consistent value.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valnonix.benjaminwordsworth.R;

@SuppressWarnings("unchecked")
public class FragmentPsnTrophyDetailsBindingImpl extends FragmentPsnTrophyDetailsBinding  {

    /**
     * Null because no included layouts are mapped for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the array that mapBindings returns. Index 0 is kept
        // for the root, so the ids take 1 through 30. For example, R.id.scroll_view maps to 1, so
        // bindings[1] becomes the scrollView field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.header_background, 2);
        sViewsWithIds.put(R.id.icon_image_view, 3);
        sViewsWithIds.put(R.id.locked_image_view, 4);
        sViewsWithIds.put(R.id.game_image_view, 5);
        sViewsWithIds.put(R.id.game_name_text_view, 6);
        sViewsWithIds.put(R.id.trophy_title_text_view, 7);
        sViewsWithIds.put(R.id.header_bottom, 8);
        sViewsWithIds.put(R.id.show_hidden_button, 9);
        sViewsWithIds.put(R.id.header_barrier, 10);
        sViewsWithIds.put(R.id.trophy_layout, 11);
        sViewsWithIds.put(R.id.trophy_image_view, 12);
        sViewsWithIds.put(R.id.grade_text_view, 13);
        sViewsWithIds.put(R.id.trophy_type_text_view, 14);
        sViewsWithIds.put(R.id.rarity_layout, 15);
        sViewsWithIds.put(R.id.rarity_image_view, 16);
        sViewsWithIds.put(R.id.rarity_text_view, 17);
        sViewsWithIds.put(R.id.rarity_type_text_view, 18);
        sViewsWithIds.put(R.id.details_title, 19);
        sViewsWithIds.put(R.id.details, 20);
        sViewsWithIds.put(R.id.progress_title, 21);
        sViewsWithIds.put(R.id.progress, 22);
        sViewsWithIds.put(R.id.progress_percentage, 23);
        sViewsWithIds.put(R.id.progress_bar, 24);
        sViewsWithIds.put(R.id.community_progress, 25);
        sViewsWithIds.put(R.id.guides_title, 26);
        sViewsWithIds.put(R.id.youtube_button, 27);
        sViewsWithIds.put(R.id.google_button, 28);
        sViewsWithIds.put(R.id.ps_trophies_button, 29);
        sViewsWithIds.put(R.id.psn_profiles_button, 30);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPsnTrophyDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the array size: one slot for the root plus the 30 mapped ids. A new mapped id
        // needs a new index and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentPsnTrophyDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are tracked. The slots are read in the
        // parent's parameter order, not by index, so communityProgress comes first from
        // bindings[25]. A wrong index would pass the wrong view or fail with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[28]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[26]
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (android.view.View) bindings[8]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ProgressBar) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.Button) bindings[29]
            , (android.widget.Button) bindings[30]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.Button) bindings[27]
            );
        // Slot 0 holds the layout's root ConstraintLayout, which has no public field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root layout's own tag before setRootTag records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag needed because there are no variables; any nonzero value
                // counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Is true while a rebind has been requested but executeBindings has not yet cleared
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored because the layout declares no variables; the method returns true for
        // any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags, which ends the pending state that hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
