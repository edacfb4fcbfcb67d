/*
 * Exposes a layout's views as final fields: an ImageView, a CircularProgressBar and eight
 * TextViews. The TextViews form three title/value pairs plus a percentage text and a percentage
 * icon text. The static inflate and bind overloads either add DataBindingUtil's default component
 * or pass the given one to the library together with this layout's ID. The library then builds the
 * concrete binding, which finds the views and hands them to the protected constructor in its
 * parameter order.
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
 * Data-binding base for R.layout.recycler_item_xbl_progress.
 */
public abstract class RecyclerItemXblProgressBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final com.mikhaellopez.circularprogressbar.CircularProgressBar progressBar;

  @NonNull
  public final android.widget.TextView topTitle;

  @NonNull
  public final android.widget.TextView topValue;

  @NonNull
  public final android.widget.TextView centerTitle;

  @NonNull
  public final android.widget.TextView centerValue;

  @NonNull
  public final android.widget.TextView bottomTitle;

  @NonNull
  public final android.widget.TextView bottomValue;

  @NonNull
  public final android.widget.TextView percentageTextView;

  @NonNull
  public final android.widget.TextView percentageIconTextView;


  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track; the concrete
   * subclass passes 0.
   */
  protected RecyclerItemXblProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView icon,
      com.mikhaellopez.circularprogressbar.CircularProgressBar progressBar,
      android.widget.TextView topTitle,
      android.widget.TextView topValue,
      android.widget.TextView centerTitle,
      android.widget.TextView centerValue,
      android.widget.TextView bottomTitle,
      android.widget.TextView bottomValue,
      android.widget.TextView percentageTextView,
      android.widget.TextView percentageIconTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Views are assigned once, and their order mirrors the slot order that the subclass casts.
    this.icon = icon;
    this.progressBar = progressBar;
    this.topTitle = topTitle;
    this.topValue = topValue;
    this.centerTitle = centerTitle;
    this.centerValue = centerValue;
    this.bottomTitle = bottomTitle;
    this.bottomValue = bottomValue;
    this.percentageTextView = percentageTextView;
    this.percentageIconTextView = percentageIconTextView;
  }

  @NonNull
  public static RecyclerItemXblProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; root supplies layout params, and attachToRoot decides
    // whether the tree joins it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemXblProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the layout ID lets the library choose the concrete binding class for this layout.
    return ViewDataBinding.<RecyclerItemXblProgressBinding>inflateInternal(inflater, R.layout.recycler_item_xbl_progress, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemXblProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemXblProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attach, so the returned root has no container layout params yet.
    return ViewDataBinding.<RecyclerItemXblProgressBinding>inflateInternal(inflater, R.layout.recycler_item_xbl_progress, null, false, component);
  }

  public static RecyclerItemXblProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemXblProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of this layout; a binding for another layout fails it.
    return (RecyclerItemXblProgressBinding)bind(component, view, R.layout.recycler_item_xbl_progress);
  }
}
