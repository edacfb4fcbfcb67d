/*
 * Wraps the unranked game list row layout, exposing its background, rounded cover and title over a
 * ConstraintLayout root. It has none of the group icon or side views that the ranked row binding
 * has, so only three lookups are needed. The inflate overloads build the row and pass it to bind,
 * which checks those three children and throws naming the first one missing. Any instance returned
 * therefore has all three views non-null.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class RecyclerItemGameListUnrankedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout child distinct from the root, found by its own id.
   */
  @NonNull
  public final ConstraintLayout backgroundView;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final TextView titleTextView;

  private RecyclerItemGameListUnrankedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backgroundView, @NonNull RoundedImageView coverImage,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.coverImage = coverImage;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemGameListUnrankedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the row is inflated detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemGameListUnrankedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params during inflation. attachToParent true then calls
    // parent.addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.recycler_item_game_list_unranked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemGameListUnrankedBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is background, cover, title. If several are missing, the exception names
    // the earliest one, since id keeps the value from the failed lookup.
    missingId: {
      id = R.id.background_view;
      ConstraintLayout backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.cover_image;
      RoundedImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a ConstraintLayout, even when all
      // three children were found.
      return new RecyclerItemGameListUnrankedBinding((ConstraintLayout) rootView, backgroundView,
          coverImage, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
