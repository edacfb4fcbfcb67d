/*
 * Wraps one inflated release_date_layout tree and holds direct references to its divider, logo and
 * release date label, so callers skip repeated view lookups. Both inflate overloads lead into
 * bind, which looks up each child by id and stops at the first one absent; otherwise it builds an
 * immutable binding around the RelativeLayout root.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;

public final class ReleaseDateLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView releaseDateLabel;

  /**
   * Private, so bind is the only way to get an instance, and every field has been checked non-null
   * before it is stored.
   */
  private ReleaseDateLayoutBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull ImageView logo, @NonNull TextView releaseDateLabel) {
    this.rootView = rootView;
    this.divider = divider;
    this.logo = logo;
    this.releaseDateLabel = releaseDateLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReleaseDateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReleaseDateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params. When
    // asked, the view is added by hand below, and passing true with a null parent fails there with
    // a NullPointerException.
    View root = inflater.inflate(R.layout.release_date_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReleaseDateLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id tried, so a miss reports that one, e.g. "Missing required view
    // with ID: com.valnonix.benjaminwordsworth:id/logo".
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.release_date_label;
      TextView releaseDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (releaseDateLabel == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed, so a root that is not a RelativeLayout
      // throws ClassCastException rather than the missing-view error.
      return new ReleaseDateLayoutBinding((RelativeLayout) rootView, divider, logo,
          releaseDateLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
