/*
 * View binding for recycler_item_line_chart, a ConstraintLayout root with a background view and a
 * LineChart from the MPAndroidChart library. inflate inflates detached, attaches when asked and
 * calls bind, which looks both children up by id in a fixed order.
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
import com.github.mikephil.charting.charts.LineChart;

public final class RecyclerItemLineChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final LineChart chart;

  private RecyclerItemLineChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundView, @NonNull LineChart chart) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.chart = chart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemLineChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemLineChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so bind gets the item root; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.recycler_item_line_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemLineChartBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run background first, then chart; the first one missing breaks out with its id, so
    // only that view is named in the exception.
    missingId: {
      id = R.id.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.chart;
      // The result is typed as LineChart by inference, so a view of another class under this id
      // would fail the cast.
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      return new RecyclerItemLineChartBinding((ConstraintLayout) rootView, backgroundView, chart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
