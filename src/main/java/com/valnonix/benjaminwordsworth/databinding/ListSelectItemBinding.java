/*
 * Binds list_select_item, a ConstraintLayout row with two ImageViews and a TextView, to typed
 * fields. inflate creates the row and passes its root to bind, which resolves
 * list_select_item_icon, list_select_item_selection_icon and list_select_item_text_view in that
 * order. It stops at the first one that is missing. A binding exists only when all three were
 * found, so callers can use the fields without null checks.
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

public final class ListSelectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView listSelectItemIcon;

  @NonNull
  public final ImageView listSelectItemSelectionIcon;

  @NonNull
  public final TextView listSelectItemTextView;

  private ListSelectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView listSelectItemIcon, @NonNull ImageView listSelectItemSelectionIcon,
      @NonNull TextView listSelectItemTextView) {
    this.rootView = rootView;
    this.listSelectItemIcon = listSelectItemIcon;
    this.listSelectItemSelectionIcon = listSelectItemSelectionIcon;
    this.listSelectItemTextView = listSelectItemTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are generated for the root until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row itself. Attaching by hand below keeps that
    // root for bind, while a non-null parent still shapes the layout params.
    View root = inflater.inflate(R.layout.list_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSelectItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // For example, if only the selection icon is absent, id holds list_select_item_selection_icon
    // at the break and the message names that resource.
    missingId: {
      id = R.id.list_select_item_icon;
      ImageView listSelectItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (listSelectItemIcon == null) {
        break missingId;
      }

      id = R.id.list_select_item_selection_icon;
      ImageView listSelectItemSelectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (listSelectItemSelectionIcon == null) {
        break missingId;
      }

      id = R.id.list_select_item_text_view;
      TextView listSelectItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (listSelectItemTextView == null) {
        break missingId;
      }

      return new ListSelectItemBinding((ConstraintLayout) rootView, listSelectItemIcon,
          listSelectItemSelectionIcon, listSelectItemTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
