/*
 * Binds the activity_profile_item_settings layout: a ConstraintLayout root with a nav bar layout
 * and its text view, a RecyclerView and a save Button. Both inflate overloads funnel into bind.
 * bind looks up each child by id and constructs the binding only when all four exist; otherwise it
 * throws with the missing id's resource name.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;

public final class ActivityProfileItemSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout navBarLayout;

  @NonNull
  public final TextView navBarTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button saveButton;

  private ActivityProfileItemSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout navBarLayout, @NonNull TextView navBarTextView,
      @NonNull RecyclerView recyclerView, @NonNull Button saveButton) {
    this.rootView = rootView;
    this.navBarLayout = navBarLayout;
    this.navBarTextView = navBarTextView;
    this.recyclerView = recyclerView;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileItemSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileItemSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_profile_item_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileItemSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before every lookup so the error path after the labelled block can name the
      // one that failed. For example, a layout without save_button passes the first three checks
      // and breaks with id equal to R.id.save_button.
      id = R.id.nav_bar_layout;
      ConstraintLayout navBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (navBarLayout == null) {
        break missingId;
      }

      id = R.id.nav_bar_text_view;
      TextView navBarTextView = ViewBindings.findChildViewById(rootView, id);
      if (navBarTextView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a ConstraintLayout. Otherwise this
      // throws ClassCastException even though every child was found.
      return new ActivityProfileItemSettingsBinding((ConstraintLayout) rootView, navBarLayout,
          navBarTextView, recyclerView, saveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
