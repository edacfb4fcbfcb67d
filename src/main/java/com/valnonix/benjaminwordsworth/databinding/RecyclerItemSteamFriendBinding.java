/*
 * Holds typed references to the three child views of one friend list row: a card, a circular image
 * and a name label. The inflate overloads load recycler_item_steam_friend and pass the new view to
 * bind. Bind looks up each child by id, throws a NullPointerException naming the first one that is
 * absent, and otherwise builds the binding around the RelativeLayout root.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RecyclerItemSteamFriendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView avatarCardView;

  @NonNull
  public final CircleImageView coverImageView;

  @NonNull
  public final TextView nameTextView;

  private RecyclerItemSteamFriendBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView avatarCardView, @NonNull CircleImageView coverImageView,
      @NonNull TextView nameTextView) {
    this.rootView = rootView;
    this.avatarCardView = avatarCardView;
    this.coverImageView = coverImageView;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemSteamFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes from the XML get no layout parameters
    // from this call.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemSteamFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so that bind receives the inflated row, not the parent
    // that the inflater returns when it attaches itself.
    View root = inflater.inflate(R.layout.recycler_item_steam_friend, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemSteamFriendBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order avatar card, cover image, name. A break leaves id holding the first
    // one not found, and the code after the block reports it.
    missingId: {
      id = R.id.avatar_card_view;
      CardView avatarCardView = ViewBindings.findChildViewById(rootView, id);
      if (avatarCardView == null) {
        break missingId;
      }

      id = R.id.cover_image_view;
      CircleImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // Even when all three children exist, the cast fails with ClassCastException if the view
      // passed to bind is not a RelativeLayout.
      return new RecyclerItemSteamFriendBinding((RelativeLayout) rootView, avatarCardView,
          coverImageView, nameTextView);
    }
    // The numeric id is turned back into its resource name so the message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
