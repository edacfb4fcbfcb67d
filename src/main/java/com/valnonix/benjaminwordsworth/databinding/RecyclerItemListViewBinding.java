/*
 * Abstract data binding for recycler_item_list_view that exposes the emptyTextView TextView and a
 * RecyclerView as final fields. Its inflate and bind overloads all end in ViewDataBinding's
 * inflateInternal or bind with this layout id. The overloads without a component argument pass
 * DataBindingUtil's default one.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valnonix.benjaminwordsworth.R;

public abstract class RecyclerItemListViewBinding extends ViewDataBinding {
    @NonNull
    public final TextView emptyTextView;
    @NonNull
    public final RecyclerView recyclerView;

    protected RecyclerItemListViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView emptyTextView, RecyclerView recyclerView) {
        // _localFieldCount is handed to ViewDataBinding as the count of observable fields; the
        // views are stored as located by the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyTextView = emptyTextView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static RecyclerItemListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecyclerItemListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // When root is non-null it supplies layout parameters, and attachToRoot alone decides
        // whether the view is added to it.
        return ViewDataBinding.<RecyclerItemListViewBinding>inflateInternal(inflater, R.layout.recycler_item_list_view, root, attachToRoot, component);
    }

    @NonNull
    public static RecyclerItemListViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecyclerItemListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null root with attach false yields a detached tree without parent layout
        // parameters.
        return ViewDataBinding.<RecyclerItemListViewBinding>inflateInternal(inflater, R.layout.recycler_item_list_view, null, false, component);
    }

    public static RecyclerItemListViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecyclerItemListViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for views inflated from recycler_item_list_view.
        return (RecyclerItemListViewBinding)bind(component, view, R.layout.recycler_item_list_view);
    }
}
