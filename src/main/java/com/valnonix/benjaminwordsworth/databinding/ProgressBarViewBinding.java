/*
 * Declares the data-binding base for progress_bar_view. It exposes the bar, empty and percentage
 * text views, the icon image and a bindable ProgressBarDataPresenter. ProgressBarViewBindingImpl
 * implements setPresenter and copies the presenter's strings and icon into those views on each
 * binding pass. The static factories route to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's ID, defaulting the component to
 * DataBindingUtil.getDefaultComponent().
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnonix.benjaminwordsworth.R;
import com.valnonix.benjaminwordsworth.area_x.interfaces.presenters.ProgressBarDataPresenter;

public abstract class ProgressBarViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView bar;

  @NonNull
  public final TextView empty;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView percentage;

  /**
   * Read during each binding pass; while it is null, the pass writes null text and a null
   * drawable.
   */
  @Bindable
  protected ProgressBarDataPresenter mPresenter;

  /**
   * The parameter order bar, empty, icon, percentage must match the array slots the subclass
   * passes in.
   */
  protected ProgressBarViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bar, TextView empty, ImageView icon, TextView percentage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.empty = empty;
    this.icon = icon;
    this.percentage = percentage;
  }

  /**
   * Setting the presenter marks the binding dirty; the views change on the next pass, not
   * immediately.
   */
  public abstract void setPresenter(@Nullable ProgressBarDataPresenter presenter);

  @Nullable
  public ProgressBarDataPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ProgressBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and wraps it in the binding class for this layout.
    return ViewDataBinding.<ProgressBarViewBinding>inflateInternal(inflater, R.layout.progress_bar_view, root, attachToRoot, component);
  }

  @NonNull
  public static ProgressBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProgressBarViewBinding>inflateInternal(inflater, R.layout.progress_bar_view, null, false, component);
  }

  @NonNull
  public static ProgressBarViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressBarViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view coming from progress_bar_view.
    return (ProgressBarViewBinding)bind(component, view, R.layout.progress_bar_view);
  }
}
