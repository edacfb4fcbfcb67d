/*
 * Binds the recycler_item_review_rating_sub layout to an object that exposes two text views,
 * rating and title. Both static families follow one route. inflate builds a new view tree through
 * ViewDataBinding.inflateInternal. bind wraps an existing tree through ViewDataBinding.bind.
 * Either way the layout id is fixed, and DataBindingUtil's default component fills in for a
 * missing component argument.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valnonix.benjaminwordsworth.R;

public abstract class RecyclerItemReviewRatingSubBinding extends ViewDataBinding {
  @NonNull
  public final TextView rating;

  @NonNull
  public final TextView title;

  /**
   * The component, root and local field count go straight to ViewDataBinding. rating and title are
   * stored once and never reassigned.
   */
  protected RecyclerItemReviewRatingSubBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView rating, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rating = rating;
    this.title = title;
  }

  @NonNull
  public static RecyclerItemReviewRatingSubBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the two-argument overload with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemReviewRatingSubBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // No parent is given, so the inflated root comes back unattached and the caller is responsible
    // for placing it.
    return ViewDataBinding.<RecyclerItemReviewRatingSubBinding>inflateInternal(inflater, R.layout.recycler_item_review_rating_sub, null, false, component);
  }

  @NonNull
  public static RecyclerItemReviewRatingSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemReviewRatingSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    // root is used during inflation, and attachToRoot decides whether the view is also added to
    // it.
    return ViewDataBinding.<RecyclerItemReviewRatingSubBinding>inflateInternal(inflater, R.layout.recycler_item_review_rating_sub, root, attachToRoot, component);
  }

  public static RecyclerItemReviewRatingSubBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemReviewRatingSubBinding bind(@NonNull View view, Object component) {
    // The view should come from this layout, since the library lookup is keyed on
    // recycler_item_review_rating_sub.
    return (RecyclerItemReviewRatingSubBinding)bind(component, view, R.layout.recycler_item_review_rating_sub);
  }
}
