/*
 * Binds the activity_notification_settings layout: a ConstraintLayout root holding a modal
 * fragment container, a nav bar with its text view, and a RecyclerView. The inflate overloads
 * create the tree and pass it to bind. bind resolves the four children by id in declaration order
 * and either returns a fully populated binding or throws, so no field is ever null on a built
 * instance.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;

public final class ActivityNotificationSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout modalFragmentLayout;

  @NonNull
  public final ConstraintLayout navBarLayout;

  @NonNull
  public final TextView navBarTextView;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityNotificationSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout modalFragmentLayout, @NonNull ConstraintLayout navBarLayout,
      @NonNull TextView navBarTextView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.modalFragmentLayout = modalFragmentLayout;
    this.navBarLayout = navBarLayout;
    this.navBarTextView = navBarTextView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received as its rootView argument.
    return rootView;
  }

  @NonNull
  public static ActivityNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the root gets no parent-based layout
    // params and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notification_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup records its id first, and a null result breaks to the error path with that id
      // still set. Only the first missing view is reported: a layout lacking both
      // nav_bar_text_view and recycler_view produces an error naming nav_bar_text_view.
      id = R.id.modal_fragment_layout;
      RelativeLayout modalFragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (modalFragmentLayout == null) {
        break missingId;
      }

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

      return new ActivityNotificationSettingsBinding((ConstraintLayout) rootView,
          modalFragmentLayout, navBarLayout, navBarTextView, recyclerView);
    }
    // Only reachable after a break, so id is always one of the four ids looked up above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
