/*
 * Wraps the circular game item layout so callers reach its cover and logo images as typed fields
 * instead of repeated lookups. Callers get an instance either by inflating the layout through an
 * inflate overload, which always ends in bind, or by passing an already inflated root straight to
 * bind. bind checks each required child in turn and throws naming the first one missing, so every
 * instance holds non-null views.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;

public final class RecyclerItemGameCircularWithLogoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView coverImageView;

  @NonNull
  public final ImageView logoImageView;

  private RecyclerItemGameCircularWithLogoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView coverImageView, @NonNull ImageView logoImageView) {
    this.rootView = rootView;
    this.coverImageView = coverImageView;
    this.logoImageView = logoImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemGameCircularWithLogoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemGameCircularWithLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // attaching. Attaching happens separately below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.recycler_item_game_circular_with_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemGameCircularWithLogoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried, so the
    // exception below names that view. For example, a missing logo leaves id at
    // R.id.logo_image_view.
    missingId: {
      id = R.id.cover_image_view;
      ImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.logo_image_view;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      // The supplied root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new RecyclerItemGameCircularWithLogoBinding((RelativeLayout) rootView, coverImageView,
          logoImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
