/*
 * Holds the inflated game database layout and exposes only its ConstraintLayout root, with no
 * child view fields. Both inflate paths delegate to bind, which null-checks and casts the root.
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

public final class ActivityGameDatabaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityGameDatabaseBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameDatabaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameDatabaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds to the parent separately, so bind always receives the layout's
    // own root.
    View root = inflater.inflate(R.layout.activity_game_database, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameDatabaseBinding bind(@NonNull View rootView) {
    // A null root is rejected with the message "rootView" before the cast, which needs a
    // ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityGameDatabaseBinding((ConstraintLayout) rootView);
  }
}
