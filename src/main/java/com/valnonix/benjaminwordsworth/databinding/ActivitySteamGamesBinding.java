/*
 * Holds typed references to the views of the activity_steam_games layout, rooted at a
 * ConstraintLayout. Both inflate overloads inflate that layout and pass the root to bind. bind
 * resolves twelve child views by id, stopping at the first one it cannot find, and only then calls
 * the private constructor. A caller keeps the returned binding, sets getRoot() as content and uses
 * the public final fields to reach the search bar, list header, lists and empty state.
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
import com.valnonix.benjaminwordsworth.area_x.views.steam.SteamEmptyStateView;
import com.bosphere.fadingedgelayout.FadingEdgeLayout;

public final class ActivitySteamGamesBinding implements ViewBinding {
  /**
   * Root of the inflated tree, private and returned typed as ConstraintLayout by getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SteamEmptyStateView emptyStateView;

  @NonNull
  public final FadingEdgeLayout fadingEdgeLayout;

  @NonNull
  public final ImageView listIconImageView;

  @NonNull
  public final TextView listSubtitleTextView;

  @NonNull
  public final TextView listTitleTextView;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  /**
   * Shares its type with toolbarRecyclerView, so the R.id.recycler_view and
   * R.id.toolbar_recycler_view lookups in bind are the only thing keeping the two fields from
   * being swapped.
   */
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
   * Only bind calls this, after confirming that every argument is non-null.
   */
  private ActivitySteamGamesBinding(@NonNull ConstraintLayout rootView,
      @NonNull SteamEmptyStateView emptyStateView, @NonNull FadingEdgeLayout fadingEdgeLayout,
      @NonNull ImageView listIconImageView, @NonNull TextView listSubtitleTextView,
      @NonNull TextView listTitleTextView, @NonNull SwipeRefreshLayout pullToRefresh,
      @NonNull RecyclerView recyclerView, @NonNull EditText searchBarEditText,
      @NonNull ImageView searchBarImageView, @NonNull RelativeLayout searchBarLayout,
      @NonNull RecyclerView toolbarRecyclerView, @NonNull RelativeLayout userListHeaderLayout) {
    this.rootView = rootView;
    this.emptyStateView = emptyStateView;
    this.fadingEdgeLayout = fadingEdgeLayout;
    this.listIconImageView = listIconImageView;
    this.listSubtitleTextView = listSubtitleTextView;
    this.listTitleTextView = listTitleTextView;
    this.pullToRefresh = pullToRefresh;
    this.recyclerView = recyclerView;
    this.searchBarEditText = searchBarEditText;
    this.searchBarImageView = searchBarImageView;
    this.searchBarLayout = searchBarLayout;
    this.toolbarRecyclerView = toolbarRecyclerView;
    this.userListHeaderLayout = userListHeaderLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, so the root gets no parent layout params and is not
   * attached.
   */
  @NonNull
  public static ActivitySteamGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent serves only for layout params; the root
   * is added explicitly when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ActivitySteamGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_steam_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids such as fading_edge_layout and pull_to_refresh also appear in other layouts, but each
   * lookup searches only under rootView, so matching names in another screen do not interfere.
   */
  @NonNull
  public static ActivitySteamGamesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block, skipping the constructor call and leaving
    // id on the view that was missing.
    missingId: {
      // The order here fixes which id is reported: if search_bar_layout and
      // user_list_header_layout were both missing, search_bar_layout would be named, since it is
      // checked first.
      id = R.id.empty_state_view;
      SteamEmptyStateView emptyStateView = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only after all twelve lookups succeed; the cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivitySteamGamesBinding((ConstraintLayout) rootView, emptyStateView,
          fadingEdgeLayout, listIconImageView, listSubtitleTextView, listTitleTextView,
          pullToRefresh, recyclerView, searchBarEditText, searchBarImageView, searchBarLayout,
          toolbarRecyclerView, userListHeaderLayout);
    }
    // Converts the int id into its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
