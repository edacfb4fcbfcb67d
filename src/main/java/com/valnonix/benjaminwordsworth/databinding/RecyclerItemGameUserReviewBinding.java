/*
 * Typed handle for the recycler_item_game_user_review layout on the data binding base class. It
 * exposes a rounded avatar image, a background view and four text views of one review row.
 * RecyclerItemGameUserReviewBindingImpl extends it and fills these fields from the inflated tree.
 * The static inflate and bind overloads route through the base class's inflateInternal and bind
 * with a binding component.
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
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class RecyclerItemGameUserReviewBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final TextView rating;

  @NonNull
  public final TextView review;

  @NonNull
  public final TextView tagline;

  @NonNull
  public final TextView username;

  /**
   * The view arguments arrive in a fixed order: avatar, background, rating, review, tagline,
   * username. Subclasses must pass them in that order, because the types alone cannot tell the
   * four TextViews apart.
   */
  protected RecyclerItemGameUserReviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView avatar, View backgroundView, TextView rating,
      TextView review, TextView tagline, TextView username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.backgroundView = backgroundView;
    this.rating = rating;
    this.review = review;
    this.tagline = tagline;
    this.username = username;
  }

  @NonNull
  public static RecyclerItemGameUserReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which is null unless one was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemGameUserReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.recycler_item_game_user_review, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemGameUserReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemGameUserReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecyclerItemGameUserReviewBinding>inflateInternal(inflater, R.layout.recycler_item_game_user_review, null, false, component);
  }

  public static RecyclerItemGameUserReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemGameUserReviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be a root inflated from this layout for the cast to hold.
    return (RecyclerItemGameUserReviewBinding)bind(component, view, R.layout.recycler_item_game_user_review);
  }
}
