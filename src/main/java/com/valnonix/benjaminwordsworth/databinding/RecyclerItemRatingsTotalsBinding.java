/*
 * Binds the fifteen child views of the recycler_item_ratings_totals layout, under a
 * ConstraintLayout root, to final fields so callers can fill them without repeated lookups. The
 * views come in parallel groups. The highest, av/average and lowest groups each have a
 * ConstraintLayout, a TextView, a percentage TextView and a CircularProgressBar from the
 * mikhaellopez library. A further group holds total, totalTitle and totalLayout. inflate builds
 * the view tree and hands it to bind, and bind may also be called on a tree inflated elsewhere;
 * either way, the result has every field set or an exception is thrown.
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

public final class RecyclerItemRatingsTotalsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView avPercentageTextView;

  @NonNull
  public final CircularProgressBar avProgressBar;

  @NonNull
  public final ConstraintLayout averageLayout;

  @NonNull
  public final TextView averageTextView;

  @NonNull
  public final ConstraintLayout highestLayout;

  @NonNull
  public final TextView highestPercentageTextView;

  @NonNull
  public final CircularProgressBar highestProgressBar;

  @NonNull
  public final TextView highestTextView;

  @NonNull
  public final ConstraintLayout lowestLayout;

  @NonNull
  public final TextView lowestPercentageTextView;

  @NonNull
  public final CircularProgressBar lowestProgressBar;

  @NonNull
  public final TextView lowestTextView;

  @NonNull
  public final TextView total;

  @NonNull
  public final ConstraintLayout totalLayout;

  @NonNull
  public final TextView totalTitle;

  private RecyclerItemRatingsTotalsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView avPercentageTextView, @NonNull CircularProgressBar avProgressBar,
      @NonNull ConstraintLayout averageLayout, @NonNull TextView averageTextView,
      @NonNull ConstraintLayout highestLayout, @NonNull TextView highestPercentageTextView,
      @NonNull CircularProgressBar highestProgressBar, @NonNull TextView highestTextView,
      @NonNull ConstraintLayout lowestLayout, @NonNull TextView lowestPercentageTextView,
      @NonNull CircularProgressBar lowestProgressBar, @NonNull TextView lowestTextView,
      @NonNull TextView total, @NonNull ConstraintLayout totalLayout,
      @NonNull TextView totalTitle) {
    this.rootView = rootView;
    this.avPercentageTextView = avPercentageTextView;
    this.avProgressBar = avProgressBar;
    this.averageLayout = averageLayout;
    this.averageTextView = averageTextView;
    this.highestLayout = highestLayout;
    this.highestPercentageTextView = highestPercentageTextView;
    this.highestProgressBar = highestProgressBar;
    this.highestTextView = highestTextView;
    this.lowestLayout = lowestLayout;
    this.lowestPercentageTextView = lowestPercentageTextView;
    this.lowestProgressBar = lowestProgressBar;
    this.lowestTextView = lowestTextView;
    this.total = total;
    this.totalLayout = totalLayout;
    this.totalTitle = totalTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemRatingsTotalsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached view, equal to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemRatingsTotalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. The third argument stays false, so the view is
    // added, if at all, by the addView below, and a null parent with attachToParent true throws at
    // that call.
    View root = inflater.inflate(R.layout.recycler_item_ratings_totals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so an exception for a missing view leaves the inflated view
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static RecyclerItemRatingsTotalsBinding bind(@NonNull View rootView) {
    int id;
    // Fifteen lookups share this labelled block, and id is reassigned before each one. When a
    // lookup returns null and breaks out, the code after the block can report which id was
    // missing. Example: if average_layout is absent, the first two lookups succeed, id holds
    // R.id.average_layout at the break, and the message names that id.
    missingId: {
      id = R.id.av_percentage_text_view;
      TextView avPercentageTextView = ViewBindings.findChildViewById(rootView, id);
      if (avPercentageTextView == null) {
        break missingId;
      }

      // The progress bar ids keep a camelCase tail (av_progressBar, highest_progressBar,
      // lowest_progressBar), unlike the snake_case ids around them, so ids in the layout must
      // match these constants exactly.
      id = R.id.av_progressBar;
      CircularProgressBar avProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (avProgressBar == null) {
        break missingId;
      }

      id = R.id.average_layout;
      ConstraintLayout averageLayout = ViewBindings.findChildViewById(rootView, id);
      if (averageLayout == null) {
        break missingId;
      }

      id = R.id.average_text_view;
      TextView averageTextView = ViewBindings.findChildViewById(rootView, id);
      if (averageTextView == null) {
        break missingId;
      }

      id = R.id.highest_layout;
      ConstraintLayout highestLayout = ViewBindings.findChildViewById(rootView, id);
      if (highestLayout == null) {
        break missingId;
      }

      id = R.id.highest_percentage_text_view;
      TextView highestPercentageTextView = ViewBindings.findChildViewById(rootView, id);
      if (highestPercentageTextView == null) {
        break missingId;
      }

      id = R.id.highest_progressBar;
      CircularProgressBar highestProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (highestProgressBar == null) {
        break missingId;
      }

      id = R.id.highest_text_view;
      TextView highestTextView = ViewBindings.findChildViewById(rootView, id);
      if (highestTextView == null) {
        break missingId;
      }

      id = R.id.lowest_layout;
      ConstraintLayout lowestLayout = ViewBindings.findChildViewById(rootView, id);
      if (lowestLayout == null) {
        break missingId;
      }

      id = R.id.lowest_percentage_text_view;
      TextView lowestPercentageTextView = ViewBindings.findChildViewById(rootView, id);
      if (lowestPercentageTextView == null) {
        break missingId;
      }

      id = R.id.lowest_progressBar;
      CircularProgressBar lowestProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (lowestProgressBar == null) {
        break missingId;
      }

      id = R.id.lowest_text_view;
      TextView lowestTextView = ViewBindings.findChildViewById(rootView, id);
      if (lowestTextView == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.total_layout;
      ConstraintLayout totalLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalLayout == null) {
        break missingId;
      }

      id = R.id.total_title;
      TextView totalTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalTitle == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout means only views with that root type can be bound.
      // Any other root throws ClassCastException here, after all lookups have succeeded.
      return new RecyclerItemRatingsTotalsBinding((ConstraintLayout) rootView, avPercentageTextView,
          avProgressBar, averageLayout, averageTextView, highestLayout, highestPercentageTextView,
          highestProgressBar, highestTextView, lowestLayout, lowestPercentageTextView,
          lowestProgressBar, lowestTextView, total, totalLayout, totalTitle);
    }
    // Reached only through a break. getResourceName yields the full resource name for the message,
    // and the exception is an unchecked NullPointerException, so callers need no throws clause.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
