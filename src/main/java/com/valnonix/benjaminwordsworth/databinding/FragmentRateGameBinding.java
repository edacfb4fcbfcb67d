/*
 * Holds the views of the rate-game layout, each found by id below a RelativeLayout root. inflate
 * builds the view tree and then calls bind. bind looks up each required view in turn and either
 * builds the binding from all of them or stops at the first id it cannot find and throws with that
 * id's resource name. There are no variables, dirty flags or rebind cycle here; the class only
 * keeps the references it was given.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;

/**
 * It can only be made through inflate or bind, because the constructor is private.
 */
public final class FragmentRateGameBinding implements ViewBinding {
  /**
   * Private, and exposed as a RelativeLayout through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final CardView coverCardView;

  @NonNull
  public final Button deleteRatingButton;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView gameCoverImageView;

  @NonNull
  public final RelativeLayout mainContentLayout;

  @NonNull
  public final Button minusButton;

  @NonNull
  public final Button plusButton;

  @NonNull
  public final RelativeLayout ratingCircleLayout;

  @NonNull
  public final RelativeLayout ratingLayout;

  @NonNull
  public final SeekBar ratingSeekBar;

  @NonNull
  public final RelativeLayout ratingSliderLayout;

  @NonNull
  public final TextView ratingTextView;

  @NonNull
  public final ImageView ratingTypeImageView;

  @NonNull
  public final TextView ratingTypeTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView review;

  @NonNull
  public final Button saveButton;

  /**
   * Does no null checks of its own; bind supplies only views it has already found, so none of them
   * is null.
   */
  private FragmentRateGameBinding(@NonNull RelativeLayout rootView, @NonNull View backgroundView,
      @NonNull Button cancelButton, @NonNull CardView coverCardView,
      @NonNull Button deleteRatingButton, @NonNull View divider, @NonNull ImageView gameCoverImageView,
      @NonNull RelativeLayout mainContentLayout, @NonNull Button minusButton,
      @NonNull Button plusButton, @NonNull RelativeLayout ratingCircleLayout,
      @NonNull RelativeLayout ratingLayout, @NonNull SeekBar ratingSeekBar,
      @NonNull RelativeLayout ratingSliderLayout, @NonNull TextView ratingTextView,
      @NonNull ImageView ratingTypeImageView, @NonNull TextView ratingTypeTextView,
      @NonNull RecyclerView recyclerView, @NonNull TextView review, @NonNull Button saveButton) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.cancelButton = cancelButton;
    this.coverCardView = coverCardView;
    this.deleteRatingButton = deleteRatingButton;
    this.divider = divider;
    this.gameCoverImageView = gameCoverImageView;
    this.mainContentLayout = mainContentLayout;
    this.minusButton = minusButton;
    this.plusButton = plusButton;
    this.ratingCircleLayout = ratingCircleLayout;
    this.ratingLayout = ratingLayout;
    this.ratingSeekBar = ratingSeekBar;
    this.ratingSliderLayout = ratingSliderLayout;
    this.ratingTextView = ratingTextView;
    this.ratingTypeImageView = ratingTypeImageView;
    this.ratingTypeTextView = ratingTypeTextView;
    this.recyclerView = recyclerView;
    this.review = review;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was passed to bind, which is the root of the inflated layout.
    return rootView;
  }

  @NonNull
  public static FragmentRateGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRateGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so LayoutInflater returns the layout root rather
    // than the parent. For example, if the parent is a FrameLayout, root is still the
    // RelativeLayout that bind expects. Attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_rate_game, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs on the detached root or the attached root alike, and throws if any required view
    // is missing.
    return bind(root);
  }

  @NonNull
  public static FragmentRateGameBinding bind(@NonNull View rootView) {
    // Holds the id tried last, so the code after the block can name the one that was not found.
    int id;
    // Each break jumps past the return to the throw below. The block ends in the return only when
    // every lookup found its view.
    missingId: {
      // Views are checked in alphabetical order of field name, so the error reports the first
      // missing view in that order, not in layout order.
      id = R.id.background_view;
      // findChildViewById searches the views below rootView; null means that no view with this id
      // exists there.
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cover_card_view;
      CardView coverCardView = ViewBindings.findChildViewById(rootView, id);
      if (coverCardView == null) {
        break missingId;
      }

      id = R.id.delete_rating_button;
      Button deleteRatingButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteRatingButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.game_cover_image_view;
      ImageView gameCoverImageView = ViewBindings.findChildViewById(rootView, id);
      if (gameCoverImageView == null) {
        break missingId;
      }

      id = R.id.main_content_layout;
      RelativeLayout mainContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainContentLayout == null) {
        break missingId;
      }

      id = R.id.minus_button;
      Button minusButton = ViewBindings.findChildViewById(rootView, id);
      if (minusButton == null) {
        break missingId;
      }

      id = R.id.plus_button;
      Button plusButton = ViewBindings.findChildViewById(rootView, id);
      if (plusButton == null) {
        break missingId;
      }

      id = R.id.rating_circle_layout;
      RelativeLayout ratingCircleLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingCircleLayout == null) {
        break missingId;
      }

      id = R.id.rating_layout;
      RelativeLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      // The found view is assigned to its declared type, SeekBar here, without any check, so a
      // different widget under this id fails at runtime rather than returning null.
      id = R.id.rating_seek_bar;
      SeekBar ratingSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingSeekBar == null) {
        break missingId;
      }

      id = R.id.rating_slider_layout;
      RelativeLayout ratingSliderLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingSliderLayout == null) {
        break missingId;
      }

      id = R.id.rating_text_view;
      TextView ratingTextView = ViewBindings.findChildViewById(rootView, id);
      if (ratingTextView == null) {
        break missingId;
      }

      id = R.id.rating_type_image_view;
      ImageView ratingTypeImageView = ViewBindings.findChildViewById(rootView, id);
      if (ratingTypeImageView == null) {
        break missingId;
      }

      id = R.id.rating_type_text_view;
      TextView ratingTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (ratingTypeTextView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.review;
      TextView review = ViewBindings.findChildViewById(rootView, id);
      if (review == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The cast needs rootView to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new FragmentRateGameBinding((RelativeLayout) rootView, backgroundView, cancelButton,
          coverCardView, deleteRatingButton, divider, gameCoverImageView, mainContentLayout,
          minusButton, plusButton, ratingCircleLayout, ratingLayout, ratingSeekBar,
          ratingSliderLayout, ratingTextView, ratingTypeImageView, ratingTypeTextView, recyclerView,
          review, saveButton);
    }
    // Example: if R.id.minus_button is missing, id still holds it, getResourceName returns a name
    // of the form package:id/minus_button, and the exception message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
