/*
 * Binds the activity_psn_friend_games layout, whose root is a RelativeLayout, to ten typed
 * children. They are a CircleImageView avatar, background and card views, a fading-edge container,
 * a PSNUserHeaderView header, a modal fragment container, a SwipeRefreshLayout, and two
 * RecyclerViews. inflate builds the tree and passes it to bind. bind walks the ten ids in a fixed
 * order and either returns a binding with every field set or throws on the first id it cannot
 * find. getRoot hands back the same RelativeLayout that bind received.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;
import com.valnonix.benjaminwordsworth.area_x.views.psn.PSNUserHeaderView;
import com.bosphere.fadingedgelayout.FadingEdgeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityPsnFriendGamesBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView avatarImageView;

  @NonNull
  public final RelativeLayout backgroundCardView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final View cardViewBackground;

  @NonNull
  public final FadingEdgeLayout fadingEdgeLayout;

  @NonNull
  public final PSNUserHeaderView headerView;

  @NonNull
  public final RelativeLayout modalFragmentLayout;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * recyclerView and toolbarRecyclerView share a type, so only their ids, recycler_view and
   * toolbar_recycler_view, keep them apart.
   */
  @NonNull
  public final RecyclerView toolbarRecyclerView;

  private ActivityPsnFriendGamesBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView avatarImageView, @NonNull RelativeLayout backgroundCardView,
      @NonNull View backgroundView, @NonNull View cardViewBackground,
      @NonNull FadingEdgeLayout fadingEdgeLayout, @NonNull PSNUserHeaderView headerView,
      @NonNull RelativeLayout modalFragmentLayout, @NonNull SwipeRefreshLayout pullToRefresh,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView toolbarRecyclerView) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.backgroundCardView = backgroundCardView;
    this.backgroundView = backgroundView;
    this.cardViewBackground = cardViewBackground;
    this.fadingEdgeLayout = fadingEdgeLayout;
    this.headerView = headerView;
    this.modalFragmentLayout = modalFragmentLayout;
    this.pullToRefresh = pullToRefresh;
    this.recyclerView = recyclerView;
    this.toolbarRecyclerView = toolbarRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPsnFriendGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPsnFriendGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding by hand keeps the inflated root, not parent, as bind's
    // argument. Passing parent still gives the root layout params suited to it. attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_psn_friend_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPsnFriendGamesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ten lookups follow, each setting id first and breaking out on null, so the error path
      // always names the first absent view in this order. For example, if header_view and
      // pull_to_refresh are both missing, the message names header_view and the later lookups
      // never run.
      id = R.id.avatar_image_view;
      CircleImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.background_card_view;
      RelativeLayout backgroundCardView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundCardView == null) {
        break missingId;
      }

      id = R.id.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.card_view_background;
      View cardViewBackground = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBackground == null) {
        break missingId;
      }

      id = R.id.fading_edge_layout;
      FadingEdgeLayout fadingEdgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fadingEdgeLayout == null) {
        break missingId;
      }

      id = R.id.header_view;
      PSNUserHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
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

      id = R.id.toolbar_recycler_view;
      RecyclerView toolbarRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a RelativeLayout. A different root
      // fails here with ClassCastException after every child was found.
      return new ActivityPsnFriendGamesBinding((RelativeLayout) rootView, avatarImageView,
          backgroundCardView, backgroundView, cardViewBackground, fadingEdgeLayout, headerView,
          modalFragmentLayout, pullToRefresh, recyclerView, toolbarRecyclerView);
    }
    // getResourceName gives the id's full package:id/name form, which makes the exception message
    // identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
