/*
 * Wraps the fragment_goty_select_fragement layout: a RelativeLayout root with a background view,
 * cancel and confirm buttons, a CardView holding a cover image, a content layout, a RecyclerView
 * and three title TextViews. Either inflate overload inflates the layout and hands the root to
 * bind, and bind can also adopt an existing tree. bind checks ten child IDs in alphabetical order
 * and stops at the first one absent, throwing NullPointerException with that view's resource name.
 * Every field is final and assigned once, so a binding stays tied to the tree it was built from.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;

public final class FragmentGotySelectFragementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final CardView coverCardView;

  @NonNull
  public final ImageView gameCoverImageView;

  @NonNull
  public final RelativeLayout mainContentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView runnerUpTitle;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView winnerTitle;

  /**
   * Parameters arrive in the same alphabetical order bind passes them. Three of them are TextViews
   * and two are Buttons, so reordering those would still compile but would swap the views, for
   * example winnerTitle with runnerUpTitle.
   */
  private FragmentGotySelectFragementBinding(@NonNull RelativeLayout rootView,
      @NonNull View backgroundView, @NonNull Button cancelButton, @NonNull Button confirmButton,
      @NonNull CardView coverCardView, @NonNull ImageView gameCoverImageView,
      @NonNull RelativeLayout mainContentLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView runnerUpTitle, @NonNull TextView titleTextView,
      @NonNull TextView winnerTitle) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.coverCardView = coverCardView;
    this.gameCoverImageView = gameCoverImageView;
    this.mainContentLayout = mainContentLayout;
    this.recyclerView = recyclerView;
    this.runnerUpTitle = runnerUpTitle;
    this.titleTextView = titleTextView;
    this.winnerTitle = winnerTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGotySelectFragementBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree, since no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGotySelectFragementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false gives the root the parent's layout parameters.
    // The addView below then attaches it only when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_goty_select_fragement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGotySelectFragementBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its ID to id first, so after a break id names the view that was missing.
    // For example, if background_view, cancel_button and confirm_button are found but
    // cover_card_view is not, the message reports cover_card_view and the later seven are never
    // searched.
    missingId: {
      id = R.id.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.cover_card_view;
      // The lookup is generic, so a view with this ID that is not a CardView throws
      // ClassCastException at this assignment.
      CardView coverCardView = ViewBindings.findChildViewById(rootView, id);
      if (coverCardView == null) {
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

      id = R.id.recycler_view;
      // Only the RecyclerView reference is captured here. Adapter and layout manager setup belong
      // to whatever code uses the binding.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.runner_up_title;
      TextView runnerUpTitle = ViewBindings.findChildViewById(rootView, id);
      if (runnerUpTitle == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.winner_title;
      TextView winnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (winnerTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, since the child search does not return the root. A
      // root that is not a RelativeLayout throws ClassCastException here, after all ten children
      // have been found.
      return new FragmentGotySelectFragementBinding((RelativeLayout) rootView, backgroundView,
          cancelButton, confirmButton, coverCardView, gameCoverImageView, mainContentLayout,
          recyclerView, runnerUpTitle, titleTextView, winnerTitle);
    }
    // getResourceName turns the numeric ID into its package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
