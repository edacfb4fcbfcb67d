/*
 * Gives typed access to the icon image and the value text of the
 * recycler_item_toolbar_short_button layout, on top of the data binding base class
 * ViewDataBinding. The inflate overloads create the views from that layout and return a binding.
 * The bind overloads wrap a view tree already inflated from it. Each overload without a component
 * argument passes DataBindingUtil.getDefaultComponent() to its deprecated twin, which does the
 * work. Because the class is abstract, the objects returned are subclasses that the data binding
 * library supplies for this layout.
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

public abstract class RecyclerItemToolbarShortButtonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView value;

  /**
   * The first three arguments go to ViewDataBinding unchanged, and the two child views are stored
   * as given.
   */
  protected RecyclerItemToolbarShortButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.value = value;
  }

  @NonNull
  public static RecyclerItemToolbarShortButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemToolbarShortButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new views are added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<RecyclerItemToolbarShortButtonBinding>inflateInternal(inflater, R.layout.recycler_item_toolbar_short_button, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemToolbarShortButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemToolbarShortButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecyclerItemToolbarShortButtonBinding>inflateInternal(inflater, R.layout.recycler_item_toolbar_short_button, null, false, component);
  }

  public static RecyclerItemToolbarShortButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemToolbarShortButtonBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RecyclerItemToolbarShortButtonBinding)bind(component, view, R.layout.recycler_item_toolbar_short_button);
  }
}
