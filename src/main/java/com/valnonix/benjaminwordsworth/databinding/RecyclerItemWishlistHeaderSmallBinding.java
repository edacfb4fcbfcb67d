/*
 * Gives typed access to the divider view and the title text of the
 * recycler_item_wishlist_header_small layout, by extending ViewDataBinding. Its fields match those
 * of the wishlist header binding, but every call here passes
 * R.layout.recycler_item_wishlist_header_small, so its bindings belong to that layout only.
 * inflate creates the views, and bind wraps views already inflated from the layout. The
 * component-free overloads pass DataBindingUtil's default component on to their deprecated twins.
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

public abstract class RecyclerItemWishlistHeaderSmallBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TextView title;

  /**
   * Sends the component, root and local field count to ViewDataBinding, then keeps the divider and
   * title as given.
   */
  protected RecyclerItemWishlistHeaderSmallBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.title = title;
  }

  @NonNull
  public static RecyclerItemWishlistHeaderSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemWishlistHeaderSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The attachToRoot flag decides whether root receives the new views or only lends them layout
    // parameters.
    return ViewDataBinding.<RecyclerItemWishlistHeaderSmallBinding>inflateInternal(inflater, R.layout.recycler_item_wishlist_header_small, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemWishlistHeaderSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemWishlistHeaderSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecyclerItemWishlistHeaderSmallBinding>inflateInternal(inflater, R.layout.recycler_item_wishlist_header_small, null, false, component);
  }

  public static RecyclerItemWishlistHeaderSmallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemWishlistHeaderSmallBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind looks up a binding by the layout id, and the result is cast to this type.
    return (RecyclerItemWishlistHeaderSmallBinding)bind(component, view, R.layout.recycler_item_wishlist_header_small);
  }
}
