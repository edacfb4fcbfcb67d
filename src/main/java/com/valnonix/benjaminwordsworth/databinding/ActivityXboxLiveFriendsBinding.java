/*
 * Resolves and holds the thirteen required views of one ConstraintLayout-rooted layout, including
 * a SwipeRefreshLayout, an EditText and two RecyclerViews, behind public final fields. Control
 * runs inflate, then bind, then the private constructor; bind can also be called alone on a tree
 * the caller already inflated. Since the constructor runs only after every lookup succeeds,
 * callers can use any field without null checks, and a layout lacking an id fails at bind time
 * rather than later.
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
import com.valnonix.benjaminwordsworth.area_x.views.xboxlive.XboxLiveEmptyStateView;
import com.bosphere.fadingedgelayout.FadingEdgeLayout;

/**
 * No state besides the views themselves; all fields are final and set once in the constructor.
 */
public final class ActivityXboxLiveFriendsBinding implements ViewBinding {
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
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchBarEditText;

  @NonNull
  public final ImageView searchBarImageView;

  @NonNull
  public final RelativeLayout searchBarLayout;

  @NonNull
  public final RecyclerView toolbarRecyclerView;

  @NonNull
  public final RelativeLayout userListHeaderLayout;

  /**
   * Stores the thirteen views plus the root; the argument order matches the order bind resolves
   * them, which is alphabetical by id.
   */
  private ActivityXboxLiveFriendsBinding(@NonNull ConstraintLayout rootView,
      @NonNull XboxLiveEmptyStateView emptyStateView, @NonNull FadingEdgeLayout fadingEdgeLayout,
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
   * Satisfies ViewBinding with the narrower ConstraintLayout return type, so callers get
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXboxLiveFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXboxLiveFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the layout's own root view; with true it
    // would return parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_xbox_live_friends, parent, false);
    // Attaching by hand after inflation gives the same end state as attaching during inflation,
    // but only with a non-null parent; a null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXboxLiveFriendsBinding bind(@NonNull View rootView) {
    // Thirteen lookups, each assigning id first so that a break out of the labeled block carries
    // the failing id to the throw below. Only the first missing view is reported: if both
    // search_bar_edit_text and user_list_header_layout were absent, the ninth lookup breaks and
    // the thirteenth never runs, so once the first is added the next bind reports
    // user_list_header_layout.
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

      id = R.id.pull_to_refresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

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

      // Only reached when all thirteen views resolved; casting rootView to ConstraintLayout throws
      // ClassCastException if the tree's root has another type.
      return new ActivityXboxLiveFriendsBinding((ConstraintLayout) rootView, emptyStateView,
          fadingEdgeLayout, listIconImageView, listSubtitleTextView, listTitleTextView,
          modalFragmentLayout, pullToRefresh, recyclerView, searchBarEditText, searchBarImageView,
          searchBarLayout, toolbarRecyclerView, userListHeaderLayout);
    }
    // Resolves the failing id to its package:id/entry name for the exception; the local string and
    // the block label share a spelling but live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
