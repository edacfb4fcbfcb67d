/*
 * Holds the inflated game of the year layout and exposes only its root ConstraintLayout. Both
 * inflate variants call bind, which rejects null and casts the root.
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

public final class ActivityGameOfTheYearBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityGameOfTheYearBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameOfTheYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameOfTheYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is passed as false, the result is always the layout root, which is what
    // bind casts.
    View root = inflater.inflate(R.layout.activity_game_of_the_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameOfTheYearBinding bind(@NonNull View rootView) {
    // Throws NullPointerException with the message "rootView" for a null argument. A root that is
    // not a ConstraintLayout fails the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityGameOfTheYearBinding((ConstraintLayout) rootView);
  }
}
