/*
 * Gives typed access to three views of the activity_news_group layout: a FadingEdgeLayout, a
 * ShapeableImageView and a RecyclerView. inflate creates the layout and passes the root to bind.
 * bind finds each view by id in that order and throws, naming the first one that is missing. The
 * root itself must be a ConstraintLayout.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;
import com.bosphere.fadingedgelayout.FadingEdgeLayout;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityNewsGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FadingEdgeLayout fadingEdgeLayout;

  /**
   * Typed as ShapeableImageView, so the logo view in the layout must be that class or a subclass
   * for bind to succeed.
   */
  @NonNull
  public final ShapeableImageView logo;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityNewsGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull FadingEdgeLayout fadingEdgeLayout, @NonNull ShapeableImageView logo,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.fadingEdgeLayout = fadingEdgeLayout;
    this.logo = logo;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent only when asked; passing true with a null parent
    // throws from addView.
    View root = inflater.inflate(R.layout.activity_news_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsGroupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If both fading_edge_layout and logo are absent, only fading_edge_layout is named, because
    // its lookup runs first and breaks out at once.
    missingId: {
      id = R.id.fading_edge_layout;
      FadingEdgeLayout fadingEdgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fadingEdgeLayout == null) {
        break missingId;
      }

      id = R.id.logo;
      ShapeableImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded, which is what lets every field be @NonNull;
      // the root cast here throws ClassCastException for a root that is not a ConstraintLayout.
      return new ActivityNewsGroupBinding((ConstraintLayout) rootView, fadingEdgeLayout, logo,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
