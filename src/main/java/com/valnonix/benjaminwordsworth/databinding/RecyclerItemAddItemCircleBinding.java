/*
 * Holds the add icon image view and the add text view of a recycler_item_add_item_circle layout,
 * whose root is a RelativeLayout. Either inflate overload inflates the layout and passes its root
 * to bind. bind looks up the icon first and then the text, and throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;

public final class RecyclerItemAddItemCircleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addIconImageView;

  @NonNull
  public final TextView addNewItemTextView;

  private RecyclerItemAddItemCircleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addIconImageView, @NonNull TextView addNewItemTextView) {
    this.rootView = rootView;
    this.addIconImageView = addIconImageView;
    this.addNewItemTextView = addNewItemTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemAddItemCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attaching turned off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemAddItemCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes this return the layout root; the explicit addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.recycler_item_add_item_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemAddItemCircleBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource that was not found.
    int id;
    // If both children are missing, the message names add_icon_image_view because it is looked up
    // first.
    missingId: {
      id = R.id.add_icon_image_view;
      ImageView addIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (addIconImageView == null) {
        break missingId;
      }

      id = R.id.add_new_item_text_view;
      TextView addNewItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (addNewItemTextView == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException otherwise.
      return new RecyclerItemAddItemCircleBinding((RelativeLayout) rootView, addIconImageView,
          addNewItemTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
