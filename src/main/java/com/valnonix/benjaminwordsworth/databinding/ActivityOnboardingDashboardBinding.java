/*
 * Binds the activity_onboarding_dashboard layout: a ConstraintLayout root with two RelativeLayout
 * containers, found by the ids fragment_layout and modal_fragment_layout. inflate produces the
 * tree and passes it to bind. bind resolves both children and throws if either is absent, so both
 * fields are non-null on any instance.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;

public final class ActivityOnboardingDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout fragmentLayout;

  @NonNull
  public final RelativeLayout modalFragmentLayout;

  private ActivityOnboardingDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout fragmentLayout, @NonNull RelativeLayout modalFragmentLayout) {
    this.rootView = rootView;
    this.fragmentLayout = fragmentLayout;
    this.modalFragmentLayout = modalFragmentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed to bind, already cast to ConstraintLayout there.
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take layout params suited to parent
    // without being added to it. The addView below then attaches it only when the caller asks.
    View root = inflater.inflate(R.layout.activity_onboarding_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingDashboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_layout;
      RelativeLayout fragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLayout == null) {
        break missingId;
      }

      // Reached only when fragment_layout was found. If this second lookup fails, id now holds
      // modal_fragment_layout and the error message names it.
      id = R.id.modal_fragment_layout;
      RelativeLayout modalFragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (modalFragmentLayout == null) {
        break missingId;
      }

      return new ActivityOnboardingDashboardBinding((ConstraintLayout) rootView, fragmentLayout,
          modalFragmentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
