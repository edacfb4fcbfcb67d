/*
 * Abstract data binding for recycler_item_list_selection, exposing a button, a chevron and an icon
 * ImageView, a nested RecyclerView and two TextViews as final fields. Each static inflate or bind
 * overload reaches ViewDataBinding's inflateInternal or bind with this layout id. The overloads
 * without a component argument use DataBindingUtil's default component, and the deprecated ones
 * take it explicitly.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valnonix.benjaminwordsworth.R;

public abstract class RecyclerItemListSelectionBinding extends ViewDataBinding {
    @NonNull
    public final Button button;
    @NonNull
    public final ImageView chevron;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final RecyclerView selectionRecyclerView;
    @NonNull
    public final TextView selectionTextView;
    @NonNull
    public final TextView title;

    protected RecyclerItemListSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button button, ImageView chevron, ImageView icon, RecyclerView selectionRecyclerView,
            TextView selectionTextView, TextView title) {
        // _localFieldCount is the number of observable fields the subclass tracks; the six views
        // come already located and are only stored here.
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.chevron = chevron;
        this.icon = icon;
        this.selectionRecyclerView = selectionRecyclerView;
        this.selectionTextView = selectionTextView;
        this.title = title;
    }

    @NonNull
    public static RecyclerItemListSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Forwards to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecyclerItemListSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // root, if given, supplies layout parameters; the inflated tree is added to it only when
        // attachToRoot is true.
        return ViewDataBinding.<RecyclerItemListSelectionBinding>inflateInternal(inflater, R.layout.recycler_item_list_selection, root, attachToRoot, component);
    }

    @NonNull
    public static RecyclerItemListSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecyclerItemListSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attachment.
        return ViewDataBinding.<RecyclerItemListSelectionBinding>inflateInternal(inflater, R.layout.recycler_item_list_selection, null, false, component);
    }

    public static RecyclerItemListSelectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecyclerItemListSelectionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view was inflated from recycler_item_list_selection, since that layout
        // id decides which binding class is returned.
        return (RecyclerItemListSelectionBinding)bind(component, view, R.layout.recycler_item_list_selection);
    }
}
