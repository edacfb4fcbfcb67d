/*
 * Wraps one inflated recycler_item_game_service row with view binding. It keeps a circular avatar
 * image, an icon, two text views and a RelativeLayout holding user details. inflate builds the row
 * and hands it to bind. bind finds the five children in order and either returns the filled
 * binding or throws a NullPointerException naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RecyclerItemGameServiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView gameServiceAvatar;

  @NonNull
  public final ImageView gameServiceIcon;

  @NonNull
  public final TextView gameServiceName;

  @NonNull
  public final TextView gameServiceUsername;

  @NonNull
  public final RelativeLayout userDetailsLayout;

  /**
   * All five arguments come from bind after null checks, so the public fields need no null guards.
   */
  private RecyclerItemGameServiceBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView gameServiceAvatar, @NonNull ImageView gameServiceIcon,
      @NonNull TextView gameServiceName, @NonNull TextView gameServiceUsername,
      @NonNull RelativeLayout userDetailsLayout) {
    this.rootView = rootView;
    this.gameServiceAvatar = gameServiceAvatar;
    this.gameServiceIcon = gameServiceIcon;
    this.gameServiceName = gameServiceName;
    this.gameServiceUsername = gameServiceUsername;
    this.userDetailsLayout = userDetailsLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemGameServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemGameServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last inflate argument is false even when attachToParent is true, because attaching there
    // would make inflate return the parent instead of the row. The row is added with addView
    // instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_item_game_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemGameServiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.game_service_avatar;
      // The avatar is looked up as a CircleImageView, so a view with this id of another class
      // fails the typed assignment with ClassCastException.
      CircleImageView gameServiceAvatar = ViewBindings.findChildViewById(rootView, id);
      if (gameServiceAvatar == null) {
        break missingId;
      }

      id = R.id.game_service_icon;
      ImageView gameServiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameServiceIcon == null) {
        break missingId;
      }

      id = R.id.game_service_name;
      TextView gameServiceName = ViewBindings.findChildViewById(rootView, id);
      if (gameServiceName == null) {
        break missingId;
      }

      id = R.id.game_service_username;
      TextView gameServiceUsername = ViewBindings.findChildViewById(rootView, id);
      if (gameServiceUsername == null) {
        break missingId;
      }

      id = R.id.user_details_layout;
      RelativeLayout userDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (userDetailsLayout == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout, so a different root type throws here after every
      // lookup succeeded.
      return new RecyclerItemGameServiceBinding((RelativeLayout) rootView, gameServiceAvatar,
          gameServiceIcon, gameServiceName, gameServiceUsername, userDetailsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
