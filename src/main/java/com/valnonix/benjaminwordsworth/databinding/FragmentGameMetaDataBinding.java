/*
 * Wraps the fragment_game_meta_data layout, whose root must be a ScrollView, and keeps direct
 * references to its main_layout and padding_view children. Both inflate overloads inflate the
 * layout and hand the root to bind. bind looks up each required child, casts the root and builds
 * the binding, and it can also be called on a view that is already inflated. All fields are final
 * and set once, so a binding stays tied to one view tree.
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

public final class FragmentGameMetaDataBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final View paddingView;

  @NonNull
  public final ScrollView scrollView;

  private FragmentGameMetaDataBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout mainLayout, @NonNull View paddingView, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.paddingView = paddingView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameMetaDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the caller decides later where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameMetaDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater use the parent's layout
    // parameters without attaching. Attaching then happens separately and only when asked, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_game_meta_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameMetaDataBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // missing view. For example, a tree lacking only padding_view reports padding_view.
    missingId: {
      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.padding_view;
      View paddingView = ViewBindings.findChildViewById(rootView, id);
      if (paddingView == null) {
        break missingId;
      }

      // The root serves as scrollView because the child search looks beneath the root, not at it.
      // A root that is not a ScrollView makes this cast throw ClassCastException.
      ScrollView scrollView = (ScrollView) rootView;

      return new FragmentGameMetaDataBinding((ScrollView) rootView, mainLayout, paddingView,
          scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
