/*
 * Holds typed references to fifty views of the activity_franchise layout, so callers reach them as
 * fields instead of through repeated findViewById calls. Either inflate method inflates the layout
 * and hands the root to bind, which looks up each id in turn and builds an instance only once all
 * fifty lookups have returned a view. The private constructor just stores those references, and
 * getRoot returns the top-level ConstraintLayout for the caller to show or attach. A missing id
 * ends bind with a NullPointerException naming that id, so a layout that disagrees with this class
 * fails at bind time rather than on first use of a field.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/**
 * Instances come only from bind, because the constructor is private; the ViewBinding contract met
 * here is getRoot.
 */
public final class ActivityFranchiseBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. bind casts the inflated root to
   * ConstraintLayout before storing it, so the layout's top-level element must be a
   * ConstraintLayout or bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, this is final and set once by the constructor. bind passes a
   * view only after its lookup returned non-null, so none of these fields is null on a built
   * instance.
   */
  @NonNull
  public final ImageView artworkImage;

  @NonNull
  public final TextView collectionTitle;

  @NonNull
  public final TextView collectionTotal;

  @NonNull
  public final TextView completedTitle;

  @NonNull
  public final TextView completedTotal;

  @NonNull
  public final LinearLayout connectedGamesLayout;

  @NonNull
  public final RecyclerView connectedGamesRecyclerView;

  /**
   * One of three plain ProgressBar fields, with loadingSpinner and mainGamesSpinner; they use the
   * framework widget API, unlike the progressBar field further down.
   */
  @NonNull
  public final ProgressBar connectedGamesSpinner;

  @NonNull
  public final TextView connectedGamesTitle;

  @NonNull
  public final ScrollView contentScrollView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final TextView detailsTextView;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final LinearLayout mainGamesLayout;

  @NonNull
  public final RecyclerView mainGamesRecyclerView;

  @NonNull
  public final ProgressBar mainGamesSpinner;

  @NonNull
  public final TextView mainGamesTitle;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView percentageTextView;

  @NonNull
  public final ConstraintLayout profileAwardsLayout;

  @NonNull
  public final RecyclerView profileAwardsRecyclerView;

  @NonNull
  public final TextView profileAwardsTitle;

  @NonNull
  public final ConstraintLayout profileCollectionLayout;

  @NonNull
  public final RecyclerView profileCollectionRecyclerView;

  @NonNull
  public final TextView profileCollectionTitle;

  @NonNull
  public final ConstraintLayout profileCompletedLayout;

  @NonNull
  public final RecyclerView profileCompletedRecyclerView;

  @NonNull
  public final TextView profileCompletedTitle;

  /**
   * The five profileEmpty fields are TextViews bound independently of the matching RecyclerViews;
   * nothing in this class links an empty-state view to its list, so the caller decides which of
   * the two is visible.
   */
  @NonNull
  public final TextView profileEmptyAwards;

  @NonNull
  public final TextView profileEmptyCollection;

  @NonNull
  public final TextView profileEmptyCompleted;

  @NonNull
  public final TextView profileEmptyFavourites;

  @NonNull
  public final TextView profileEmptyRatings;

  @NonNull
  public final ConstraintLayout profileFavouritesLayout;

  @NonNull
  public final RecyclerView profileFavouritesRecyclerView;

  @NonNull
  public final TextView profileFavouritesTitle;

  @NonNull
  public final ConstraintLayout profileLayout;

  @NonNull
  public final ConstraintLayout profileRatingsLayout;

  @NonNull
  public final RecyclerView profileRatingsRecyclerView;

  @NonNull
  public final TextView profileRatingsTitle;

  @NonNull
  public final ConstraintLayout profileStatLeftLayout;

  @NonNull
  public final ConstraintLayout profileStatMiddleLayout;

  @NonNull
  public final TextView profileStatRatingTextView;

  @NonNull
  public final ConstraintLayout profileStatRightLayout;

  @NonNull
  public final TextView profileTextView;

  /**
   * The only field typed as the third-party CircularProgressBar rather than a framework
   * ProgressBar, and the only one bound from a camelCase id (R.id.progressBar), so its methods
   * differ from the spinner fields above.
   */
  @NonNull
  public final CircularProgressBar progressBar;

  @NonNull
  public final ImageView tabCenter;

  @NonNull
  public final ImageView tabLeft;

  @NonNull
  public final LinearLayout tabsTextLayout;

  /**
   * Parameters follow the field order and are matched by position only. Many share a type
   * (TextView, ConstraintLayout, RecyclerView), so swapping two of them still compiles; adding or
   * removing a view means changing this list, the field list and the call at the end of bind
   * together.
   */
  private ActivityFranchiseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView artworkImage,
      @NonNull TextView collectionTitle, @NonNull TextView collectionTotal,
      @NonNull TextView completedTitle, @NonNull TextView completedTotal,
      @NonNull LinearLayout connectedGamesLayout, @NonNull RecyclerView connectedGamesRecyclerView,
      @NonNull ProgressBar connectedGamesSpinner, @NonNull TextView connectedGamesTitle,
      @NonNull ScrollView contentScrollView, @NonNull ImageView coverImage,
      @NonNull ConstraintLayout detailsLayout, @NonNull TextView detailsTextView,
      @NonNull ProgressBar loadingSpinner, @NonNull LinearLayout mainGamesLayout,
      @NonNull RecyclerView mainGamesRecyclerView, @NonNull ProgressBar mainGamesSpinner,
      @NonNull TextView mainGamesTitle, @NonNull TextView name,
      @NonNull TextView percentageTextView, @NonNull ConstraintLayout profileAwardsLayout,
      @NonNull RecyclerView profileAwardsRecyclerView, @NonNull TextView profileAwardsTitle,
      @NonNull ConstraintLayout profileCollectionLayout,
      @NonNull RecyclerView profileCollectionRecyclerView,
      @NonNull TextView profileCollectionTitle, @NonNull ConstraintLayout profileCompletedLayout,
      @NonNull RecyclerView profileCompletedRecyclerView, @NonNull TextView profileCompletedTitle,
      @NonNull TextView profileEmptyAwards, @NonNull TextView profileEmptyCollection,
      @NonNull TextView profileEmptyCompleted, @NonNull TextView profileEmptyFavourites,
      @NonNull TextView profileEmptyRatings, @NonNull ConstraintLayout profileFavouritesLayout,
      @NonNull RecyclerView profileFavouritesRecyclerView,
      @NonNull TextView profileFavouritesTitle, @NonNull ConstraintLayout profileLayout,
      @NonNull ConstraintLayout profileRatingsLayout,
      @NonNull RecyclerView profileRatingsRecyclerView, @NonNull TextView profileRatingsTitle,
      @NonNull ConstraintLayout profileStatLeftLayout,
      @NonNull ConstraintLayout profileStatMiddleLayout,
      @NonNull TextView profileStatRatingTextView,
      @NonNull ConstraintLayout profileStatRightLayout, @NonNull TextView profileTextView,
      @NonNull CircularProgressBar progressBar, @NonNull ImageView tabCenter,
      @NonNull ImageView tabLeft, @NonNull LinearLayout tabsTextLayout) {
    // Each assignment stores the reference to the live view, so changes made through a field show
    // on screen, and the binding keeps every view reachable for as long as it is held.
    this.rootView = rootView;
    this.artworkImage = artworkImage;
    this.collectionTitle = collectionTitle;
    this.collectionTotal = collectionTotal;
    this.completedTitle = completedTitle;
    this.completedTotal = completedTotal;
    this.connectedGamesLayout = connectedGamesLayout;
    this.connectedGamesRecyclerView = connectedGamesRecyclerView;
    this.connectedGamesSpinner = connectedGamesSpinner;
    this.connectedGamesTitle = connectedGamesTitle;
    this.contentScrollView = contentScrollView;
    this.coverImage = coverImage;
    this.detailsLayout = detailsLayout;
    this.detailsTextView = detailsTextView;
    this.loadingSpinner = loadingSpinner;
    this.mainGamesLayout = mainGamesLayout;
    this.mainGamesRecyclerView = mainGamesRecyclerView;
    this.mainGamesSpinner = mainGamesSpinner;
    this.mainGamesTitle = mainGamesTitle;
    this.name = name;
    this.percentageTextView = percentageTextView;
    this.profileAwardsLayout = profileAwardsLayout;
    this.profileAwardsRecyclerView = profileAwardsRecyclerView;
    this.profileAwardsTitle = profileAwardsTitle;
    this.profileCollectionLayout = profileCollectionLayout;
    this.profileCollectionRecyclerView = profileCollectionRecyclerView;
    this.profileCollectionTitle = profileCollectionTitle;
    this.profileCompletedLayout = profileCompletedLayout;
    this.profileCompletedRecyclerView = profileCompletedRecyclerView;
    this.profileCompletedTitle = profileCompletedTitle;
    this.profileEmptyAwards = profileEmptyAwards;
    this.profileEmptyCollection = profileEmptyCollection;
    this.profileEmptyCompleted = profileEmptyCompleted;
    this.profileEmptyFavourites = profileEmptyFavourites;
    this.profileEmptyRatings = profileEmptyRatings;
    this.profileFavouritesLayout = profileFavouritesLayout;
    this.profileFavouritesRecyclerView = profileFavouritesRecyclerView;
    this.profileFavouritesTitle = profileFavouritesTitle;
    this.profileLayout = profileLayout;
    this.profileRatingsLayout = profileRatingsLayout;
    this.profileRatingsRecyclerView = profileRatingsRecyclerView;
    this.profileRatingsTitle = profileRatingsTitle;
    this.profileStatLeftLayout = profileStatLeftLayout;
    this.profileStatMiddleLayout = profileStatMiddleLayout;
    this.profileStatRatingTextView = profileStatRatingTextView;
    this.profileStatRightLayout = profileStatRightLayout;
    this.profileTextView = profileTextView;
    this.progressBar = progressBar;
    this.tabCenter = tabCenter;
    this.tabLeft = tabLeft;
    this.tabsTextLayout = tabsTextLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same instance bind received, already cast, so callers get the root without a
    // further cast.
    return rootView;
  }

  @NonNull
  public static ActivityFranchiseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the inflated root gets no layout params from a
    // parent; the caller attaches it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFranchiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a non-null parent is used only to build layout
    // params for the root. Attaching is done by hand below so that bind runs on the root view
    // itself rather than on the parent that inflate would return if it attached.
    View root = inflater.inflate(R.layout.activity_franchise, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view throws only once the root is already in
    // the parent.
    return bind(root);
  }

  /**
   * Requires the root of an activity_franchise hierarchy; it either returns a fully filled binding
   * or throws, never a partly filled one.
   */
  @NonNull
  public static ActivityFranchiseBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block with its id kept in "id".
    int id;
    // The labeled block gives one exit for every failed lookup: each break jumps past the return
    // to the error code below, while the return inside the block is the only way to finish
    // normally.
    missingId: {
      // id is set before each lookup, not after, so that a break carries the id that just failed.
      // Lookups run in field order, so if both cover_image and tab_left were absent, only
      // cover_image would be reported.
      id = R.id.artwork_image;
      // findChildViewById searches below rootView at any depth, so views inside nested layouts are
      // found directly. Its generic result is cast to the local's type on assignment; a view with
      // the right id but a different class throws ClassCastException here instead of taking the
      // break.
      ImageView artworkImage = ViewBindings.findChildViewById(rootView, id);
      if (artworkImage == null) {
        break missingId;
      }

      id = R.id.collection_title;
      TextView collectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (collectionTitle == null) {
        break missingId;
      }

      id = R.id.collection_total;
      TextView collectionTotal = ViewBindings.findChildViewById(rootView, id);
      if (collectionTotal == null) {
        break missingId;
      }

      id = R.id.completed_title;
      TextView completedTitle = ViewBindings.findChildViewById(rootView, id);
      if (completedTitle == null) {
        break missingId;
      }

      id = R.id.completed_total;
      TextView completedTotal = ViewBindings.findChildViewById(rootView, id);
      if (completedTotal == null) {
        break missingId;
      }

      // The connected_games ids bind as a group of four (layout, list, spinner, title); the
      // main_games ids below follow the same pattern, and each member is still checked on its own.
      id = R.id.connected_games_layout;
      LinearLayout connectedGamesLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectedGamesLayout == null) {
        break missingId;
      }

      id = R.id.connected_games_recycler_view;
      RecyclerView connectedGamesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (connectedGamesRecyclerView == null) {
        break missingId;
      }

      id = R.id.connected_games_spinner;
      ProgressBar connectedGamesSpinner = ViewBindings.findChildViewById(rootView, id);
      if (connectedGamesSpinner == null) {
        break missingId;
      }

      id = R.id.connected_games_title;
      TextView connectedGamesTitle = ViewBindings.findChildViewById(rootView, id);
      if (connectedGamesTitle == null) {
        break missingId;
      }

      id = R.id.content_scroll_view;
      // Looked up like the other views even though it may contain many of them; no lookup depends
      // on an earlier result, so the order only decides which missing id gets reported.
      ScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.details_layout;
      ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.details_text_view;
      TextView detailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (detailsTextView == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.main_games_layout;
      LinearLayout mainGamesLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainGamesLayout == null) {
        break missingId;
      }

      id = R.id.main_games_recycler_view;
      RecyclerView mainGamesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mainGamesRecyclerView == null) {
        break missingId;
      }

      id = R.id.main_games_spinner;
      ProgressBar mainGamesSpinner = ViewBindings.findChildViewById(rootView, id);
      if (mainGamesSpinner == null) {
        break missingId;
      }

      id = R.id.main_games_title;
      TextView mainGamesTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainGamesTitle == null) {
        break missingId;
      }

      // The field takes this id's name unchanged, so it is a TextView even though it reads like a
      // string value.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.percentage_text_view;
      TextView percentageTextView = ViewBindings.findChildViewById(rootView, id);
      if (percentageTextView == null) {
        break missingId;
      }

      // The awards, collection, completed, favourites and ratings sections each bind a layout, a
      // RecyclerView and a title, spread across several lookups in field order rather than grouped
      // by section.
      id = R.id.profile_awards_layout;
      ConstraintLayout profileAwardsLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileAwardsLayout == null) {
        break missingId;
      }

      id = R.id.profile_awards_recycler_view;
      RecyclerView profileAwardsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (profileAwardsRecyclerView == null) {
        break missingId;
      }

      id = R.id.profile_awards_title;
      TextView profileAwardsTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileAwardsTitle == null) {
        break missingId;
      }

      id = R.id.profile_collection_layout;
      ConstraintLayout profileCollectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileCollectionLayout == null) {
        break missingId;
      }

      id = R.id.profile_collection_recycler_view;
      RecyclerView profileCollectionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (profileCollectionRecyclerView == null) {
        break missingId;
      }

      id = R.id.profile_collection_title;
      TextView profileCollectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileCollectionTitle == null) {
        break missingId;
      }

      id = R.id.profile_completed_layout;
      ConstraintLayout profileCompletedLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileCompletedLayout == null) {
        break missingId;
      }

      id = R.id.profile_completed_recycler_view;
      RecyclerView profileCompletedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (profileCompletedRecyclerView == null) {
        break missingId;
      }

      id = R.id.profile_completed_title;
      TextView profileCompletedTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileCompletedTitle == null) {
        break missingId;
      }

      // The five empty-state text views are looked up one after another; a layout missing any of
      // them fails here even if its matching list exists.
      id = R.id.profile_empty_awards;
      TextView profileEmptyAwards = ViewBindings.findChildViewById(rootView, id);
      if (profileEmptyAwards == null) {
        break missingId;
      }

      id = R.id.profile_empty_collection;
      TextView profileEmptyCollection = ViewBindings.findChildViewById(rootView, id);
      if (profileEmptyCollection == null) {
        break missingId;
      }

      id = R.id.profile_empty_completed;
      TextView profileEmptyCompleted = ViewBindings.findChildViewById(rootView, id);
      if (profileEmptyCompleted == null) {
        break missingId;
      }

      id = R.id.profile_empty_favourites;
      TextView profileEmptyFavourites = ViewBindings.findChildViewById(rootView, id);
      if (profileEmptyFavourites == null) {
        break missingId;
      }

      id = R.id.profile_empty_ratings;
      TextView profileEmptyRatings = ViewBindings.findChildViewById(rootView, id);
      if (profileEmptyRatings == null) {
        break missingId;
      }

      id = R.id.profile_favourites_layout;
      ConstraintLayout profileFavouritesLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileFavouritesLayout == null) {
        break missingId;
      }

      id = R.id.profile_favourites_recycler_view;
      RecyclerView profileFavouritesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (profileFavouritesRecyclerView == null) {
        break missingId;
      }

      id = R.id.profile_favourites_title;
      TextView profileFavouritesTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileFavouritesTitle == null) {
        break missingId;
      }

      // profileLayout is looked up on its own id; the section layouts are not searched inside it,
      // so they are found wherever they sit below the root.
      id = R.id.profile_layout;
      ConstraintLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.profile_ratings_layout;
      ConstraintLayout profileRatingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileRatingsLayout == null) {
        break missingId;
      }

      id = R.id.profile_ratings_recycler_view;
      RecyclerView profileRatingsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (profileRatingsRecyclerView == null) {
        break missingId;
      }

      id = R.id.profile_ratings_title;
      TextView profileRatingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileRatingsTitle == null) {
        break missingId;
      }

      id = R.id.profile_stat_left_layout;
      ConstraintLayout profileStatLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileStatLeftLayout == null) {
        break missingId;
      }

      id = R.id.profile_stat_middle_layout;
      ConstraintLayout profileStatMiddleLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileStatMiddleLayout == null) {
        break missingId;
      }

      id = R.id.profile_stat_rating_text_view;
      TextView profileStatRatingTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileStatRatingTextView == null) {
        break missingId;
      }

      id = R.id.profile_stat_right_layout;
      ConstraintLayout profileStatRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileStatRightLayout == null) {
        break missingId;
      }

      id = R.id.profile_text_view;
      TextView profileTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The assignment casts to CircularProgressBar, so a framework ProgressBar carrying this id
      // would throw ClassCastException rather than report a missing view.
      CircularProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tab_center;
      ImageView tabCenter = ViewBindings.findChildViewById(rootView, id);
      if (tabCenter == null) {
        break missingId;
      }

      id = R.id.tab_left;
      ImageView tabLeft = ViewBindings.findChildViewById(rootView, id);
      if (tabLeft == null) {
        break missingId;
      }

      id = R.id.tabs_text_layout;
      // The last lookup; reaching the return below means all fifty references are non-null.
      LinearLayout tabsTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabsTextLayout == null) {
        break missingId;
      }

      // The cast of rootView is what enforces the ConstraintLayout root; the arguments must stay
      // in the constructor's parameter order.
      return new ActivityFranchiseBinding((ConstraintLayout) rootView, artworkImage,
          collectionTitle, collectionTotal, completedTitle, completedTotal, connectedGamesLayout,
          connectedGamesRecyclerView, connectedGamesSpinner, connectedGamesTitle, contentScrollView,
          coverImage, detailsLayout, detailsTextView, loadingSpinner, mainGamesLayout,
          mainGamesRecyclerView, mainGamesSpinner, mainGamesTitle, name, percentageTextView,
          profileAwardsLayout, profileAwardsRecyclerView, profileAwardsTitle,
          profileCollectionLayout, profileCollectionRecyclerView, profileCollectionTitle,
          profileCompletedLayout, profileCompletedRecyclerView, profileCompletedTitle,
          profileEmptyAwards, profileEmptyCollection, profileEmptyCompleted, profileEmptyFavourites,
          profileEmptyRatings, profileFavouritesLayout, profileFavouritesRecyclerView,
          profileFavouritesTitle, profileLayout, profileRatingsLayout, profileRatingsRecyclerView,
          profileRatingsTitle, profileStatLeftLayout, profileStatMiddleLayout,
          profileStatRatingTextView, profileStatRightLayout, profileTextView, progressBar, tabCenter,
          tabLeft, tabsTextLayout);
    }
    // getResourceName turns the int id into its full resource name in the form package:type/entry.
    // For example, it gives "com.valnonix.benjaminwordsworth:id/artwork_image" when the first lookup
    // fails. The id here always comes from R.id, so this name lookup has a matching entry.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown instead of returning null, so callers of bind and inflate get
    // either a usable binding or an exception whose message names the first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
