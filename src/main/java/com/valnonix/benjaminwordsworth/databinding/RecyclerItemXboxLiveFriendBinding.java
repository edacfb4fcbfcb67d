/*
 * Binds the friend list item layout, whose root is a RelativeLayout, to typed references for its
 * avatar, name, gamer score and rank views. inflate loads recycler_item_xbox_live_friend detached,
 * adds it to the parent if asked, then calls bind. bind resolves the seven child views in a fixed
 * order. It either builds the binding or throws a NullPointerException naming the first id it
 * could not find.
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

public final class RecyclerItemXboxLiveFriendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView avatarCardView;

  /**
   * CircleImageView comes from the hdodenhof library. The view with avatar_image_view in the
   * layout must be that type, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView avatarImageView;

  @NonNull
  public final RelativeLayout gamerScoreLayout;

  @NonNull
  public final TextView gamerScoreTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final RelativeLayout rankLayout;

  @NonNull
  public final TextView rankTextView;

  /**
   * Only bind calls this, and only after every argument has been checked for null.
   */
  private RecyclerItemXboxLiveFriendBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView avatarCardView, @NonNull CircleImageView avatarImageView,
      @NonNull RelativeLayout gamerScoreLayout, @NonNull TextView gamerScoreTextView,
      @NonNull TextView nameTextView, @NonNull RelativeLayout rankLayout,
      @NonNull TextView rankTextView) {
    this.rootView = rootView;
    this.avatarCardView = avatarCardView;
    this.avatarImageView = avatarImageView;
    this.gamerScoreLayout = gamerScoreLayout;
    this.gamerScoreTextView = gamerScoreTextView;
    this.nameTextView = nameTextView;
    this.rankLayout = rankLayout;
    this.rankTextView = rankTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemXboxLiveFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemXboxLiveFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the item root. Attaching is done by hand below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_item_xbox_live_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemXboxLiveFriendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.avatar_card_view;
      // Returns null when no descendant of rootView has the id. The null check below then leaves
      // the block with id still set to the failed lookup.
      CardView avatarCardView = ViewBindings.findChildViewById(rootView, id);
      if (avatarCardView == null) {
        break missingId;
      }

      id = R.id.avatar_image_view;
      CircleImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.gamer_score_layout;
      RelativeLayout gamerScoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (gamerScoreLayout == null) {
        break missingId;
      }

      id = R.id.gamer_score_text_view;
      TextView gamerScoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (gamerScoreTextView == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.rank_layout;
      RelativeLayout rankLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankLayout == null) {
        break missingId;
      }

      id = R.id.rank_text_view;
      TextView rankTextView = ViewBindings.findChildViewById(rootView, id);
      if (rankTextView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new RecyclerItemXboxLiveFriendBinding((RelativeLayout) rootView, avatarCardView,
          avatarImageView, gamerScoreLayout, gamerScoreTextView, nameTextView, rankLayout,
          rankTextView);
    }
    // For example, if rank_layout is absent but all earlier views exist, id holds R.id.rank_layout
    // and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
