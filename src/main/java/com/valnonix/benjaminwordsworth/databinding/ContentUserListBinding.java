/*
 * Wraps the content_user_list layout, whose only exposed view is its ConstraintLayout root, so the
 * holder does no more than return that root. inflate inflates the layout without attaching it,
 * optionally adds the root to parent, and then hands it to bind, which casts it.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valnonix.benjaminwordsworth.R;

public final class ContentUserListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentUserListBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentUserListBinding bind(@NonNull View rootView) {
    // bind makes no child lookups, so its only checks are this null test and the cast below, which
    // throws ClassCastException when the root is not a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentUserListBinding((ConstraintLayout) rootView);
  }
}
