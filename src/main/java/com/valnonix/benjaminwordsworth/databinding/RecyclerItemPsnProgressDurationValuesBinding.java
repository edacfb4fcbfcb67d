/*
 * Binds the eight child views of the recycler_item_psn_progress_duration_values layout into public
 * final fields. Both inflate overloads inflate the layout and delegate to bind, which resolves
 * each child by id in a fixed order and constructs the binding once all are present. If any is
 * absent, bind throws a NullPointerException naming the resource of the first one missing. The
 * root must be a ConstraintLayout for the final cast.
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

public final class RecyclerItemPsnProgressDurationValuesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView durationValue;

  @NonNull
  public final TextView first;

  @NonNull
  public final TextView firstValue;

  @NonNull
  public final TextView last;

  @NonNull
  public final TextView lastValue;

  /**
   * Held as a plain View, so any view class under padding_view is accepted.
   */
  @NonNull
  public final View paddingView;

  /**
   * Private; bind is its sole caller and passes only views it has found.
   */
  private RecyclerItemPsnProgressDurationValuesBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundView, @NonNull TextView duration, @NonNull TextView durationValue,
      @NonNull TextView first, @NonNull TextView firstValue, @NonNull TextView last,
      @NonNull TextView lastValue, @NonNull View paddingView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.duration = duration;
    this.durationValue = durationValue;
    this.first = first;
    this.firstValue = firstValue;
    this.last = last;
    this.lastValue = lastValue;
    this.paddingView = paddingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false), so the root is returned unattached.
   */
  @NonNull
  public static RecyclerItemPsnProgressDurationValuesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemPsnProgressDurationValuesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and makes it return the layout's root; the parent,
    // when given, supplies layout params only.
    View root = inflater.inflate(R.layout.recycler_item_psn_progress_duration_values, parent, false);
    // Manual attach; requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemPsnProgressDurationValuesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Trace: with background_view, duration and duration_value present and first missing, the
      // fourth check breaks with id equal to R.id.first, so the error names first and the last
      // four lookups are skipped.
      id = R.id.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.duration_value;
      TextView durationValue = ViewBindings.findChildViewById(rootView, id);
      if (durationValue == null) {
        break missingId;
      }

      id = R.id.first;
      TextView first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.first_value;
      TextView firstValue = ViewBindings.findChildViewById(rootView, id);
      if (firstValue == null) {
        break missingId;
      }

      id = R.id.last;
      TextView last = ViewBindings.findChildViewById(rootView, id);
      if (last == null) {
        break missingId;
      }

      id = R.id.last_value;
      TextView lastValue = ViewBindings.findChildViewById(rootView, id);
      if (lastValue == null) {
        break missingId;
      }

      id = R.id.padding_view;
      View paddingView = ViewBindings.findChildViewById(rootView, id);
      if (paddingView == null) {
        break missingId;
      }

      // All eight children are non-null here; the root cast can still throw ClassCastException if
      // the layout's root is another class.
      return new RecyclerItemPsnProgressDurationValuesBinding((ConstraintLayout) rootView,
          backgroundView, duration, durationValue, first, firstValue, last, lastValue, paddingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
