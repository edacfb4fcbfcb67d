/*
 * Wraps the ranked game list row layout, giving typed access to its background, rounded cover,
 * group icon, side area with two labels, and title. Callers either inflate the row through an
 * inflate overload, which hands the root to bind, or bind an existing root directly. bind looks up
 * all seven children in a fixed order and throws naming the first missing one. A returned instance
 * therefore always holds every view non-null, with a ConstraintLayout as its root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class RecyclerItemGameListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The background is itself a ConstraintLayout found as a child, separate from the root
   * ConstraintLayout held in rootView.
   */
  @NonNull
  public final ConstraintLayout backgroundView;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final ImageView groupIconImageView;

  /**
   * Container for the side labels. It is exposed on its own so callers can handle the whole side
   * area, not just its text views.
   */
  @NonNull
  public final RelativeLayout sideLayout;

  @NonNull
  public final TextView sideTextView;

  @NonNull
  public final TextView sideTopTextView;

  @NonNull
  public final TextView titleTextView;

  private RecyclerItemGameListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backgroundView, @NonNull RoundedImageView coverImage,
      @NonNull ImageView groupIconImageView, @NonNull RelativeLayout sideLayout,
      @NonNull TextView sideTextView, @NonNull TextView sideTopTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.coverImage = coverImage;
    this.groupIconImageView = groupIconImageView;
    this.sideLayout = sideLayout;
    this.sideTextView = sideTextView;
    this.sideTopTextView = sideTopTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemGameListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the row itself. When attachToParent is true, parent.addView
    // below does that, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.recycler_item_game_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemGameListBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run as background, cover, group icon, side layout, side text, side top text,
    // title. For example, if only the side text and the title are absent, the error names
    // side_text_view, because id holds it when the block exits.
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

      id = R.id.group_icon_image_view;
      ImageView groupIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (groupIconImageView == null) {
        break missingId;
      }

      id = R.id.side_layout;
      RelativeLayout sideLayout = ViewBindings.findChildViewById(rootView, id);
      if (sideLayout == null) {
        break missingId;
      }

      id = R.id.side_text_view;
      TextView sideTextView = ViewBindings.findChildViewById(rootView, id);
      if (sideTextView == null) {
        break missingId;
      }

      id = R.id.side_top_text_view;
      TextView sideTopTextView = ViewBindings.findChildViewById(rootView, id);
      if (sideTopTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The supplied root must be a ConstraintLayout, otherwise this cast throws
      // ClassCastException after all seven lookups have passed.
      return new RecyclerItemGameListBinding((ConstraintLayout) rootView, backgroundView,
          coverImage, groupIconImageView, sideLayout, sideTextView, sideTopTextView,
          titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
