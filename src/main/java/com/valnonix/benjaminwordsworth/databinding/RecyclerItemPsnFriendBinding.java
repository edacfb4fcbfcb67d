/*
 * Binds the recycler_item_psn_friend layout, a ConstraintLayout root with five children. These are
 * a CircleImageView avatar, date and name TextViews, a plus ImageView, and a custom PresenceView.
 * The inflate overloads create the layout and call bind, which looks up the five views by ID in
 * field order. bind then either returns a binding with all five set or throws a
 * NullPointerException naming the first ID it could not find.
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
import com.valnonix.benjaminwordsworth.area_x.views.PresenceView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RecyclerItemPsnFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CircleImageView from the de.hdodenhof circleimageview library. bind's cast throws
   * ClassCastException if the view with avatar_image_view has a different class in the layout.
   */
  @NonNull
  public final CircleImageView avatarImageView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ImageView plusImageView;

  /**
   * Its ID is presenceView in camel case, unlike the snake_case IDs of the other four views.
   * Renaming it in the layout requires the same change to R.id.presenceView in bind.
   */
  @NonNull
  public final PresenceView presenceView;

  /**
   * The constructor is private, so instances exist only through bind, after each of the five
   * lookups has returned a view.
   */
  private RecyclerItemPsnFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatarImageView, @NonNull TextView dateTextView,
      @NonNull TextView nameTextView, @NonNull ImageView plusImageView,
      @NonNull PresenceView presenceView) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.dateTextView = dateTextView;
    this.nameTextView = nameTextView;
    this.plusImageView = plusImageView;
    this.presenceView = presenceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemPsnFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemPsnFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root for bind to use. Attaching to
    // parent happens afterwards through addView, and only when requested.
    View root = inflater.inflate(R.layout.recycler_item_psn_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemPsnFriendBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in field order, and the first null ends the search. For example, if
    // name_text_view is not found, id becomes R.id.name_text_view, and the plus and presence
    // lookups are skipped.
    missingId: {
      CircleImageView avatarImageView = (CircleImageView) ViewBindings.findChildViewById(rootView, R.id.avatar_image_view);
      if (avatarImageView == null) {
        id = R.id.avatar_image_view;
        break missingId;
      }
      TextView dateTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.date_text_view);
      if (dateTextView == null) {
        id = R.id.date_text_view;
        break missingId;
      }
      TextView nameTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.name_text_view);
      if (nameTextView == null) {
        id = R.id.name_text_view;
        break missingId;
      }
      ImageView plusImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.plus_image_view);
      if (plusImageView == null) {
        id = R.id.plus_image_view;
        break missingId;
      }
      PresenceView presenceView = (PresenceView) ViewBindings.findChildViewById(rootView, R.id.presenceView);
      if (presenceView == null) {
        id = R.id.presenceView;
        break missingId;
      }
      // The cast to ConstraintLayout throws ClassCastException if bind is handed a root of another
      // class.
      return new RecyclerItemPsnFriendBinding((ConstraintLayout) rootView, avatarImageView,
          dateTextView, nameTextView, plusImageView, presenceView);
    }
    // The saved ID is resolved to its resource name, so the message identifies exactly one view:
    // the first not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
