/*
 * Binds nav_game_service_view to typed public fields: its LinearLayout root, avatar and icon
 * images, a CardView, and two text views for a login button and a username. inflate builds the
 * tree and passes its root to bind. bind resolves each of the five children under that root and
 * throws a NullPointerException naming the first one absent. The private constructor means every
 * instance comes from bind with all six references set, and none of them change afterwards.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;

public final class NavGameServiceViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView gameServiceIcon;

  @NonNull
  public final TextView gameServiceLoginButton;

  @NonNull
  public final TextView gameServiceUsername;

  private NavGameServiceViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull CardView cardView, @NonNull ImageView gameServiceIcon,
      @NonNull TextView gameServiceLoginButton, @NonNull TextView gameServiceUsername) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.cardView = cardView;
    this.gameServiceIcon = gameServiceIcon;
    this.gameServiceLoginButton = gameServiceLoginButton;
    this.gameServiceUsername = gameServiceUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout cast in bind, so callers can work with its children or orientation
    // without a cast.
    return rootView;
  }

  @NonNull
  public static NavGameServiceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavGameServiceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_game_service_view, parent, false);
    // Reached only when attachToParent is true, and a null parent here throws. Adding after
    // inflating with false keeps the inflated LinearLayout as the root for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavGameServiceViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups follow this order, so avatar is reported before card_view when both are missing.
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.game_service_icon;
      ImageView gameServiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameServiceIcon == null) {
        break missingId;
      }

      id = R.id.game_service_login_button;
      TextView gameServiceLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (gameServiceLoginButton == null) {
        break missingId;
      }

      id = R.id.game_service_username;
      TextView gameServiceUsername = ViewBindings.findChildViewById(rootView, id);
      if (gameServiceUsername == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new NavGameServiceViewBinding((LinearLayout) rootView, avatar, cardView,
          gameServiceIcon, gameServiceLoginButton, gameServiceUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
