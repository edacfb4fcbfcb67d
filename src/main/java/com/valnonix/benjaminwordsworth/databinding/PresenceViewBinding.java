/*
 * Wraps the presence_view layout: a RelativeLayout root with two ImageViews, a background and a
 * presence image. inflate inflates the layout and passes the root to bind. bind finds both
 * children by ID before constructing the binding and throws with the missing ID's resource name if
 * either is absent.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;

public final class PresenceViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final ImageView presence;

  private PresenceViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backgroundImageView, @NonNull ImageView presence) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.presence = presence;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresenceViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; the caller adds getRoot() to a container if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresenceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that root is the inflated layout and not the parent; attaching happens
    // by hand afterwards.
    View root = inflater.inflate(R.layout.presence_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresenceViewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets either failed lookup jump straight to the error path with id still
    // naming the view that was not found.
    missingId: {
      id = R.id.background_image_view;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.presence;
      ImageView presence = ViewBindings.findChildViewById(rootView, id);
      if (presence == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast assumes a RelativeLayout root.
      return new PresenceViewBinding((RelativeLayout) rootView, backgroundImageView, presence);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full name of the missing ID, so the message points at the exact
    // view in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
