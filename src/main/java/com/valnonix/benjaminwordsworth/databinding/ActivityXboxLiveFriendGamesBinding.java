/*
 * Binds a RelativeLayout-rooted layout to eight required child views held in public final fields.
 * A caller either inflates through one of the inflate overloads, which end in bind, or calls bind
 * on a tree it already has. bind resolves every id before constructing, so each field is non-null.
 * A missing id ends in a NullPointerException that names it.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;
import com.valnonix.benjaminwordsworth.area_x.views.xboxlive.XboxLiveUserHeaderView;
import com.bosphere.fadingedgelayout.FadingEdgeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityXboxLiveFriendGamesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView avatarImageView;

  @NonNull
  public final RelativeLayout backgroundCardView;

  /**
   * Typed as plain View, so the lookup accepts whatever view class the layout places at
   * background_view.
   */
  @NonNull
  public final View backgroundView;

  @NonNull
  public final FadingEdgeLayout fadingEdgeLayout;

  @NonNull
  public final XboxLiveUserHeaderView headerView;

  @NonNull
  public final RelativeLayout modalFragmentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView toolbarRecyclerView;

  /**
   * Only bind calls this, and only after all eight lookups succeed.
   */
  private ActivityXboxLiveFriendGamesBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView avatarImageView, @NonNull RelativeLayout backgroundCardView,
      @NonNull View backgroundView, @NonNull FadingEdgeLayout fadingEdgeLayout,
      @NonNull XboxLiveUserHeaderView headerView, @NonNull RelativeLayout modalFragmentLayout,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView toolbarRecyclerView) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.backgroundCardView = backgroundCardView;
    this.backgroundView = backgroundView;
    this.fadingEdgeLayout = fadingEdgeLayout;
    this.headerView = headerView;
    this.modalFragmentLayout = modalFragmentLayout;
    this.recyclerView = recyclerView;
    this.toolbarRecyclerView = toolbarRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXboxLiveFriendGamesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflated root has no container-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXboxLiveFriendGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself rather than the parent, which is
    // what bind must receive; parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_xbox_live_friend_games, parent, false);
    // When true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXboxLiveFriendGamesBinding bind(@NonNull View rootView) {
    // id tracks the lookup under way, so a break leaves it at the id that failed. Lookups go in
    // alphabetical order of id: with a tree lacking only header_view, avatar_image_view through
    // fading_edge_layout resolve, the fifth lookup breaks, the last three are skipped, and the
    // message names header_view.
    int id;
    missingId: {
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

      id = R.id.fading_edge_layout;
      FadingEdgeLayout fadingEdgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fadingEdgeLayout == null) {
        break missingId;
      }

      id = R.id.header_view;
      XboxLiveUserHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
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

      // The RelativeLayout cast fails with ClassCastException for any other root type, even if all
      // eight children were found.
      return new ActivityXboxLiveFriendGamesBinding((RelativeLayout) rootView, avatarImageView,
          backgroundCardView, backgroundView, fadingEdgeLayout, headerView, modalFragmentLayout,
          recyclerView, toolbarRecyclerView);
    }
    // getResourceName turns the int id back into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
