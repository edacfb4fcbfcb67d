/*
 * Gives typed access to the twelve required children and the root of the
 * activity_area_x_account_details layout. The inflate overloads build the view tree and hand it to
 * bind. bind checks each child in turn and builds the binding only when all twelve are found.
 * Otherwise it throws a NullPointerException naming the resource of the first missing view. The
 * root must be a ConstraintLayout, because bind casts it.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;

public final class ActivityAreaXAccountDetailsBinding implements ViewBinding {
  /**
   * This field is kept private and reached only through getRoot, while the child views are public
   * final fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout delAccountLayout;

  @NonNull
  public final TextView deleteAccountTitle;

  @NonNull
  public final ConstraintLayout fragmentLayout;

  @NonNull
  public final ConstraintLayout navBarLayout;

  @NonNull
  public final TextView navBarTextView;

  @NonNull
  public final ProgressBar progressSpinner;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ConstraintLayout signOutLayout;

  @NonNull
  public final TextView signOutTitle;

  @NonNull
  public final TextView username;

  @NonNull
  public final ConstraintLayout usernameLayout;

  @NonNull
  public final TextView usernameTitle;

  /**
   * The constructor is private, so only bind creates instances, and bind passes it only after
   * every lookup has returned a non-null view.
   */
  private ActivityAreaXAccountDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout delAccountLayout, @NonNull TextView deleteAccountTitle,
      @NonNull ConstraintLayout fragmentLayout, @NonNull ConstraintLayout navBarLayout,
      @NonNull TextView navBarTextView, @NonNull ProgressBar progressSpinner,
      @NonNull ScrollView scrollView, @NonNull ConstraintLayout signOutLayout,
      @NonNull TextView signOutTitle, @NonNull TextView username,
      @NonNull ConstraintLayout usernameLayout, @NonNull TextView usernameTitle) {
    this.rootView = rootView;
    this.delAccountLayout = delAccountLayout;
    this.deleteAccountTitle = deleteAccountTitle;
    this.fragmentLayout = fragmentLayout;
    this.navBarLayout = navBarLayout;
    this.navBarTextView = navBarTextView;
    this.progressSpinner = progressSpinner;
    this.scrollView = scrollView;
    this.signOutLayout = signOutLayout;
    this.signOutTitle = signOutTitle;
    this.username = username;
    this.usernameLayout = usernameLayout;
    this.usernameTitle = usernameTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAreaXAccountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and does not attach, so the root gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAreaXAccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than the parent, which bind
    // needs; the parent, if any, only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_area_x_account_details, parent, false);
    // Attaching is done by hand; if attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAreaXAccountDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // Each step sets id before the lookup, so on a break, id still holds the view that failed;
      // the twelve lookups run in this order, and the first missing view is the one reported.
      id = R.id.del_account_layout;
      ConstraintLayout delAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (delAccountLayout == null) {
        break missingId;
      }

      id = R.id.delete_account_title;
      TextView deleteAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountTitle == null) {
        break missingId;
      }

      id = R.id.fragment_layout;
      ConstraintLayout fragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLayout == null) {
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

      id = R.id.progress_spinner;
      ProgressBar progressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (progressSpinner == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sign_out_layout;
      ConstraintLayout signOutLayout = ViewBindings.findChildViewById(rootView, id);
      if (signOutLayout == null) {
        break missingId;
      }

      id = R.id.sign_out_title;
      TextView signOutTitle = ViewBindings.findChildViewById(rootView, id);
      if (signOutTitle == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.username_layout;
      ConstraintLayout usernameLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameLayout == null) {
        break missingId;
      }

      id = R.id.username_title;
      TextView usernameTitle = ViewBindings.findChildViewById(rootView, id);
      if (usernameTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityAreaXAccountDetailsBinding((ConstraintLayout) rootView, delAccountLayout,
          deleteAccountTitle, fragmentLayout, navBarLayout, navBarTextView, progressSpinner,
          scrollView, signOutLayout, signOutTitle, username, usernameLayout, usernameTitle);
    }
    // For example, if only the username view is absent, id holds R.id.username and the message
    // ends in "com.valnonix.benjaminwordsworth:id/username".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
