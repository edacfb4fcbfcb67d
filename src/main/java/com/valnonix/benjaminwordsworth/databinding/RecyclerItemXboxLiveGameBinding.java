/*
 * Binds the game list item layout recycler_item_xbox_live_game, rooted at a ConstraintLayout, to
 * typed references for its cover image, name, gamer score, completion percentage, circular
 * progress bar and icons. Both inflate overloads end in bind. bind checks nine child ids in turn
 * and only then builds the binding through the private constructor. The first id that fails to
 * resolve stops the checks and is reported in a NullPointerException.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class RecyclerItemXboxLiveGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final ImageView gameCoverImageView;

  @NonNull
  public final TextView gameNameTextView;

  @NonNull
  public final ImageView gamerScoreIcon;

  @NonNull
  public final TextView gamerScoreTextView;

  @NonNull
  public final CardView imageCardView;

  @NonNull
  public final TextView percentageTextView;

  /**
   * CircularProgressBar is the mikhaellopez library widget, not android.widget.ProgressBar. The
   * layout view with id progressBar must be that type, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final CircularProgressBar progressBar;

  @NonNull
  public final ImageView trophyIcon;

  /**
   * Reachable only from bind, once all nine views are known to be non-null.
   */
  private RecyclerItemXboxLiveGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundView, @NonNull ImageView gameCoverImageView,
      @NonNull TextView gameNameTextView, @NonNull ImageView gamerScoreIcon,
      @NonNull TextView gamerScoreTextView, @NonNull CardView imageCardView,
      @NonNull TextView percentageTextView, @NonNull CircularProgressBar progressBar,
      @NonNull ImageView trophyIcon) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.gameCoverImageView = gameCoverImageView;
    this.gameNameTextView = gameNameTextView;
    this.gamerScoreIcon = gamerScoreIcon;
    this.gamerScoreTextView = gamerScoreTextView;
    this.imageCardView = imageCardView;
    this.percentageTextView = percentageTextView;
    this.progressBar = progressBar;
    this.trophyIcon = trophyIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemXboxLiveGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemXboxLiveGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation, so the returned view is always the item root.
    // The manual addView below keeps that true even when attachToParent is set.
    View root = inflater.inflate(R.layout.recycler_item_xbox_live_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemXboxLiveGameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.background_view;
      // bind performs nine searches every time it runs, so callers that keep the returned object
      // avoid repeating them.
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.game_cover_image_view;
      ImageView gameCoverImageView = ViewBindings.findChildViewById(rootView, id);
      if (gameCoverImageView == null) {
        break missingId;
      }

      id = R.id.game_name_text_view;
      TextView gameNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (gameNameTextView == null) {
        break missingId;
      }

      id = R.id.gamer_score_icon;
      ImageView gamerScoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (gamerScoreIcon == null) {
        break missingId;
      }

      id = R.id.gamer_score_text_view;
      TextView gamerScoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (gamerScoreTextView == null) {
        break missingId;
      }

      id = R.id.image_card_view;
      CardView imageCardView = ViewBindings.findChildViewById(rootView, id);
      if (imageCardView == null) {
        break missingId;
      }

      id = R.id.percentage_text_view;
      TextView percentageTextView = ViewBindings.findChildViewById(rootView, id);
      if (percentageTextView == null) {
        break missingId;
      }

      // Unlike the other ids here, this one is camel case, R.id.progressBar. The layout must use
      // exactly this id for the lookup to succeed.
      id = R.id.progressBar;
      CircularProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.trophy_icon;
      ImageView trophyIcon = ViewBindings.findChildViewById(rootView, id);
      if (trophyIcon == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new RecyclerItemXboxLiveGameBinding((ConstraintLayout) rootView, backgroundView,
          gameCoverImageView, gameNameTextView, gamerScoreIcon, gamerScoreTextView, imageCardView,
          percentageTextView, progressBar, trophyIcon);
    }
    // id still holds the missing view's id here. For example, "Missing required view with ID:
    // com.valnonix.benjaminwordsworth:id/trophy_icon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
