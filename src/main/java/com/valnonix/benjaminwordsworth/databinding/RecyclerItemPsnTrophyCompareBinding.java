/*
 * Wraps the item layout that shows one trophy for a comparison, with a date and trophy image for
 * each side plus icon, title, detail, percentage and hidden-state views. inflate builds the view
 * tree and passes the root to bind. bind looks up fourteen child views by id in a fixed order. The
 * first one not found stops the lookups and raises an exception that names it. When all are found,
 * they go into the constructor in the same order as the public fields, and the holder is immutable
 * from then on.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;

public final class RecyclerItemPsnTrophyCompareBinding implements ViewBinding {
  /**
   * The RelativeLayout at the top of the item, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout contentViewLayout;

  /**
   * dateLeft and dateRight, like trophyImageViewLeft and trophyImageViewRight, are separate views
   * for the two sides of a comparison and must be updated separately.
   */
  @NonNull
  public final TextView dateLeft;

  @NonNull
  public final TextView dateRight;

  @NonNull
  public final TextView detailTextView;

  @NonNull
  public final LinearLayout hiddenLayout;

  @NonNull
  public final TextView hiddenTextView;

  @NonNull
  public final CardView iconCardView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final ImageView lockedImageView;

  @NonNull
  public final TextView percentageTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView trophyImageViewLeft;

  @NonNull
  public final ImageView trophyImageViewRight;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * has succeeded.
   */
  private RecyclerItemPsnTrophyCompareBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout contentViewLayout,
      @NonNull TextView dateLeft, @NonNull TextView dateRight, @NonNull TextView detailTextView,
      @NonNull LinearLayout hiddenLayout, @NonNull TextView hiddenTextView,
      @NonNull CardView iconCardView, @NonNull ImageView iconImageView,
      @NonNull ImageView lockedImageView, @NonNull TextView percentageTextView,
      @NonNull TextView titleTextView, @NonNull ImageView trophyImageViewLeft,
      @NonNull ImageView trophyImageViewRight) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.contentViewLayout = contentViewLayout;
    this.dateLeft = dateLeft;
    this.dateRight = dateRight;
    this.detailTextView = detailTextView;
    this.hiddenLayout = hiddenLayout;
    this.hiddenTextView = hiddenTextView;
    this.iconCardView = iconCardView;
    this.iconImageView = iconImageView;
    this.lockedImageView = lockedImageView;
    this.percentageTextView = percentageTextView;
    this.titleTextView = titleTextView;
    this.trophyImageViewLeft = trophyImageViewLeft;
    this.trophyImageViewRight = trophyImageViewRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemPsnTrophyCompareBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the full overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemPsnTrophyCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps control of attaching here; with true, parent must
    // not be null or the addView below fails.
    View root = inflater.inflate(R.layout.recycler_item_psn_trophy_compare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemPsnTrophyCompareBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported by name.
    int id;
    // Each step stores the id before looking it up, so a break leaves id naming the first missing
    // view. For example, if date_left is absent, bottom_layout and content_view_layout are found
    // and the exception names date_left.
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.content_view_layout;
      LinearLayout contentViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentViewLayout == null) {
        break missingId;
      }

      id = R.id.date_left;
      TextView dateLeft = ViewBindings.findChildViewById(rootView, id);
      if (dateLeft == null) {
        break missingId;
      }

      id = R.id.date_right;
      TextView dateRight = ViewBindings.findChildViewById(rootView, id);
      if (dateRight == null) {
        break missingId;
      }

      id = R.id.detail_text_view;
      TextView detailTextView = ViewBindings.findChildViewById(rootView, id);
      if (detailTextView == null) {
        break missingId;
      }

      id = R.id.hidden_layout;
      LinearLayout hiddenLayout = ViewBindings.findChildViewById(rootView, id);
      if (hiddenLayout == null) {
        break missingId;
      }

      id = R.id.hidden_text_view;
      TextView hiddenTextView = ViewBindings.findChildViewById(rootView, id);
      if (hiddenTextView == null) {
        break missingId;
      }

      id = R.id.icon_card_view;
      // The icon is found both as its CardView wrapper and as the ImageView inside it; both ids
      // must exist.
      CardView iconCardView = ViewBindings.findChildViewById(rootView, id);
      if (iconCardView == null) {
        break missingId;
      }

      id = R.id.icon_image_view;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.locked_image_view;
      ImageView lockedImageView = ViewBindings.findChildViewById(rootView, id);
      if (lockedImageView == null) {
        break missingId;
      }

      id = R.id.percentage_text_view;
      TextView percentageTextView = ViewBindings.findChildViewById(rootView, id);
      if (percentageTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.trophy_image_view_left;
      ImageView trophyImageViewLeft = ViewBindings.findChildViewById(rootView, id);
      if (trophyImageViewLeft == null) {
        break missingId;
      }

      id = R.id.trophy_image_view_right;
      ImageView trophyImageViewRight = ViewBindings.findChildViewById(rootView, id);
      if (trophyImageViewRight == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a different top-level view type throws a
      // ClassCastException even when every child is present.
      return new RecyclerItemPsnTrophyCompareBinding((RelativeLayout) rootView, bottomLayout,
          contentViewLayout, dateLeft, dateRight, detailTextView, hiddenLayout, hiddenTextView,
          iconCardView, iconImageView, lockedImageView, percentageTextView, titleTextView,
          trophyImageViewLeft, trophyImageViewRight);
    }
    // Only the failure path reaches here; getResourceName gives the id's resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
