/*
 * Binds the ConstraintLayout root of recycler_item_goty_year to its five children: the current and
 * currentGoty texts, the runner-up and winner check boxes, and the year text. inflate inflates
 * without attaching, adds the root to the parent only on request and passes it to bind. bind finds
 * each child by id and throws a NullPointerException naming the first one it cannot find.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;

/**
 * Final with a private constructor; bind builds each instance only after all five views were
 * found.
 */
public final class RecyclerItemGotyYearBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView current;

  @NonNull
  public final TextView currentGoty;

  @NonNull
  public final CheckBox runnerUpCheckbox;

  @NonNull
  public final CheckBox winnerCheckbox;

  @NonNull
  public final TextView yearTextView;

  private RecyclerItemGotyYearBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView current, @NonNull TextView currentGoty,
      @NonNull CheckBox runnerUpCheckbox, @NonNull CheckBox winnerCheckbox,
      @NonNull TextView yearTextView) {
    this.rootView = rootView;
    this.current = current;
    this.currentGoty = currentGoty;
    this.runnerUpCheckbox = runnerUpCheckbox;
    this.winnerCheckbox = winnerCheckbox;
    this.yearTextView = yearTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root as a ConstraintLayout, narrowing ViewBinding's View type so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static RecyclerItemGotyYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemGotyYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_item_goty_year, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemGotyYearBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order. If both check boxes are missing, id is left at
    // runner_up_checkbox, so that is the one reported.
    missingId: {
      id = R.id.current;
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.current_goty;
      TextView currentGoty = ViewBindings.findChildViewById(rootView, id);
      if (currentGoty == null) {
        break missingId;
      }

      id = R.id.runner_up_checkbox;
      // A view with this id that is not a CheckBox throws ClassCastException here instead of
      // reaching the null check.
      CheckBox runnerUpCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (runnerUpCheckbox == null) {
        break missingId;
      }

      id = R.id.winner_checkbox;
      CheckBox winnerCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (winnerCheckbox == null) {
        break missingId;
      }

      id = R.id.year_text_view;
      TextView yearTextView = ViewBindings.findChildViewById(rootView, id);
      if (yearTextView == null) {
        break missingId;
      }

      return new RecyclerItemGotyYearBinding((ConstraintLayout) rootView, current, currentGoty,
          runnerUpCheckbox, winnerCheckbox, yearTextView);
    }
    // getResourceName renders the id as package:type/entry and throws Resources.NotFoundException
    // for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
