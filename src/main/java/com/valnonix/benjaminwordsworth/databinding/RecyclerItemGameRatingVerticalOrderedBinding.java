/*
 * Wraps one inflated recycler_item_game_rating_vertical_ordered row using view binding. The row is
 * a RelativeLayout root holding a bottom LinearLayout, two card views, and image and text views
 * for the rating and the order text. The inflate overloads produce the row and delegate to bind,
 * which resolves all six children in declaration order and only then calls the private
 * constructor. Two of its ids also occur in the unordered vertical row, but each binding class
 * looks them up inside its own root, so the two layouts can share those names.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;

public final class RecyclerItemGameRatingVerticalOrderedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final CardView orderCardView;

  @NonNull
  public final CardView ratingCardView;

  @NonNull
  public final ImageView recyclerItemGameRatingVerticalImageview;

  @NonNull
  public final TextView recyclerItemGameRatingVerticalOrderTextView;

  @NonNull
  public final TextView recyclerItemGameRatingVerticalRatingTextView;

  /**
   * bind is the sole caller, and it passes only views it has already checked against null.
   */
  private RecyclerItemGameRatingVerticalOrderedBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull CardView orderCardView,
      @NonNull CardView ratingCardView, @NonNull ImageView recyclerItemGameRatingVerticalImageview,
      @NonNull TextView recyclerItemGameRatingVerticalOrderTextView,
      @NonNull TextView recyclerItemGameRatingVerticalRatingTextView) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.orderCardView = orderCardView;
    this.ratingCardView = ratingCardView;
    this.recyclerItemGameRatingVerticalImageview = recyclerItemGameRatingVerticalImageview;
    this.recyclerItemGameRatingVerticalOrderTextView = recyclerItemGameRatingVerticalOrderTextView;
    this.recyclerItemGameRatingVerticalRatingTextView = recyclerItemGameRatingVerticalRatingTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout row root that contains every bound child.
    return rootView;
  }

  @NonNull
  public static RecyclerItemGameRatingVerticalOrderedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemGameRatingVerticalOrderedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout parameters here. Attaching is done by
    // addView below, and a true attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.recycler_item_game_rating_vertical_ordered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemGameRatingVerticalOrderedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Example: a layout without order_card_view gets past bottom_layout, breaks at
      // order_card_view, and the exception names that id; the four later lookups never run.
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.order_card_view;
      CardView orderCardView = ViewBindings.findChildViewById(rootView, id);
      if (orderCardView == null) {
        break missingId;
      }

      id = R.id.rating_card_view;
      CardView ratingCardView = ViewBindings.findChildViewById(rootView, id);
      if (ratingCardView == null) {
        break missingId;
      }

      id = R.id.recycler_item_game_rating_vertical_imageview;
      ImageView recyclerItemGameRatingVerticalImageview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItemGameRatingVerticalImageview == null) {
        break missingId;
      }

      id = R.id.recycler_item_game_rating_vertical_order_text_view;
      TextView recyclerItemGameRatingVerticalOrderTextView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItemGameRatingVerticalOrderTextView == null) {
        break missingId;
      }

      id = R.id.recycler_item_game_rating_vertical_rating_text_view;
      TextView recyclerItemGameRatingVerticalRatingTextView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItemGameRatingVerticalRatingTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout, after all children were
      // found.
      return new RecyclerItemGameRatingVerticalOrderedBinding((RelativeLayout) rootView, bottomLayout,
          orderCardView, ratingCardView, recyclerItemGameRatingVerticalImageview,
          recyclerItemGameRatingVerticalOrderTextView, recyclerItemGameRatingVerticalRatingTextView);
    }
    // getResourceName yields the full resource name of the id left by the break, which is appended
    // to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
