/*
 * Binds recycler_item_padding, a layout with no view fields, so callers get only the root view
 * from ViewDataBinding. The static inflate and bind methods pass the layout id to ViewDataBinding,
 * which creates the concrete binding. The overloads without a component add
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads.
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

public abstract class RecyclerItemPaddingBinding extends ViewDataBinding {
  /**
   * No views are passed, because no field exists to receive them.
   */
  protected RecyclerItemPaddingBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RecyclerItemPaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerItemPaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params. attachToRoot true also adds the view to root.
    return ViewDataBinding.<RecyclerItemPaddingBinding>inflateInternal(inflater, R.layout.recycler_item_padding, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemPaddingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so layout_ attributes on the layout's root element are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerItemPaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false to inflate detached.
    return ViewDataBinding.<RecyclerItemPaddingBinding>inflateInternal(inflater, R.layout.recycler_item_padding, null, false, component);
  }

  @NonNull
  public static RecyclerItemPaddingBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerItemPaddingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class. The cast narrows the ViewDataBinding that comes back.
    return (RecyclerItemPaddingBinding)bind(component, view, R.layout.recycler_item_padding);
  }
}
