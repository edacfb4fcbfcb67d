/*
 * Gives typed access to the divider view and the title text of the recycler_item_wishlist_header
 * layout, by extending ViewDataBinding. The inflate overloads build the views from that layout,
 * and the bind overloads wrap views already inflated from it. Overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent() and defer to the deprecated versions.
 * Those versions call ViewDataBinding.inflateInternal or the inherited bind with
 * R.layout.recycler_item_wishlist_header.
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

import com.valnonix.benjaminwordsworth.R;

public abstract class RecyclerItemWishlistHeaderBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TextView title;

  /**
   * Passes the first three arguments to ViewDataBinding and stores the divider and title
   * unchanged.
   */
  protected RecyclerItemWishlistHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.title = title;
  }

  @NonNull
  public static RecyclerItemWishlistHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemWishlistHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerItemWishlistHeaderBinding>inflateInternal(inflater, R.layout.recycler_item_wishlist_header, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemWishlistHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemWishlistHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the returned tree is detached, and the caller decides where it
    // goes.
    return ViewDataBinding.<RecyclerItemWishlistHeaderBinding>inflateInternal(inflater, R.layout.recycler_item_wishlist_header, null, false, component);
  }

  public static RecyclerItemWishlistHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemWishlistHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the inherited bind resolving a binding for this layout id.
    return (RecyclerItemWishlistHeaderBinding)bind(component, view, R.layout.recycler_item_wishlist_header);
  }
}
