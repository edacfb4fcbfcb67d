/*
 * Wraps the item layout for a trophy group: a cover image in a card, a title, a percentage label
 * plus a percentage view, and earned-and-total counts for platinum, gold, silver and bronze.
 * inflate builds the view tree and hands the root to bind. bind looks up thirteen child ids in a
 * fixed order and stops at the first that is missing, naming it in an exception. When all are
 * found, they are stored in public final fields, and the holder does not change after that.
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

public final class RecyclerItemPsnTrophyGroupBinding implements ViewBinding {
  /**
   * Top-level RelativeLayout of the item, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each metal has two fields: one ending in User and one ending in Total; they are separate
   * TextViews, so the two counts are set one at a time.
   */
  @NonNull
  public final TextView bronzeTotal;

  @NonNull
  public final TextView bronzeUser;

  @NonNull
  public final ImageView coverImageView;

  @NonNull
  public final TextView goldTotal;

  @NonNull
  public final TextView goldUser;

  @NonNull
  public final CardView imageCardView;

  @NonNull
  public final TextView percentageTextView;

  /**
   * Typed as plain View, so its lookup below succeeds for a view of any class with this id.
   */
  @NonNull
  public final View percentageView;

  @NonNull
  public final TextView platinumTotal;

  @NonNull
  public final TextView platinumUser;

  @NonNull
  public final TextView silverTotal;

  @NonNull
  public final TextView silverUser;

  @NonNull
  public final TextView titleTextView;

  /**
   * Reached only from bind after all thirteen lookups have succeeded; the order of the parameters
   * matches the order of the lookups.
   */
  private RecyclerItemPsnTrophyGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bronzeTotal, @NonNull TextView bronzeUser,
      @NonNull ImageView coverImageView, @NonNull TextView goldTotal, @NonNull TextView goldUser,
      @NonNull CardView imageCardView, @NonNull TextView percentageTextView,
      @NonNull View percentageView, @NonNull TextView platinumTotal, @NonNull TextView platinumUser,
      @NonNull TextView silverTotal, @NonNull TextView silverUser,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.bronzeTotal = bronzeTotal;
    this.bronzeUser = bronzeUser;
    this.coverImageView = coverImageView;
    this.goldTotal = goldTotal;
    this.goldUser = goldUser;
    this.imageCardView = imageCardView;
    this.percentageTextView = percentageTextView;
    this.percentageView = percentageView;
    this.platinumTotal = platinumTotal;
    this.platinumUser = platinumUser;
    this.silverTotal = silverTotal;
    this.silverUser = silverUser;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemPsnTrophyGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the item has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemPsnTrophyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView does it when asked, and that needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.recycler_item_psn_trophy_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemPsnTrophyGroupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported by name.
    int id;
    // id is updated before each lookup, so a break leaves it on the failing view. For example, a
    // layout without gold_user passes bronze_total, bronze_user, cover_image_view and gold_total,
    // then reports gold_user.
    missingId: {
      id = R.id.bronze_total;
      TextView bronzeTotal = ViewBindings.findChildViewById(rootView, id);
      if (bronzeTotal == null) {
        break missingId;
      }

      id = R.id.bronze_user;
      TextView bronzeUser = ViewBindings.findChildViewById(rootView, id);
      if (bronzeUser == null) {
        break missingId;
      }

      id = R.id.cover_image_view;
      ImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.gold_total;
      TextView goldTotal = ViewBindings.findChildViewById(rootView, id);
      if (goldTotal == null) {
        break missingId;
      }

      id = R.id.gold_user;
      TextView goldUser = ViewBindings.findChildViewById(rootView, id);
      if (goldUser == null) {
        break missingId;
      }

      id = R.id.image_card_view;
      CardView imageCardView = ViewBindings.findChildViewById(rootView, id);
      if (imageCardView == null) {
        break missingId;
      }

      id = R.id.percentage_text_view;
      TextView percentageTextView = ViewBindings.findChildViewById(rootView, id);
      if (percentageTextView == null) {
        break missingId;
      }

      id = R.id.percentage_view;
      View percentageView = ViewBindings.findChildViewById(rootView, id);
      if (percentageView == null) {
        break missingId;
      }

      id = R.id.platinum_total;
      TextView platinumTotal = ViewBindings.findChildViewById(rootView, id);
      if (platinumTotal == null) {
        break missingId;
      }

      id = R.id.platinum_user;
      TextView platinumUser = ViewBindings.findChildViewById(rootView, id);
      if (platinumUser == null) {
        break missingId;
      }

      id = R.id.silver_total;
      TextView silverTotal = ViewBindings.findChildViewById(rootView, id);
      if (silverTotal == null) {
        break missingId;
      }

      id = R.id.silver_user;
      TextView silverUser = ViewBindings.findChildViewById(rootView, id);
      if (silverUser == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so another top-level type throws a ClassCastException.
      return new RecyclerItemPsnTrophyGroupBinding((RelativeLayout) rootView, bronzeTotal,
          bronzeUser, coverImageView, goldTotal, goldUser, imageCardView, percentageTextView,
          percentageView, platinumTotal, platinumUser, silverTotal, silverUser, titleTextView);
    }
    // Only the break path reaches this; the resource name of the failed id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
