/*
 * Binds a RelativeLayout-rooted layout to its single required ImageView. inflate creates the tree
 * and calls bind, which finds the child, casts the root and returns the binding, or throws if the
 * child is absent.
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

public final class YoutubeThumbnailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView thumbnail;

  private YoutubeThumbnailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView thumbnail) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoutubeThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoutubeThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching happens below when requested, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.youtube_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoutubeThumbnailBinding bind(@NonNull View rootView) {
    // With a single child there is no labelled block to track which id failed, so the id is used
    // directly in both the lookup and the message.
    ImageView thumbnail = ViewBindings.findChildViewById(rootView, R.id.thumbnail);
    if (thumbnail == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.thumbnail)));
    }

    // The ImageView is checked before this cast, so a wrong root class surfaces only after the
    // thumbnail is found.
    return new YoutubeThumbnailBinding((RelativeLayout) rootView, thumbnail);
  }
}
