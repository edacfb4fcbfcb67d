/*
 * Binds the user profile activity layout, whose root ConstraintLayout holds two containers found
 * by id: a ConstraintLayout fragmentLayout and a FrameLayout modalFragmentLayout. bind looks up
 * fragment_layout first and then modal_fragment_layout, throwing with the first missing one's
 * resource name; both inflate overloads end in bind.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;

public final class ActivityUserProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fragmentLayout;

  /**
   * Typed as FrameLayout here, while the user list binding types the same modal_fragment_layout id
   * name as RelativeLayout; each binding casts to the type its own layout uses.
   */
  @NonNull
  public final FrameLayout modalFragmentLayout;

  private ActivityUserProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentLayout, @NonNull FrameLayout modalFragmentLayout) {
    this.rootView = rootView;
    this.fragmentLayout = fragmentLayout;
    this.modalFragmentLayout = modalFragmentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is this layout's ConstraintLayout, which bind casts; any
    // attaching happens by hand afterwards.
    View root = inflater.inflate(R.layout.activity_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fragment_layout;
      ConstraintLayout fragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLayout == null) {
        break missingId;
      }

      id = R.id.modal_fragment_layout;
      FrameLayout modalFragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (modalFragmentLayout == null) {
        break missingId;
      }

      // rootView is cast only here, after both lookups succeed, so a root of another type fails
      // after the checks rather than before.
      return new ActivityUserProfileBinding((ConstraintLayout) rootView, fragmentLayout,
          modalFragmentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
