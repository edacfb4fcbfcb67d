/*
 * Implements the profile item binding by caching the layout's views and pushing the presenter's
 * item name into the title whenever bindings run. Pending work is kept as bits in mDirtyFlags: 0x1
 * means the presenter was replaced, and 0x2 means everything was invalidated. setPresenter and
 * invalidateAll set bits and ask for a rebind. executeBindings later takes and clears the bits
 * under the object's lock and refreshes the title if either bit was set.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valnonix.benjaminwordsworth.R;

public class ProfileItemViewBindingImpl extends ProfileItemViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the card and icon IDs to their array slots; the root and the title are not listed,
        // so they are found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list_card_view, 2);
        sViewsWithIds.put(R.id.icon_image_view, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ProfileItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root, 1 title, 2 card, 3 icon, matching the indexes read by the next
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ProfileItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops the 0x1 bit, which does no harm because
                // executeBindings treats 0x1 and 0x2 alike.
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
            setPresenter((com.valnonix.benjaminwordsworth.area_x.interfaces.presenters.ProfileItemPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.valnonix.benjaminwordsworth.area_x.interfaces.presenters.ProfileItemPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // OR keeps any bits already pending, so an earlier invalidateAll is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear of the presenter change before the rebind is scheduled.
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
            // Copying and zeroing under the lock means a setPresenter call made during this pass
            // sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valnonix.benjaminwordsworth.area_x.interfaces.presenters.ProfileItemPresenter presenter = mPresenter;
        java.lang.String presenterProfileItemName = null;

        // Example: after only setPresenter, dirtyFlags is 0x1, and 0x1 & 0x3 is 0x1, so the name
        // is read; a pass with dirtyFlags 0 skips both blocks.
        if ((dirtyFlags & 0x3L) != 0) {



                if (presenter != null) {
                    // read presenter.profileItemName()
                    presenterProfileItemName = presenter.profileItemName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null presenter the name stays null, and the title gets null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, presenterProfileItemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
