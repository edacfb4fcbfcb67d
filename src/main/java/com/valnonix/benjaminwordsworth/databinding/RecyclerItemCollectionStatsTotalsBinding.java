/*
 * Binds the collection totals row: ten views split across left, middle and right
 * ConstraintLayouts, with a CircularProgressBar and text views for titles, totals and percentage.
 * Both inflate overloads create the row and pass it to bind. bind looks up all ten children in the
 * order listed and throws on the first one missing. Callers then read the public fields directly,
 * and each field is non-null once bind has returned.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class RecyclerItemCollectionStatsTotalsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView collectionTitle;

  @NonNull
  public final TextView collectionTotal;

  @NonNull
  public final TextView completedTitle;

  @NonNull
  public final TextView completedTotal;

  @NonNull
  public final ConstraintLayout leftLayout;

  @NonNull
  public final ConstraintLayout middleLayout;

  @NonNull
  public final TextView percentageIconTextView;

  @NonNull
  public final TextView percentageTextView;

  @NonNull
  public final CircularProgressBar progressBar;

  @NonNull
  public final ConstraintLayout rightLayout;

  /**
   * Private, so instances come only from bind, which has checked every argument for null first.
   */
  private RecyclerItemCollectionStatsTotalsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView collectionTitle, @NonNull TextView collectionTotal,
      @NonNull TextView completedTitle, @NonNull TextView completedTotal,
      @NonNull ConstraintLayout leftLayout, @NonNull ConstraintLayout middleLayout,
      @NonNull TextView percentageIconTextView, @NonNull TextView percentageTextView,
      @NonNull CircularProgressBar progressBar, @NonNull ConstraintLayout rightLayout) {
    this.rootView = rootView;
    this.collectionTitle = collectionTitle;
    this.collectionTotal = collectionTotal;
    this.completedTitle = completedTitle;
    this.completedTotal = completedTotal;
    this.leftLayout = leftLayout;
    this.middleLayout = middleLayout;
    this.percentageIconTextView = percentageIconTextView;
    this.percentageTextView = percentageTextView;
    this.progressBar = progressBar;
    this.rightLayout = rightLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemCollectionStatsTotalsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the inflated root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemCollectionStatsTotalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off keeps the returned view as this row. The optional addView
    // afterwards needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_item_collection_stats_totals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemCollectionStatsTotalsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // The checks follow the constructor's parameter order. When several views are missing, only
    // the first in this order, starting with collection_title, appears in the error.
    missingId: {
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

      // The three layouts are typed as ConstraintLayout, so a layout declaring these ids with
      // another container class fails at this assignment with a ClassCastException.
      id = R.id.left_layout;
      ConstraintLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.middle_layout;
      ConstraintLayout middleLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      id = R.id.percentage_icon_text_view;
      TextView percentageIconTextView = ViewBindings.findChildViewById(rootView, id);
      if (percentageIconTextView == null) {
        break missingId;
      }

      id = R.id.percentage_text_view;
      TextView percentageTextView = ViewBindings.findChildViewById(rootView, id);
      if (percentageTextView == null) {
        break missingId;
      }

      // Unlike the other ids here, this one is camel case, so the layout must declare progressBar
      // exactly that way.
      id = R.id.progressBar;
      CircularProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.right_layout;
      ConstraintLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's order, since several share the TextView or
      // ConstraintLayout type and a swap would still compile. The root must also be a
      // ConstraintLayout.
      return new RecyclerItemCollectionStatsTotalsBinding((ConstraintLayout) rootView,
          collectionTitle, collectionTotal, completedTitle, completedTotal, leftLayout, middleLayout,
          percentageIconTextView, percentageTextView, progressBar, rightLayout);
    }
    // getResourceName turns the failing numeric id into its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
