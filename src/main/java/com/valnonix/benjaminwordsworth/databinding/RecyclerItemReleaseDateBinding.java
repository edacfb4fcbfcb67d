/*
 * Gives named access to the six children of the recycler_item_release_date layout, whose root is a
 * ConstraintLayout: a plain View, a CardView, the date TextView, two RelativeLayouts and an
 * ImageView. Both inflate overloads inflate that layout and pass the result to bind. bind resolves
 * each child by id in declaration order, then either builds the binding or throws naming the first
 * absent id.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;

/**
 * A ViewBinding implementation for layout file "recycler_item_release_date.xml"
 */
public final class RecyclerItemReleaseDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods, and any View subclass under
   * this id satisfies the lookup.
   */
  @NonNull
  public final View backgroundViewDate;

  @NonNull
  public final CardView cardViewDate;

  @NonNull
  public final TextView date;

  @NonNull
  public final RelativeLayout dateLayout;

  @NonNull
  public final RelativeLayout dateRelLayout;

  @NonNull
  public final ImageView platformImageView;

  private RecyclerItemReleaseDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundViewDate, @NonNull CardView cardViewDate, @NonNull TextView date,
      @NonNull RelativeLayout dateLayout, @NonNull RelativeLayout dateRelLayout,
      @NonNull ImageView platformImageView) {
    this.rootView = rootView;
    this.backgroundViewDate = backgroundViewDate;
    this.cardViewDate = cardViewDate;
    this.date = date;
    this.dateLayout = dateLayout;
    this.dateRelLayout = dateRelLayout;
    this.platformImageView = platformImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemReleaseDateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root, and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemReleaseDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false here and attachment, if requested, goes through addView. This
    // way bind always receives the inflated root rather than the parent that LayoutInflater would
    // return when attaching.
    View root = inflater.inflate(R.layout.recycler_item_release_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemReleaseDateBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so on any break id still names the view that was not
    // found. For example, a layout without date_layout fails with id equal to R.id.date_layout,
    // after the background, card and date views were found.
    missingId: {
      id = R.id.background_view_date;
      View backgroundViewDate = ViewBindings.findChildViewById(rootView, id);
      if (backgroundViewDate == null) {
        break missingId;
      }

      id = R.id.card_view_date;
      CardView cardViewDate = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDate == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_layout;
      RelativeLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.date_rel_layout;
      RelativeLayout dateRelLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateRelLayout == null) {
        break missingId;
      }

      id = R.id.platform_image_view;
      ImageView platformImageView = ViewBindings.findChildViewById(rootView, id);
      if (platformImageView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here rather than the
      // missing-view exception below.
      return new RecyclerItemReleaseDateBinding((ConstraintLayout) rootView, backgroundViewDate,
          cardViewDate, date, dateLayout, dateRelLayout, platformImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
