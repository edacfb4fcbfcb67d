/*
 * Abstract data-binding base for a stat row with an icon, a centre text and a bottom text on each
 * side, and it exposes those six views as final fields. The static inflate and bind overloads all
 * resolve to ViewDataBinding.inflateInternal or bind for the recycler_item_xbl_stat_row layout,
 * which build the concrete binding for that layout. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones.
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
 * Data-binding base for R.layout.recycler_item_xbl_stat_row.
 */
public abstract class RecyclerItemXblStatRowBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView leftIcon;

  @NonNull
  public final android.widget.TextView leftCenterTextView;

  @NonNull
  public final android.widget.TextView leftBottomTextView;

  @NonNull
  public final android.widget.ImageView rightIcon;

  @NonNull
  public final android.widget.TextView rightCenterTextView;

  @NonNull
  public final android.widget.TextView rightBottomTextView;


  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and the Impl passes
   * 0. The view arguments arrive in the order the Impl reads them from its bindings array, left
   * side first.
   */
  protected RecyclerItemXblStatRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView leftIcon,
      android.widget.TextView leftCenterTextView,
      android.widget.TextView leftBottomTextView,
      android.widget.ImageView rightIcon,
      android.widget.TextView rightCenterTextView,
      android.widget.TextView rightBottomTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.leftCenterTextView = leftCenterTextView;
    this.leftBottomTextView = leftBottomTextView;
    this.rightIcon = rightIcon;
    this.rightCenterTextView = rightCenterTextView;
    this.rightBottomTextView = rightBottomTextView;
  }

  @NonNull
  public static RecyclerItemXblStatRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemXblStatRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters; with true, the inflated
    // row is also added to it.
    return ViewDataBinding.<RecyclerItemXblStatRowBinding>inflateInternal(inflater, R.layout.recycler_item_xbl_stat_row, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemXblStatRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemXblStatRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout parameters are applied to
    // the row's root.
    return ViewDataBinding.<RecyclerItemXblStatRowBinding>inflateInternal(inflater, R.layout.recycler_item_xbl_stat_row, null, false, component);
  }

  public static RecyclerItemXblStatRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemXblStatRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated recycler_item_xbl_stat_row, because the layout id
    // chooses which binding is built for it.
    return (RecyclerItemXblStatRowBinding)bind(component, view, R.layout.recycler_item_xbl_stat_row);
  }
}
