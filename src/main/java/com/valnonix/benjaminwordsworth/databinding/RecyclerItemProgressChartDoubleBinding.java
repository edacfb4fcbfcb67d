/*
 * Binds the recycler_item_progress_chart_double layout: a ConstraintLayout root with one
 * ProgressBarChartDoubleView child stored in chart. The inflate overloads create the layout and
 * pass it to bind. bind looks up the chart ID among the root's descendants and either builds the
 * binding or throws, so chart is never null on a returned instance.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;
import com.valnonix.benjaminwordsworth.area_x.charts.ProgressBarChartDoubleView;

public final class RecyclerItemProgressChartDoubleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBarChartDoubleView chart;

  private RecyclerItemProgressChartDoubleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBarChartDoubleView chart) {
    this.rootView = rootView;
    this.chart = chart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemProgressChartDoubleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemProgressChartDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps the return value the inflated root,
    // not the parent. The parent is used for layout params only.
    View root = inflater.inflate(R.layout.recycler_item_progress_chart_double, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemProgressChartDoubleBinding bind(@NonNull View rootView) {
    int id;
    // When the chart lookup returns null, its ID is saved and the break skips the constructor
    // call, landing on the throw. The block is left normally only through that break.
    missingId: {
      ProgressBarChartDoubleView chart = (ProgressBarChartDoubleView) ViewBindings.findChildViewById(rootView, R.id.chart);
      if (chart == null) {
        id = R.id.chart;
        break missingId;
      }
      // bind accepts any View, but this cast makes it fail with ClassCastException unless the root
      // is a ConstraintLayout.
      return new RecyclerItemProgressChartDoubleBinding((ConstraintLayout) rootView, chart);
    }
    // The int ID is resolved to its resource name, ending in id/chart, so the NullPointerException
    // text points at the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
