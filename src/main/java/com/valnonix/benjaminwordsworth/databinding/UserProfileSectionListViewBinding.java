/*
 * Gives typed access to a ConstraintLayout-rooted layout containing two RecyclerViews, two
 * TextViews and an ImageView. inflate produces the view tree and hands its root to bind. bind
 * resolves the five children one at a time, and each result is both null-checked and cast to its
 * declared class. The constructor runs only when every lookup succeeds, so holders of a binding
 * never need to null-check its fields.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;

public final class UserProfileSectionListViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared RecyclerView, so the view found under bottom_recycler_view must be a RecyclerView or
   * a subclass of it, or bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerView bottomRecyclerView;

  @NonNull
  public final TextView emptyState;

  @NonNull
  public final ImageView expand;

  @NonNull
  public final TextView profileSectionTitle;

  @NonNull
  public final RecyclerView topRecyclerView;

  private UserProfileSectionListViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bottomRecyclerView, @NonNull TextView emptyState,
      @NonNull ImageView expand, @NonNull TextView profileSectionTitle,
      @NonNull RecyclerView topRecyclerView) {
    this.rootView = rootView;
    this.bottomRecyclerView = bottomRecyclerView;
    this.emptyState = emptyState;
    this.expand = expand;
    this.profileSectionTitle = profileSectionTitle;
    this.topRecyclerView = topRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileSectionListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileSectionListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. The root is attached afterwards only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.user_profile_section_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileSectionListViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: with five lookups, if expand (the third) is missing, bottom_recycler_view and
    // empty_state succeed, id is left at R.id.expand, and profile_section_title and
    // top_recycler_view are never searched.
    missingId: {
      id = R.id.bottom_recycler_view;
      RecyclerView bottomRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bottomRecyclerView == null) {
        break missingId;
      }

      id = R.id.empty_state;
      TextView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.expand;
      ImageView expand = ViewBindings.findChildViewById(rootView, id);
      if (expand == null) {
        break missingId;
      }

      id = R.id.profile_section_title;
      TextView profileSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileSectionTitle == null) {
        break missingId;
      }

      id = R.id.top_recycler_view;
      // The two RecyclerView fields come from distinct ids, so each field refers to whichever view
      // carries its own id, whatever their on-screen positions.
      RecyclerView topRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (topRecyclerView == null) {
        break missingId;
      }

      // A root of any class other than ConstraintLayout throws ClassCastException here, not a
      // missing-view error.
      return new UserProfileSectionListViewBinding((ConstraintLayout) rootView, bottomRecyclerView,
          emptyState, expand, profileSectionTitle, topRecyclerView);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, so the
    // message reads as a name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
