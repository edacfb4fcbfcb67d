/*
 * Binds the recycler_item_review_rating_main_wide layout to an object that exposes its one rating
 * text view. All inflate and bind overloads lead to one of two ViewDataBinding calls, keyed on
 * this layout id. inflateInternal inflates the layout and builds the binding. bind wraps a view
 * that is already inflated. Overloads without a component argument pass DataBindingUtil's default
 * component in its place.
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

public abstract class RecyclerItemReviewRatingMainWideBinding extends ViewDataBinding {
  @NonNull
  public final TextView rating;

  /**
   * Protected: instances come through the static methods below. The component, root and local
   * field count go to ViewDataBinding unchanged.
   */
  protected RecyclerItemReviewRatingMainWideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView rating) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rating = rating;
  }

  @NonNull
  public static RecyclerItemReviewRatingMainWideBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemReviewRatingMainWideBinding inflate(
      @NonNull LayoutInflater inflater, Object component) {
    // With a null parent and attachToRoot false, the returned root is detached, so the caller must
    // add getRoot() to a hierarchy.
    return ViewDataBinding.<RecyclerItemReviewRatingMainWideBinding>inflateInternal(inflater, R.layout.recycler_item_review_rating_main_wide, null, false, component);
  }

  @NonNull
  public static RecyclerItemReviewRatingMainWideBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemReviewRatingMainWideBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      Object component) {
    // A non-null root is used while inflating, and attachToRoot decides whether the new view is
    // also added to it.
    return ViewDataBinding.<RecyclerItemReviewRatingMainWideBinding>inflateInternal(inflater, R.layout.recycler_item_review_rating_main_wide, root, attachToRoot, component);
  }

  public static RecyclerItemReviewRatingMainWideBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemReviewRatingMainWideBinding bind(@NonNull View view, Object component) {
    // Keyed on this layout id, so the view passed in should be the root of a
    // recycler_item_review_rating_main_wide inflation.
    return (RecyclerItemReviewRatingMainWideBinding)bind(component, view, R.layout.recycler_item_review_rating_main_wide);
  }
}
