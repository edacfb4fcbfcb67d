/*
 * Binds the recycler_item_setting_value layout to an object exposing two text views, title and
 * value. inflate calls create a new view tree through ViewDataBinding.inflateInternal, and bind
 * calls wrap an existing one through ViewDataBinding.bind. Both are tied to this layout id. Where
 * no component is passed, DataBindingUtil's default component is used.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valnonix.benjaminwordsworth.R;

public abstract class RecyclerItemSettingValueBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  /**
   * Protected, so instances come through the static methods. The first three arguments are
   * forwarded to ViewDataBinding as they are.
   */
  protected RecyclerItemSettingValueBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView title, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.value = value;
  }

  @NonNull
  public static RecyclerItemSettingValueBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the two-argument overload called with the default component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemSettingValueBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Null parent and false attach: the returned root is detached.
    return ViewDataBinding.<RecyclerItemSettingValueBinding>inflateInternal(inflater, R.layout.recycler_item_setting_value, null, false, component);
  }

  @NonNull
  public static RecyclerItemSettingValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemSettingValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    // A non-null root is used while inflating, and attachToRoot controls whether the view is also
    // added to it.
    return ViewDataBinding.<RecyclerItemSettingValueBinding>inflateInternal(inflater, R.layout.recycler_item_setting_value, root, attachToRoot, component);
  }

  public static RecyclerItemSettingValueBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemSettingValueBinding bind(@NonNull View view, Object component) {
    // The lookup is keyed on recycler_item_setting_value, so the view should be the root of that
    // layout.
    return (RecyclerItemSettingValueBinding)bind(component, view, R.layout.recycler_item_setting_value);
  }
}
