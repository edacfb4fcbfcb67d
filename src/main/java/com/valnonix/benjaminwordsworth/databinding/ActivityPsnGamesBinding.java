/*
 * Binds the activity_psn_games layout to typed references for its root ConstraintLayout and
 * thirteen required child views. Both inflate overloads load the layout and hand its top view to
 * bind. bind checks each child by id and casts the root before it calls the private constructor. A
 * caller therefore receives either a binding with every field filled, or an exception. The binding
 * keeps no other state, and its fields refer into the inflated hierarchy.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityPsnGamesBinding implements ViewBinding {
  /**
   * Reached through getRoot, the ViewBinding method that exposes the top view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field and the others below are assigned once from lookups that bind has already checked,
   * so none is null once the binding exists.
   */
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

  @NonNull
  public final RelativeLayout modalFragmentLayout;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchBarEditText;

  @NonNull
  public final ImageView searchBarImageView;

  @NonNull
  public final RelativeLayout searchBarLayout;

  /**
   * A RecyclerView separate from recyclerView; only their ids, toolbar_recycler_view and
   * recycler_view, tell the two apart.
   */
  @NonNull
  public final RecyclerView toolbarRecyclerView;

  @NonNull
  public final RelativeLayout userListHeaderLayout;

  /**
   * Private, so construction happens only in bind, after each view has passed its null check.
   */
  private ActivityPsnGamesBinding(@NonNull ConstraintLayout rootView,
      @NonNull PSNEmptyStateView emptyStateView, @NonNull FadingEdgeLayout fadingEdgeLayout,
      @NonNull ImageView listIconImageView, @NonNull TextView listSubtitleTextView,
      @NonNull TextView listTitleTextView, @NonNull RelativeLayout modalFragmentLayout,
      @NonNull SwipeRefreshLayout pullToRefresh, @NonNull RecyclerView recyclerView,
      @NonNull EditText searchBarEditText, @NonNull ImageView searchBarImageView,
      @NonNull RelativeLayout searchBarLayout, @NonNull RecyclerView toolbarRecyclerView,
      @NonNull RelativeLayout userListHeaderLayout) {
    this.rootView = rootView;
    this.emptyStateView = emptyStateView;
    this.fadingEdgeLayout = fadingEdgeLayout;
    this.listIconImageView = listIconImageView;
    this.listSubtitleTextView = listSubtitleTextView;
    this.listTitleTextView = listTitleTextView;
    this.modalFragmentLayout = modalFragmentLayout;
    this.pullToRefresh = pullToRefresh;
    this.recyclerView = recyclerView;
    this.searchBarEditText = searchBarEditText;
    this.searchBarImageView = searchBarImageView;
    this.searchBarLayout = searchBarLayout;
    this.toolbarRecyclerView = toolbarRecyclerView;
    this.userListHeaderLayout = userListHeaderLayout;
  }

  /**
   * Returns the view that bind cast to ConstraintLayout; through inflate, this is the layout's top
   * view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater ignores the layout_* attributes on the root because
   * there is no container to build layout params from.
   */
  @NonNull
  public static ActivityPsnGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, since it is used to add the view.
   */
  @NonNull
  public static ActivityPsnGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached because LayoutInflater returns the parent, not the layout root, when it
    // attaches; passing parent still lets the root take layout params from that container.
    View root = inflater.inflate(R.layout.activity_psn_games, parent, false);
    if (attachToParent) {
      // Adding the view after inflation keeps root as the layout's top view, which bind has to
      // cast.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry these ids; the view must itself be a
   * ConstraintLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static ActivityPsnGamesBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // A failed lookup jumps past the return to the throw, with id still holding the failed id;
    // later ids are never checked.
    missingId: {
      // Checks run in alphabetical id order, so with several ids missing, the first in that order
      // is the one reported.
      id = R.id.empty_state_view;
      // findChildViewById looks below rootView, so rootView's own id does not satisfy a lookup.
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

      id = R.id.modal_fragment_layout;
      RelativeLayout modalFragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (modalFragmentLayout == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      // Example: if recycler_view is absent, the seven earlier lookups succeed, id is
      // R.id.recycler_view at the break, and the exception names recycler_view.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_bar_edit_text;
      EditText searchBarEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchBarEditText == null) {
        break missingId;
      }

      id = R.id.search_bar_image_view;
      ImageView searchBarImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchBarImageView == null) {
        break missingId;
      }

      id = R.id.search_bar_layout;
      RelativeLayout searchBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchBarLayout == null) {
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

      // Reached only when all thirteen lookups have returned views; the root cast is the last
      // check.
      return new ActivityPsnGamesBinding((ConstraintLayout) rootView, emptyStateView,
          fadingEdgeLayout, listIconImageView, listSubtitleTextView, listTitleTextView,
          modalFragmentLayout, pullToRefresh, recyclerView, searchBarEditText, searchBarImageView,
          searchBarLayout, toolbarRecyclerView, userListHeaderLayout);
    }
    // Turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, matching bind's @NonNull declaration.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
