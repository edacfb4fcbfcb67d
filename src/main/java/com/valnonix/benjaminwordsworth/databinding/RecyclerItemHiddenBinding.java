/*
 * Wraps the recycler_item_hidden layout in the data binding runtime without exposing any child
 * view; callers reach the inflated view only through the inherited getRoot. The overloads without
 * a component use DataBindingUtil's default component and forward to the deprecated overloads that
 * take it as an Object. Those are the only ones that pass the layout id.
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

/**
 * No view fields; the binding carries just the root held by ViewDataBinding.
 */
public abstract class RecyclerItemHiddenBinding extends ViewDataBinding {
  /**
   * Forwards all three arguments unchanged, as there are no views of its own to store.
   */
  protected RecyclerItemHiddenBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RecyclerItemHiddenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static RecyclerItemHiddenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned binding's root is the inflated layout; it is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<RecyclerItemHiddenBinding>inflateInternal(inflater, R.layout.recycler_item_hidden, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemHiddenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static RecyclerItemHiddenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecyclerItemHiddenBinding>inflateInternal(inflater, R.layout.recycler_item_hidden, null, false, component);
  }

  public static RecyclerItemHiddenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static RecyclerItemHiddenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from recycler_item_hidden.
    return (RecyclerItemHiddenBinding)bind(component, view, R.layout.recycler_item_hidden);
  }
}
