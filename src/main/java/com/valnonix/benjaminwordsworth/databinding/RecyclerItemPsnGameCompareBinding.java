/*
 * Holds the eleven required child views of a row layout whose root is a RelativeLayout. Most of
 * those views come in left and right pairs of bars, layouts and text views. inflate creates the
 * tree and hands it to bind. bind looks up each child in a fixed order and either builds the
 * instance through the private constructor or throws on the first child that is missing. The
 * object only keeps references and holds no other state.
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

/**
 * The only way to build an instance is bind, so each field is guaranteed non-null once an object
 * exists.
 */
public final class RecyclerItemPsnGameCompareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * This is a RelativeLayout found beneath the root, so it is a different object from rootView
   * even though both have the same type.
   */
  @NonNull
  public final RelativeLayout contentViewLayout;

  @NonNull
  public final ImageView coverImageView;

  @NonNull
  public final CardView iconCardView;

  /**
   * Declared as a plain View, so any widget class under this id satisfies the lookup; only the
   * typed fields can fail with ClassCastException.
   */
  @NonNull
  public final View leftPercentageBar;

  @NonNull
  public final LinearLayout leftPercentageLayout;

  @NonNull
  public final TextView percentageLeft;

  @NonNull
  public final TextView percentageRight;

  @NonNull
  public final View rightPercentageBar;

  @NonNull
  public final LinearLayout rightPercentageLayout;

  @NonNull
  public final TextView titleTextView;

  /**
   * Takes the views in the order bind finds them and assigns them without checks.
   */
  private RecyclerItemPsnGameCompareBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull RelativeLayout contentViewLayout,
      @NonNull ImageView coverImageView, @NonNull CardView iconCardView,
      @NonNull View leftPercentageBar, @NonNull LinearLayout leftPercentageLayout,
      @NonNull TextView percentageLeft, @NonNull TextView percentageRight,
      @NonNull View rightPercentageBar, @NonNull LinearLayout rightPercentageLayout,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.contentViewLayout = contentViewLayout;
    this.coverImageView = coverImageView;
    this.iconCardView = iconCardView;
    this.leftPercentageBar = leftPercentageBar;
    this.leftPercentageLayout = leftPercentageLayout;
    this.percentageLeft = percentageLeft;
    this.percentageRight = percentageRight;
    this.rightPercentageBar = rightPercentageBar;
    this.rightPercentageLayout = rightPercentageLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemPsnGameCompareBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemPsnGameCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView afterwards gives the root layout parameters
    // from the parent either way; addView runs only when attachToParent is true and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.recycler_item_psn_game_compare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemPsnGameCompareBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by name.
    int id;
    // A break leaves id set to the failed lookup, so the message after the block names that exact
    // view.
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.content_view_layout;
      RelativeLayout contentViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentViewLayout == null) {
        break missingId;
      }

      id = R.id.cover_image_view;
      ImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.icon_card_view;
      CardView iconCardView = ViewBindings.findChildViewById(rootView, id);
      if (iconCardView == null) {
        break missingId;
      }

      id = R.id.left_percentage_bar;
      View leftPercentageBar = ViewBindings.findChildViewById(rootView, id);
      if (leftPercentageBar == null) {
        break missingId;
      }

      id = R.id.left_percentage_layout;
      LinearLayout leftPercentageLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftPercentageLayout == null) {
        break missingId;
      }

      id = R.id.percentage_left;
      TextView percentageLeft = ViewBindings.findChildViewById(rootView, id);
      if (percentageLeft == null) {
        break missingId;
      }

      id = R.id.percentage_right;
      TextView percentageRight = ViewBindings.findChildViewById(rootView, id);
      if (percentageRight == null) {
        break missingId;
      }

      id = R.id.right_percentage_bar;
      View rightPercentageBar = ViewBindings.findChildViewById(rootView, id);
      if (rightPercentageBar == null) {
        break missingId;
      }

      id = R.id.right_percentage_layout;
      LinearLayout rightPercentageLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightPercentageLayout == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all eleven children were found, so a root of
      // another class fails here and not earlier.
      return new RecyclerItemPsnGameCompareBinding((RelativeLayout) rootView, bottomLayout,
          contentViewLayout, coverImageView, iconCardView, leftPercentageBar, leftPercentageLayout,
          percentageLeft, percentageRight, rightPercentageBar, rightPercentageLayout,
          titleTextView);
    }
    // Reports the missing view by resource name, using the id left over from the loop of checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
