/*
 * Abstract data binding for the recycler_item_horizontal_list layout that exposes its RecyclerView
 * and title TextView as final fields. Each static inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with this layout id. The overloads without a component
 * argument pass DataBindingUtil's default component.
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

public abstract class RecyclerItemHorizontalListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView title;

    protected RecyclerItemHorizontalListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView, TextView title) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks;
        // the views arrive already located and are only stored here.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.title = title;
    }

    @NonNull
    public static RecyclerItemHorizontalListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecyclerItemHorizontalListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // root, when given, supplies layout parameters; the inflated view is added to it only if
        // attachToRoot is true.
        return ViewDataBinding.<RecyclerItemHorizontalListBinding>inflateInternal(inflater, R.layout.recycler_item_horizontal_list, root, attachToRoot, component);
    }

    @NonNull
    public static RecyclerItemHorizontalListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecyclerItemHorizontalListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the item root is inflated detached and without parent layout
        // parameters.
        return ViewDataBinding.<RecyclerItemHorizontalListBinding>inflateInternal(inflater, R.layout.recycler_item_horizontal_list, null, false, component);
    }

    public static RecyclerItemHorizontalListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecyclerItemHorizontalListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from recycler_item_horizontal_list,
        // whose id selects the binding class returned.
        return (RecyclerItemHorizontalListBinding)bind(component, view, R.layout.recycler_item_horizontal_list);
    }
}
