/*
 * Binds recycler_item_platform_date, whose ConstraintLayout root holds a date TextView, a divider
 * View and a platform ImageView. inflate builds the tree unattached, optionally adds it to the
 * parent, and calls bind. bind finds the three children by ID in that order and constructs the
 * binding only when all three exist; otherwise it throws a NullPointerException naming the first
 * missing ID.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;

public final class RecyclerItemPlatformDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView platform;

  private RecyclerItemPlatformDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView date, @NonNull View divider, @NonNull ImageView platform) {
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
  public static RecyclerItemPlatformDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemPlatformDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent still supplies layout parameters, and the addView below
    // does the optional attach.
    View root = inflater.inflate(R.layout.recycler_item_platform_date, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemPlatformDateBinding bind(@NonNull View rootView) {
    // id tracks the ID being looked up, so after a break it identifies the missing view for the
    // error message.
    int id;
    // The labelled block sends each failed lookup straight to the error path and skips the
    // constructor.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.platform;
      ImageView platform = ViewBindings.findChildViewById(rootView, id);
      if (platform == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new RecyclerItemPlatformDateBinding((ConstraintLayout) rootView, date, divider,
          platform);
    }
    // The ID is resolved to its resource name, for example an id/divider form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
