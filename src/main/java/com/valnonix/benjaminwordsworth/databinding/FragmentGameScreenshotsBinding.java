/*
 * Wraps the fragment_game_screenshots layout, a ScrollView root containing a padding view and a
 * LinearLayout named scroll_content. Callers either inflate the layout, which passes the new root
 * into bind, or call bind on a tree they already have. bind resolves both children in turn and
 * fails with NullPointerException naming the first one absent. The root is kept privately for
 * getRoot and publicly as scrollView, and both refer to the same view.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;

public final class FragmentGameScreenshotsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final View paddingView;

  @NonNull
  public final LinearLayout scrollContent;

  @NonNull
  public final ScrollView scrollView;

  private FragmentGameScreenshotsBinding(@NonNull ScrollView rootView, @NonNull View paddingView,
      @NonNull LinearLayout scrollContent, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.paddingView = paddingView;
    this.scrollContent = scrollContent;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameScreenshotsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameScreenshotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps layout parameters from the parent
    // while leaving attachment to the flag. A true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_game_screenshots, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameScreenshotsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so at the break it names the failing view. For
    // example, if padding_view is absent, scroll_content is never searched and padding_view is
    // reported.
    missingId: {
      id = R.id.padding_view;
      View paddingView = ViewBindings.findChildViewById(rootView, id);
      if (paddingView == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      LinearLayout scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      // scrollView is the root itself, cast rather than searched for, since the child search does
      // not match the root. A root that is not a ScrollView throws ClassCastException.
      ScrollView scrollView = (ScrollView) rootView;

      return new FragmentGameScreenshotsBinding((ScrollView) rootView, paddingView, scrollContent,
          scrollView);
    }
    // Resolves the numeric ID to its package:id/name string so the exception text says which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
