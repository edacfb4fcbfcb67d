/*
 * Declares the binding type for a franchise stat row, exposing nine views: a side panel with its
 * text and group icon, a background container with a cover image and title, and a value area
 * holding a circular progress bar and a percentage text. Each inflate and bind overload resolves
 * to ViewDataBinding with the recycler_item_franchise_stat layout id. The component defaults to
 * DataBindingUtil.getDefaultComponent(). A concrete subclass finds the views and passes them in
 * the constructor's parameter order.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnonix.benjaminwordsworth.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public abstract class RecyclerItemFranchiseStatBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout backgroundView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView groupIconImageView;

  @NonNull
  public final TextView percentageTextView;

  @NonNull
  public final CircularProgressBar progressBar;

  @NonNull
  public final RelativeLayout sideLayout;

  @NonNull
  public final TextView sideTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ConstraintLayout valueLayout;

  /**
   * Parameters follow alphabetical field order, not the order of the views in the layout. A
   * subclass must therefore match each argument to its name, for example passing the cover image
   * second even though it is found fifth.
   */
  protected RecyclerItemFranchiseStatBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout backgroundView, ImageView coverImage,
      ImageView groupIconImageView, TextView percentageTextView, CircularProgressBar progressBar,
      RelativeLayout sideLayout, TextView sideTextView, TextView titleTextView,
      ConstraintLayout valueLayout) {
    // The base class receives the root and the observable-field count before any view field is
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.coverImage = coverImage;
    this.groupIconImageView = groupIconImageView;
    this.percentageTextView = percentageTextView;
    this.progressBar = progressBar;
    this.sideLayout = sideLayout;
    this.sideTextView = sideTextView;
    this.titleTextView = titleTextView;
    this.valueLayout = valueLayout;
  }

  @NonNull
  public static RecyclerItemFranchiseStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers can ignore DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemFranchiseStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflater adds the row to root itself, so root must then be
    // non-null.
    return ViewDataBinding.<RecyclerItemFranchiseStatBinding>inflateInternal(inflater, R.layout.recycler_item_franchise_stat, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemFranchiseStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemFranchiseStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds a detached row with no parent, leaving attachment and layout params to the caller.
    return ViewDataBinding.<RecyclerItemFranchiseStatBinding>inflateInternal(inflater, R.layout.recycler_item_franchise_stat, null, false, component);
  }

  public static RecyclerItemFranchiseStatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemFranchiseStatBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Only a view from recycler_item_franchise_stat yields a binding of this type, because the
    // layout id selects the class before the cast.
    return (RecyclerItemFranchiseStatBinding)bind(component, view, R.layout.recycler_item_franchise_stat);
  }
}
