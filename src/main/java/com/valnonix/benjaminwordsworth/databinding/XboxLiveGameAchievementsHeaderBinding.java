/*
 * Binds a RelativeLayout-rooted layout to seven required children: two ImageViews, four TextViews
 * and a plain View. inflate creates the tree and passes its root to bind. bind searches for each
 * child by id in declaration order and builds the binding once all seven are present. The first
 * failed lookup instead ends in a NullPointerException naming that id, so a constructed binding
 * never holds a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;

public final class XboxLiveGameAchievementsHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView achievementImageView;

  /**
   * Typed as View, so a view of any class under the divider id satisfies bind. It is the only
   * field here that bind does not narrow to a subclass.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView gamerScoreImageView;

  @NonNull
  public final TextView totalGamerScoreTextView;

  @NonNull
  public final TextView totalTextView;

  @NonNull
  public final TextView userGamerScoreTextView;

  @NonNull
  public final TextView userTotalTextView;

  private XboxLiveGameAchievementsHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView achievementImageView, @NonNull View divider,
      @NonNull ImageView gamerScoreImageView, @NonNull TextView totalGamerScoreTextView,
      @NonNull TextView totalTextView, @NonNull TextView userGamerScoreTextView,
      @NonNull TextView userTotalTextView) {
    this.rootView = rootView;
    this.achievementImageView = achievementImageView;
    this.divider = divider;
    this.gamerScoreImageView = gamerScoreImageView;
    this.totalGamerScoreTextView = totalGamerScoreTextView;
    this.totalTextView = totalTextView;
    this.userGamerScoreTextView = userGamerScoreTextView;
    this.userTotalTextView = userTotalTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XboxLiveGameAchievementsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XboxLiveGameAchievementsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters for the root. attachToParent true with a null
    // parent fails at addView, not at inflation.
    View root = inflater.inflate(R.layout.xbox_live_game_achievements_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XboxLiveGameAchievementsHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Seven lookups run in a fixed order, from achievement_image_view to user_total_text_view.
    // Example: if total_text_view (the fifth) is absent, the first four succeed, id stays at
    // R.id.total_text_view, and the last two ids are never searched.
    missingId: {
      id = R.id.achievement_image_view;
      ImageView achievementImageView = ViewBindings.findChildViewById(rootView, id);
      if (achievementImageView == null) {
        break missingId;
      }

      id = R.id.divider;
      // No cast to a narrower class happens here, so unlike the other lookups this one can fail
      // only by returning null.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.gamer_score_image_view;
      ImageView gamerScoreImageView = ViewBindings.findChildViewById(rootView, id);
      if (gamerScoreImageView == null) {
        break missingId;
      }

      id = R.id.total_gamer_score_text_view;
      // Each TextView lookup casts at the assignment, so a view under this id that is not a
      // TextView throws ClassCastException instead of taking the missing-view path.
      TextView totalGamerScoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalGamerScoreTextView == null) {
        break missingId;
      }

      id = R.id.total_text_view;
      TextView totalTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalTextView == null) {
        break missingId;
      }

      id = R.id.user_gamer_score_text_view;
      TextView userGamerScoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (userGamerScoreTextView == null) {
        break missingId;
      }

      id = R.id.user_total_text_view;
      TextView userTotalTextView = ViewBindings.findChildViewById(rootView, id);
      if (userTotalTextView == null) {
        break missingId;
      }

      // The RelativeLayout cast runs last, so a wrong root class is reported only after all seven
      // children were found.
      return new XboxLiveGameAchievementsHeaderBinding((RelativeLayout) rootView,
          achievementImageView, divider, gamerScoreImageView, totalGamerScoreTextView,
          totalTextView, userGamerScoreTextView, userTotalTextView);
    }
    // Only the first missing id is named, even if several children are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
