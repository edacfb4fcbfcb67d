/*
 * Binds the activity_onboarding layout. Under a ConstraintLayout root it finds two RelativeLayout
 * containers, fragment_layout and modal_fragment_layout, plus a ProgressBar, and exposes them as
 * final fields. Creation goes from inflate to bind, and bind constructs the object only once all
 * three children are present.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;

public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout fragmentLayout;

  @NonNull
  public final RelativeLayout modalFragmentLayout;

  @NonNull
  public final ProgressBar progressSpinner;

  private ActivityOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout fragmentLayout, @NonNull RelativeLayout modalFragmentLayout,
      @NonNull ProgressBar progressSpinner) {
    this.rootView = rootView;
    this.fragmentLayout = fragmentLayout;
    this.modalFragmentLayout = modalFragmentLayout;
    this.progressSpinner = progressSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps the layout's own root as the argument to
    // bind, while parent still shapes the root's layout params. attachToParent true requires a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order fragment_layout, modal_fragment_layout, progress_spinner. The
      // first null result stops the search with id still set to that lookup's id. The two
      // containers are matched by distinct ids, so they resolve to different views.
      id = R.id.fragment_layout;
      RelativeLayout fragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLayout == null) {
        break missingId;
      }

      id = R.id.modal_fragment_layout;
      RelativeLayout modalFragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (modalFragmentLayout == null) {
        break missingId;
      }

      id = R.id.progress_spinner;
      ProgressBar progressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (progressSpinner == null) {
        break missingId;
      }

      return new ActivityOnboardingBinding((ConstraintLayout) rootView, fragmentLayout,
          modalFragmentLayout, progressSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
