/*
 * Binds the activity_psn_game_trophies layout to typed references for its root RelativeLayout and
 * twelve required child views. Both inflate overloads load the layout and send its top view
 * through bind. bind finds each child by id and casts the root before it calls the private
 * constructor, so a caller gets either a complete binding or an exception. The binding holds no
 * state beyond these references into the inflated hierarchy.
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
import com.valnonix.benjaminwordsworth.area_x.views.psn.PSNGameHeaderView;
import com.bosphere.fadingedgelayout.FadingEdgeLayout;

public final class ActivityPsnGameTrophiesBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; its type means bind rejects a root that is not a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is set once from a lookup that bind has already checked, so none is null on
   * a constructed instance.
   */
  @NonNull
  public final RelativeLayout backgroundCardView;

  /**
   * Typed as plain View, so any view class under background_view passes the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View backgroundView;

  @NonNull
  public final ImageView coverImageView;

  @NonNull
  public final FadingEdgeLayout fadingEdgeLayout;

  @NonNull
  public final RelativeLayout fragmentLayout;

  /**
   * Must be a PSNGameHeaderView or a subclass; a view of another class under header_view fails
   * when bind assigns the lookup result.
   */
  @NonNull
  public final PSNGameHeaderView headerView;

  @NonNull
  public final CardView imageCardView;

  @NonNull
  public final RelativeLayout imageCardViewLayout;

  @NonNull
  public final RelativeLayout modalFragmentLayout;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView toolbarRecyclerView;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private ActivityPsnGameTrophiesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout backgroundCardView, @NonNull View backgroundView,
      @NonNull ImageView coverImageView, @NonNull FadingEdgeLayout fadingEdgeLayout,
      @NonNull RelativeLayout fragmentLayout, @NonNull PSNGameHeaderView headerView,
      @NonNull CardView imageCardView, @NonNull RelativeLayout imageCardViewLayout,
      @NonNull RelativeLayout modalFragmentLayout, @NonNull SwipeRefreshLayout pullToRefresh,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView toolbarRecyclerView) {
    this.rootView = rootView;
    this.backgroundCardView = backgroundCardView;
    this.backgroundView = backgroundView;
    this.coverImageView = coverImageView;
    this.fadingEdgeLayout = fadingEdgeLayout;
    this.fragmentLayout = fragmentLayout;
    this.headerView = headerView;
    this.imageCardView = imageCardView;
    this.imageCardViewLayout = imageCardViewLayout;
    this.modalFragmentLayout = modalFragmentLayout;
    this.pullToRefresh = pullToRefresh;
    this.recyclerView = recyclerView;
    this.toolbarRecyclerView = toolbarRecyclerView;
  }

  /**
   * Returns the RelativeLayout that bind cast from the view it was given.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPsnGameTrophiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since it is dereferenced to add the
   * view.
   */
  @NonNull
  public static ActivityPsnGameTrophiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached because LayoutInflater returns the parent, not the layout root, when it
    // attaches; passing parent still gives the root layout params for that container.
    View root = inflater.inflate(R.layout.activity_psn_game_trophies, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root pointing at the layout's top view for bind.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry these ids; the view itself must be a RelativeLayout,
   * or the closing cast throws ClassCastException.
   */
  @NonNull
  public static ActivityPsnGameTrophiesBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // A failed lookup breaks out here, skipping the return, and id is left holding the id that
    // failed; later ids are not looked up.
    missingId: {
      // Lookups run in alphabetical id order, which decides which id is reported when several are
      // absent.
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

      id = R.id.fragment_layout;
      RelativeLayout fragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLayout == null) {
        break missingId;
      }

      id = R.id.header_view;
      PSNGameHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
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

      // Example: if modal_fragment_layout is absent, the eight lookups before it succeed, id is
      // R.id.modal_fragment_layout at the break, and that name appears in the exception.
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

      // Reached only once all twelve lookups have returned views.
      return new ActivityPsnGameTrophiesBinding((RelativeLayout) rootView, backgroundCardView,
          backgroundView, coverImageView, fadingEdgeLayout, fragmentLayout, headerView,
          imageCardView, imageCardViewLayout, modalFragmentLayout, pullToRefresh, recyclerView,
          toolbarRecyclerView);
    }
    // Converts the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, which upholds bind's @NonNull return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
