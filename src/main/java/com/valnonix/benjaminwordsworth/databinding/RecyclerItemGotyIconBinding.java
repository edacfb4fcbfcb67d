/*
 * Gives typed access to the icon image and year text of the recycler_item_goty_icon layout through
 * the data binding runtime. Overloads without a component fetch DataBindingUtil's default and
 * forward to the deprecated ones that take it as an Object. Only those pass the layout id, either
 * to inflateInternal or to the inherited bind lookup.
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
 * Abstract; callers obtain concrete instances from inflateInternal or bind rather than
 * constructing them.
 */
public abstract class RecyclerItemGotyIconBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView yearTextView;

  /**
   * The fields are final and set once here, after ViewDataBinding has taken the root.
   */
  protected RecyclerItemGotyIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView yearTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.yearTextView = yearTextView;
  }

  @NonNull
  public static RecyclerItemGotyIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static RecyclerItemGotyIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root and attaches only when attachToRoot is true; either way the returned
    // binding's root is the inflated layout, not root.
    return ViewDataBinding.<RecyclerItemGotyIconBinding>inflateInternal(inflater, R.layout.recycler_item_goty_icon, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemGotyIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static RecyclerItemGotyIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecyclerItemGotyIconBinding>inflateInternal(inflater, R.layout.recycler_item_goty_icon, null, false, component);
  }

  public static RecyclerItemGotyIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static RecyclerItemGotyIconBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from recycler_item_goty_icon.
    return (RecyclerItemGotyIconBinding)bind(component, view, R.layout.recycler_item_goty_icon);
  }
}
