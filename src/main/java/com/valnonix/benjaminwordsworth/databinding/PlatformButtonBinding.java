/*
 * Gives typed access to the views of the platform_button layout, which is a RelativeLayout root
 * holding one Button and one ImageView. Both inflate overloads inflate the layout and hand the
 * root to bind. bind looks up each required child by ID and builds the binding only when both are
 * found. If either child is absent, bind throws a NullPointerException that names the missing ID,
 * so no binding is ever returned with a null field.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;

public final class PlatformButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button platformButtonButton;

  @NonNull
  public final ImageView platformButtonImageView;

  private PlatformButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull Button platformButtonButton, @NonNull ImageView platformButtonImageView) {
    this.rootView = rootView;
    this.platformButtonButton = platformButtonButton;
    this.platformButtonImageView = platformButtonImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind needs; attaching is
    // then done by hand below.
    View root = inflater.inflate(R.layout.platform_button, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformButtonBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before the null test, so after a break id holds the missing
    // view's ID for the error message.
    missingId: {
      id = R.id.platform_button_button;
      Button platformButtonButton = ViewBindings.findChildViewById(rootView, id);
      if (platformButtonButton == null) {
        break missingId;
      }

      id = R.id.platform_button_image_view;
      ImageView platformButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (platformButtonImageView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new PlatformButtonBinding((RelativeLayout) rootView, platformButtonButton,
          platformButtonImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
