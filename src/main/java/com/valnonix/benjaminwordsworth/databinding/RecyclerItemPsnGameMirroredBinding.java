/*
 * Exposes the eleven required child views of a row layout rooted in a ConstraintLayout. Nine of
 * its ids are the same R.id constants the first binding in this package uses, but each binding
 * resolves them only inside its own inflated tree. This binding adds percentageView and
 * percentageViewLayout and has none of the trophy, platform or progress fields. inflate, then
 * bind, then the private constructor is the only path that produces an instance.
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

/**
 * An instance exists only after bind has found all eleven children, so none of the fields can be
 * null.
 */
public final class RecyclerItemPsnGameMirroredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final TextView bronze;

  @NonNull
  public final ImageView gameCoverImageView;

  @NonNull
  public final TextView gameNameTextView;

  @NonNull
  public final TextView gold;

  @NonNull
  public final CardView imageCardView;

  @NonNull
  public final TextView percentageTextView;

  /**
   * A plain View field, so its lookup succeeds for any widget class; only typed fields such as
   * percentageViewLayout can fail with ClassCastException.
   */
  @NonNull
  public final View percentageView;

  @NonNull
  public final RelativeLayout percentageViewLayout;

  @NonNull
  public final TextView platinum;

  @NonNull
  public final TextView silver;

  /**
   * Stores the lookup results in order; it adds no checks of its own.
   */
  private RecyclerItemPsnGameMirroredBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundView, @NonNull TextView bronze, @NonNull ImageView gameCoverImageView,
      @NonNull TextView gameNameTextView, @NonNull TextView gold, @NonNull CardView imageCardView,
      @NonNull TextView percentageTextView, @NonNull View percentageView,
      @NonNull RelativeLayout percentageViewLayout, @NonNull TextView platinum,
      @NonNull TextView silver) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.bronze = bronze;
    this.gameCoverImageView = gameCoverImageView;
    this.gameNameTextView = gameNameTextView;
    this.gold = gold;
    this.imageCardView = imageCardView;
    this.percentageTextView = percentageTextView;
    this.percentageView = percentageView;
    this.percentageViewLayout = percentageViewLayout;
    this.platinum = platinum;
    this.silver = silver;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemPsnGameMirroredBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemPsnGameMirroredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the inflater never attaches the root; when attachToParent is
    // true, the explicit addView does it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_item_psn_game_mirrored, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemPsnGameMirroredBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out here, so the constructor call is reached only when all eleven
    // views were found.
    missingId: {
      id = R.id.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.bronze;
      TextView bronze = ViewBindings.findChildViewById(rootView, id);
      if (bronze == null) {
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

      id = R.id.gold;
      TextView gold = ViewBindings.findChildViewById(rootView, id);
      if (gold == null) {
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

      id = R.id.percentage_view;
      View percentageView = ViewBindings.findChildViewById(rootView, id);
      if (percentageView == null) {
        break missingId;
      }

      id = R.id.percentage_view_layout;
      RelativeLayout percentageViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (percentageViewLayout == null) {
        break missingId;
      }

      id = R.id.platinum;
      TextView platinum = ViewBindings.findChildViewById(rootView, id);
      if (platinum == null) {
        break missingId;
      }

      id = R.id.silver;
      TextView silver = ViewBindings.findChildViewById(rootView, id);
      if (silver == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout last, after all the child lookups.
      return new RecyclerItemPsnGameMirroredBinding((ConstraintLayout) rootView, backgroundView,
          bronze, gameCoverImageView, gameNameTextView, gold, imageCardView, percentageTextView,
          percentageView, percentageViewLayout, platinum, silver);
    }
    // The id of the failed lookup is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
