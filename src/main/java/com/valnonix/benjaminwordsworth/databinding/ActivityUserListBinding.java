/*
 * Holds typed references to every view of the user list activity layout so callers reach each one
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or call bind on a root that was inflated elsewhere. bind looks
 * up each required view by id in a fixed order, stops at the first one it cannot find and throws
 * with that id's resource name. A binding therefore only exists when every view was found. The
 * root ConstraintLayout is both the value returned by getRoot and the mainActivityLayout field.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;
import com.valnonix.benjaminwordsworth.area_x.views.profileviews.EmptyProfileView;
import com.valnonix.benjaminwordsworth.area_x.views.profileviews.UserProfileNameView;
import com.bosphere.fadingedgelayout.FadingEdgeLayout;

/**
 * Every field is final and set once by the private constructor, so a binding's view references
 * never change after bind returns; a re-inflated layout needs a new binding.
 */
public final class ActivityUserListBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same root object here and into mainActivityLayout, so
   * both refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView description;

  @NonNull
  public final EmptyProfileView emptyStateView;

  @NonNull
  public final FadingEdgeLayout fadingEdgeLayout;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final ImageView listIconImageView;

  @NonNull
  public final ImageView listIconImageViewCenter;

  @NonNull
  public final TextView listSubtitleTextView;

  @NonNull
  public final TextView listTitleTextView;

  @NonNull
  public final ProgressBar loadingSpinner;

  /**
   * Not found by id: bind takes it straight from the root, so it is the same object as getRoot()
   * rather than a child view.
   */
  @NonNull
  public final ConstraintLayout mainActivityLayout;

  @NonNull
  public final RelativeLayout modalFragmentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final EditText searchBarEditText;

  @NonNull
  public final ImageView searchBarImageView;

  @NonNull
  public final RelativeLayout searchBarLayout;

  @NonNull
  public final RelativeLayout searchFragmentLayout;

  @NonNull
  public final RecyclerView toolbarRecyclerView;

  @NonNull
  public final RelativeLayout userListHeaderLayout;

  @NonNull
  public final UserProfileNameView usernameView;

  /**
   * Private, so instances come only from bind, which passes only views it has already checked to
   * be non-null.
   */
  private ActivityUserListBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull TextView description, @NonNull EmptyProfileView emptyStateView,
      @NonNull FadingEdgeLayout fadingEdgeLayout, @NonNull TextView headerTextView,
      @NonNull ImageView listIconImageView, @NonNull ImageView listIconImageViewCenter,
      @NonNull TextView listSubtitleTextView, @NonNull TextView listTitleTextView,
      @NonNull ProgressBar loadingSpinner, @NonNull ConstraintLayout mainActivityLayout,
      @NonNull RelativeLayout modalFragmentLayout, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refresh, @NonNull EditText searchBarEditText,
      @NonNull ImageView searchBarImageView, @NonNull RelativeLayout searchBarLayout,
      @NonNull RelativeLayout searchFragmentLayout, @NonNull RecyclerView toolbarRecyclerView,
      @NonNull RelativeLayout userListHeaderLayout, @NonNull UserProfileNameView usernameView) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.description = description;
    this.emptyStateView = emptyStateView;
    this.fadingEdgeLayout = fadingEdgeLayout;
    this.headerTextView = headerTextView;
    this.listIconImageView = listIconImageView;
    this.listIconImageViewCenter = listIconImageViewCenter;
    this.listSubtitleTextView = listSubtitleTextView;
    this.listTitleTextView = listTitleTextView;
    this.loadingSpinner = loadingSpinner;
    this.mainActivityLayout = mainActivityLayout;
    this.modalFragmentLayout = modalFragmentLayout;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.searchBarEditText = searchBarEditText;
    this.searchBarImageView = searchBarImageView;
    this.searchBarLayout = searchBarLayout;
    this.searchFragmentLayout = searchFragmentLayout;
    this.toolbarRecyclerView = toolbarRecyclerView;
    this.userListHeaderLayout = userListHeaderLayout;
    this.usernameView = usernameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters from the XML are not resolved
    // against any container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attaching, so the parent is only used to build layout
    // parameters; attaching is done by the explicit addView below, before bind runs.
    View root = inflater.inflate(R.layout.activity_user_list, parent, false);
    // A true attachToParent requires a non-null parent, since parent.addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root view of this layout, whether inflated here or elsewhere; the root must be a
   * ConstraintLayout or the casts below throw ClassCastException.
   */
  @NonNull
  public static ActivityUserListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; reaching the return
    // inside it means every view was found. Example: if recycler_view is absent but every earlier
    // id is present, the checks stop once id holds R.id.recycler_view and that name is reported,
    // even if later ids are also missing.
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches the views beneath rootView for this id; the assignment casts
      // the result to the variable's type, so a view of another type under this id fails with
      // ClassCastException instead of being reported as missing.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.empty_state_view;
      EmptyProfileView emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }

      id = R.id.fading_edge_layout;
      FadingEdgeLayout fadingEdgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fadingEdgeLayout == null) {
        break missingId;
      }

      id = R.id.header_text_view;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.list_icon_image_view;
      ImageView listIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (listIconImageView == null) {
        break missingId;
      }

      id = R.id.list_icon_image_view_center;
      ImageView listIconImageViewCenter = ViewBindings.findChildViewById(rootView, id);
      if (listIconImageViewCenter == null) {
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

      id = R.id.loading_spinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      // No lookup and no id update here: the root itself is this view, so a missing-view error can
      // never name it.
      ConstraintLayout mainActivityLayout = (ConstraintLayout) rootView;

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

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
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

      id = R.id.search_fragment_layout;
      RelativeLayout searchFragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchFragmentLayout == null) {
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

      id = R.id.username_view;
      UserProfileNameView usernameView = ViewBindings.findChildViewById(rootView, id);
      if (usernameView == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; it is the same object as
      // mainActivityLayout.
      return new ActivityUserListBinding((ConstraintLayout) rootView, barrier, description,
          emptyStateView, fadingEdgeLayout, headerTextView, listIconImageView,
          listIconImageViewCenter, listSubtitleTextView, listTitleTextView, loadingSpinner,
          mainActivityLayout, modalFragmentLayout, recyclerView, refresh, searchBarEditText,
          searchBarImageView, searchBarLayout, searchFragmentLayout, toolbarRecyclerView,
          userListHeaderLayout, usernameView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message;
    // id still holds the last id tried, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
