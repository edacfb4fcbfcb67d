/*
 * Declares the typed view fields for the rating cover item, a data binding layout with a shaped
 * cover image, a rating label and a plain view behind that label. The static inflate and bind
 * overloads forward to ViewDataBinding with R.layout.recycler_item_game_cover_rating and cast the
 * returned binding to this abstract type. Overloads lacking a component argument supply
 * DataBindingUtil.getDefaultComponent(), so callers that never pass one still get the global
 * default.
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
import com.google.android.material.imageview.ShapeableImageView;

public abstract class RecyclerItemGameCoverRatingBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView gameCoverImageView;

  @NonNull
  public final TextView rating;

  /**
   * Typed as a plain View, so only the base View API is available on it without a cast.
   */
  @NonNull
  public final View ratingBackground;

  /**
   * Called only by subclasses. The views are assigned in the order given, and the remaining
   * arguments go to the ViewDataBinding base unchanged.
   */
  protected RecyclerItemGameCoverRatingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView gameCoverImageView, TextView rating,
      View ratingBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameCoverImageView = gameCoverImageView;
    this.rating = rating;
    this.ratingBackground = ratingBackground;
  }

  public static RecyclerItemGameCoverRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true needs a non-null root to attach to. With false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemGameCoverRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerItemGameCoverRatingBinding>inflateInternal(inflater, R.layout.recycler_item_game_cover_rating, root, attachToRoot, component);
  }

  public static RecyclerItemGameCoverRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemGameCoverRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the view is inflated detached and without parent layout
    // params.
    return ViewDataBinding.<RecyclerItemGameCoverRatingBinding>inflateInternal(inflater, R.layout.recycler_item_game_cover_rating, null, false, component);
  }

  public static RecyclerItemGameCoverRatingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemGameCoverRatingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view. The layout id selects the binding, so the view must come
    // from this layout.
    return (RecyclerItemGameCoverRatingBinding)bind(component, view, R.layout.recycler_item_game_cover_rating);
  }
}
