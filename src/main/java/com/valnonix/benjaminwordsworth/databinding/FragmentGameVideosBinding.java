/*
 * Wraps the fragment_game_videos layout, whose root is a RelativeLayout holding a padding view, a
 * ScrollView and a RelativeLayout named scroll_content. Unlike a ScrollView-rooted layout, here
 * the ScrollView is a child found by ID, and the root itself serves as mainLayout. inflate passes
 * the inflated root into bind, which casts the root and then checks three child IDs in order. If
 * any child is missing, bind throws NullPointerException naming it.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;

public final class FragmentGameVideosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, because bind casts the root for both.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final View paddingView;

  @NonNull
  public final RelativeLayout scrollContent;

  @NonNull
  public final ScrollView scrollView;

  private FragmentGameVideosBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainLayout, @NonNull View paddingView,
      @NonNull RelativeLayout scrollContent, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.paddingView = paddingView;
    this.scrollContent = scrollContent;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. The root is added to it below and only when
    // requested, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_game_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameVideosBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a RelativeLayout throws
    // ClassCastException before any child ID is checked.
    RelativeLayout mainLayout = (RelativeLayout) rootView;

    int id;
    // Each ID is stored in id before its lookup, so a break leaves it naming the first missing
    // child. For example, with padding_view and scroll_content present but scroll_view absent,
    // scroll_view is reported.
    missingId: {
      id = R.id.padding_view;
      View paddingView = ViewBindings.findChildViewById(rootView, id);
      if (paddingView == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      RelativeLayout scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // The ScrollView is searched as a child here rather than cast from the root, because this
      // layout's root is a RelativeLayout.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new FragmentGameVideosBinding((RelativeLayout) rootView, mainLayout, paddingView,
          scrollContent, scrollView);
    }
    // getResourceName converts the integer ID into its package:id/name form, which is used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
