/*
 * Holds typed references to the views of the activity_steam_game_achievements layout, whose root
 * is a RelativeLayout. Both inflate overloads inflate that layout and pass its root to bind. bind
 * looks up eleven child views by id and hands them, with the root, to the private constructor, so
 * an instance exists only when every field is set. Callers show getRoot() and reach child views
 * through the public final fields, which are fixed once the binding is built.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;
import com.valnonix.benjaminwordsworth.area_x.views.steam.SteamGameHeaderView;
import com.bosphere.fadingedgelayout.FadingEdgeLayout;

public final class ActivitySteamGameAchievementsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot() with its concrete
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout backgroundCardView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final ImageView coverImageView;

  @NonNull
  public final FadingEdgeLayout fadingEdgeLayout;

  @NonNull
  public final SteamGameHeaderView headerView;

  @NonNull
  public final CardView imageCardView;

  @NonNull
  public final RelativeLayout imageCardViewLayout;

  @NonNull
  public final RelativeLayout modalFragmentLayout;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  /**
   * recyclerView and toolbarRecyclerView share a type, so only their ids tell them apart in bind,
   * and swapping those two lookups would still compile.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView toolbarRecyclerView;

  /**
   * Private, so instances come only from bind, which has already rejected every null lookup.
   */
  private ActivitySteamGameAchievementsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout backgroundCardView, @NonNull View backgroundView,
      @NonNull ImageView coverImageView, @NonNull FadingEdgeLayout fadingEdgeLayout,
      @NonNull SteamGameHeaderView headerView, @NonNull CardView imageCardView,
      @NonNull RelativeLayout imageCardViewLayout, @NonNull RelativeLayout modalFragmentLayout,
      @NonNull SwipeRefreshLayout pullToRefresh, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView toolbarRecyclerView) {
    this.rootView = rootView;
    this.backgroundCardView = backgroundCardView;
    this.backgroundView = backgroundView;
    this.coverImageView = coverImageView;
    this.fadingEdgeLayout = fadingEdgeLayout;
    this.headerView = headerView;
    this.imageCardView = imageCardView;
    this.imageCardViewLayout = imageCardViewLayout;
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

  /**
   * Passes a null parent and false, so the root is neither attached nor given layout params from a
   * parent.
   */
  @NonNull
  public static ActivitySteamGameAchievementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with false so the parent only supplies layout params, then adds the root by hand when
   * attachToParent is true; parent must be non-null in that case, because addView is called on it.
   */
  @NonNull
  public static ActivitySteamGameAchievementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_steam_game_achievements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, one per field. For example, if both header_view and
   * recycler_view are absent, id still holds R.id.header_view when the block is left, so that is
   * the name reported.
   */
  @NonNull
  public static ActivitySteamGameAchievementsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the error path,
    // with id left on the view that was not found.
    missingId: {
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

      id = R.id.cover_image_view;
      ImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.fading_edge_layout;
      FadingEdgeLayout fadingEdgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fadingEdgeLayout == null) {
        break missingId;
      }

      id = R.id.header_view;
      SteamGameHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.image_card_view;
      CardView imageCardView = ViewBindings.findChildViewById(rootView, id);
      if (imageCardView == null) {
        break missingId;
      }

      id = R.id.image_card_view_layout;
      RelativeLayout imageCardViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageCardViewLayout == null) {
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

      // Reached only when all eleven lookups returned a view; the cast throws ClassCastException
      // if rootView is not a RelativeLayout.
      return new ActivitySteamGameAchievementsBinding((RelativeLayout) rootView,
          backgroundCardView, backgroundView, coverImageView, fadingEdgeLayout, headerView,
          imageCardView, imageCardViewLayout, modalFragmentLayout, pullToRefresh, recyclerView,
          toolbarRecyclerView);
    }
    // getResourceName turns the int id into a full name of the form package:id/entry, so the
    // message names the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
