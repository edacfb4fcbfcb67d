/*
 * Wraps the inflated activity_xbox_live_login layout: the root RelativeLayout, a ProgressBar and a
 * WebView. The inflate overloads build the tree and hand it to bind. bind looks up
 * progress_spinner, then web_view, and throws, naming the first one that is missing.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;

/**
 * Binds the views of the activity_xbox_live_login layout.
 */
public final class ActivityXboxLiveLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressSpinner;

  @NonNull
  public final WebView webView;

  /**
   * Private, so instances come only from bind, after both children have been found.
   */
  private ActivityXboxLiveLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressSpinner, @NonNull WebView webView) {
    this.rootView = rootView;
    this.progressSpinner = progressSpinner;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXboxLiveLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXboxLiveLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; the root is attached afterwards, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_xbox_live_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXboxLiveLoginBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    // Example: a tree that has web_view but not progress_spinner stops at the first check, so the
    // error names progress_spinner.
    missingId: {
      id = R.id.progress_spinner;
      ProgressBar progressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (progressSpinner == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Throws ClassCastException if the tree's root is not a RelativeLayout.
      return new ActivityXboxLiveLoginBinding((RelativeLayout) rootView, progressSpinner, webView);
    }
    // The thrown message carries the id's resource name, such as id/web_view, rather than its int
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
