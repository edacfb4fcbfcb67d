/*
 * Holds a layout's two TextViews, title and value, as final fields, which the concrete binding
 * fills through the protected constructor. The static inflate overloads without a component add
 * DataBindingUtil's default one and forward to inflateInternal with this layout's ID. bind
 * forwards to the library's bind for the same ID and casts the result.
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
 * Data-binding base for R.layout.recycler_item_xbl_stat.
 */
public abstract class RecyclerItemXblStatBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView value;


  /**
   * The two views arrive already found and cast, title first.
   */
  protected RecyclerItemXblStatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView title,
      android.widget.TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.value = value;
  }

  @NonNull
  public static RecyclerItemXblStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params and, if attachToRoot is true, becomes the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemXblStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerItemXblStatBinding>inflateInternal(inflater, R.layout.recycler_item_xbl_stat, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemXblStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemXblStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach return an unattached tree.
    return ViewDataBinding.<RecyclerItemXblStatBinding>inflateInternal(inflater, R.layout.recycler_item_xbl_stat, null, false, component);
  }

  public static RecyclerItemXblStatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemXblStatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to be the root of this layout.
    return (RecyclerItemXblStatBinding)bind(component, view, R.layout.recycler_item_xbl_stat);
  }
}
