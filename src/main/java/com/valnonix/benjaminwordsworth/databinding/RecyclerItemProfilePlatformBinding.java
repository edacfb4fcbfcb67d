/*
 * Gives typed access to the two child views of the recycler_item_profile_platform layout: a card
 * and an image under a RelativeLayout root. The inflate overloads build the layout and pass its
 * root to bind. bind looks up both children by id and creates the binding only if both exist.
 * getRoot returns the root as the item view. If either lookup fails, bind throws an exception that
 * names the missing id.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;

public final class RecyclerItemProfilePlatformBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView listCardView;

  @NonNull
  public final ImageView profileSectionItemImageView;

  private RecyclerItemProfilePlatformBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView listCardView, @NonNull ImageView profileSectionItemImageView) {
    this.rootView = rootView;
    this.listCardView = listCardView;
    this.profileSectionItemImageView = profileSectionItemImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemProfilePlatformBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the item gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemProfilePlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the returned view; parent, when given, still
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.recycler_item_profile_platform, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemProfilePlatformBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error can name the missing view.
    int id;
    // If list_card_view is missing, the break happens before the image lookup, so that card id is
    // the one reported.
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

      // The cast fails with ClassCastException if rootView is not a RelativeLayout.
      return new RecyclerItemProfilePlatformBinding((RelativeLayout) rootView, listCardView,
          profileSectionItemImageView);
    }
    // The resource name gives the exception a readable id in place of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
