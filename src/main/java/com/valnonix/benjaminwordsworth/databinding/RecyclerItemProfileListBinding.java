/*
 * Gives typed access to the card, image and text views of the recycler_item_profile_list layout,
 * which has a RelativeLayout root. The inflate overloads build the layout and pass its root to
 * bind. bind finds each child by id and constructs the binding only when all three are present.
 * getRoot exposes the root as the item view. A missing view stops bind with an exception that
 * names that view's id.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;

public final class RecyclerItemProfileListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView listCardView;

  @NonNull
  public final ImageView profileSectionItemImageView;

  @NonNull
  public final TextView profileSectionItemTextView;

  private RecyclerItemProfileListBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView listCardView, @NonNull ImageView profileSectionItemImageView,
      @NonNull TextView profileSectionItemTextView) {
    this.rootView = rootView;
    this.listCardView = listCardView;
    this.profileSectionItemImageView = profileSectionItemImageView;
    this.profileSectionItemTextView = profileSectionItemTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemProfileListBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: a null parent gives no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemProfileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's own root; attachment to parent is
    // done by hand right after.
    View root = inflater.inflate(R.layout.recycler_item_profile_list, parent, false);
    // If attachToParent is true, parent cannot be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemProfileListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error can name the missing view.
    int id;
    // Lookups run in the order list_card_view, then the image, then the text. The first one that
    // fails breaks out with id holding its value, so if only the text view is missing, its id is
    // reported.
    missingId: {
      id = R.id.list_card_view;
      CardView listCardView = ViewBindings.findChildViewById(rootView, id);
      if (listCardView == null) {
        break missingId;
      }

      id = R.id.profile_section_item_image_view;
      ImageView profileSectionItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileSectionItemImageView == null) {
        break missingId;
      }

      id = R.id.profile_section_item_text_view;
      TextView profileSectionItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileSectionItemTextView == null) {
        break missingId;
      }

      // ClassCastException results if rootView is not a RelativeLayout.
      return new RecyclerItemProfileListBinding((RelativeLayout) rootView, listCardView,
          profileSectionItemImageView, profileSectionItemTextView);
    }
    // The numeric id becomes its package:type/entry resource name so the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
