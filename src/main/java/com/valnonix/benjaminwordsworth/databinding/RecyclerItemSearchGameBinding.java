/*
 * Gives typed access to the recycler_item_search_game layout: a ConstraintLayout root holding a
 * rounded cover image, a selected icon and a text view. Every path to an instance goes through
 * bind, which finds the three views by id in a fixed order. Binding succeeds only when all three
 * are present. Otherwise a NullPointerException names the first missing one.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class RecyclerItemSearchGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final ImageView selectedIcon;

  @NonNull
  public final TextView textView;

  /**
   * Private, so every field is guaranteed non-null once an instance exists.
   */
  private RecyclerItemSearchGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView coverImage, @NonNull ImageView selectedIcon,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.selectedIcon = selectedIcon;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemSearchGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemSearchGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and done by hand below, so parent can still be used during inflation
    // when the caller keeps the view detached. A null parent with attachToParent true would fail
    // at addView.
    View root = inflater.inflate(R.layout.recycler_item_search_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemSearchGameBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report which one is missing.
    int id;
    // Lookups run in the order cover image, selected icon, text view. The first null stops the
    // rest, so if both selected_icon and text_view are absent, only selected_icon is named.
    missingId: {
      id = R.id.cover_image;
      // If the view with this id is not a RoundedImageView, the cast throws ClassCastException
      // instead of taking the missing-view path.
      RoundedImageView coverImage = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.selected_icon;
      ImageView selectedIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout.
      return new RecyclerItemSearchGameBinding((ConstraintLayout) rootView, coverImage,
          selectedIcon, textView);
    }
    // For example, a missing text view yields the message "Missing required view with ID: "
    // followed by text_view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
