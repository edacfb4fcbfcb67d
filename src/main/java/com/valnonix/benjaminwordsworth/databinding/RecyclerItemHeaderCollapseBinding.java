/*
 * Exposes the collapse image and title text of recycler_item_header_collapse as typed fields
 * through the data binding runtime. The overloads without a component fetch DataBindingUtil's
 * default and forward to the deprecated ones that take it as an Object. Only those pass the layout
 * id, to inflateInternal for new views or to the inherited bind lookup for existing ones.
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

/**
 * Abstract with a protected constructor, so outside code gets instances only from inflate or bind.
 */
public abstract class RecyclerItemHeaderCollapseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView collapse;

  @NonNull
  public final TextView title;

  /**
   * Stores both views once, after ViewDataBinding has taken the component, root and local field
   * count.
   */
  protected RecyclerItemHeaderCollapseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView collapse, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collapse = collapse;
    this.title = title;
  }

  @NonNull
  public static RecyclerItemHeaderCollapseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static RecyclerItemHeaderCollapseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false with a non-null root gives the inflated view layout params from root
    // without adding it.
    return ViewDataBinding.<RecyclerItemHeaderCollapseBinding>inflateInternal(inflater, R.layout.recycler_item_header_collapse, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemHeaderCollapseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static RecyclerItemHeaderCollapseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecyclerItemHeaderCollapseBinding>inflateInternal(inflater, R.layout.recycler_item_header_collapse, null, false, component);
  }

  public static RecyclerItemHeaderCollapseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static RecyclerItemHeaderCollapseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from recycler_item_header_collapse.
    return (RecyclerItemHeaderCollapseBinding)bind(component, view, R.layout.recycler_item_header_collapse);
  }
}
