/*
 * Binds user_profile_header_view, a RelativeLayout root with twenty-two required children. The
 * children are a Button, a CircleImageView, several ImageViews and TextViews, and RelativeLayout,
 * LinearLayout, CardView and ConstraintLayout containers. inflate builds the tree and may attach
 * it. bind then resolves every child by id in alphabetical order of field name and returns a
 * binding with all twenty-two references set; otherwise it throws a NullPointerException naming
 * the first id it could not find. The binding stores references only; filling, showing or hiding
 * these views is up to callers.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class UserProfileHeaderViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addAvatarButton;

  /**
   * CircleImageView comes from the de.hdodenhof circleimageview library, so the view under
   * avatar_image_view must be that class or a subclass. A plain ImageView there makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView avatarImageView;

  /**
   * Bound under its own id, avatar_image_view_hardcoded, separately from avatarImageView; bind
   * fails if either is absent.
   */
  @NonNull
  public final ImageView avatarImageViewHardcoded;

  /**
   * The four TextViews bronze, silver, gold and platinum each pair with an ImageView field of the
   * same name plus Icon, and bind requires all eight.
   */
  @NonNull
  public final TextView bronze;

  @NonNull
  public final ImageView bronzeIcon;

  /**
   * Found by card_view, the same id name that TweetViewComponentBinding uses. Each binding
   * searches only under its own root, so the two lookups never see each other's views.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeLayout cardViewLayout;

  @NonNull
  public final ImageView gamerScoreIcon;

  @NonNull
  public final TextView gamerScoreTextView;

  @NonNull
  public final TextView gold;

  @NonNull
  public final ImageView goldIcon;

  @NonNull
  public final ImageView noAvatarImage;

  @NonNull
  public final RelativeLayout noAvatarLayout;

  @NonNull
  public final TextView noAvatarTextView;

  @NonNull
  public final TextView platinum;

  @NonNull
  public final ImageView platinumIcon;

  /**
   * psnLayout and xboxLiveLayout have different container types, LinearLayout and
   * ConstraintLayout. Changing either class in the layout without changing this field breaks bind
   * with ClassCastException.
   */
  @NonNull
  public final LinearLayout psnLayout;

  @NonNull
  public final TextView silver;

  @NonNull
  public final ImageView silverIcon;

  @NonNull
  public final RelativeLayout statsLayout;

  @NonNull
  public final TextView usernameTextView;

  @NonNull
  public final ConstraintLayout xboxLiveLayout;

  /**
   * Takes the root plus twenty-two children in the same order as the lookups in bind. Arguments
   * are positional and several share a type, so a swapped pair of TextViews or ImageViews still
   * compiles but binds the wrong view.
   */
  private UserProfileHeaderViewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button addAvatarButton, @NonNull CircleImageView avatarImageView,
      @NonNull ImageView avatarImageViewHardcoded, @NonNull TextView bronze,
      @NonNull ImageView bronzeIcon, @NonNull CardView cardView,
      @NonNull RelativeLayout cardViewLayout, @NonNull ImageView gamerScoreIcon,
      @NonNull TextView gamerScoreTextView, @NonNull TextView gold, @NonNull ImageView goldIcon,
      @NonNull ImageView noAvatarImage, @NonNull RelativeLayout noAvatarLayout,
      @NonNull TextView noAvatarTextView, @NonNull TextView platinum,
      @NonNull ImageView platinumIcon, @NonNull LinearLayout psnLayout, @NonNull TextView silver,
      @NonNull ImageView silverIcon, @NonNull RelativeLayout statsLayout,
      @NonNull TextView usernameTextView, @NonNull ConstraintLayout xboxLiveLayout) {
    this.rootView = rootView;
    this.addAvatarButton = addAvatarButton;
    this.avatarImageView = avatarImageView;
    this.avatarImageViewHardcoded = avatarImageViewHardcoded;
    this.bronze = bronze;
    this.bronzeIcon = bronzeIcon;
    this.cardView = cardView;
    this.cardViewLayout = cardViewLayout;
    this.gamerScoreIcon = gamerScoreIcon;
    this.gamerScoreTextView = gamerScoreTextView;
    this.gold = gold;
    this.goldIcon = goldIcon;
    this.noAvatarImage = noAvatarImage;
    this.noAvatarLayout = noAvatarLayout;
    this.noAvatarTextView = noAvatarTextView;
    this.platinum = platinum;
    this.platinumIcon = platinumIcon;
    this.psnLayout = psnLayout;
    this.silver = silver;
    this.silverIcon = silverIcon;
    this.statsLayout = statsLayout;
    this.usernameTextView = usernameTextView;
    this.xboxLiveLayout = xboxLiveLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; use the three-argument form to get layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards gives the same result as
    // letting the inflater attach it. The view is added only when attachToParent is true, and a
    // null parent with that flag throws at addView.
    View root = inflater.inflate(R.layout.user_profile_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileHeaderViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each miss jumps past the return with id left at the failing lookup. For example, if a layout
    // lacks gold, gold_icon and silver, lookups one to nine pass and the tenth sets id to gold and
    // breaks; gold_icon and silver are never searched for.
    missingId: {
      id = R.id.add_avatar_button;
      Button addAvatarButton = ViewBindings.findChildViewById(rootView, id);
      if (addAvatarButton == null) {
        break missingId;
      }

      id = R.id.avatar_image_view;
      CircleImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.avatar_image_view_hardcoded;
      ImageView avatarImageViewHardcoded = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageViewHardcoded == null) {
        break missingId;
      }

      id = R.id.bronze;
      TextView bronze = ViewBindings.findChildViewById(rootView, id);
      if (bronze == null) {
        break missingId;
      }

      id = R.id.bronze_icon;
      ImageView bronzeIcon = ViewBindings.findChildViewById(rootView, id);
      if (bronzeIcon == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.card_view_layout;
      RelativeLayout cardViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLayout == null) {
        break missingId;
      }

      id = R.id.gamer_score_icon;
      ImageView gamerScoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (gamerScoreIcon == null) {
        break missingId;
      }

      id = R.id.gamer_score_text_view;
      TextView gamerScoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (gamerScoreTextView == null) {
        break missingId;
      }

      id = R.id.gold;
      TextView gold = ViewBindings.findChildViewById(rootView, id);
      if (gold == null) {
        break missingId;
      }

      id = R.id.gold_icon;
      ImageView goldIcon = ViewBindings.findChildViewById(rootView, id);
      if (goldIcon == null) {
        break missingId;
      }

      // The three no_avatar views are required like the rest, so a layout that leaves any of them
      // out cannot be bound at all.
      id = R.id.no_avatar_image;
      ImageView noAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (noAvatarImage == null) {
        break missingId;
      }

      id = R.id.no_avatar_layout;
      RelativeLayout noAvatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (noAvatarLayout == null) {
        break missingId;
      }

      id = R.id.no_avatar_text_view;
      TextView noAvatarTextView = ViewBindings.findChildViewById(rootView, id);
      if (noAvatarTextView == null) {
        break missingId;
      }

      id = R.id.platinum;
      TextView platinum = ViewBindings.findChildViewById(rootView, id);
      if (platinum == null) {
        break missingId;
      }

      id = R.id.platinum_icon;
      ImageView platinumIcon = ViewBindings.findChildViewById(rootView, id);
      if (platinumIcon == null) {
        break missingId;
      }

      id = R.id.psn_layout;
      LinearLayout psnLayout = ViewBindings.findChildViewById(rootView, id);
      if (psnLayout == null) {
        break missingId;
      }

      id = R.id.silver;
      TextView silver = ViewBindings.findChildViewById(rootView, id);
      if (silver == null) {
        break missingId;
      }

      id = R.id.silver_icon;
      ImageView silverIcon = ViewBindings.findChildViewById(rootView, id);
      if (silverIcon == null) {
        break missingId;
      }

      id = R.id.stats_layout;
      RelativeLayout statsLayout = ViewBindings.findChildViewById(rootView, id);
      if (statsLayout == null) {
        break missingId;
      }

      id = R.id.username_text_view;
      TextView usernameTextView = ViewBindings.findChildViewById(rootView, id);
      if (usernameTextView == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all twenty-two children were found.
      id = R.id.xbox_live_layout;
      ConstraintLayout xboxLiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (xboxLiveLayout == null) {
        break missingId;
      }

      // Views are passed in the constructor's parameter order, which matches the lookup order. The
      // root cast happens only here, so a non-RelativeLayout root fails after every child lookup
      // has already succeeded.
      return new UserProfileHeaderViewBinding((RelativeLayout) rootView, addAvatarButton,
          avatarImageView, avatarImageViewHardcoded, bronze, bronzeIcon, cardView, cardViewLayout,
          gamerScoreIcon, gamerScoreTextView, gold, goldIcon, noAvatarImage, noAvatarLayout,
          noAvatarTextView, platinum, platinumIcon, psnLayout, silver, silverIcon, statsLayout,
          usernameTextView, xboxLiveLayout);
    }
    // getResourceName turns the failing int back into its resource name, so the message identifies
    // the view by name rather than by a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, e.g.
    // "com.valnonix.benjaminwordsworth:id/xbox_live_layout".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
