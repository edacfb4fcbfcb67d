/*
 * Wraps one inflated row layout and exposes its fourteen required child views as final fields, so
 * callers read them directly instead of searching the view tree each time. Control runs from
 * inflate to bind to the private constructor. inflate builds the tree from the layout resource,
 * bind finds every required child beneath the root in a fixed order, and the constructor only
 * stores what bind found. Each instance holds the views of exactly one tree, and no state is
 * shared between instances.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/**
 * The constructor is private, so instances come only from bind, which returns only after every
 * lookup succeeded; every public field therefore refers to a view of the same tree.
 */
public final class RecyclerItemPsnGameBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as the ViewBinding interface requires; it is the same
   * object bind received, cast to ConstraintLayout.
   */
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
   * If the layout puts a widget of another class under this id, the typed assignment in bind
   * throws ClassCastException rather than leaving the field null.
   */
  @NonNull
  public final ShapeableImageView platform;

  @NonNull
  public final TextView platinum;

  @NonNull
  public final ImageView platinumIcon;

  @NonNull
  public final CircularProgressBar progressBar;

  @NonNull
  public final TextView silver;

  @NonNull
  public final LinearLayout trophiesLayout;

  @NonNull
  public final TextView valueTextView;

  /**
   * Only stores references and checks nothing, relying on bind to have rejected every null first.
   */
  private RecyclerItemPsnGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundView, @NonNull TextView bronze, @NonNull ImageView gameCoverImageView,
      @NonNull TextView gameNameTextView, @NonNull TextView gold, @NonNull CardView imageCardView,
      @NonNull TextView percentageTextView, @NonNull ShapeableImageView platform,
      @NonNull TextView platinum, @NonNull ImageView platinumIcon,
      @NonNull CircularProgressBar progressBar, @NonNull TextView silver,
      @NonNull LinearLayout trophiesLayout, @NonNull TextView valueTextView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.bronze = bronze;
    this.gameCoverImageView = gameCoverImageView;
    this.gameNameTextView = gameNameTextView;
    this.gold = gold;
    this.imageCardView = imageCardView;
    this.percentageTextView = percentageTextView;
    this.platform = platform;
    this.platinum = platinum;
    this.platinumIcon = platinumIcon;
    this.progressBar = progressBar;
    this.silver = silver;
    this.trophiesLayout = trophiesLayout;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout parameters from a container and stays detached.
   */
  @NonNull
  public static RecyclerItemPsnGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false, so the root still gets layout
   * parameters built for that parent while attaching is done separately by addView; passing true
   * therefore needs a non-null parent.
   */
  @NonNull
  public static RecyclerItemPsnGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_item_psn_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first missing child in the listed order, so if both bronze and gold are absent,
   * only the bronze id is named in the exception.
   */
  @NonNull
  public static RecyclerItemPsnGameBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the constructor and reaches the throw, with id still
    // holding the id of the lookup that failed.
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

      id = R.id.platform;
      ShapeableImageView platform = ViewBindings.findChildViewById(rootView, id);
      if (platform == null) {
        break missingId;
      }

      id = R.id.platinum;
      TextView platinum = ViewBindings.findChildViewById(rootView, id);
      if (platinum == null) {
        break missingId;
      }

      id = R.id.platinum_icon;
      ImageView platinumIcon = ViewBindings.findChildViewById(rootView, id);
      if (platinumIcon == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircularProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.silver;
      TextView silver = ViewBindings.findChildViewById(rootView, id);
      if (silver == null) {
        break missingId;
      }

      id = R.id.trophies_layout;
      LinearLayout trophiesLayout = ViewBindings.findChildViewById(rootView, id);
      if (trophiesLayout == null) {
        break missingId;
      }

      id = R.id.value_text_view;
      TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout is only caught after
      // all fourteen children were found.
      return new RecyclerItemPsnGameBinding((ConstraintLayout) rootView, backgroundView, bronze,
          gameCoverImageView, gameNameTextView, gold, imageCardView, percentageTextView, platform,
          platinum, platinumIcon, progressBar, silver, trophiesLayout, valueTextView);
    }
    // getResourceName turns the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
