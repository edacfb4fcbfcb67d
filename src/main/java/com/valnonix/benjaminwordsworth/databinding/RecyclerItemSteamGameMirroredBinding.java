/*
 * Binds one row of the mirrored game layout, recycler_item_steam_game_mirrored. It exposes the
 * same five field names and types as RecyclerItemSteamGameBinding, but the two classes share no
 * type beyond ViewBinding, so code that fills both needs separate references. Inflate loads the
 * layout and calls bind. Bind finds each child by id under the root and throws a
 * NullPointerException naming the first one absent.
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

public final class RecyclerItemSteamGameMirroredBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView contentCardView;

  @NonNull
  public final ImageView coverImageView;

  @NonNull
  public final CardView imageCardView;

  /**
   * Declared as plain View, so the layout may use any view class for main_content_layout.
   */
  @NonNull
  public final View mainContentLayout;

  @NonNull
  public final TextView nameTextView;

  private RecyclerItemSteamGameMirroredBinding(@NonNull RelativeLayout rootView,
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
  public static RecyclerItemSteamGameMirroredBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload creates a row with no parent, so the root's layout attributes from the XML are
    // not applied by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemSteamGameMirroredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because that would make it return the parent instead
    // of the inflated row that bind needs.
    View root = inflater.inflate(R.layout.recycler_item_steam_game_mirrored, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemSteamGameMirroredBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Order matters only for the error: the first lookup that returns null breaks out with id
    // still set to that view's id. If cover_image_view and main_content_layout are both absent,
    // the message names cover_image_view.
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

      // All five children were found. The root must still be a RelativeLayout, or the cast throws
      // ClassCastException.
      return new RecyclerItemSteamGameMirroredBinding((RelativeLayout) rootView, contentCardView,
          coverImageView, imageCardView, mainContentLayout, nameTextView);
    }
    // The message carries the id's full resource name instead of its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
