/*
 * Gives typed access to the recycler_item_selected_game layout: a ConstraintLayout root with a
 * rounded cover image, a delete button, the RelativeLayout around it, and a text view. inflate
 * always hands the new root to bind. bind looks up the four children by id and constructs the
 * binding only when all are found. Otherwise it reports the first missing id through a
 * NullPointerException.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class RecyclerItemSelectedGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final RelativeLayout deleteLayout;

  @NonNull
  public final TextView textView;

  /**
   * Private. bind is the only caller, and it passes every view only after a non-null check.
   */
  private RecyclerItemSelectedGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView coverImage, @NonNull Button deleteButton,
      @NonNull RelativeLayout deleteLayout, @NonNull TextView textView) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.deleteButton = deleteButton;
    this.deleteLayout = deleteLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemSelectedGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemSelectedGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by hand when attachToParent is true, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.recycler_item_selected_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemSelectedGameBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report which one is missing.
    int id;
    // Lookups go cover_image, delete_button, delete_layout, text_view. A break at any step skips
    // the rest, so only the earliest missing id appears in the error.
    missingId: {
      id = R.id.cover_image;
      RoundedImageView coverImage = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.delete_button;
      // The casts here assume each id's view has the declared type. A mismatch throws
      // ClassCastException rather than the missing-view error.
      Button deleteButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.delete_layout;
      // delete_layout and delete_button are fetched by separate lookups, so the button's position
      // inside the layout is not assumed here.
      RelativeLayout deleteLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Casting rootView requires the layout's top element to be a ConstraintLayout.
      return new RecyclerItemSelectedGameBinding((ConstraintLayout) rootView, coverImage,
          deleteButton, deleteLayout, textView);
    }
    // Resolves the last id tried into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
