/*
 * Wraps a header row holding a date text, a divider view and a platform text on a ConstraintLayout
 * root. The row is created either by inflating through bind or by calling bind on an existing
 * view. bind looks each child up in turn and throws naming the first absent id.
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

public final class RecyclerItemCollectGameHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView platform;

  private RecyclerItemCollectGameHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView date, @NonNull View divider, @NonNull TextView platform) {
    this.rootView = rootView;
    this.date = date;
    this.divider = divider;
    this.platform = platform;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemCollectGameHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach means the root keeps no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemCollectGameHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the root returned is the header itself. A true
    // attachToParent adds it explicitly and fails with a null parent.
    View root = inflater.inflate(R.layout.recycler_item_collect_game_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemCollectGameHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // The divider is typed as a plain View, so a view of any class with this id satisfies the
      // lookup.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.platform;
      TextView platform = ViewBindings.findChildViewById(rootView, id);
      if (platform == null) {
        break missingId;
      }

      // Constructor order is root, date, divider, platform; the cast requires a ConstraintLayout
      // root.
      return new RecyclerItemCollectGameHeaderBinding((ConstraintLayout) rootView, date, divider,
          platform);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
