/*
 * Holds typed references to the title, list, button row and continue button of
 * fragment_feature_select and offers static factories for the binding. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with this layout; they differ only in the parent, the attach
 * flag and the component, where the forms without a component use DataBindingUtil's default. bind
 * wraps a view already inflated from the layout.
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
 * Data-binding base for R.layout.fragment_feature_select.
 */
public abstract class FragmentFeatureSelectBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView titleTextView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.RelativeLayout buttonLayout;

  @NonNull
  public final android.widget.Button continueButton;


  /**
   * Only stores the views the subclass found; _localFieldCount is passed unchanged to
   * ViewDataBinding.
   */
  protected FragmentFeatureSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView titleTextView,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.RelativeLayout buttonLayout,
      android.widget.Button continueButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTextView = titleTextView;
    this.recyclerView = recyclerView;
    this.buttonLayout = buttonLayout;
    this.continueButton = continueButton;
  }

  /**
   * root, if given, supplies layout parameters; with attachToRoot true the new view is also added
   * to it.
   */
  @NonNull
  public static FragmentFeatureSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeatureSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFeatureSelectBinding>inflateInternal(inflater, R.layout.fragment_feature_select, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false, so the view is created detached and without a container's
   * layout parameters.
   */
  @NonNull
  public static FragmentFeatureSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeatureSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFeatureSelectBinding>inflateInternal(inflater, R.layout.fragment_feature_select, null, false, component);
  }

  /**
   * The view must come from fragment_feature_select; the cast below assumes the binding returned
   * for it is this type.
   */
  public static FragmentFeatureSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeatureSelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFeatureSelectBinding)bind(component, view, R.layout.fragment_feature_select);
  }
}
