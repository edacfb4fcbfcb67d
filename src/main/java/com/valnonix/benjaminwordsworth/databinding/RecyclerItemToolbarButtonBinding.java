/*
 * Declares an icon and a value label of a toolbar button row for the data-binding library. Both
 * views come in through the protected constructor from a subclass, with the component and local
 * field count passed on to ViewDataBinding. Each static inflate and bind overload uses the
 * recycler_item_toolbar_button layout id, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class RecyclerItemToolbarButtonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView value;

  /**
   * The constructor is protected and the class abstract, so instances come only from a subclass.
   * The first three arguments are handed to ViewDataBinding unchanged.
   */
  protected RecyclerItemToolbarButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.value = value;
  }

  @NonNull
  public static RecyclerItemToolbarButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the process-wide default component, which can be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static RecyclerItemToolbarButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to root if attachToRoot is true, and
    // returns the binding already connected to the new view.
    return ViewDataBinding.<RecyclerItemToolbarButtonBinding>inflateInternal(inflater, R.layout.recycler_item_toolbar_button, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemToolbarButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form creates the row with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static RecyclerItemToolbarButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the row is left unattached and its root gets no layout
    // parameters from this call.
    return ViewDataBinding.<RecyclerItemToolbarButtonBinding>inflateInternal(inflater, R.layout.recycler_item_toolbar_button, null, false, component);
  }

  @NonNull
  public static RecyclerItemToolbarButtonBinding bind(@NonNull View view) {
    // The default component is used here as in inflate, so both paths produce bindings with the
    // same component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static RecyclerItemToolbarButtonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general ViewDataBinding that the library returns for this layout id to
    // the toolbar button type.
    return (RecyclerItemToolbarButtonBinding)bind(component, view, R.layout.recycler_item_toolbar_button);
  }
}
