/*
 * Builds the achievement details binding from an inflated view. A static table maps each child id
 * to a slot in an array that mapBindings fills by walking the hierarchy once. The constructor then
 * passes the slots to the parent's typed fields in the order its signature declares. The layout
 * has no variables or expressions, so the rebind cycle only sets and clears a dirty flag.
 * invalidateAll marks the binding dirty and requests a rebind, and executeBindings clears the flag
 * when the rebind runs.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnonix.benjaminwordsworth.R;

public class FragmentXboxAchievementDetailsBindingImpl extends FragmentXboxAchievementDetailsBinding {

    /**
     * Stays null because the layout includes no other layouts that need their own bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array. Slot 0 is left for the
        // root layout, which has no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.wallpaper, 2);
        sViewsWithIds.put(R.id.icon_image_view, 3);
        sViewsWithIds.put(R.id.image_barrier, 4);
        sViewsWithIds.put(R.id.game_image_view, 5);
        sViewsWithIds.put(R.id.game_name_text_view, 6);
        sViewsWithIds.put(R.id.ach_title_text_view, 7);
        sViewsWithIds.put(R.id.gamer_score_image_view, 8);
        sViewsWithIds.put(R.id.gamer_score_text_view, 9);
        sViewsWithIds.put(R.id.details_title, 10);
        sViewsWithIds.put(R.id.details, 11);
        sViewsWithIds.put(R.id.progress_title, 12);
        sViewsWithIds.put(R.id.progress, 13);
        sViewsWithIds.put(R.id.progress_layout, 14);
        sViewsWithIds.put(R.id.progress_bar, 15);
        sViewsWithIds.put(R.id.empty_progress_bar, 16);
        sViewsWithIds.put(R.id.community_progress, 17);
        sViewsWithIds.put(R.id.guides_title, 18);
        sViewsWithIds.put(R.id.youtube_button, 19);
        sViewsWithIds.put(R.id.google_button, 20);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentXboxAchievementDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array size: slot 0 for the root plus the twenty ids in the table. mapBindings
        // places each found view at its mapped slot, so scroll_view ends up in bindings[1].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentXboxAchievementDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is read from the slot the table gave its id. For example,
        // ach_title_text_view maps to 7, so achTitleTextView is bindings[7]. The first parameter
        // after the local field count must line up with that slot. The 0 passed before the views
        // means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[16]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[19]
            );
        // The root ConstraintLayout lands at index 0, so it is taken from there rather than by id.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout root carried, before setRootTag stores this binding on the
        // view instead.
        this.rootLayout.setTag(null);
        // Associates this binding with the root view, so the framework can find it from the view
        // later.
        setRootTag(root);
        // Marks the binding dirty so that the first rebind runs executeBindings, even though there
        // is nothing to bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because no variables exist. Any non-zero value counts as
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use when
        // writing it.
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
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, so hasPendingBindings reports false after it.
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the framework that no field change requires a rebind. With zero
        // local fields, no change arrives here.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
