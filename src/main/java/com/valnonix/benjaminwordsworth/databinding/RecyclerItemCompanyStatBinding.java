/*
 * Declares the data binding type for the company stat row: eight view fields set once in the
 * constructor, plus static factories that inflate the layout or bind an existing view. The
 * non-deprecated factories supply DataBindingUtil's default component to the deprecated overloads.
 * Those overloads do the work through ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.recycler_item_company_stat. Because the class is abstract, the object returned from
 * those calls is always an instance of a subclass.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valnonix.benjaminwordsworth.R;

public abstract class RecyclerItemCompanyStatBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout backgroundView;
    @NonNull
    public final android.widget.ImageView groupIconImageView;
    @NonNull
    public final android.widget.TextView percentageTextView;
    @NonNull
    public final com.mikhaellopez.circularprogressbar.CircularProgressBar progressBar;
    @NonNull
    public final android.widget.RelativeLayout sideLayout;
    @NonNull
    public final android.widget.TextView sideTextView;
    @NonNull
    public final android.widget.TextView titleTextView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout valueLayout;

    /**
     * _bindingComponent and _localFieldCount go straight to ViewDataBinding, and each view
     * argument is stored as given with no null check.
     */
    protected RecyclerItemCompanyStatBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout backgroundView, android.widget.ImageView groupIconImageView, android.widget.TextView percentageTextView, com.mikhaellopez.circularprogressbar.CircularProgressBar progressBar, android.widget.RelativeLayout sideLayout, android.widget.TextView sideTextView, android.widget.TextView titleTextView, androidx.constraintlayout.widget.ConstraintLayout valueLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView = backgroundView;
        this.groupIconImageView = groupIconImageView;
        this.percentageTextView = percentageTextView;
        this.progressBar = progressBar;
        this.sideLayout = sideLayout;
        this.sideTextView = sideTextView;
        this.titleTextView = titleTextView;
        this.valueLayout = valueLayout;
    }

    @NonNull
    public static RecyclerItemCompanyStatBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies the default component so callers need not pass one, then delegates to the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecyclerItemCompanyStatBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Pins the layout id so the inflated view and the returned binding always belong to this
        // row type.
        return androidx.databinding.ViewDataBinding.<RecyclerItemCompanyStatBinding>inflateInternal(inflater, R.layout.recycler_item_company_stat, root, attachToRoot, component);
    }

    @NonNull
    public static RecyclerItemCompanyStatBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Same path as the overload above, but with no parent and no attach, so the view is
        // inflated standalone.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecyclerItemCompanyStatBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes null as root and false for attach, so the inflated row is returned detached.
        return androidx.databinding.ViewDataBinding.<RecyclerItemCompanyStatBinding>inflateInternal(inflater, R.layout.recycler_item_company_stat, null, false, component);
    }

    @NonNull
    public static RecyclerItemCompanyStatBinding bind(@NonNull android.view.View view) {
        // Fills in the default component before delegating.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecyclerItemCompanyStatBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast narrows the general ViewDataBinding returned by the library bind call; the
        // layout id tells it which binding to build for the view.
        return (RecyclerItemCompanyStatBinding)bind(component, view, R.layout.recycler_item_company_stat);
    }

}
