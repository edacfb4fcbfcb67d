/*
 * Binds the activity_psnprofile layout to nine typed views under a ConstraintLayout root,
 * including a SwipeRefreshLayout found by pull_to_refresh, two RecyclerViews, a PSNEmptyStateView
 * and the list header views. Unlike the platinums and trophy cabinet bindings, it has no fragment
 * container layouts. Both inflate overloads feed bind, which resolves the ids in field order and
 * throws a NullPointerException for the first missing one. A returned binding therefore has every
 * field set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;
import com.valnonix.benjaminwordsworth.area_x.views.psn.PSNEmptyStateView;
import com.bosphere.fadingedgelayout.FadingEdgeLayout;

public final class ActivityPsnprofileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PSNEmptyStateView emptyStateView;

  @NonNull
  public final FadingEdgeLayout fadingEdgeLayout;

  @NonNull
  public final ImageView listIconImageView;

  @NonNull
  public final TextView listSubtitleTextView;

  @NonNull
  public final TextView listTitleTextView;

  /**
   * The only SwipeRefreshLayout among this package's bindings; it is looked up like any other
   * required view.
   */
  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView toolbarRecyclerView;

  @NonNull
  public final RelativeLayout userListHeaderLayout;

  private ActivityPsnprofileBinding(@NonNull ConstraintLayout rootView,
      @NonNull PSNEmptyStateView emptyStateView, @NonNull FadingEdgeLayout fadingEdgeLayout,
      @NonNull ImageView listIconImageView, @NonNull TextView listSubtitleTextView,
      @NonNull TextView listTitleTextView, @NonNull SwipeRefreshLayout pullToRefresh,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView toolbarRecyclerView,
      @NonNull RelativeLayout userListHeaderLayout) {
    this.rootView = rootView;
    this.emptyStateView = emptyStateView;
    this.fadingEdgeLayout = fadingEdgeLayout;
    this.listIconImageView = listIconImageView;
    this.listSubtitleTextView = listSubtitleTextView;
    this.listTitleTextView = listTitleTextView;
    this.pullToRefresh = pullToRefresh;
    this.recyclerView = recyclerView;
    this.toolbarRecyclerView = toolbarRecyclerView;
    this.userListHeaderLayout = userListHeaderLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPsnprofileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPsnprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root rather than parent, while a non-null
    // parent still provides matching layout params. attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_psnprofile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPsnprofileBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // There are nine lookups in field order. With pull_to_refresh and toolbar_recycler_view both
    // absent, the break occurs at pull_to_refresh and only that id is reported.
    missingId: {
      id = R.id.empty_state_view;
      PSNEmptyStateView emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }

      id = R.id.fading_edge_layout;
      FadingEdgeLayout fadingEdgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fadingEdgeLayout == null) {
        break missingId;
      }

      id = R.id.list_icon_image_view;
      ImageView listIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (listIconImageView == null) {
        break missingId;
      }

      id = R.id.list_subtitle_text_view;
      TextView listSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (listSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.list_title_text_view;
      TextView listTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (listTitleTextView == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh;
      // A view with this id that is not a SwipeRefreshLayout makes the assignment throw
      // ClassCastException. null means only that no such id exists below the root.
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar_recycler_view;
      RecyclerView toolbarRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRecyclerView == null) {
        break missingId;
      }

      id = R.id.user_list_header_layout;
      RelativeLayout userListHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (userListHeaderLayout == null) {
        break missingId;
      }

      // Arguments follow constructor order; the two RecyclerViews and the two TextViews could be
      // swapped without a compile error. The cast needs a ConstraintLayout root.
      return new ActivityPsnprofileBinding((ConstraintLayout) rootView, emptyStateView,
          fadingEdgeLayout, listIconImageView, listSubtitleTextView, listTitleTextView,
          pullToRefresh, recyclerView, toolbarRecyclerView, userListHeaderLayout);
    }
    // id still holds the lookup that broke out, and getResourceName turns it into
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
