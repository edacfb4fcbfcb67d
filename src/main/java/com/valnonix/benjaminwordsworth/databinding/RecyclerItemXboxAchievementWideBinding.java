/*
 * Holds direct references to the views of the wide achievement item layout, under a
 * ConstraintLayout root. inflate creates the view tree from recycler_item_xbox_achievement_wide
 * and hands it to bind. bind finds twelve child views by id and returns a binding only when every
 * one is present. At the first absent id it stops looking and throws a NullPointerException naming
 * that id, instead of returning a partly filled object.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class RecyclerItemXboxAchievementWideBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final TextView bottomTextView;

  @NonNull
  public final TextView detailTextView;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final View gamerScoreBackground;

  @NonNull
  public final ImageView gamerScoreImageView;

  @NonNull
  public final ShapeableImageView iconImageView;

  @NonNull
  public final RelativeLayout lockedLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView valueTextView;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private RecyclerItemXboxAchievementWideBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundView, @NonNull TextView bottomTextView,
      @NonNull TextView detailTextView, @NonNull TextView gameName, @NonNull View gamerScoreBackground,
      @NonNull ImageView gamerScoreImageView, @NonNull ShapeableImageView iconImageView,
      @NonNull RelativeLayout lockedLayout, @NonNull ProgressBar progressBar,
      @NonNull TextView progressTextView, @NonNull TextView titleTextView,
      @NonNull TextView valueTextView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.bottomTextView = bottomTextView;
    this.detailTextView = detailTextView;
    this.gameName = gameName;
    this.gamerScoreBackground = gamerScoreBackground;
    this.gamerScoreImageView = gamerScoreImageView;
    this.iconImageView = iconImageView;
    this.lockedLayout = lockedLayout;
    this.progressBar = progressBar;
    this.progressTextView = progressTextView;
    this.titleTextView = titleTextView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemXboxAchievementWideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemXboxAchievementWideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachment is requested. That way inflate returns
    // the item root itself rather than the parent, and bind receives the item layout.
    View root = inflater.inflate(R.layout.recycler_item_xbox_achievement_wide, parent, false);
    if (attachToParent) {
      // Adding the view after inflation keeps the layout parameters built from parent.
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemXboxAchievementWideBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.background_view;
      // findChildViewById searches below rootView, not rootView itself, and returns null when
      // nothing matches.
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.bottom_text_view;
      TextView bottomTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomTextView == null) {
        break missingId;
      }

      id = R.id.detail_text_view;
      TextView detailTextView = ViewBindings.findChildViewById(rootView, id);
      if (detailTextView == null) {
        break missingId;
      }

      id = R.id.game_name;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.gamer_score_background;
      View gamerScoreBackground = ViewBindings.findChildViewById(rootView, id);
      if (gamerScoreBackground == null) {
        break missingId;
      }

      id = R.id.gamer_score_image_view;
      ImageView gamerScoreImageView = ViewBindings.findChildViewById(rootView, id);
      if (gamerScoreImageView == null) {
        break missingId;
      }

      id = R.id.icon_image_view;
      ShapeableImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.locked_layout;
      RelativeLayout lockedLayout = ViewBindings.findChildViewById(rootView, id);
      if (lockedLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_text_view;
      TextView progressTextView = ViewBindings.findChildViewById(rootView, id);
      if (progressTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.value_text_view;
      TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new RecyclerItemXboxAchievementWideBinding((ConstraintLayout) rootView, backgroundView,
          bottomTextView, detailTextView, gameName, gamerScoreBackground, gamerScoreImageView,
          iconImageView, lockedLayout, progressBar, progressTextView, titleTextView, valueTextView);
    }
    // Lookups run in a fixed order, so when several views are missing only the first is reported.
    // For example, with both game_name and title_text_view absent, the block breaks at game_name,
    // and getResourceName turns that id into its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, "Missing required view with ID: com.valnonix.benjaminwordsworth:id/game_name".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
