/*
 * Wraps the content_video layout the same minimal way: no children are looked up, and the holder
 * keeps only the root, cast to ConstraintLayout. Both inflate overloads inflate without attaching,
 * add the root to parent when asked, and finish in bind.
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

public final class ContentVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentVideoBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_video, parent, false);
    // addView runs only on request, and it needs a non-null parent. With the one-argument
    // overload, parent is null and attachToParent is false, so this branch is skipped.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentVideoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentVideoBinding((ConstraintLayout) rootView);
  }
}
