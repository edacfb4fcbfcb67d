/*
 * Binds list_form_options_view, whose ConstraintLayout root holds an optionTitle text and an
 * optionsLayout LinearLayout, to typed fields. Both inflate overloads end in bind, which finds
 * each child under the root in turn. It throws a NullPointerException naming the first id not
 * found. The option_title id is also looked up by ListFormOptionViewBinding, but each binding
 * searches only under the root it is given.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;

public final class ListFormOptionsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView optionTitle;

  @NonNull
  public final LinearLayout optionsLayout;

  private ListFormOptionsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView optionTitle, @NonNull LinearLayout optionsLayout) {
    this.rootView = rootView;
    this.optionTitle = optionTitle;
    this.optionsLayout = optionsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout cast in bind, so callers can add it to a parent or set it as
    // content without casting.
    return rootView;
  }

  @NonNull
  public static ListFormOptionsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFormOptionsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_form_options_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFormOptionsViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // This id is checked before options_layout, so if both are missing the message names
      // option_title.
      id = R.id.option_title;
      TextView optionTitle = ViewBindings.findChildViewById(rootView, id);
      if (optionTitle == null) {
        break missingId;
      }

      id = R.id.options_layout;
      LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ListFormOptionsViewBinding((ConstraintLayout) rootView, optionTitle,
          optionsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
