/*
 * Looks up the ten child views of the recycler_item_trophies_wrap layout by id and keeps them in
 * final fields. These are a title, a background view, and a text and icon pair for each of the
 * platinum, gold, silver and bronze entries. inflate turns the layout into a view tree and hands
 * its root to bind. bind searches for each child in a fixed order and builds the object only when
 * every one is present. getRoot returns the ConstraintLayout that bind was given.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;

public final class RecyclerItemTrophiesWrapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final TextView bronze;

  @NonNull
  public final ImageView bronzeIcon;

  @NonNull
  public final TextView gold;

  @NonNull
  public final ImageView goldIcon;

  @NonNull
  public final TextView platinum;

  @NonNull
  public final ImageView platinumIcon;

  @NonNull
  public final TextView silver;

  @NonNull
  public final ImageView silverIcon;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private RecyclerItemTrophiesWrapBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundView, @NonNull TextView bronze, @NonNull ImageView bronzeIcon,
      @NonNull TextView gold, @NonNull ImageView goldIcon, @NonNull TextView platinum,
      @NonNull ImageView platinumIcon, @NonNull TextView silver, @NonNull ImageView silverIcon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.bronze = bronze;
    this.bronzeIcon = bronzeIcon;
    this.gold = gold;
    this.goldIcon = goldIcon;
    this.platinum = platinum;
    this.platinumIcon = platinumIcon;
    this.silver = silver;
    this.silverIcon = silverIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemTrophiesWrapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemTrophiesWrapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asked to attach. An attaching inflate
    // returns the parent rather than the layout's root, so bind would search the wrong tree. Here
    // parent still supplies layout parameters, and the view is added in the next step.
    View root = inflater.inflate(R.layout.recycler_item_trophies_wrap, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemTrophiesWrapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching. A break out of the labelled block therefore
    // leaves the id of the first missing view. For example, if bronze_icon is absent,
    // background_view and bronze are found, id holds R.id.bronze_icon, and the exception below
    // names that resource.
    missingId: {
      id = R.id.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.bronze;
      TextView bronze = ViewBindings.findChildViewById(rootView, id);
      if (bronze == null) {
        break missingId;
      }

      id = R.id.bronze_icon;
      ImageView bronzeIcon = ViewBindings.findChildViewById(rootView, id);
      if (bronzeIcon == null) {
        break missingId;
      }

      id = R.id.gold;
      TextView gold = ViewBindings.findChildViewById(rootView, id);
      if (gold == null) {
        break missingId;
      }

      id = R.id.gold_icon;
      ImageView goldIcon = ViewBindings.findChildViewById(rootView, id);
      if (goldIcon == null) {
        break missingId;
      }

      id = R.id.platinum;
      TextView platinum = ViewBindings.findChildViewById(rootView, id);
      if (platinum == null) {
        break missingId;
      }

      id = R.id.platinum_icon;
      ImageView platinumIcon = ViewBindings.findChildViewById(rootView, id);
      if (platinumIcon == null) {
        break missingId;
      }

      id = R.id.silver;
      TextView silver = ViewBindings.findChildViewById(rootView, id);
      if (silver == null) {
        break missingId;
      }

      id = R.id.silver_icon;
      ImageView silverIcon = ViewBindings.findChildViewById(rootView, id);
      if (silverIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new RecyclerItemTrophiesWrapBinding((ConstraintLayout) rootView, backgroundView,
          bronze, bronzeIcon, gold, goldIcon, platinum, platinumIcon, silver, silverIcon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in NullPointerException instead of a null return, so no caller ever
    // holds a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
