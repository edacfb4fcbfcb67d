/*
 * Wraps the inflated activity_xbox_live_games layout in an object whose final fields hold its root
 * ConstraintLayout and thirteen required child views, so callers use the fields instead of
 * repeating lookups. Both inflate overloads build the view tree and end in bind; bind can also
 * take a tree that was inflated elsewhere. bind looks up each child by resource id in a fixed
 * order and builds the object only when all of them are found. Otherwise it throws, naming the
 * first id it could not find. The fields never change after construction, so one binding serves
 * for the life of its view tree.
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
 * Binds the views of the activity_xbox_live_games layout.
 */
public final class ActivityXboxLiveGamesBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable only through getRoot, which returns it typed as
   * ConstraintLayout.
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
  public final SwipeRefreshLayout pullToRefresh;

  /**
   * The main list; the toolbarRecyclerView field below is a second, separate RecyclerView found
   * under the toolbar_recycler_view id.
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
   * Private, so instances come only from bind, and bind has already checked that every child
   * argument is non-null.
   */
  private ActivityXboxLiveGamesBinding(@NonNull ConstraintLayout rootView,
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the LayoutInflater has no parent from which to build LayoutParams
   * for the root's layout attributes.
   */
  @NonNull
  public static ActivityXboxLiveGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater even when attachToParent is false, so the root gets
   * LayoutParams that match that parent type.
   */
  @NonNull
  public static ActivityXboxLiveGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the layout's own root rather than the parent.
    // Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_xbox_live_games, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach. The children are searched under root, so attaching
    // does not change what is found.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a ConstraintLayout holding all thirteen ids, not only one
   * built by inflate.
   */
  @NonNull
  public static ActivityXboxLiveGamesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    // Example: if empty_state_view is found but fading_edge_layout is not, id still holds
    // R.id.fading_edge_layout when the break leaves the block, and no later id is checked.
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

      // The root cast runs only after every child was found; it throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityXboxLiveGamesBinding((ConstraintLayout) rootView, emptyStateView,
          fadingEdgeLayout, listIconImageView, listSubtitleTextView, listTitleTextView,
          modalFragmentLayout, pullToRefresh, recyclerView, searchBarEditText, searchBarImageView,
          searchBarLayout, toolbarRecyclerView, userListHeaderLayout);
    }
    // getResourceName turns the int id into a package:type/entry string, so the message shows a
    // readable name such as id/recycler_view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
