/*
 * Collects the views of an item whose root is a RelativeLayout: four CardViews, three
 * RelativeLayouts, a cover image and three text views. inflate builds the layout and calls bind,
 * or bind takes an existing root directly. bind checks eleven ids in a fixed order and constructs
 * the binding only when every one is found; otherwise it throws, naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;

public final class RecyclerItemRatingColBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, matching the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView coverCardView;

  @NonNull
  public final ImageView coverImageView;

  @NonNull
  public final RelativeLayout coverLayout;

  @NonNull
  public final TextView rank;

  @NonNull
  public final CardView rankCardView;

  @NonNull
  public final CardView ratingCardView;

  @NonNull
  public final RelativeLayout ratingLayout;

  @NonNull
  public final TextView ratingTextView;

  @NonNull
  public final CardView titleCardView;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleTextView;

  /**
   * Called only from bind with eleven checked views plus the cast root; parameter order must match
   * the argument list in bind.
   */
  private RecyclerItemRatingColBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView coverCardView, @NonNull ImageView coverImageView,
      @NonNull RelativeLayout coverLayout, @NonNull TextView rank, @NonNull CardView rankCardView,
      @NonNull CardView ratingCardView, @NonNull RelativeLayout ratingLayout,
      @NonNull TextView ratingTextView, @NonNull CardView titleCardView,
      @NonNull RelativeLayout titleLayout, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.coverCardView = coverCardView;
    this.coverImageView = coverImageView;
    this.coverLayout = coverLayout;
    this.rank = rank;
    this.rankCardView = rankCardView;
    this.ratingCardView = ratingCardView;
    this.ratingLayout = ratingLayout;
    this.ratingTextView = ratingTextView;
    this.titleCardView = titleCardView;
    this.titleLayout = titleLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemRatingColBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemRatingColBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the optional addView below does, which throws on a null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_item_rating_col, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemRatingColBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so that a break from the labeled block reports exactly
    // which view was missing.
    int id;
    missingId: {
      id = R.id.cover_card_view;
      // Any null lookup breaks out at once, skipping the remaining ids; for example, a missing
      // rank view leaves id at R.id.rank, and rank_card_view through title_text_view are never
      // searched.
      CardView coverCardView = ViewBindings.findChildViewById(rootView, id);
      if (coverCardView == null) {
        break missingId;
      }

      id = R.id.cover_image_view;
      ImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.cover_layout;
      RelativeLayout coverLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.rank_card_view;
      CardView rankCardView = ViewBindings.findChildViewById(rootView, id);
      if (rankCardView == null) {
        break missingId;
      }

      id = R.id.rating_card_view;
      CardView ratingCardView = ViewBindings.findChildViewById(rootView, id);
      if (ratingCardView == null) {
        break missingId;
      }

      id = R.id.rating_layout;
      RelativeLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.rating_text_view;
      TextView ratingTextView = ViewBindings.findChildViewById(rootView, id);
      if (ratingTextView == null) {
        break missingId;
      }

      id = R.id.title_card_view;
      CardView titleCardView = ViewBindings.findChildViewById(rootView, id);
      if (titleCardView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; a different root type throws
      // ClassCastException after all children were found.
      return new RecyclerItemRatingColBinding((RelativeLayout) rootView, coverCardView,
          coverImageView, coverLayout, rank, rankCardView, ratingCardView, ratingLayout,
          ratingTextView, titleCardView, titleLayout, titleTextView);
    }
    // The missing view is reported as a NullPointerException whose message carries the resolved
    // resource name rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
