/*
 * Gives typed access to the views of the recycler_item_platform_icon_circular layout, whose root
 * is a RelativeLayout. Both inflate overloads build the layout and pass its root to bind. bind
 * finds the three child views by id and creates the binding. getRoot returns that root for use as
 * the item view. If any lookup fails, bind throws before construction, so a returned binding never
 * holds a null view.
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

public final class RecyclerItemPlatformIconCircularBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView platformIconImageView;

  private RecyclerItemPlatformIconCircularBinding(@NonNull RelativeLayout rootView,
      @NonNull View backgroundView, @NonNull CardView cardView,
      @NonNull ImageView platformIconImageView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.cardView = cardView;
    this.platformIconImageView = platformIconImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemPlatformIconCircularBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a standalone item with no parent, so no container supplies layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemPlatformIconCircularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the layout's own root instead of parent, yet
    // parent still supplies layout parameters; attaching is done by hand below.
    View root = inflater.inflate(R.layout.recycler_item_platform_icon_circular, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemPlatformIconCircularBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error can name the missing view.
    int id;
    // Any missing view breaks out of this labelled block with id still set to the id being sought;
    // only a complete set of views reaches the return inside it.
    missingId: {
      id = R.id.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.platform_icon_image_view;
      ImageView platformIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (platformIconImageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new RecyclerItemPlatformIconCircularBinding((RelativeLayout) rootView, backgroundView,
          cardView, platformIconImageView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing
    // card_view appears in the message by name instead of as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
