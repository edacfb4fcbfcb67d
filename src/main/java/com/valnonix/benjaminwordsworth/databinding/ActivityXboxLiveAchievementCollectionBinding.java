/*
 * Gives typed, non-null access to the ten required child views of one layout and to its
 * ConstraintLayout root. Either inflate overload builds the view tree and hands it to bind, or a
 * caller passes a tree it already has straight to bind. bind looks up every required id and only
 * then calls the private constructor, so no instance exists with a view missing. The first absent
 * id stops the lookups and surfaces as a NullPointerException naming that resource.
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
import com.valnonix.benjaminwordsworth.area_x.views.xboxlive.XboxLiveEmptyStateView;
import com.bosphere.fadingedgelayout.FadingEdgeLayout;

public final class ActivityXboxLiveAchievementCollectionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows the ViewBinding contract
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XboxLiveEmptyStateView emptyStateView;

  @NonNull
  public final FadingEdgeLayout fadingEdgeLayout;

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

  @NonNull
  public final TextView updatingAchsTextView;

  @NonNull
  public final RelativeLayout userListHeaderLayout;

  /**
   * Private so that bind, after checking every view, is the only way to build one; it just stores
   * the arguments.
   */
  private ActivityXboxLiveAchievementCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull XboxLiveEmptyStateView emptyStateView, @NonNull FadingEdgeLayout fadingEdgeLayout,
      @NonNull ImageView listIconImageView, @NonNull TextView listSubtitleTextView,
      @NonNull TextView listTitleTextView, @NonNull RelativeLayout modalFragmentLayout,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView toolbarRecyclerView,
      @NonNull TextView updatingAchsTextView, @NonNull RelativeLayout userListHeaderLayout) {
    this.rootView = rootView;
    this.emptyStateView = emptyStateView;
    this.fadingEdgeLayout = fadingEdgeLayout;
    this.listIconImageView = listIconImageView;
    this.listSubtitleTextView = listSubtitleTextView;
    this.listTitleTextView = listTitleTextView;
    this.modalFragmentLayout = modalFragmentLayout;
    this.recyclerView = recyclerView;
    this.toolbarRecyclerView = toolbarRecyclerView;
    this.updatingAchsTextView = updatingAchsTextView;
    this.userListHeaderLayout = userListHeaderLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXboxLiveAchievementCollectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent, so the root gets no layout params from a container
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXboxLiveAchievementCollectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent still lets the inflater build fitting layout params for the root, while attach
    // stays false so the call returns the layout root itself, which bind needs.
    View root = inflater.inflate(R.layout.activity_xbox_live_achievement_collection, parent, false);
    // Requires a non-null parent when true; with a null parent the addView call below throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is assigned to id before its lookup, so when a lookup returns null and the code breaks
   * out of the labeled block, id still names the view that was missing. Lookups run in
   * alphabetical order of id and stop at the first miss; e.g. if only list_title_text_view is
   * absent, four lookups succeed, the fifth breaks, and the later five are never tried.
   */
  @NonNull
  public static ActivityXboxLiveAchievementCollectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_state_view;
      XboxLiveEmptyStateView emptyStateView = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.updating_achs_text_view;
      TextView updatingAchsTextView = ViewBindings.findChildViewById(rootView, id);
      if (updatingAchsTextView == null) {
        break missingId;
      }

      id = R.id.user_list_header_layout;
      RelativeLayout userListHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (userListHeaderLayout == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivityXboxLiveAchievementCollectionBinding((ConstraintLayout) rootView,
          emptyStateView, fadingEdgeLayout, listIconImageView, listSubtitleTextView,
          listTitleTextView, modalFragmentLayout, recyclerView, toolbarRecyclerView,
          updatingAchsTextView, userListHeaderLayout);
    }
    // getResourceName gives the failing id's full name, in the form package:id/entry, for the
    // message; this local string is separate from the block label of the same spelling.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
