/*
 * Declares the data-binding base for the progress_bar_chart_xbl layout, exposing its two
 * ProgressBarChartBarView children as final fields one and two. No bindable variable is declared,
 * so the class serves only as typed access to the bars. Each static factory reaches
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's ID. Overloads without
 * a component use DataBindingUtil.getDefaultComponent().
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
import com.valnonix.benjaminwordsworth.area_x.charts.ProgressBarChartBarView;

public abstract class ProgressBarChartXblBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBarChartBarView one;

  @NonNull
  public final ProgressBarChartBarView two;

  /**
   * Subclasses pass the bars found in the inflated tree, one before two, along with the binding
   * component, the root and the count of observed fields.
   */
  protected ProgressBarChartXblBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBarChartBarView one, ProgressBarChartBarView two) {
    super(_bindingComponent, _root, _localFieldCount);
    this.one = one;
    this.two = two;
  }

  @NonNull
  public static ProgressBarChartXblBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressBarChartXblBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater.inflate: with attachToRoot true, the inflated
    // tree is added to root.
    return ViewDataBinding.<ProgressBarChartXblBinding>inflateInternal(inflater, R.layout.progress_bar_chart_xbl, root, attachToRoot, component);
  }

  @NonNull
  public static ProgressBarChartXblBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressBarChartXblBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach flag, leaving the tree detached.
    return ViewDataBinding.<ProgressBarChartXblBinding>inflateInternal(inflater, R.layout.progress_bar_chart_xbl, null, false, component);
  }

  @NonNull
  public static ProgressBarChartXblBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressBarChartXblBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProgressBarChartXblBinding)bind(component, view, R.layout.progress_bar_chart_xbl);
  }
}
