/*
 * Binds the recycler_item_sort_filter_item layout to an object holding an icon image view and a
 * title text view. The single-argument and three-argument inflate overloads add DataBindingUtil's
 * default component and delegate to the component-taking versions. Those call
 * ViewDataBinding.inflateInternal with this layout id. bind follows the same pattern through
 * ViewDataBinding.bind.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valnonix.benjaminwordsworth.R;

public abstract class RecyclerItemSortFilterItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  /**
   * The component, root and local field count pass through to ViewDataBinding. icon and title are
   * final once stored.
   */
  protected RecyclerItemSortFilterItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
  }

  @NonNull
  public static RecyclerItemSortFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing DataBindingUtil.getDefaultComponent() to the two-argument overload.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemSortFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // No parent is supplied, so the caller must place the returned root in a hierarchy.
    return ViewDataBinding.<RecyclerItemSortFilterItemBinding>inflateInternal(inflater, R.layout.recycler_item_sort_filter_item, null, false, component);
  }

  @NonNull
  public static RecyclerItemSortFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemSortFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    // root is used during inflation, and attachToRoot decides whether the view is also added to
    // it.
    return ViewDataBinding.<RecyclerItemSortFilterItemBinding>inflateInternal(inflater, R.layout.recycler_item_sort_filter_item, root, attachToRoot, component);
  }

  public static RecyclerItemSortFilterItemBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemSortFilterItemBinding bind(@NonNull View view, Object component) {
    // Keyed on recycler_item_sort_filter_item, so the view must have been inflated from that
    // layout.
    return (RecyclerItemSortFilterItemBinding)bind(component, view, R.layout.recycler_item_sort_filter_item);
  }
}
