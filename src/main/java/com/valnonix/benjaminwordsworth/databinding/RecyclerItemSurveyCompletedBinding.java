/*
 * Holds the three child views of a completed survey row: a percentage label, a bar view and a
 * title. Inflate loads recycler_item_survey_completed unattached and passes the new view to bind.
 * Bind finds each child by id and wraps them with the ConstraintLayout root, or throws a
 * NullPointerException naming the first child not found.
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

public final class RecyclerItemSurveyCompletedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView percentage;

  /**
   * This field is typed only as View, so any view class under percentage_bar satisfies the lookup.
   */
  @NonNull
  public final View percentageBar;

  @NonNull
  public final TextView title;

  private RecyclerItemSurveyCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView percentage, @NonNull View percentageBar, @NonNull TextView title) {
    this.rootView = rootView;
    this.percentage = percentage;
    this.percentageBar = percentageBar;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemSurveyCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the inflater applies none of the root's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemSurveyCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so that bind always receives the inflated row, not the
    // parent.
    View root = inflater.inflate(R.layout.recycler_item_survey_completed, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemSurveyCompletedBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The lookups run in the order percentage, percentage_bar, title, and the first null breaks
    // out with id naming that view. If percentage_bar and title are both absent, the message names
    // percentage_bar.
    missingId: {
      id = R.id.percentage;
      TextView percentage = ViewBindings.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }

      id = R.id.percentage_bar;
      View percentageBar = ViewBindings.findChildViewById(rootView, id);
      if (percentageBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root passed to bind is a ConstraintLayout.
      return new RecyclerItemSurveyCompletedBinding((ConstraintLayout) rootView, percentage,
          percentageBar, title);
    }
    // The numeric id becomes its resource name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
