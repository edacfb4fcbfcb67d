/*
 * Wraps one inflated recycler_item_game_rating_vertical row with view binding, holding its root
 * LinearLayout, one image view and one rating text view. inflate creates the row and passes it to
 * bind. bind finds both children before building the instance and otherwise throws with the
 * missing id's name.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;

public final class RecyclerItemGameRatingVerticalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView recyclerItemGameRatingVerticalImageview;

  @NonNull
  public final TextView recyclerItemGameRatingVerticalRatingTextView;

  /**
   * Reached only from bind, so both child references are non-null by construction.
   */
  private RecyclerItemGameRatingVerticalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView recyclerItemGameRatingVerticalImageview,
      @NonNull TextView recyclerItemGameRatingVerticalRatingTextView) {
    this.rootView = rootView;
    this.recyclerItemGameRatingVerticalImageview = recyclerItemGameRatingVerticalImageview;
    this.recyclerItemGameRatingVerticalRatingTextView = recyclerItemGameRatingVerticalRatingTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemGameRatingVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, which gives an
    // unattached row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemGameRatingVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached and added afterwards so that bind always receives the row
    // itself. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.recycler_item_game_rating_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemGameRatingVerticalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // If the image view is absent, the text view is never looked up and the error names the
      // image view's id.
      id = R.id.recycler_item_game_rating_vertical_imageview;
      ImageView recyclerItemGameRatingVerticalImageview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItemGameRatingVerticalImageview == null) {
        break missingId;
      }

      id = R.id.recycler_item_game_rating_vertical_rating_text_view;
      TextView recyclerItemGameRatingVerticalRatingTextView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItemGameRatingVerticalRatingTextView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new RecyclerItemGameRatingVerticalBinding((LinearLayout) rootView,
          recyclerItemGameRatingVerticalImageview, recyclerItemGameRatingVerticalRatingTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
