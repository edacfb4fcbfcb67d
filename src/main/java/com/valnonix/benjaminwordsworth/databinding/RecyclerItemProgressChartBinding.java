/*
 * Wraps the recycler_item_progress_chart layout, whose root is a ConstraintLayout, and exposes its
 * ProgressBarChartView child as chart. Both inflate overloads end in bind, which finds the chart
 * by ID or throws, so every instance holds a non-null chart.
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
import com.valnonix.benjaminwordsworth.area_x.charts.ProgressBarChartView;

public final class RecyclerItemProgressChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBarChartView chart;

  private RecyclerItemProgressChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBarChartView chart) {
    this.rootView = rootView;
    this.chart = chart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemProgressChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemProgressChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root rather than the
    // parent. The parent only supplies layout params, and addView attaches the root when asked.
    View root = inflater.inflate(R.layout.recycler_item_progress_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemProgressChartBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives lookup failure a single exit. A null lookup records the ID and
    // breaks out to the throw below, while success returns from inside the block.
    missingId: {
      ProgressBarChartView chart = (ProgressBarChartView) ViewBindings.findChildViewById(rootView, R.id.chart);
      if (chart == null) {
        id = R.id.chart;
        break missingId;
      }
      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new RecyclerItemProgressChartBinding((ConstraintLayout) rootView, chart);
    }
    // getResourceName turns the int ID into a name ending in id/chart, so the exception message
    // names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
