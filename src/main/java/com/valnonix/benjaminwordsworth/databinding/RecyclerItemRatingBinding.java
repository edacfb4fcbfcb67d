/*
 * Wraps a rating row's views in typed fields: a root ConstraintLayout holding two RelativeLayouts,
 * a cover RoundedImageView, a group icon image and four text views, along with a plain background
 * view. inflate produces the tree and delegates to bind, which resolves nine ids in sequence and
 * builds the instance only when all are present. A missing id ends in an exception naming it, so
 * callers never receive a binding with null fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class RecyclerItemRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout backgroundView;

  @NonNull
  public final View backgroundViewRating;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final ImageView groupIconImageView;

  @NonNull
  public final TextView rating;

  @NonNull
  public final RelativeLayout sideLayout;

  @NonNull
  public final TextView sideTextView;

  @NonNull
  public final TextView sideTopTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Takes the already verified views from bind; the field order is fixed here and bind must pass
   * arguments in the same order.
   */
  private RecyclerItemRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout backgroundView, @NonNull View backgroundViewRating,
      @NonNull RoundedImageView coverImage, @NonNull ImageView groupIconImageView,
      @NonNull TextView rating, @NonNull RelativeLayout sideLayout,
      @NonNull TextView sideTextView, @NonNull TextView sideTopTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.backgroundViewRating = backgroundViewRating;
    this.coverImage = coverImage;
    this.groupIconImageView = groupIconImageView;
    this.rating = rating;
    this.sideLayout = sideLayout;
    this.sideTextView = sideTextView;
    this.sideTopTextView = sideTopTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attachment, so the caller places the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that attachment happens only through the addView call,
    // and only when requested; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.recycler_item_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemRatingBinding bind(@NonNull View rootView) {
    // id outlives the labeled block, carrying the last attempted id to the error path.
    int id;
    missingId: {
      id = R.id.background_view;
      // findChildViewById returns the view with the static type the assignment expects, so an id
      // bound to another view class throws ClassCastException here rather than returning null.
      RelativeLayout backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.background_view_rating;
      View backgroundViewRating = ViewBindings.findChildViewById(rootView, id);
      if (backgroundViewRating == null) {
        break missingId;
      }

      id = R.id.cover_image;
      RoundedImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.group_icon_image_view;
      ImageView groupIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (groupIconImageView == null) {
        break missingId;
      }

      id = R.id.rating;
      TextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.side_layout;
      RelativeLayout sideLayout = ViewBindings.findChildViewById(rootView, id);
      if (sideLayout == null) {
        break missingId;
      }

      id = R.id.side_text_view;
      TextView sideTextView = ViewBindings.findChildViewById(rootView, id);
      if (sideTextView == null) {
        break missingId;
      }

      id = R.id.side_top_text_view;
      TextView sideTopTextView = ViewBindings.findChildViewById(rootView, id);
      if (sideTopTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // All nine children are non-null at this point; the root cast requires the layout's root to
      // be a ConstraintLayout.
      return new RecyclerItemRatingBinding((ConstraintLayout) rootView, backgroundView,
          backgroundViewRating, coverImage, groupIconImageView, rating, sideLayout, sideTextView,
          sideTopTextView, titleTextView);
    }
    // For example, if side_layout is missing, the first five lookups succeed, id is
    // R.id.side_layout, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
