/*
 * Abstract data binding for recycler_item_loading that exposes three plain Views, backgroundView,
 * loadingSecond and loadingTop, as final fields. Every static inflate or bind overload ends in
 * ViewDataBinding's inflateInternal or bind with this layout id. The overloads without a component
 * argument use DataBindingUtil's default component.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnonix.benjaminwordsworth.R;

public abstract class RecyclerItemLoadingBinding extends ViewDataBinding {
    @NonNull
    public final View backgroundView;
    @NonNull
    public final View loadingSecond;
    @NonNull
    public final View loadingTop;

    protected RecyclerItemLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View backgroundView, View loadingSecond, View loadingTop) {
        // _localFieldCount gives ViewDataBinding the number of observable fields to track; the
        // three views are stored as passed in.
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView = backgroundView;
        this.loadingSecond = loadingSecond;
        this.loadingTop = loadingTop;
    }

    @NonNull
    public static RecyclerItemLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecyclerItemLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // A non-null root supplies layout parameters; the view joins root only when attachToRoot
        // is true.
        return ViewDataBinding.<RecyclerItemLoadingBinding>inflateInternal(inflater, R.layout.recycler_item_loading, root, attachToRoot, component);
    }

    @NonNull
    public static RecyclerItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecyclerItemLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root gets no parent layout parameters and is not
        // attached.
        return ViewDataBinding.<RecyclerItemLoadingBinding>inflateInternal(inflater, R.layout.recycler_item_loading, null, false, component);
    }

    public static RecyclerItemLoadingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecyclerItemLoadingBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding class comes back, so the cast assumes view came from
        // recycler_item_loading.
        return (RecyclerItemLoadingBinding)bind(component, view, R.layout.recycler_item_loading);
    }
}
