/*
 * Declares the binding type for a feature-select row, which exposes a checkbox, an icon and a
 * title. Inflation and binding go through ViewDataBinding using the recycler_item_feature_select
 * layout id. The overloads without a component fill in DataBindingUtil.getDefaultComponent(). The
 * concrete subclass chosen for that layout finds the three views and passes them to the protected
 * constructor.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnonix.benjaminwordsworth.R;

public abstract class RecyclerItemFeatureSelectBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  /**
   * The three view parameters are stored as-is. _localFieldCount is forwarded so the base class
   * can size its observable-field tracking.
   */
  protected RecyclerItemFeatureSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkbox, ImageView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.icon = icon;
    this.title = title;
  }

  @NonNull
  public static RecyclerItemFeatureSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form delegates to the four-argument one with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemFeatureSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed straight to the inflater, so with true the row joins root during
    // inflation and root must be non-null.
    return ViewDataBinding.<RecyclerItemFeatureSelectBinding>inflateInternal(inflater, R.layout.recycler_item_feature_select, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemFeatureSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemFeatureSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the row and supply layout
    // params.
    return ViewDataBinding.<RecyclerItemFeatureSelectBinding>inflateInternal(inflater, R.layout.recycler_item_feature_select, null, false, component);
  }

  public static RecyclerItemFeatureSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemFeatureSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from recycler_item_feature_select, because that id decides
    // which binding is created and then cast here.
    return (RecyclerItemFeatureSelectBinding)bind(component, view, R.layout.recycler_item_feature_select);
  }
}
