/*
 * Wraps the single-image game cover item layout and exposes its cover image as a typed field. The
 * inflate overloads build the layout and hand the root to bind, which looks up the image and
 * throws with the missing id if it is absent.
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

public final class RecyclerItemGameCoverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView gameCoverImageView;

  private RecyclerItemGameCoverBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView gameCoverImageView) {
    this.rootView = rootView;
    this.gameCoverImageView = gameCoverImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemGameCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching, so the root has no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemGameCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true the root is added to parent
    // below, so parent must not be null then.
    View root = inflater.inflate(R.layout.recycler_item_game_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemGameCoverBinding bind(@NonNull View rootView) {
    int id;
    // With only one required view, reaching the code after this block always means the cover image
    // was not found.
    missingId: {
      id = R.id.game_cover_image_view;
      ImageView gameCoverImageView = ViewBindings.findChildViewById(rootView, id);
      if (gameCoverImageView == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a RelativeLayout.
      return new RecyclerItemGameCoverBinding((RelativeLayout) rootView, gameCoverImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
