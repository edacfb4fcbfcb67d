/*
 * Gives typed access to the five views of the recycler_item_profile_item_setting layout, which has
 * a ConstraintLayout root. The inflate overloads build the layout and pass its root to bind. bind
 * looks up a checkbox, a button, two images and a text view in a fixed order and constructs the
 * binding only when all of them exist. getRoot returns the root so a list can use it as the item
 * view. A failed lookup ends in an exception that names the missing id.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;

public final class RecyclerItemProfileItemSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final ImageView deleteImageView;

  @NonNull
  public final ImageView reorderImageView;

  @NonNull
  public final TextView titleTextView;

  private RecyclerItemProfileItemSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkbox, @NonNull Button deleteButton, @NonNull ImageView deleteImageView,
      @NonNull ImageView reorderImageView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.deleteButton = deleteButton;
    this.deleteImageView = deleteImageView;
    this.reorderImageView = reorderImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemProfileItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false make this a detached inflation with no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemProfileItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's root instead of
    // parent; attaching happens separately below.
    View root = inflater.inflate(R.layout.recycler_item_profile_item_setting, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemProfileItemSettingBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error can name the missing view.
    int id;
    // The lookup order decides which id gets reported: if both delete_button and title_text_view
    // are missing, the break happens at delete_button, and that is the name shown.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.delete_button;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.delete_image_view;
      ImageView deleteImageView = ViewBindings.findChildViewById(rootView, id);
      if (deleteImageView == null) {
        break missingId;
      }

      id = R.id.reorder_image_view;
      ImageView reorderImageView = ViewBindings.findChildViewById(rootView, id);
      if (reorderImageView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout.
      return new RecyclerItemProfileItemSettingBinding((ConstraintLayout) rootView, checkbox,
          deleteButton, deleteImageView, reorderImageView, titleTextView);
    }
    // The resource name in package:type/entry form makes the message readable instead of showing a
    // raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
