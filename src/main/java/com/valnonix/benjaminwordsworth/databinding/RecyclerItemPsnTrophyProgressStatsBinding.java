/*
 * Holds typed references to the views of a row made of a background view and four label and value
 * text view pairs named earned, missed, percentage and total. inflate creates the layout and
 * passes its root to bind, and bind can also be called on a root inflated elsewhere. Lookups run
 * in a fixed order and stop at the first missing id, so an instance exists only when all nine
 * child views were found.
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

public final class RecyclerItemPsnTrophyProgressStatsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final TextView earned;

  @NonNull
  public final TextView earnedValue;

  @NonNull
  public final TextView missed;

  @NonNull
  public final TextView missedValue;

  @NonNull
  public final TextView percentage;

  @NonNull
  public final TextView percentageValue;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView totalValue;

  /**
   * Only bind calls this, after each argument has been checked for null, so all fields are
   * non-null for the life of the instance.
   */
  private RecyclerItemPsnTrophyProgressStatsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundView, @NonNull TextView earned, @NonNull TextView earnedValue,
      @NonNull TextView missed, @NonNull TextView missedValue, @NonNull TextView percentage,
      @NonNull TextView percentageValue, @NonNull TextView total, @NonNull TextView totalValue) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.earned = earned;
    this.earnedValue = earnedValue;
    this.missed = missed;
    this.missedValue = missedValue;
    this.percentage = percentage;
    this.percentageValue = percentageValue;
    this.total = total;
    this.totalValue = totalValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemPsnTrophyProgressStatsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemPsnTrophyProgressStatsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot is false and addView is called
    // separately, so attachToParent true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.recycler_item_psn_trophy_progress_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemPsnTrophyProgressStatsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before searching, and a null result breaks out of the block. For
    // example, if earned and earned_value are present but missed is absent, the break leaves id
    // equal to R.id.missed and the later lookups are skipped.
    missingId: {
      id = R.id.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.earned;
      TextView earned = ViewBindings.findChildViewById(rootView, id);
      if (earned == null) {
        break missingId;
      }

      id = R.id.earned_value;
      TextView earnedValue = ViewBindings.findChildViewById(rootView, id);
      if (earnedValue == null) {
        break missingId;
      }

      id = R.id.missed;
      TextView missed = ViewBindings.findChildViewById(rootView, id);
      if (missed == null) {
        break missingId;
      }

      id = R.id.missed_value;
      TextView missedValue = ViewBindings.findChildViewById(rootView, id);
      if (missedValue == null) {
        break missingId;
      }

      id = R.id.percentage;
      TextView percentage = ViewBindings.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }

      id = R.id.percentage_value;
      TextView percentageValue = ViewBindings.findChildViewById(rootView, id);
      if (percentageValue == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.total_value;
      TextView totalValue = ViewBindings.findChildViewById(rootView, id);
      if (totalValue == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root must itself be a ConstraintLayout
      // or the cast throws.
      return new RecyclerItemPsnTrophyProgressStatsBinding((ConstraintLayout) rootView,
          backgroundView, earned, earnedValue, missed, missedValue, percentage, percentageValue,
          total, totalValue);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception text
    // is readable; it throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
