/*
 * Binds recycler_item_pie_chart, whose ConstraintLayout root holds a background View and a
 * PieChart from the MPAndroidChart library. inflate builds the tree unattached, optionally adds it
 * to the parent, and hands it to bind. bind looks up both children by ID and builds the binding
 * only when both are present, throwing an exception that names the missing ID otherwise.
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
import com.github.mikephil.charting.charts.PieChart;

public final class RecyclerItemPieChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final PieChart pieChart;

  private RecyclerItemPieChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundView, @NonNull PieChart pieChart) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.pieChart = pieChart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemPieChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemPieChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only; attaching is handled by the addView call
    // below.
    View root = inflater.inflate(R.layout.recycler_item_pie_chart, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemPieChartBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the missing view's ID.
    missingId: {
      id = R.id.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.pie_chart;
      // The result is typed as PieChart, so a view with this ID of another class fails with
      // ClassCastException rather than breaking to the error path.
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      return new RecyclerItemPieChartBinding((ConstraintLayout) rootView, backgroundView, pieChart);
    }
    // The numeric ID is converted to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
