/*
 * Binds the recycler_item_stats_totals layout to an object exposing nine views: three
 * ConstraintLayout sections (left, middle, right) and six text views in title/total pairs for
 * franchises, games and gamesNot. inflate creates the view tree through
 * ViewDataBinding.inflateInternal, and bind wraps an existing tree through ViewDataBinding.bind.
 * Both are tied to this layout id. Overloads without a component argument use DataBindingUtil's
 * default component.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valnonix.benjaminwordsworth.R;

public abstract class RecyclerItemStatsTotalsBinding extends ViewDataBinding {
  /**
   * The text views come in title/total pairs, one pair per statistic: franchises, games and
   * gamesNot.
   */
  @NonNull
  public final TextView franchisesTitle;

  @NonNull
  public final TextView franchisesTotal;

  @NonNull
  public final TextView gamesNotTitle;

  @NonNull
  public final TextView gamesNotTotal;

  @NonNull
  public final TextView gamesTitle;

  @NonNull
  public final TextView gamesTotal;

  /**
   * The left, middle and right sections are exposed as their own views, separate from the text
   * views.
   */
  @NonNull
  public final ConstraintLayout leftLayout;

  @NonNull
  public final ConstraintLayout middleLayout;

  @NonNull
  public final ConstraintLayout rightLayout;

  /**
   * All nine views are passed in and stored in fields that cannot be reassigned. Only the first
   * three arguments go to ViewDataBinding.
   */
  protected RecyclerItemStatsTotalsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView franchisesTitle, TextView franchisesTotal,
      TextView gamesNotTitle, TextView gamesNotTotal, TextView gamesTitle, TextView gamesTotal,
      ConstraintLayout leftLayout, ConstraintLayout middleLayout, ConstraintLayout rightLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.franchisesTitle = franchisesTitle;
    this.franchisesTotal = franchisesTotal;
    this.gamesNotTitle = gamesNotTitle;
    this.gamesNotTotal = gamesNotTotal;
    this.gamesTitle = gamesTitle;
    this.gamesTotal = gamesTotal;
    this.leftLayout = leftLayout;
    this.middleLayout = middleLayout;
    this.rightLayout = rightLayout;
  }

  @NonNull
  public static RecyclerItemStatsTotalsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, like every other overload without one.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemStatsTotalsBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Inflated with no parent and not attached, so the caller adds getRoot() where it belongs.
    return ViewDataBinding.<RecyclerItemStatsTotalsBinding>inflateInternal(inflater, R.layout.recycler_item_stats_totals, null, false, component);
  }

  @NonNull
  public static RecyclerItemStatsTotalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemStatsTotalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    // A non-null root is used while inflating, and attachToRoot decides whether the view is also
    // added to it.
    return ViewDataBinding.<RecyclerItemStatsTotalsBinding>inflateInternal(inflater, R.layout.recycler_item_stats_totals, root, attachToRoot, component);
  }

  public static RecyclerItemStatsTotalsBinding bind(@NonNull View view) {
    // Uses the default component, so this matches calling the two-argument bind with
    // DataBindingUtil.getDefaultComponent().
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemStatsTotalsBinding bind(@NonNull View view, Object component) {
    // The library lookup is keyed on recycler_item_stats_totals, so the view should be the root of
    // that layout.
    return (RecyclerItemStatsTotalsBinding)bind(component, view, R.layout.recycler_item_stats_totals);
  }
}
