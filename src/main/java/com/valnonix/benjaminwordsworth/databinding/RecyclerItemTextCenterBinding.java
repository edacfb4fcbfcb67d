/*
 * Declares the single text view of a centred text row for the data-binding library. A subclass
 * constructor supplies the view, the binding component and the local field count, and the last two
 * go to ViewDataBinding. The static inflate and bind overloads all route through ViewDataBinding
 * with the recycler_item_text_center layout id. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class RecyclerItemTextCenterBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  /**
   * The constructor is protected and the class abstract, so only subclasses create instances. The
   * first three arguments go to ViewDataBinding unchanged.
   */
  protected RecyclerItemTextCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  @NonNull
  public static RecyclerItemTextCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil, which may be null if none was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static RecyclerItemTextCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to root when asked, and returns the binding
    // already tied to the new view.
    return ViewDataBinding.<RecyclerItemTextCenterBinding>inflateInternal(inflater, R.layout.recycler_item_text_center, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemTextCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static RecyclerItemTextCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag leave the row unattached, so its root layout attributes are
    // not applied here.
    return ViewDataBinding.<RecyclerItemTextCenterBinding>inflateInternal(inflater, R.layout.recycler_item_text_center, null, false, component);
  }

  @NonNull
  public static RecyclerItemTextCenterBinding bind(@NonNull View view) {
    // Uses the same default component as inflate, so views bound and views inflated through this
    // class get matching components.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static RecyclerItemTextCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The general ViewDataBinding returned for this layout id is narrowed to this class by the
    // cast.
    return (RecyclerItemTextCenterBinding)bind(component, view, R.layout.recycler_item_text_center);
  }
}
