/*
 * Holds the six required child views of a header row rooted in a RelativeLayout: two image views,
 * a card, and three text views. inflate builds the tree and passes it to bind, which checks each
 * id in order and builds the object through the private constructor. If any view is missing, bind
 * throws instead of returning a partly filled binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;

/**
 * Built only by bind, so all six fields are non-null whenever an instance exists.
 */
public final class RecyclerItemPsnGroupHeaderCompareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView coverImageView;

  @NonNull
  public final ImageView groupIconImageView;

  @NonNull
  public final TextView groupNameTextView;

  @NonNull
  public final CardView imageCardView;

  @NonNull
  public final TextView leftPercentage;

  @NonNull
  public final TextView rightPercentage;

  /**
   * Plain assignment of the views bind found; the argument order matches the lookup order in bind.
   */
  private RecyclerItemPsnGroupHeaderCompareBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView coverImageView, @NonNull ImageView groupIconImageView,
      @NonNull TextView groupNameTextView, @NonNull CardView imageCardView,
      @NonNull TextView leftPercentage, @NonNull TextView rightPercentage) {
    this.rootView = rootView;
    this.coverImageView = coverImageView;
    this.groupIconImageView = groupIconImageView;
    this.groupNameTextView = groupNameTextView;
    this.imageCardView = imageCardView;
    this.leftPercentage = leftPercentage;
    this.rightPercentage = rightPercentage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemPsnGroupHeaderCompareBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemPsnGroupHeaderCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching happens through addView and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_item_psn_group_header_compare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemPsnGroupHeaderCompareBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cover_image_view;
      ImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.group_icon_image_view;
      ImageView groupIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (groupIconImageView == null) {
        break missingId;
      }

      id = R.id.group_name_text_view;
      TextView groupNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (groupNameTextView == null) {
        break missingId;
      }

      id = R.id.image_card_view;
      CardView imageCardView = ViewBindings.findChildViewById(rootView, id);
      if (imageCardView == null) {
        break missingId;
      }

      id = R.id.left_percentage;
      TextView leftPercentage = ViewBindings.findChildViewById(rootView, id);
      if (leftPercentage == null) {
        break missingId;
      }

      id = R.id.right_percentage;
      TextView rightPercentage = ViewBindings.findChildViewById(rootView, id);
      if (rightPercentage == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all six lookups succeed.
      return new RecyclerItemPsnGroupHeaderCompareBinding((RelativeLayout) rootView, coverImageView,
          groupIconImageView, groupNameTextView, imageCardView, leftPercentage, rightPercentage);
    }
    // Converts the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
