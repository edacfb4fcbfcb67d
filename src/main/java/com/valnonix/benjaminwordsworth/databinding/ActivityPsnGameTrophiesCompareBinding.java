/*
 * Binds the activity_psn_game_trophies_compare layout to typed references for its root
 * ConstraintLayout and five required child views. Both inflate overloads load the layout and route
 * its top view through bind. bind finds each child by id, casts the root, and only then builds the
 * binding, so every field of an instance is set.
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

public final class ActivityPsnGameTrophiesCompareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FadingEdgeLayout fadingEdgeLayout;

  /**
   * A RoundedImageView from the makeramen library; a plain ImageView under left_image_view fails
   * the typed assignment in bind.
   */
  @NonNull
  public final RoundedImageView leftImageView;

  @NonNull
  public final ProgressBar progressSpinner;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RoundedImageView rightImageView;

  /**
   * Private, so instances are created only by bind after its checks.
   */
  private ActivityPsnGameTrophiesCompareBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Returns the view that bind cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPsnGameTrophiesCompareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, which is dereferenced to add the view.
   */
  @NonNull
  public static ActivityPsnGameTrophiesCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root, not the parent; parent is still
    // passed so the root gets matching layout params.
    View root = inflater.inflate(R.layout.activity_psn_game_trophies_compare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given view must be a ConstraintLayout whose descendants carry all five ids.
   */
  @NonNull
  public static ActivityPsnGameTrophiesCompareBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // A failed lookup breaks to the throw with id set to the failing id, and no later lookups run.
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

      // Example: if progress_spinner is absent, the first two lookups succeed, the exception names
      // progress_spinner, and neither recycler_view nor right_image_view is looked up.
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

      // Reached only when all five lookups succeed; the root cast can still throw
      // ClassCastException.
      return new ActivityPsnGameTrophiesCompareBinding((ConstraintLayout) rootView,
          fadingEdgeLayout, leftImageView, progressSpinner, recyclerView, rightImageView);
    }
    // getResourceName gives the package:type/entry name, so the message shows the id in readable
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
