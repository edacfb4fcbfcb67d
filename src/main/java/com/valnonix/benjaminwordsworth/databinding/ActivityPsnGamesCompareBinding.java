/*
 * Binds the activity_psn_games_compare layout to typed view references: a ConstraintLayout root
 * plus a FadingEdgeLayout, two RoundedImageViews, a ProgressBar and a RecyclerView. Both inflate
 * overloads end in bind, which looks up every required id beneath the root. bind either builds the
 * binding or throws, naming the first view not found. Every field is final and assigned once by
 * the private constructor, so a binding always refers to the one hierarchy it was built from.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;
import com.bosphere.fadingedgelayout.FadingEdgeLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityPsnGamesCompareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FadingEdgeLayout fadingEdgeLayout;

  @NonNull
  public final RoundedImageView leftImageView;

  @NonNull
  public final ProgressBar progressSpinner;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RoundedImageView rightImageView;

  private ActivityPsnGamesCompareBinding(@NonNull ConstraintLayout rootView,
      @NonNull FadingEdgeLayout fadingEdgeLayout, @NonNull RoundedImageView leftImageView,
      @NonNull ProgressBar progressSpinner, @NonNull RecyclerView recyclerView,
      @NonNull RoundedImageView rightImageView) {
    this.rootView = rootView;
    this.fadingEdgeLayout = fadingEdgeLayout;
    this.leftImageView = leftImageView;
    this.progressSpinner = progressSpinner;
    this.recyclerView = recyclerView;
    this.rightImageView = rightImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPsnGamesCompareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPsnGamesCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root instead of parent, while a non-null
    // parent still supplies fitting layout params. Attachment happens below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_psn_games_compare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPsnGamesCompareBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Checks run in field order, so when several views are absent only the first is reported. With
    // both left_image_view and recycler_view absent, the message names left_image_view.
    missingId: {
      id = R.id.fading_edge_layout;
      FadingEdgeLayout fadingEdgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fadingEdgeLayout == null) {
        break missingId;
      }

      id = R.id.left_image_view;
      RoundedImageView leftImageView = ViewBindings.findChildViewById(rootView, id);
      if (leftImageView == null) {
        break missingId;
      }

      id = R.id.progress_spinner;
      ProgressBar progressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (progressSpinner == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.right_image_view;
      RoundedImageView rightImageView = ViewBindings.findChildViewById(rootView, id);
      if (rightImageView == null) {
        break missingId;
      }

      // The cast requires the root view itself to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ActivityPsnGamesCompareBinding((ConstraintLayout) rootView, fadingEdgeLayout,
          leftImageView, progressSpinner, recyclerView, rightImageView);
    }
    // getResourceName gives the package:id/entry form, which makes the message name the exact id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
