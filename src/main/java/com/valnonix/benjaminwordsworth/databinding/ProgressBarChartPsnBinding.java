/*
 * Declares the data-binding base for the progress_bar_chart_psn layout, holding final references
 * to four ProgressBarChartBarView children named one to four. It has no bindable variables, so a
 * binding built from it only gives typed access to the bars. All static factories resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's ID. When no component
 * is given, they substitute DataBindingUtil.getDefaultComponent().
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

public abstract class ProgressBarChartPsnBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBarChartBarView four;

  @NonNull
  public final ProgressBarChartBarView one;

  @NonNull
  public final ProgressBarChartBarView three;

  @NonNull
  public final ProgressBarChartBarView two;

  /**
   * Bars arrive in the order four, one, three, two rather than by number, and
   * ProgressBarChartPsnBindingImpl relies on this order when passing its array slots.
   */
  protected ProgressBarChartPsnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBarChartBarView four, ProgressBarChartBarView one, ProgressBarChartBarView three,
      ProgressBarChartBarView two) {
    super(_bindingComponent, _root, _localFieldCount);
    this.four = four;
    this.one = one;
    this.three = three;
    this.two = two;
  }

  @NonNull
  public static ProgressBarChartPsnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which the deprecated overload then passes to
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressBarChartPsnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProgressBarChartPsnBinding>inflateInternal(inflater, R.layout.progress_bar_chart_psn, root, attachToRoot, component);
  }

  @NonNull
  public static ProgressBarChartPsnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressBarChartPsnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a
    // container.
    return ViewDataBinding.<ProgressBarChartPsnBinding>inflateInternal(inflater, R.layout.progress_bar_chart_psn, null, false, component);
  }

  @NonNull
  public static ProgressBarChartPsnBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout without inflating anything.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressBarChartPsnBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProgressBarChartPsnBinding)bind(component, view, R.layout.progress_bar_chart_psn);
  }
}
