/*
 * Binds the activity_psn_platinums layout to thirteen typed view references under a
 * ConstraintLayout root. Among them are a PSNEmptyStateView, a FadingEdgeLayout, two
 * RecyclerViews, a count TextView with a trophy ImageView, and the list header title, subtitle and
 * icon views. The inflate overloads create the hierarchy and hand it to bind, which resolves each
 * id in turn and throws a NullPointerException on the first one not found. A binding is built only
 * when all thirteen lookups succeed, so no public field is ever null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;
import com.valnonix.benjaminwordsworth.area_x.views.psn.PSNEmptyStateView;
import com.bosphere.fadingedgelayout.FadingEdgeLayout;

public final class ActivityPsnPlatinumsBinding implements ViewBinding {
  /**
   * Returned by getRoot; kept private so callers reach the root only through the ViewBinding
   * interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by count_layout, separate from the private root.
   */
  @NonNull
  public final ConstraintLayout countLayout;

  @NonNull
  public final PSNEmptyStateView emptyStateView;

  @NonNull
  public final FadingEdgeLayout fadingEdgeLayout;

  /**
   * Distinct from modalFragmentLayout: both are RelativeLayouts, found by fragment_layout and
   * modal_fragment_layout respectively.
   */
  @NonNull
  public final RelativeLayout fragmentLayout;

  @NonNull
  public final ImageView listIconImageView;

  @NonNull
  public final TextView listSubtitleTextView;

  @NonNull
  public final TextView listTitleTextView;

  @NonNull
  public final RelativeLayout modalFragmentLayout;

  @NonNull
  public final TextView platinumCount;

  @NonNull
  public final ImageView platinumTrophy;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A second RecyclerView, separate from recyclerView and found by toolbar_recycler_view.
   */
  @NonNull
  public final RecyclerView toolbarRecyclerView;

  @NonNull
  public final RelativeLayout userListHeaderLayout;

  private ActivityPsnPlatinumsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout countLayout, @NonNull PSNEmptyStateView emptyStateView,
      @NonNull FadingEdgeLayout fadingEdgeLayout, @NonNull RelativeLayout fragmentLayout,
      @NonNull ImageView listIconImageView, @NonNull TextView listSubtitleTextView,
      @NonNull TextView listTitleTextView, @NonNull RelativeLayout modalFragmentLayout,
      @NonNull TextView platinumCount, @NonNull ImageView platinumTrophy,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView toolbarRecyclerView,
      @NonNull RelativeLayout userListHeaderLayout) {
    this.rootView = rootView;
    this.countLayout = countLayout;
    this.emptyStateView = emptyStateView;
    this.fadingEdgeLayout = fadingEdgeLayout;
    this.fragmentLayout = fragmentLayout;
    this.listIconImageView = listIconImageView;
    this.listSubtitleTextView = listSubtitleTextView;
    this.listTitleTextView = listTitleTextView;
    this.modalFragmentLayout = modalFragmentLayout;
    this.platinumCount = platinumCount;
    this.platinumTrophy = platinumTrophy;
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
  public static ActivityPsnPlatinumsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPsnPlatinumsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the root of activity_psn_platinums instead of parent, and
    // a non-null parent still shapes the layout params. parent must be non-null if attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_psn_platinums, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPsnPlatinumsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The thirteen lookups follow field order, so the reported id is the earliest absent one. If
    // platinum_count and user_list_header_layout were both missing, only platinum_count would
    // appear in the message.
    missingId: {
      id = R.id.count_layout;
      ConstraintLayout countLayout = ViewBindings.findChildViewById(rootView, id);
      if (countLayout == null) {
        break missingId;
      }

      id = R.id.empty_state_view;
      // findChildViewById is generic, so if the view under this id is not a PSNEmptyStateView, the
      // assignment fails with ClassCastException rather than yielding null.
      PSNEmptyStateView emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }

      id = R.id.fading_edge_layout;
      FadingEdgeLayout fadingEdgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fadingEdgeLayout == null) {
        break missingId;
      }

      id = R.id.fragment_layout;
      RelativeLayout fragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLayout == null) {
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

      id = R.id.modal_fragment_layout;
      RelativeLayout modalFragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (modalFragmentLayout == null) {
        break missingId;
      }

      id = R.id.platinum_count;
      TextView platinumCount = ViewBindings.findChildViewById(rootView, id);
      if (platinumCount == null) {
        break missingId;
      }

      id = R.id.platinum_trophy;
      ImageView platinumTrophy = ViewBindings.findChildViewById(rootView, id);
      if (platinumTrophy == null) {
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

      // Arguments must stay in constructor order. Several share a type, such as the two
      // RecyclerViews or the three TextViews, so a swap would compile yet bind the wrong view. The
      // cast needs a ConstraintLayout root.
      return new ActivityPsnPlatinumsBinding((ConstraintLayout) rootView, countLayout,
          emptyStateView, fadingEdgeLayout, fragmentLayout, listIconImageView, listSubtitleTextView,
          listTitleTextView, modalFragmentLayout, platinumCount, platinumTrophy, recyclerView,
          toolbarRecyclerView, userListHeaderLayout);
    }
    // getResourceName yields the package:id/entry name of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
