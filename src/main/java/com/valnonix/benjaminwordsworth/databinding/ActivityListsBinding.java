/*
 * Holds typed references to the views of the activity_lists layout, so callers reach them without
 * their own findViewById calls. Either inflate method builds the layout and passes its root to
 * bind. bind looks up nine children by id in a fixed order and throws on the first one that is
 * missing. Only bind calls the private constructor, so every instance has all ten public views
 * set. The root must be a ConstraintLayout, because bind casts it and also exposes it as
 * mainActivityLayout.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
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
import com.bosphere.fadingedgelayout.FadingEdgeLayout;

public final class ActivityListsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FadingEdgeLayout fadingEdgeLayout;

  @NonNull
  public final TextView listSubtitleTextView;

  @NonNull
  public final TextView listTitleTextView;

  @NonNull
  public final ProgressBar loadingSpinner;

  /**
   * Not looked up by id: bind fills it with the root itself, so this field and getRoot return one
   * object.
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
  public final RecyclerView toolbarRecyclerView;

  @NonNull
  public final RelativeLayout userListHeaderLayout;

  private ActivityListsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FadingEdgeLayout fadingEdgeLayout, @NonNull TextView listSubtitleTextView,
      @NonNull TextView listTitleTextView, @NonNull ProgressBar loadingSpinner,
      @NonNull ConstraintLayout mainActivityLayout, @NonNull RelativeLayout modalFragmentLayout,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refresh,
      @NonNull RecyclerView toolbarRecyclerView, @NonNull RelativeLayout userListHeaderLayout) {
    this.rootView = rootView;
    this.fadingEdgeLayout = fadingEdgeLayout;
    this.listSubtitleTextView = listSubtitleTextView;
    this.listTitleTextView = listTitleTextView;
    this.loadingSpinner = loadingSpinner;
    this.mainActivityLayout = mainActivityLayout;
    this.modalFragmentLayout = modalFragmentLayout;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.toolbarRecyclerView = toolbarRecyclerView;
    this.userListHeaderLayout = userListHeaderLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies layout params and the root is
    // added by hand below; parent must be non-null whenever attachToParent is true, or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_lists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityListsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The id is written before each lookup so that a break carries it out of the block; when
    // several views are absent, the order below decides which one is named.
    missingId: {
      id = R.id.fading_edge_layout;
      FadingEdgeLayout fadingEdgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fadingEdgeLayout == null) {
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

      // A cast, not a lookup; a root of another type throws ClassCastException here, after the
      // four views above were already found.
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

      // Reached only when all nine lookups returned non-null, which is what lets every public
      // field be @NonNull.
      return new ActivityListsBinding((ConstraintLayout) rootView, fadingEdgeLayout,
          listSubtitleTextView, listTitleTextView, loadingSpinner, mainActivityLayout,
          modalFragmentLayout, recyclerView, refresh, toolbarRecyclerView, userListHeaderLayout);
    }
    // Turns the numeric id into its full resource name of the form package:id/entry, such as
    // ...:id/toolbar_recycler_view, rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers get no compile-time prompt to handle a layout that lacks one of these
    // ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
