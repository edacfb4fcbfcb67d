/*
 * Binds one inflated row layout to typed references for its background view, icon card and image,
 * and three text views, so callers reach them without repeated lookups. Either inflate builds the
 * view tree and hands it to bind, or a caller passes an already inflated root straight to bind.
 * bind resolves every child by id and throws if any is absent, so a constructed instance always
 * holds all six non-null references.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;

public final class RecyclerItemPsnTrophyHorizontalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final TextView detail;

  @NonNull
  public final CardView iconCardView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView title;

  /**
   * Private so that instances come only from bind, which has already checked each view for null.
   */
  private RecyclerItemPsnTrophyHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundView, @NonNull TextView detail, @NonNull CardView iconCardView,
      @NonNull ImageView iconImageView, @NonNull TextView name, @NonNull TextView title) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.detail = detail;
    this.iconCardView = iconCardView;
    this.iconImageView = iconImageView;
    this.name = name;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemPsnTrophyHorizontalBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root are not turned into layout
    // params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemPsnTrophyHorizontalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout params;
    // attaching is done by hand below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.recycler_item_psn_trophy_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemPsnTrophyHorizontalBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id of
    // the lookup that returned null, which the error message then names.
    int id;
    missingId: {
      id = R.id.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.icon_card_view;
      CardView iconCardView = ViewBindings.findChildViewById(rootView, id);
      if (iconCardView == null) {
        break missingId;
      }

      id = R.id.icon_image_view;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, so a root of another type fails here with a
      // ClassCastException even when every child was found.
      return new RecyclerItemPsnTrophyHorizontalBinding((ConstraintLayout) rootView, backgroundView,
          detail, iconCardView, iconImageView, name, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
