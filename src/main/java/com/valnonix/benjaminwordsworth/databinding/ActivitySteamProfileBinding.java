/*
 * Holds typed references to the views of the activity_steam_profile layout, rooted at a
 * ConstraintLayout inside which a ScrollView, avatar, username and stat text views appear. inflate
 * produces the tree and hands its root to bind. bind looks up fourteen child views in a fixed
 * order and constructs the binding only if none is missing, so every public field is non-null. The
 * fields are final and point into the inflated tree, so changes made through them show up directly
 * in the views under getRoot().
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;
import com.valnonix.benjaminwordsworth.area_x.views.steam.SteamEmptyStateView;
import com.bosphere.fadingedgelayout.FadingEdgeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivitySteamProfileBinding implements ViewBinding {
  /**
   * Private root, returned with its ConstraintLayout type by getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatarImageView;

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
  public final ScrollView scrollView;

  /**
   * The stats come as title and value pairs for friends and games, each pair found under its own
   * id in bind.
   */
  @NonNull
  public final TextView statFriendsTitle;

  @NonNull
  public final TextView statFriendsValue;

  @NonNull
  public final TextView statGamesTitle;

  @NonNull
  public final TextView statGamesValue;

  @NonNull
  public final RecyclerView toolbarRecyclerView;

  @NonNull
  public final RelativeLayout userListHeaderLayout;

  @NonNull
  public final TextView usernameTextView;

  /**
   * Callable only from bind, which has already null-checked all fourteen views.
   */
  private ActivitySteamProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatarImageView, @NonNull SteamEmptyStateView emptyStateView,
      @NonNull FadingEdgeLayout fadingEdgeLayout, @NonNull ImageView listIconImageView,
      @NonNull TextView listSubtitleTextView, @NonNull TextView listTitleTextView,
      @NonNull ScrollView scrollView, @NonNull TextView statFriendsTitle,
      @NonNull TextView statFriendsValue, @NonNull TextView statGamesTitle,
      @NonNull TextView statGamesValue, @NonNull RecyclerView toolbarRecyclerView,
      @NonNull RelativeLayout userListHeaderLayout, @NonNull TextView usernameTextView) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.emptyStateView = emptyStateView;
    this.fadingEdgeLayout = fadingEdgeLayout;
    this.listIconImageView = listIconImageView;
    this.listSubtitleTextView = listSubtitleTextView;
    this.listTitleTextView = listTitleTextView;
    this.scrollView = scrollView;
    this.statFriendsTitle = statFriendsTitle;
    this.statFriendsValue = statFriendsValue;
    this.statGamesTitle = statGamesTitle;
    this.statGamesValue = statGamesValue;
    this.toolbarRecyclerView = toolbarRecyclerView;
    this.userListHeaderLayout = userListHeaderLayout;
    this.usernameTextView = usernameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySteamProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySteamProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_steam_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySteamProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Leaving this labelled block early bypasses the return and goes to the error path with id
    // still naming the view that was not found.
    missingId: {
      // Lookup order decides the reported id: with both stat_games_value and username_text_view
      // missing, stat_games_value is named, because it comes first.
      id = R.id.avatar_image_view;
      CircleImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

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

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.stat_friends_title;
      TextView statFriendsTitle = ViewBindings.findChildViewById(rootView, id);
      if (statFriendsTitle == null) {
        break missingId;
      }

      id = R.id.stat_friends_value;
      TextView statFriendsValue = ViewBindings.findChildViewById(rootView, id);
      if (statFriendsValue == null) {
        break missingId;
      }

      id = R.id.stat_games_title;
      TextView statGamesTitle = ViewBindings.findChildViewById(rootView, id);
      if (statGamesTitle == null) {
        break missingId;
      }

      id = R.id.stat_games_value;
      TextView statGamesValue = ViewBindings.findChildViewById(rootView, id);
      if (statGamesValue == null) {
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

      id = R.id.username_text_view;
      TextView usernameTextView = ViewBindings.findChildViewById(rootView, id);
      if (usernameTextView == null) {
        break missingId;
      }

      // Reached only if all fourteen lookups succeeded; the root cast throws ClassCastException
      // for any root that is not a ConstraintLayout.
      return new ActivitySteamProfileBinding((ConstraintLayout) rootView, avatarImageView,
          emptyStateView, fadingEdgeLayout, listIconImageView, listSubtitleTextView,
          listTitleTextView, scrollView, statFriendsTitle, statFriendsValue, statGamesTitle,
          statGamesValue, toolbarRecyclerView, userListHeaderLayout, usernameTextView);
    }
    // getResourceName maps the int id to a package:id/entry string so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
