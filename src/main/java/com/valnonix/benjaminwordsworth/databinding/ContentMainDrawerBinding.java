/*
 * Holds direct references to the children of the content_main_drawer layout, so callers can reach
 * the bottom navigation view and the layout containers without repeated lookups. A caller either
 * inflates the layout through an inflate overload, which always ends in bind, or passes an
 * existing view straight to bind. bind looks up each required child by id in a fixed order, then
 * either builds the holder or throws an exception that names the first id it could not find. The
 * root must be a ConstraintLayout, because it is cast both for getRoot and for the
 * constraintLayout field.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ContentMainDrawerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RelativeLayout fragmentLayout;

  @NonNull
  public final RelativeLayout friendsLayout;

  @NonNull
  public final RelativeLayout gamesLayout;

  @NonNull
  public final RelativeLayout homeFragmentLayout;

  @NonNull
  public final RelativeLayout modalFragmentLayout;

  @NonNull
  public final RelativeLayout profileLayout;

  @NonNull
  public final RelativeLayout searchFragmentLayout;

  private ContentMainDrawerBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavView, @NonNull ConstraintLayout constraintLayout,
      @NonNull RelativeLayout fragmentLayout, @NonNull RelativeLayout friendsLayout,
      @NonNull RelativeLayout gamesLayout, @NonNull RelativeLayout homeFragmentLayout,
      @NonNull RelativeLayout modalFragmentLayout, @NonNull RelativeLayout profileLayout,
      @NonNull RelativeLayout searchFragmentLayout) {
    this.rootView = rootView;
    this.bottomNavView = bottomNavView;
    this.constraintLayout = constraintLayout;
    this.fragmentLayout = fragmentLayout;
    this.friendsLayout = friendsLayout;
    this.gamesLayout = gamesLayout;
    this.homeFragmentLayout = homeFragmentLayout;
    this.modalFragmentLayout = modalFragmentLayout;
    this.profileLayout = profileLayout;
    this.searchFragmentLayout = searchFragmentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent, so the inflated root gets no layout params from a
   * container and is not attached anywhere.
   */
  @NonNull
  public static ContentMainDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the root can be added explicitly below; a non-null parent
    // still supplies the layout params. When attachToParent is true, parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.content_main_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainDrawerBinding bind(@NonNull View rootView) {
    // On any missing child, break out with its id to report it.
    int id;
    // findChildViewById searches the root's descendants, and the ids are checked in declaration
    // order. For example, if both fragment_layout and games_layout are absent, the message names
    // fragment_layout, because that check comes first.
    missingId: {
      id = R.id.bottom_nav_view;
      BottomNavigationView bottomNavView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavView == null) {
        break missingId;
      }

      // This field is the root itself rather than a looked-up child, so getRoot() and
      // constraintLayout return the same object. The cast throws ClassCastException if the root is
      // any other view type.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.fragment_layout;
      RelativeLayout fragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLayout == null) {
        break missingId;
      }

      id = R.id.friends_layout;
      RelativeLayout friendsLayout = ViewBindings.findChildViewById(rootView, id);
      if (friendsLayout == null) {
        break missingId;
      }

      id = R.id.games_layout;
      RelativeLayout gamesLayout = ViewBindings.findChildViewById(rootView, id);
      if (gamesLayout == null) {
        break missingId;
      }

      id = R.id.home_fragment_layout;
      RelativeLayout homeFragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeFragmentLayout == null) {
        break missingId;
      }

      id = R.id.modal_fragment_layout;
      RelativeLayout modalFragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (modalFragmentLayout == null) {
        break missingId;
      }

      id = R.id.profile_layout;
      RelativeLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.search_fragment_layout;
      RelativeLayout searchFragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchFragmentLayout == null) {
        break missingId;
      }

      return new ContentMainDrawerBinding((ConstraintLayout) rootView, bottomNavView,
          constraintLayout, fragmentLayout, friendsLayout, gamesLayout, homeFragmentLayout,
          modalFragmentLayout, profileLayout, searchFragmentLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message, and it throws Resources.NotFoundException if the id
    // is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
