/*
 * Gives typed access to the ten child views of the recycler_item_psn_profile_level layout. The
 * inflate overloads create that layout and pass its root to bind. bind resolves every child by id
 * and stops at the first absent one with a NullPointerException carrying its resource name;
 * otherwise it builds an instance through the private constructor. Three children,
 * background_view, bar and empty, are held only as plain View, so their type imposes no check
 * beyond being a View.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;

public final class RecyclerItemPsnProfileLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final View bar;

  @NonNull
  public final TextView currentLevel;

  @NonNull
  public final TextView currentLevelTitle;

  @NonNull
  public final View empty;

  @NonNull
  public final TextView nextLevel;

  @NonNull
  public final TextView nextLevelTitle;

  @NonNull
  public final TextView percentage;

  @NonNull
  public final TextView percentageValue;

  /**
   * Must be a LinearLayout; another class under progress_layout fails in bind with
   * ClassCastException, not with the missing-view error.
   */
  @NonNull
  public final LinearLayout progressLayout;

  /**
   * Private, so bind is the only source of instances and it passes only views it has found.
   */
  private RecyclerItemPsnProfileLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundView, @NonNull View bar, @NonNull TextView currentLevel,
      @NonNull TextView currentLevelTitle, @NonNull View empty, @NonNull TextView nextLevel,
      @NonNull TextView nextLevelTitle, @NonNull TextView percentage,
      @NonNull TextView percentageValue, @NonNull LinearLayout progressLayout) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.bar = bar;
    this.currentLevel = currentLevel;
    this.currentLevelTitle = currentLevelTitle;
    this.empty = empty;
    this.nextLevel = nextLevel;
    this.nextLevelTitle = nextLevelTitle;
    this.percentage = percentage;
    this.percentageValue = percentageValue;
    this.progressLayout = progressLayout;
  }

  /**
   * Returns the ConstraintLayout bind received, typed covariantly so callers avoid a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false); the returned root is not attached to anything.
   */
  @NonNull
  public static RecyclerItemPsnProfileLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemPsnProfileLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes the inflater return the layout's own root, which bind expects,
    // while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.recycler_item_psn_profile_level, parent, false);
    // When attachToParent is true, parent must be non-null, since it is used directly for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemPsnProfileLevelBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Trace: with background_view and bar present but current_level absent, the third check
      // breaks out while id equals R.id.current_level, and the remaining seven lookups are
      // skipped.
      id = R.id.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.current_level;
      TextView currentLevel = ViewBindings.findChildViewById(rootView, id);
      if (currentLevel == null) {
        break missingId;
      }

      id = R.id.current_level_title;
      TextView currentLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (currentLevelTitle == null) {
        break missingId;
      }

      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.next_level;
      TextView nextLevel = ViewBindings.findChildViewById(rootView, id);
      if (nextLevel == null) {
        break missingId;
      }

      id = R.id.next_level_title;
      TextView nextLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (nextLevelTitle == null) {
        break missingId;
      }

      id = R.id.percentage;
      TextView percentage = ViewBindings.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }

      id = R.id.percentage_value;
      TextView percentageValue = ViewBindings.findChildViewById(rootView, id);
      if (percentageValue == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      // Built only after all ten children were found; the root cast is the last step that can
      // fail.
      return new RecyclerItemPsnProfileLevelBinding((ConstraintLayout) rootView, backgroundView,
          bar, currentLevel, currentLevelTitle, empty, nextLevel, nextLevelTitle, percentage,
          percentageValue, progressLayout);
    }
    // id always holds the failed lookup's id, because each assignment comes right before its
    // lookup and nothing changes it after the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
