/*
 * Declares the data-binding type for the recycler_item_profile_layout_settings_header layout and
 * exposes three text views (columns, layout and title) as final fields. Each static factory leads
 * to ViewDataBinding: inflateInternal creates the view, bind wraps one that already exists, and
 * the layout id decides which concrete class is returned. The overloads that omit a component fill
 * in DataBindingUtil.getDefaultComponent().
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

public abstract class RecyclerItemProfileLayoutSettingsHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView columns;

  @NonNull
  public final TextView layout;

  @NonNull
  public final TextView title;

  /**
   * Callable only from subclasses; the three text views are stored once and never reassigned.
   */
  protected RecyclerItemProfileLayoutSettingsHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView columns, TextView layout, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.columns = columns;
    this.layout = layout;
    this.title = title;
  }

  @NonNull
  public static RecyclerItemProfileLayoutSettingsHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and keeps the caller's root and attachToRoot choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("UnusedDeclaration")
  public static RecyclerItemProfileLayoutSettingsHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the new view is
    // also added to it.
    return ViewDataBinding.<RecyclerItemProfileLayoutSettingsHeaderBinding>inflateInternal(inflater, R.layout.recycler_item_profile_layout_settings_header, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemProfileLayoutSettingsHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("UnusedDeclaration")
  public static RecyclerItemProfileLayoutSettingsHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached with no parent, so no container layout parameters are applied.
    return ViewDataBinding.<RecyclerItemProfileLayoutSettingsHeaderBinding>inflateInternal(inflater, R.layout.recycler_item_profile_layout_settings_header, null, false, component);
  }

  @NonNull
  public static RecyclerItemProfileLayoutSettingsHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("UnusedDeclaration")
  public static RecyclerItemProfileLayoutSettingsHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view inflated from this layout through ViewDataBinding's static bind; the cast
    // assumes the layout id maps to this type.
    return (RecyclerItemProfileLayoutSettingsHeaderBinding)bind(component, view, R.layout.recycler_item_profile_layout_settings_header);
  }
}
