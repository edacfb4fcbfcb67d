/*
 * Fills the news article row from a NewsArticlePresenter. The constructor maps six view ids into
 * slots 1 to 6 of a seven-slot array, hands them to the base class, sets the invalidate bit 0x2
 * and requests a rebind. setPresenter stores the presenter, sets bit 0x1, notifies listeners and
 * requests another rebind. executeBindings snapshots and clears the flags under this object's
 * lock; if either bit is set, it pulls title, date, publisher icon and name, and three
 * visibilities from the presenter, then writes them all to the views.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valnonix.benjaminwordsworth.R;

public class RecyclerItemNewsArticleBindingImpl extends RecyclerItemNewsArticleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The slot order 1 to 6 matches the order of the casts passed to super below.
        sViewsWithIds.put(R.id.card_view, 1);
        sViewsWithIds.put(R.id.preview_image_view, 2);
        sViewsWithIds.put(R.id.title_text_view, 3);
        sViewsWithIds.put(R.id.published_at_text_view, 4);
        sViewsWithIds.put(R.id.publisher_image_view, 5);
        sViewsWithIds.put(R.id.publisher_text_view, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RecyclerItemNewsArticleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 7 is the root plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RecyclerItemNewsArticleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass writes all views even before any presenter is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full refresh; any earlier 0x1 is dropped, because 0x2 alone
                // already passes the 0x3 test in executeBindings.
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
            setPresenter((com.valnonix.benjaminwordsworth.area_x.interfaces.presenters.NewsArticlePresenter) variable);
        }
        else {
            // Any other id is rejected, so callers learn that this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.valnonix.benjaminwordsworth.area_x.interfaces.presenters.NewsArticlePresenter Presenter) {
        // The field is assigned before the flag is set, so a rebind that sees bit 0x1 also sees
        // the new presenter.
        this.mPresenter = Presenter;
        synchronized(this) {
            // OR keeps a pending 0x2. For example, right after construction the flags are 0x2, and
            // setPresenter makes them 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners registered on this binding that the presenter changed.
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
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under one lock means a setPresenter that runs during this pass
            // sets its bit again and causes a further pass, instead of being lost.
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses a single presenter even if the field changes
        // meanwhile.
        com.valnonix.benjaminwordsworth.area_x.interfaces.presenters.NewsArticlePresenter presenter = mPresenter;
        java.lang.String title = null;
        java.lang.String publishedAt = null;
        android.graphics.drawable.Drawable publisher = null;
        java.lang.String publisherName = null;
        // Visibilities default to 0, which is View.VISIBLE, for the case where no presenter is
        // set.
        int previewVisibility = 0;
        int publisherIconVisibility = 0;
        int publisherTextVisibility = 0;

        // 0x3 covers both the presenter bit and the invalidate bit, so either one triggers a read.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null presenter, the texts and the drawable stay null and every view stays
                // visible.
                if (presenter != null) {
                    title = presenter.getNewsArticleTitle();
                    publishedAt = presenter.getNewsArticlePublishedAt();
                    publisher = presenter.getNewsArticlePublisher();
                    publisherName = presenter.getNewsArticlePublisherName();
                    previewVisibility = presenter.getPreviewVisibility();
                    publisherIconVisibility = presenter.publisherIconVisibility();
                    publisherTextVisibility = presenter.publisherTextVisibility();
                }
        }
        // Views are written only after every value has been read, so one pass applies a consistent
        // set.
        if ((dirtyFlags & 0x3L) != 0) {
            this.previewImageView.setVisibility(previewVisibility);
            // Null removes any icon the recycled row showed before.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.publisherImageView, publisher);
            this.publisherImageView.setVisibility(publisherIconVisibility);
            // A null string clears the previous row's text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.publishedAtTextView, publishedAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.publisherTextView, publisherName);
            this.publisherTextView.setVisibility(publisherTextVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, title);
        }
    }
    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
