/*
 * Wraps the fragment_landing layout, a ConstraintLayout root holding login and setup buttons and a
 * title logo image. inflate creates the layout and passes its root to bind, and bind can also be
 * applied to an existing tree. bind looks up the three children in order and throws
 * NullPointerException naming the first one absent. Only after all are found does it cast the root
 * and build the immutable binding.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;

public final class FragmentLandingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final Button setupButton;

  @NonNull
  public final ImageView titleLogo;

  private FragmentLandingBinding(@NonNull ConstraintLayout rootView, @NonNull Button loginButton,
      @NonNull Button setupButton, @NonNull ImageView titleLogo) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.setupButton = setupButton;
    this.titleLogo = titleLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the parent's layout parameters
    // but leaves attaching to the flag. A true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLandingBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it still names the missing view. For
    // example, with login_button present and setup_button absent, setup_button is reported and
    // title_logo is never searched.
    missingId: {
      id = R.id.login_button;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.setup_button;
      Button setupButton = ViewBindings.findChildViewById(rootView, id);
      if (setupButton == null) {
        break missingId;
      }

      id = R.id.title_logo;
      // The generic lookup casts to ImageView at this assignment, so a view with this ID of
      // another type throws ClassCastException.
      ImageView titleLogo = ViewBindings.findChildViewById(rootView, id);
      if (titleLogo == null) {
        break missingId;
      }

      // The root is cast, not searched for, because the child lookup does not return the root. A
      // root that is not a ConstraintLayout throws ClassCastException here.
      return new FragmentLandingBinding((ConstraintLayout) rootView, loginButton, setupButton,
          titleLogo);
    }
    // Converts the numeric ID into its package:id/name form so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
