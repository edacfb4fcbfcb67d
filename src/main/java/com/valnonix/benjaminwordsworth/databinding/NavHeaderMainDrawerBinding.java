/*
 * Binds nav_header_main_drawer, a LinearLayout root with eight named children, to typed fields.
 * The children are areaX, areaXIcon, a RelativeLayout areaXLoginButton, areaXLoginTextView,
 * discord, discordLayout, discordTitle and gameServiceLayout. inflate builds the tree and hands it
 * to bind, which finds the children one at a time in that order. It throws a NullPointerException
 * naming the first one not found. Only bind calls the private constructor, so all nine references
 * are non-null and fixed once a binding exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;

public final class NavHeaderMainDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView areaX;

  @NonNull
  public final ImageView areaXIcon;

  @NonNull
  public final RelativeLayout areaXLoginButton;

  @NonNull
  public final TextView areaXLoginTextView;

  @NonNull
  public final TextView discord;

  @NonNull
  public final LinearLayout discordLayout;

  @NonNull
  public final TextView discordTitle;

  @NonNull
  public final LinearLayout gameServiceLayout;

  private NavHeaderMainDrawerBinding(@NonNull LinearLayout rootView, @NonNull TextView areaX,
      @NonNull ImageView areaXIcon, @NonNull RelativeLayout areaXLoginButton,
      @NonNull TextView areaXLoginTextView, @NonNull TextView discord,
      @NonNull LinearLayout discordLayout, @NonNull TextView discordTitle,
      @NonNull LinearLayout gameServiceLayout) {
    this.rootView = rootView;
    this.areaX = areaX;
    this.areaXIcon = areaXIcon;
    this.areaXLoginButton = areaXLoginButton;
    this.areaXLoginTextView = areaXLoginTextView;
    this.discord = discord;
    this.discordLayout = discordLayout;
    this.discordTitle = discordTitle;
    this.gameServiceLayout = gameServiceLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into layout params, and the
    // caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so the inflater returns this layout's LinearLayout rather than
    // parent. The root is attached by hand when attachToParent is true.
    View root = inflater.inflate(R.layout.nav_header_main_drawer, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainDrawerBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.area_x;
      TextView areaX = ViewBindings.findChildViewById(rootView, id);
      if (areaX == null) {
        break missingId;
      }

      id = R.id.area_x_icon;
      ImageView areaXIcon = ViewBindings.findChildViewById(rootView, id);
      if (areaXIcon == null) {
        break missingId;
      }

      // areaXLoginButton is a RelativeLayout, not a Button. If the view under this id is of
      // another class, the generic result fails with a ClassCastException at this assignment
      // rather than taking the null path.
      id = R.id.area_x_login_button;
      RelativeLayout areaXLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (areaXLoginButton == null) {
        break missingId;
      }

      id = R.id.area_x_login_text_view;
      TextView areaXLoginTextView = ViewBindings.findChildViewById(rootView, id);
      if (areaXLoginTextView == null) {
        break missingId;
      }

      id = R.id.discord;
      TextView discord = ViewBindings.findChildViewById(rootView, id);
      if (discord == null) {
        break missingId;
      }

      id = R.id.discord_layout;
      LinearLayout discordLayout = ViewBindings.findChildViewById(rootView, id);
      if (discordLayout == null) {
        break missingId;
      }

      id = R.id.discord_title;
      TextView discordTitle = ViewBindings.findChildViewById(rootView, id);
      if (discordTitle == null) {
        break missingId;
      }

      id = R.id.game_service_layout;
      LinearLayout gameServiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameServiceLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new NavHeaderMainDrawerBinding((LinearLayout) rootView, areaX, areaXIcon,
          areaXLoginButton, areaXLoginTextView, discord, discordLayout, discordTitle,
          gameServiceLayout);
    }
    // getResourceName turns the int id into a package:type/name string for the message. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
