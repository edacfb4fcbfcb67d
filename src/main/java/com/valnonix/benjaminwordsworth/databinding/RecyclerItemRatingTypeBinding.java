/*
 * Holds typed references to the children of the recycler_item_rating_type layout: a CardView, a
 * LinearLayout, two TextViews and an ImageView, all under a RelativeLayout root. Callers can get
 * an instance in two ways. The inflate overloads build the view tree and end in bind, or an
 * already inflated view can go straight to bind. bind looks up each child by id and throws if any
 * is absent, so every public field of a built instance is non-null.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;

public final class RecyclerItemRatingTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView gameListCardView;

  @NonNull
  public final LinearLayout mainContentLayout;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ImageView typeImageView;

  @NonNull
  public final TextView valueTextView;

  private RecyclerItemRatingTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView gameListCardView, @NonNull LinearLayout mainContentLayout,
      @NonNull TextView nameTextView, @NonNull ImageView typeImageView,
      @NonNull TextView valueTextView) {
    this.rootView = rootView;
    this.gameListCardView = gameListCardView;
    this.mainContentLayout = mainContentLayout;
    this.nameTextView = nameTextView;
    this.typeImageView = typeImageView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemRatingTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemRatingTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use the parent's layout params
    // without adding the view. Attaching happens separately below, and needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_item_rating_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemRatingTypeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so a break from this labelled block leaves id
    // naming the first missing view in this order. The block returns only when all five views are
    // found.
    missingId: {
      id = R.id.game_list_card_view;
      CardView gameListCardView = ViewBindings.findChildViewById(rootView, id);
      if (gameListCardView == null) {
        break missingId;
      }

      id = R.id.main_content_layout;
      LinearLayout mainContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainContentLayout == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.type_image_view;
      ImageView typeImageView = ViewBindings.findChildViewById(rootView, id);
      if (typeImageView == null) {
        break missingId;
      }

      id = R.id.value_text_view;
      TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view whose root is another type throws
      // ClassCastException.
      return new RecyclerItemRatingTypeBinding((RelativeLayout) rootView, gameListCardView,
          mainContentLayout, nameTextView, typeImageView, valueTextView);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
