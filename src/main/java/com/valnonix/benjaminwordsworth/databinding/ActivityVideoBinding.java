/*
 * Binds the video activity layout: its root ConstraintLayout, also exposed as activityVideo, and a
 * YouTubePlayerView found by id. The inflate overloads create the layout and pass its root to
 * bind, which throws with the resource name of youtube_player_view when that view is absent.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class ActivityVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout activityVideo;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  private ActivityVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityVideo, @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.activityVideo = activityVideo;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so root is the layout's own root view, which bind then casts.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    // The root layout doubles as the activityVideo view.

      ConstraintLayout activityVideo = (ConstraintLayout) rootView;

      // With a single lookup a plain if replaces the labeled block the other bindings use; the
      // thrown message has the same form.
      int id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    // activityVideo and the root are the same object, so binding.activityVideo ==
    // binding.getRoot().
    return new ActivityVideoBinding((ConstraintLayout) rootView, activityVideo, youtubePlayerView);
  }
}
