/*
 * Wraps the recycler_item_reorder_header layout, a ConstraintLayout holding an ImageView and two
 * TextViews, in an object with one final field per child. inflate creates the tree, and bind looks
 * up reorder_image_view, show_hide_text_view and text_view in that order. A built binding
 * therefore always has all three fields set.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;

public final class RecyclerItemReorderHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView reorderImageView;

  @NonNull
  public final TextView showHideTextView;

  @NonNull
  public final TextView textView;

  private RecyclerItemReorderHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView reorderImageView, @NonNull TextView showHideTextView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.reorderImageView = reorderImageView;
    this.showHideTextView = showHideTextView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemReorderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemReorderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards keeps the view handed to bind equal to the
    // inflated layout. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_item_reorder_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemReorderHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, and a null result breaks out with id left on the missing
    // view. For example, if show_hide_text_view is absent, reorderImageView was already found and
    // the message names show_hide_text_view.
    missingId: {
      id = R.id.reorder_image_view;
      ImageView reorderImageView = ViewBindings.findChildViewById(rootView, id);
      if (reorderImageView == null) {
        break missingId;
      }

      id = R.id.show_hide_text_view;
      TextView showHideTextView = ViewBindings.findChildViewById(rootView, id);
      if (showHideTextView == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new RecyclerItemReorderHeaderBinding((ConstraintLayout) rootView, reorderImageView,
          showHideTextView, textView);
    }
    // Translates the numeric id into its resource name for the message before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
