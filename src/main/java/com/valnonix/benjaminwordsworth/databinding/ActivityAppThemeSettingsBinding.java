/*
 * Gives typed access to the views of the activity_app_theme_settings layout, so callers avoid
 * repeated id lookups. Both inflate overloads build the view tree and pass it to bind. bind looks
 * up each required child by id and throws a NullPointerException that names the first one it
 * cannot find. The root view must itself be a ConstraintLayout, because bind casts it.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;

public final class ActivityAppThemeSettingsBinding implements ViewBinding {
  /**
   * This is the view given to bind, and it is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ConstraintLayout navBarLayout;

  @NonNull
  public final TextView navBarTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  /**
   * The constructor is private, so instances come only from bind or inflate, which pass it
   * non-null views.
   */
  private ActivityAppThemeSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout headerLayout, @NonNull ConstraintLayout navBarLayout,
      @NonNull TextView navBarTextView, @NonNull RecyclerView recyclerView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.navBarLayout = navBarLayout;
    this.navBarTextView = navBarTextView;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppThemeSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so no layout params from a parent are applied to
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppThemeSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here so that inflate returns the layout root itself; attaching is done by
    // hand below, and a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_app_theme_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppThemeSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // The lookups run in this fixed order, so when several views are missing, the error names
      // the first one in the sequence, header_layout before nav_bar_layout.
      id = R.id.header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.nav_bar_layout;
      ConstraintLayout navBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (navBarLayout == null) {
        break missingId;
      }

      id = R.id.nav_bar_text_view;
      TextView navBarTextView = ViewBindings.findChildViewById(rootView, id);
      if (navBarTextView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityAppThemeSettingsBinding((ConstraintLayout) rootView, headerLayout,
          navBarLayout, navBarTextView, recyclerView, textView);
    }
    // getResourceName gives "package:type/entry", e.g.
    // "com.valnonix.benjaminwordsworth:id/header_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
