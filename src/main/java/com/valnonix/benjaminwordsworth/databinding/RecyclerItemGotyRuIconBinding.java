/*
 * Holds the icon image and year text of the recycler_item_goty_ru_icon layout as typed fields
 * backed by the data binding runtime. Its fields match those of the goty icon binding, but every
 * factory here passes this layout's id, so the two are separate types, each tied to its own
 * layout. The component-free overloads use DataBindingUtil's default component and delegate to the
 * deprecated overloads that take it as an Object.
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
 * A protected constructor plus an abstract class leaves inflate and bind as the ways to get an
 * instance.
 */
public abstract class RecyclerItemGotyRuIconBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView yearTextView;

  protected RecyclerItemGotyRuIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView yearTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.yearTextView = yearTextView;
  }

  @NonNull
  public static RecyclerItemGotyRuIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static RecyclerItemGotyRuIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot false with a parent still lets that parent shape the root's layout
    // params without adding the root to it.
    return ViewDataBinding.<RecyclerItemGotyRuIconBinding>inflateInternal(inflater, R.layout.recycler_item_goty_ru_icon, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemGotyRuIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static RecyclerItemGotyRuIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the inflated root is returned unattached and its layout_ attributes are
    // not applied.
    return ViewDataBinding.<RecyclerItemGotyRuIconBinding>inflateInternal(inflater, R.layout.recycler_item_goty_ru_icon, null, false, component);
  }

  public static RecyclerItemGotyRuIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static RecyclerItemGotyRuIconBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecyclerItemGotyRuIconBinding)bind(component, view, R.layout.recycler_item_goty_ru_icon);
  }
}
