/*
 * Declares the binding type for a franchise row, which exposes a logo image and a name text. Both
 * inflate paths and both bind paths reach ViewDataBinding with the recycler_item_franchise layout
 * id. The component defaults to DataBindingUtil.getDefaultComponent() when none is given. The
 * concrete subclass for that layout supplies the two views to the constructor.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnonix.benjaminwordsworth.R;

public abstract class RecyclerItemFranchiseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView name;

  /**
   * The logo and name parameters are kept unchanged, and the base class receives the root and
   * field count.
   */
  protected RecyclerItemFranchiseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView logo, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logo = logo;
    this.name = name;
  }

  @NonNull
  public static RecyclerItemFranchiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component-taking overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemFranchiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attachment is done by the inflater when attachToRoot is true, not by a separate addView.
    return ViewDataBinding.<RecyclerItemFranchiseBinding>inflateInternal(inflater, R.layout.recycler_item_franchise, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemFranchiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemFranchiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed here, so the returned row is detached and has no container layout
    // params.
    return ViewDataBinding.<RecyclerItemFranchiseBinding>inflateInternal(inflater, R.layout.recycler_item_franchise, null, false, component);
  }

  public static RecyclerItemFranchiseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemFranchiseBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, so the cast holds only for views inflated from
    // recycler_item_franchise.
    return (RecyclerItemFranchiseBinding)bind(component, view, R.layout.recycler_item_franchise);
  }
}
