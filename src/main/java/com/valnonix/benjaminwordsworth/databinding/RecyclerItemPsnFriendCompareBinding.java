/*
 * Binds the recycler_item_psn_friend_compare layout, a LinearLayout root holding a
 * RoundedImageView avatar and a name TextView. It uses the same two IDs as the friend layout's
 * avatar and name views. inflate creates the layout and passes it to bind, which finds both views
 * by ID or throws with the name of the one not found.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class RecyclerItemPsnFriendCompareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shares the avatar_image_view ID with RecyclerItemPsnFriendBinding but is cast to
   * RoundedImageView here. Each layout must therefore declare the class its own binding expects.
   */
  @NonNull
  public final RoundedImageView avatarImageView;

  @NonNull
  public final TextView nameTextView;

  private RecyclerItemPsnFriendCompareBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatarImageView, @NonNull TextView nameTextView) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemPsnFriendCompareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemPsnFriendCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the inflated root as the return value for bind. The optional
    // parent only provides layout params until addView runs.
    View root = inflater.inflate(R.layout.recycler_item_psn_friend_compare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemPsnFriendCompareBinding bind(@NonNull View rootView) {
    int id;
    // The avatar is looked up before the name. If both are absent, only avatar_image_view is
    // reported, because the break happens before the second lookup.
    missingId: {
      RoundedImageView avatarImageView = (RoundedImageView) ViewBindings.findChildViewById(rootView, R.id.avatar_image_view);
      if (avatarImageView == null) {
        id = R.id.avatar_image_view;
        break missingId;
      }
      TextView nameTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.name_text_view);
      if (nameTextView == null) {
        id = R.id.name_text_view;
        break missingId;
      }
      // Reached only after both lookups succeed. Casting rootView throws ClassCastException unless
      // it is a LinearLayout.
      return new RecyclerItemPsnFriendCompareBinding((LinearLayout) rootView, avatarImageView,
          nameTextView);
    }
    // getResourceName gives a full resource name for the saved ID, which is appended to the fixed
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
