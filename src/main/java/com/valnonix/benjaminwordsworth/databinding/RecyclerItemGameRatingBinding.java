/*
 * Wraps one inflated recycler_item_game_rating row using view binding. The seven child views are
 * looked up once in bind and kept in final fields, so callers reach them without further searches.
 * Both inflate overloads funnel into bind, which either returns a complete binding or throws
 * naming the first absent id, so a half-filled binding never exists.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;

public final class RecyclerItemGameRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundViewRating;

  @NonNull
  public final CardView cardViewRating;

  @NonNull
  public final TextView communityTextView;

  @NonNull
  public final ImageView platformImageView;

  @NonNull
  public final TextView rating;

  @NonNull
  public final RelativeLayout ratingLayout;

  @NonNull
  public final RelativeLayout ratingRelLayout;

  /**
   * Private so that every instance comes out of bind, after all seven views were found non-null.
   */
  private RecyclerItemGameRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundViewRating, @NonNull CardView cardViewRating,
      @NonNull TextView communityTextView, @NonNull ImageView platformImageView,
      @NonNull TextView rating, @NonNull RelativeLayout ratingLayout,
      @NonNull RelativeLayout ratingRelLayout) {
    this.rootView = rootView;
    this.backgroundViewRating = backgroundViewRating;
    this.cardViewRating = cardViewRating;
    this.communityTextView = communityTextView;
    this.platformImageView = platformImageView;
    this.rating = rating;
    this.ratingLayout = ratingLayout;
    this.ratingRelLayout = ratingRelLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemGameRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout_ parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemGameRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and then adds the view by hand, so the inflated row itself,
    // not the parent, is passed to bind. When attachToParent is true, parent must not be null or
    // addView throws.
    View root = inflater.inflate(R.layout.recycler_item_game_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemGameRatingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first absent view.
      // ViewBindings.findChildViewById searches below rootView, not rootView itself.
      id = R.id.background_view_rating;
      View backgroundViewRating = ViewBindings.findChildViewById(rootView, id);
      if (backgroundViewRating == null) {
        break missingId;
      }

      id = R.id.card_view_rating;
      CardView cardViewRating = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRating == null) {
        break missingId;
      }

      id = R.id.community_text_view;
      TextView communityTextView = ViewBindings.findChildViewById(rootView, id);
      if (communityTextView == null) {
        break missingId;
      }

      id = R.id.platform_image_view;
      ImageView platformImageView = ViewBindings.findChildViewById(rootView, id);
      if (platformImageView == null) {
        break missingId;
      }

      id = R.id.rating;
      TextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.rating_layout;
      RelativeLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.rating_rel_layout;
      RelativeLayout ratingRelLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingRelLayout == null) {
        break missingId;
      }

      // The cast needs rootView to be a ConstraintLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new RecyclerItemGameRatingBinding((ConstraintLayout) rootView, backgroundViewRating,
          cardViewRating, communityTextView, platformImageView, rating, ratingLayout,
          ratingRelLayout);
    }
    // Example: if card_view_rating is absent, id still holds R.id.card_view_rating, the later five
    // lookups never run, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
