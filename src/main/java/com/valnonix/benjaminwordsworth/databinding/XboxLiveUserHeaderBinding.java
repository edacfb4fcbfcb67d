/*
 * Exposes five TextViews from a layout whose root is a RelativeLayout. The inflate overloads
 * inflate the layout and pass its root to bind. bind verifies the five children in order and
 * either returns a binding with every field set or throws naming the first absent id. getRoot
 * returns the root that bind was given.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;

public final class XboxLiveUserHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fractionTextView;

  @NonNull
  public final TextView gamertagTextView;

  @NonNull
  public final TextView percentageTextView;

  @NonNull
  public final TextView totalGamerScoreTextView;

  @NonNull
  public final TextView userGamerScoreTextView;

  /**
   * Private, so a binding exists only after bind has found all five TextViews.
   */
  private XboxLiveUserHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView fractionTextView, @NonNull TextView gamertagTextView,
      @NonNull TextView percentageTextView, @NonNull TextView totalGamerScoreTextView,
      @NonNull TextView userGamerScoreTextView) {
    this.rootView = rootView;
    this.fractionTextView = fractionTextView;
    this.gamertagTextView = gamertagTextView;
    this.percentageTextView = percentageTextView;
    this.totalGamerScoreTextView = totalGamerScoreTextView;
    this.userGamerScoreTextView = userGamerScoreTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XboxLiveUserHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XboxLiveUserHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the parent's layout parameters. The
    // explicit addView below then decides attachment, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.xbox_live_user_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XboxLiveUserHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if fraction_text_view and gamertag_text_view are found but percentage_text_view is
    // not, id is R.id.percentage_text_view when the block is left, and the last two ids are never
    // searched.
    missingId: {
      id = R.id.fraction_text_view;
      TextView fractionTextView = ViewBindings.findChildViewById(rootView, id);
      if (fractionTextView == null) {
        break missingId;
      }

      id = R.id.gamertag_text_view;
      TextView gamertagTextView = ViewBindings.findChildViewById(rootView, id);
      if (gamertagTextView == null) {
        break missingId;
      }

      id = R.id.percentage_text_view;
      TextView percentageTextView = ViewBindings.findChildViewById(rootView, id);
      if (percentageTextView == null) {
        break missingId;
      }

      // This id and user_gamer_score_text_view are also used by another binding's layout. Each
      // bind searches only beneath its own root, so the two layouts can share ids without one
      // binding picking up the other's views.
      id = R.id.total_gamer_score_text_view;
      TextView totalGamerScoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalGamerScoreTextView == null) {
        break missingId;
      }

      id = R.id.user_gamer_score_text_view;
      TextView userGamerScoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (userGamerScoreTextView == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. Any other root class throws ClassCastException
      // even though every TextView was found.
      return new XboxLiveUserHeaderBinding((RelativeLayout) rootView, fractionTextView,
          gamertagTextView, percentageTextView, totalGamerScoreTextView, userGamerScoreTextView);
    }
    // The message carries the resource name, not the raw integer, so the failure points at the
    // layout entry that lacks the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
