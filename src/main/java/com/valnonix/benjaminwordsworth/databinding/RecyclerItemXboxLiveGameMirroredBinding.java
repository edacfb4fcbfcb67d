/*
 * Binds the mirrored game list item, rooted at a RelativeLayout, to typed references for its two
 * card views, cover image, name, gamer score, percentage text and main content view. inflate loads
 * recycler_item_xbox_live_game_mirrored without attaching it, adds it to the parent when asked,
 * and passes it to bind. bind finds the seven child views in a fixed order. It throws a
 * NullPointerException naming the first absent id rather than return a binding with a null field.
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

public final class RecyclerItemXboxLiveGameMirroredBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView contentCardView;

  @NonNull
  public final ImageView gameCoverImageView;

  @NonNull
  public final TextView gamerScoreTextView;

  @NonNull
  public final CardView imageCardView;

  /**
   * Typed only as View, so callers need a cast to use anything specific to the actual widget.
   */
  @NonNull
  public final View mainContentLayout;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView percentageTextView;

  /**
   * Only bind constructs this, after checking that each of the seven views exists.
   */
  private RecyclerItemXboxLiveGameMirroredBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView contentCardView, @NonNull ImageView gameCoverImageView,
      @NonNull TextView gamerScoreTextView, @NonNull CardView imageCardView,
      @NonNull View mainContentLayout, @NonNull TextView nameTextView,
      @NonNull TextView percentageTextView) {
    this.rootView = rootView;
    this.contentCardView = contentCardView;
    this.gameCoverImageView = gameCoverImageView;
    this.gamerScoreTextView = gamerScoreTextView;
    this.imageCardView = imageCardView;
    this.mainContentLayout = mainContentLayout;
    this.nameTextView = nameTextView;
    this.percentageTextView = percentageTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemXboxLiveGameMirroredBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemXboxLiveGameMirroredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so inflate returns the item root; attaching happens below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.recycler_item_xbox_live_game_mirrored, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemXboxLiveGameMirroredBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.content_card_view;
      CardView contentCardView = ViewBindings.findChildViewById(rootView, id);
      if (contentCardView == null) {
        break missingId;
      }

      id = R.id.game_cover_image_view;
      ImageView gameCoverImageView = ViewBindings.findChildViewById(rootView, id);
      if (gameCoverImageView == null) {
        break missingId;
      }

      id = R.id.gamer_score_text_view;
      TextView gamerScoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (gamerScoreTextView == null) {
        break missingId;
      }

      id = R.id.image_card_view;
      CardView imageCardView = ViewBindings.findChildViewById(rootView, id);
      if (imageCardView == null) {
        break missingId;
      }

      id = R.id.main_content_layout;
      // Because the lookup is typed as plain View, it succeeds whatever widget carries
      // main_content_layout.
      View mainContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainContentLayout == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.percentage_text_view;
      TextView percentageTextView = ViewBindings.findChildViewById(rootView, id);
      if (percentageTextView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new RecyclerItemXboxLiveGameMirroredBinding((RelativeLayout) rootView, contentCardView,
          gameCoverImageView, gamerScoreTextView, imageCardView, mainContentLayout, nameTextView,
          percentageTextView);
    }
    // For example, with content_card_view present but game_cover_image_view missing, id holds
    // R.id.game_cover_image_view, and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
