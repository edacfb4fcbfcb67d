/*
 * Wraps the shadowed cover item layout, whose root is a CardView holding a completed icon, an edit
 * layout and a cover image. The inflate overloads create the view and call bind. bind treats the
 * root itself as the card view and then looks up the three children in order, throwing with the id
 * of the first one it cannot find. The resulting instance exposes the root twice, once through
 * getRoot and once as cardView.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;

public final class RecyclerItemGameCoverShadowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the same object as rootView, since bind takes it from the root rather than from a child
   * lookup.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView completedIcon;

  @NonNull
  public final RelativeLayout editLayout;

  @NonNull
  public final ImageView gameCoverImageView;

  private RecyclerItemGameCoverShadowBinding(@NonNull CardView rootView,
      @NonNull CardView cardView, @NonNull ImageView completedIcon,
      @NonNull RelativeLayout editLayout, @NonNull ImageView gameCoverImageView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.completedIcon = completedIcon;
    this.editLayout = editLayout;
    this.gameCoverImageView = gameCoverImageView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemGameCoverShadowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the card is inflated detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemGameCoverShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. attachToParent true adds the root below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.recycler_item_game_cover_shadow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemGameCoverShadowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a CardView throws
      // ClassCastException, not the missing-id exception.
      CardView cardView = (CardView) rootView;

      // The children are checked as completed icon, edit layout, cover image, and the first one
      // missing is the one reported.
      id = R.id.completed_icon;
      ImageView completedIcon = ViewBindings.findChildViewById(rootView, id);
      if (completedIcon == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      RelativeLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.game_cover_image_view;
      ImageView gameCoverImageView = ViewBindings.findChildViewById(rootView, id);
      if (gameCoverImageView == null) {
        break missingId;
      }

      // The same CardView is passed as both rootView and cardView.
      return new RecyclerItemGameCoverShadowBinding((CardView) rootView, cardView, completedIcon,
          editLayout, gameCoverImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
