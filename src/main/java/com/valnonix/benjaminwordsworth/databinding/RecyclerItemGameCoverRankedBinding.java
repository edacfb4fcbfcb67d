/*
 * Wraps the ranked cover item layout, giving typed access to its rounded cover image and rank
 * label under a ConstraintLayout root. The inflate overloads build the view and pass it to bind,
 * which performs the child lookups and builds the instance. A missing child stops bind with an
 * exception naming that id, so callers never get an instance with null views.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class RecyclerItemGameCoverRankedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final TextView rank;

  private RecyclerItemGameCoverRankedBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView coverImage, @NonNull TextView rank) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.rank = rank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemGameCoverRankedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemGameCoverRankedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so parent only supplies layout params. attachToParent true
    // then calls addView on parent, which requires it to be non-null.
    View root = inflater.inflate(R.layout.recycler_item_game_cover_ranked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemGameCoverRankedBinding bind(@NonNull View rootView) {
    int id;
    // The cover image is looked up before the rank, so if both are missing, the error reports the
    // cover image id.
    missingId: {
      id = R.id.cover_image;
      RoundedImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      // The supplied root must be a ConstraintLayout, otherwise this cast throws
      // ClassCastException.
      return new RecyclerItemGameCoverRankedBinding((ConstraintLayout) rootView, coverImage, rank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
