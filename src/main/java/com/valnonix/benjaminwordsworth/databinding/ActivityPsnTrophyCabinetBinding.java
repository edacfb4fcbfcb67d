/*
 * Binds the activity_psn_trophy_cabinet layout to eleven typed views under a ConstraintLayout
 * root. It has the same list header, empty-state, fading-edge, fragment-container and dual
 * RecyclerView set as the platinums binding, without the count views, plus a TextView found by
 * updating_trophies_text_view. Callers either inflate a new hierarchy or bind an existing one.
 * Either way, bind checks all eleven ids in order and builds the binding only when none is
 * missing; otherwise it throws a NullPointerException naming the first gap.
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

public final class ActivityPsnTrophyCabinetBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PSNEmptyStateView emptyStateView;

  @NonNull
  public final FadingEdgeLayout fadingEdgeLayout;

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
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView toolbarRecyclerView;

  /**
   * Found by updating_trophies_text_view, an id that no other binding in this package looks up.
   */
  @NonNull
  public final TextView updatingTrophiesTextView;

  @NonNull
  public final RelativeLayout userListHeaderLayout;

  private ActivityPsnTrophyCabinetBinding(@NonNull ConstraintLayout rootView,
      @NonNull PSNEmptyStateView emptyStateView, @NonNull FadingEdgeLayout fadingEdgeLayout,
      @NonNull RelativeLayout fragmentLayout, @NonNull ImageView listIconImageView,
      @NonNull TextView listSubtitleTextView, @NonNull TextView listTitleTextView,
      @NonNull RelativeLayout modalFragmentLayout, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView toolbarRecyclerView, @NonNull TextView updatingTrophiesTextView,
      @NonNull RelativeLayout userListHeaderLayout) {
    this.rootView = rootView;
    this.emptyStateView = emptyStateView;
    this.fadingEdgeLayout = fadingEdgeLayout;
    this.fragmentLayout = fragmentLayout;
    this.listIconImageView = listIconImageView;
    this.listSubtitleTextView = listSubtitleTextView;
    this.listTitleTextView = listTitleTextView;
    this.modalFragmentLayout = modalFragmentLayout;
    this.recyclerView = recyclerView;
    this.toolbarRecyclerView = toolbarRecyclerView;
    this.updatingTrophiesTextView = updatingTrophiesTextView;
    this.userListHeaderLayout = userListHeaderLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPsnTrophyCabinetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPsnTrophyCabinetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root rather than parent, so bind receives the
    // view it expects. Attaching is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_psn_trophy_cabinet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPsnTrophyCabinetBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The order of checks decides the message. With fragment_layout and recycler_view both absent,
    // the break happens at fragment_layout and that id is reported.
    missingId: {
      id = R.id.empty_state_view;
      // findChildViewById returns null only for an absent id. A view of another type under this id
      // makes the assignment throw ClassCastException instead.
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

      // Checked before user_list_header_layout, so if both are absent this id is the one reported.
      id = R.id.updating_trophies_text_view;
      TextView updatingTrophiesTextView = ViewBindings.findChildViewById(rootView, id);
      if (updatingTrophiesTextView == null) {
        break missingId;
      }

      id = R.id.user_list_header_layout;
      RelativeLayout userListHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (userListHeaderLayout == null) {
        break missingId;
      }

      // Argument order must match the constructor, because the three TextViews, three
      // RelativeLayouts and two RecyclerViews are interchangeable to the compiler. The root must
      // be a ConstraintLayout for the cast.
      return new ActivityPsnTrophyCabinetBinding((ConstraintLayout) rootView, emptyStateView,
          fadingEdgeLayout, fragmentLayout, listIconImageView, listSubtitleTextView,
          listTitleTextView, modalFragmentLayout, recyclerView, toolbarRecyclerView,
          updatingTrophiesTextView, userListHeaderLayout);
    }
    // Reached only through a break; the resource name has the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
