/*
 * Binds one game list row. A view inflated from recycler_item_steam_game is searched for five
 * children by id, and the results are stored as public final fields next to a private
 * RelativeLayout root. Both inflate overloads end in bind, so a row obtained either way has passed
 * the same checks. Bind throws a NullPointerException naming the first child it could not find.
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

public final class RecyclerItemSteamGameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView contentCardView;

  @NonNull
  public final ImageView coverImageView;

  @NonNull
  public final CardView imageCardView;

  /**
   * This field is typed only as View, so the lookup accepts any widget class placed under
   * main_content_layout.
   */
  @NonNull
  public final View mainContentLayout;

  @NonNull
  public final TextView nameTextView;

  private RecyclerItemSteamGameBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView contentCardView, @NonNull ImageView coverImageView,
      @NonNull CardView imageCardView, @NonNull View mainContentLayout,
      @NonNull TextView nameTextView) {
    this.rootView = rootView;
    this.contentCardView = contentCardView;
    this.coverImageView = coverImageView;
    this.imageCardView = imageCardView;
    this.mainContentLayout = mainContentLayout;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemSteamGameBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes are not turned into layout parameters, so
    // the caller must supply them when adding the row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemSteamGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the row itself. Attaching, if requested, is
    // done manually on the next line.
    View root = inflater.inflate(R.layout.recycler_item_steam_game, parent, false);
    if (attachToParent) {
      // This step needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemSteamGameBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The five lookups run in a fixed order, and the first null breaks out with id still naming
    // that view. For example, if image_card_view and name_text_view are both absent, only
    // image_card_view is reported.
    missingId: {
      id = R.id.content_card_view;
      CardView contentCardView = ViewBindings.findChildViewById(rootView, id);
      if (contentCardView == null) {
        break missingId;
      }

      id = R.id.cover_image_view;
      ImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.image_card_view;
      CardView imageCardView = ViewBindings.findChildViewById(rootView, id);
      if (imageCardView == null) {
        break missingId;
      }

      id = R.id.main_content_layout;
      View mainContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainContentLayout == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // The cast assumes the layout's outermost view is a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new RecyclerItemSteamGameBinding((RelativeLayout) rootView, contentCardView,
          coverImageView, imageCardView, mainContentLayout, nameTextView);
    }
    // getResourceName gives the package:type/entry form of the absent id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
