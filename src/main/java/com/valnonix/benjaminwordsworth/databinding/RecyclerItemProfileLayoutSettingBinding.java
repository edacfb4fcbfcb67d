/*
 * Declares the data-binding type for the recycler_item_profile_layout_setting layout and exposes a
 * checkbox, a columns text, minus and plus buttons and a name text as final fields.
 * RecyclerItemProfileLayoutSettingBindingImpl supplies these fields from its mapped view array.
 * The static factories go through ViewDataBinding's inflateInternal or bind, which choose the
 * concrete class from the layout id. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnonix.benjaminwordsworth.R;

public abstract class RecyclerItemProfileLayoutSettingBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView columns;

  @NonNull
  public final Button minus;

  @NonNull
  public final TextView name;

  @NonNull
  public final Button plus;

  /**
   * Subclasses pass in the views in parameter order: checkbox, columns, minus, name, plus. The
   * Impl subclass reorders its array slots to match that order.
   */
  protected RecyclerItemProfileLayoutSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkbox, TextView columns, Button minus, TextView name,
      Button plus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.columns = columns;
    this.minus = minus;
    this.name = name;
    this.plus = plus;
  }

  @NonNull
  public static RecyclerItemProfileLayoutSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the remaining arguments pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("UnusedDeclaration")
  public static RecyclerItemProfileLayoutSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id lets data binding build RecyclerItemProfileLayoutSettingBindingImpl; the view
    // is added to root only when attachToRoot is true.
    return ViewDataBinding.<RecyclerItemProfileLayoutSettingBinding>inflateInternal(inflater, R.layout.recycler_item_profile_layout_setting, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemProfileLayoutSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("UnusedDeclaration")
  public static RecyclerItemProfileLayoutSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the returned view has no layout parameters from a container.
    return ViewDataBinding.<RecyclerItemProfileLayoutSettingBinding>inflateInternal(inflater, R.layout.recycler_item_profile_layout_setting, null, false, component);
  }

  @NonNull
  public static RecyclerItemProfileLayoutSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("UnusedDeclaration")
  public static RecyclerItemProfileLayoutSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding's static bind wraps an already inflated view of this layout; the cast
    // depends on the id mapping to this type.
    return (RecyclerItemProfileLayoutSettingBinding)bind(component, view, R.layout.recycler_item_profile_layout_setting);
  }
}
