/*
 * Binds eleven required child views of a RelativeLayout-rooted layout, among them a CardView, a
 * SwipeRefreshLayout and two RecyclerViews, to public final fields. Both inflate overloads produce
 * the tree and pass it to bind. bind checks every id in turn and constructs the binding only when
 * all are present; otherwise it throws a NullPointerException naming the first absent id.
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
import com.valnonix.benjaminwordsworth.area_x.views.xboxlive.XboxLiveGameHeaderView;
import com.bosphere.fadingedgelayout.FadingEdgeLayout;

public final class ActivityXboxLiveGameAchievementsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout backgroundCardView;

  /**
   * Declared as View, so the lookup accepts whatever view class the layout places at
   * background_view.
   */
  @NonNull
  public final View backgroundView;

  @NonNull
  public final ImageView coverImageView;

  @NonNull
  public final FadingEdgeLayout fadingEdgeLayout;

  @NonNull
  public final RelativeLayout fragmentLayout;

  @NonNull
  public final XboxLiveGameHeaderView headerView;

  @NonNull
  public final CardView imageCardView;

  @NonNull
  public final RelativeLayout modalFragmentLayout;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView toolbarRecyclerView;

  private ActivityXboxLiveGameAchievementsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout backgroundCardView, @NonNull View backgroundView,
      @NonNull ImageView coverImageView, @NonNull FadingEdgeLayout fadingEdgeLayout,
      @NonNull RelativeLayout fragmentLayout, @NonNull XboxLiveGameHeaderView headerView,
      @NonNull CardView imageCardView, @NonNull RelativeLayout modalFragmentLayout,
      @NonNull SwipeRefreshLayout pullToRefresh, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView toolbarRecyclerView) {
    this.rootView = rootView;
    this.backgroundCardView = backgroundCardView;
    this.backgroundView = backgroundView;
    this.coverImageView = coverImageView;
    this.fadingEdgeLayout = fadingEdgeLayout;
    this.fragmentLayout = fragmentLayout;
    this.headerView = headerView;
    this.imageCardView = imageCardView;
    this.modalFragmentLayout = modalFragmentLayout;
    this.pullToRefresh = pullToRefresh;
    this.recyclerView = recyclerView;
    this.toolbarRecyclerView = toolbarRecyclerView;
  }

  /**
   * Returns the same RelativeLayout that bind received, typed more narrowly than the ViewBinding
   * interface requires.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXboxLiveGameAchievementsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXboxLiveGameAchievementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's layout params here; passing false keeps the return value the
    // layout root, which is the view bind casts and searches.
    View root = inflater.inflate(R.layout.activity_xbox_live_game_achievements, parent, false);
    // Adds the root as the last child of parent; parent must be non-null whenever this flag is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXboxLiveGameAchievementsBinding bind(@NonNull View rootView) {
    // Each step sets id, looks the view up among rootView's descendants, and breaks out of the
    // labeled block on null, leaving id at the failing resource. For a tree missing only
    // image_card_view, six lookups succeed, the seventh breaks, and the remaining four are
    // skipped; no partial binding is ever returned.
    int id;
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

      id = R.id.fragment_layout;
      RelativeLayout fragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLayout == null) {
        break missingId;
      }

      id = R.id.header_view;
      XboxLiveGameHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.image_card_view;
      CardView imageCardView = ViewBindings.findChildViewById(rootView, id);
      if (imageCardView == null) {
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

      // Runs only after all eleven lookups; the cast to RelativeLayout adds a further requirement
      // on the root's type, failing with ClassCastException otherwise.
      return new ActivityXboxLiveGameAchievementsBinding((RelativeLayout) rootView,
          backgroundCardView, backgroundView, coverImageView, fadingEdgeLayout, fragmentLayout,
          headerView, imageCardView, modalFragmentLayout, pullToRefresh, recyclerView,
          toolbarRecyclerView);
    }
    // The message ends with the name from getResourceName, an entry of the form
    // package:id/image_card_view for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
