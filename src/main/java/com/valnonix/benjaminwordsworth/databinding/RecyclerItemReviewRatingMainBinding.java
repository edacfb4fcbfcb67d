/*
 * Declares the data-binding type for the recycler_item_review_rating_main layout, which exposes
 * one TextView named rating. Every inflate and bind overload ends in a ViewDataBinding static
 * helper given this layout id. DataBindingUtil's default component is used unless one is passed,
 * and the result is typed as this abstract class.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnonix.benjaminwordsworth.R;

public abstract class RecyclerItemReviewRatingMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView rating;

  /**
   * _localFieldCount passes through to ViewDataBinding and sizes its tracking of observable
   * fields.
   */
  protected RecyclerItemReviewRatingMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView rating) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rating = rating;
  }

  @NonNull
  public static RecyclerItemReviewRatingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemReviewRatingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded unchanged to inflateInternal, and the binding is returned whether
    // or not the view was attached to root.
    return ViewDataBinding.<RecyclerItemReviewRatingMainBinding>inflateInternal(inflater, R.layout.recycler_item_review_rating_main, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemReviewRatingMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemReviewRatingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecyclerItemReviewRatingMainBinding>inflateInternal(inflater, R.layout.recycler_item_review_rating_main, null, false, component);
  }

  public static RecyclerItemReviewRatingMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemReviewRatingMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view came from recycler_item_review_rating_main, because bind(component,
    // view, layoutId) chooses the binding type from that layout id.
    return (RecyclerItemReviewRatingMainBinding)bind(component, view, R.layout.recycler_item_review_rating_main);
  }
}
