/*
 * Wraps the inflated franchise list layout and exposes its fading edge container, header text,
 * loading spinner, recycler view and swipe-to-refresh view as final fields. Both inflate overloads
 * end in bind, and callers can also pass an already inflated root straight to bind. bind looks up
 * each child by id in a fixed order. If any child is absent it stops at the first one and throws
 * with that view's resource name, so a returned binding always has all five views.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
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

public final class ActivityFranchiseListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FadingEdgeLayout fadingEdgeLayout;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refresh;

  /**
   * Private, so a binding can only come from bind, which constructs one only after every lookup
   * has returned a non-null view.
   */
  private ActivityFranchiseListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FadingEdgeLayout fadingEdgeLayout, @NonNull TextView headerTextView,
      @NonNull ProgressBar loadingSpinner, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refresh) {
    this.rootView = rootView;
    this.fadingEdgeLayout = fadingEdgeLayout;
    this.headerTextView = headerTextView;
    this.loadingSpinner = loadingSpinner;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFranchiseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view comes back detached and is inflated without
    // layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFranchiseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand afterward. This makes the
    // returned view always the layout's own root rather than the parent, which the cast in bind
    // relies on.
    View root = inflater.inflate(R.layout.activity_franchise_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFranchiseListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this labeled block with id still holding the failing id. For
    // example, if loading_spinner is absent, id equals R.id.loading_spinner when control reaches
    // the throw below.
    missingId: {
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

      id = R.id.loading_spinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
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

      // Reached only when all five lookups succeeded. The cast throws ClassCastException if the
      // root view is not a ConstraintLayout.
      return new ActivityFranchiseListBinding((ConstraintLayout) rootView, fadingEdgeLayout,
          headerTextView, loadingSpinner, recyclerView, refresh);
    }
    // Reached only through a break. It turns the numeric id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
