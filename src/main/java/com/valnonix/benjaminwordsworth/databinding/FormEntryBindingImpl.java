/*
 * Concrete data binding for form_entry. It maps the layout's views into slots, tracks dirty flags,
 * and pushes the presenter's hint, input type and error text onto the input field and error label.
 * setPresenter or invalidateAll set a flag and request a rebind. Later, executeBindings takes a
 * snapshot of the flags and applies the values. mDirtyFlags is the shared state between these
 * steps, and every access to it is guarded by synchronizing on the binding.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valnonix.benjaminwordsworth.R;

public class FormEntryBindingImpl extends FormEntryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // background_view carries no binding expression, so mapBindings finds it by id and puts it
        // in slot 3; the other bound views are found through the tags that data binding places on
        // them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background_view, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FormEntryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: 0 is the root, 1 userInput, 2 errorTextView and 3 backgroundView.
        // The indices must match the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FormEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            );
        // The binding tags are cleared once mapping is done, so they do not stay on the views.
        this.errorTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.userInput.setTag(null);
        setRootTag(root);
        // Called from the constructor, so the first pass writes the presenter-derived values even
        // if no presenter is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but 0x2 alone is enough, because executeBindings acts
                // whenever either of the two low bits is set.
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
        // Variable id 1 is the only one this layout accepts. Any other id returns false, so
        // callers can tell that the variable was not applied.
        if (1 == variableId) {
            setPresenter((com.valnonix.benjaminwordsworth.area_x.views.forms.FormEntryView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.valnonix.benjaminwordsworth.area_x.views.forms.FormEntryView Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The same id, 1, is used for the property-change notice, so observers of this binding
        // learn that the presenter changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the field count passed to super is 0), so no field
        // change ever triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing the flags under the lock means that a change made
            // while this pass runs sets the flags again and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // presenter
        com.valnonix.benjaminwordsworth.area_x.views.forms.FormEntryView presenter = mPresenter;
        // presenterErrorText != null
        boolean presenterErrorTextJavaLangObjectNull = false;
        // presenter.getHint()
        java.lang.String presenterHint = null;
        // presenterErrorText.equals("")
        boolean presenterErrorTextEquals = false;
        // presenter.getInputType()
        int presenterInputType = 0;
        // presenter.getErrorText()
        java.lang.String presenterErrorText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null presenter, the hint and error text stay null and the input type
                // stays 0.
                if (presenter != null) {
                    // read presenter.getHint()
                    presenterHint = presenter.getHint();
                    // read presenter.getInputType()
                    presenterInputType = presenter.getInputType();
                    // read presenter.getErrorText()
                    presenterErrorText = presenter.getErrorText();
                }


                presenterErrorTextJavaLangObjectNull = (presenterErrorText) != (null);
                if (presenterErrorTextJavaLangObjectNull) {


                    // A null error text leaves presenterErrorTextEquals false. Only an empty
                    // string counts as "no error" for the visibility below.
                    presenterErrorTextEquals = presenterErrorText.equals("");
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(presenterErrorTextEquals) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorTextView, presenterErrorText);
            // For example, an error text of "" hides the label with GONE. A non-empty text, or
            // null, leaves the label VISIBLE, with that text or with none.
            this.errorTextView.setVisibility(((presenterErrorTextEquals) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
            this.userInput.setHint(presenterHint);
            // setInputType is applied only from platform level 3 upward.
            if (getBuildSdkInt() >= 3) {
                this.userInput.setInputType(presenterInputType);
            }
        }
    }
    // 0x1L: presenter changed, 0x2L: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
