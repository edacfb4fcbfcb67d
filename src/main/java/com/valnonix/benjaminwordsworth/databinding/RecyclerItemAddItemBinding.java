/*
 * Holds the single add_new_item_text_view child of a recycler_item_add_item layout along with its
 * RelativeLayout root. Both inflate overloads inflate that layout and pass its root to bind. bind
 * throws a NullPointerException naming the id if the text view is missing and otherwise builds the
 * binding.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;

public final class RecyclerItemAddItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addNewItemTextView;

  private RecyclerItemAddItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addNewItemTextView) {
    this.rootView = rootView;
    this.addNewItemTextView = addNewItemTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.recycler_item_add_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemAddItemBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource that was not found.
    int id;
    missingId: {
      id = R.id.add_new_item_text_view;
      TextView addNewItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (addNewItemTextView == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded; the root must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new RecyclerItemAddItemBinding((RelativeLayout) rootView, addNewItemTextView);
    }
    // Builds the message from the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
