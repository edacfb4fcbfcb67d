/*
 * Binds the ten named children of a psn_user_header layout: the four total text views, a level
 * image and level text, a name text, a percentage text view, a plain percentage view and its
 * RelativeLayout container. The inflate overloads inflate that layout and pass its root to bind.
 * bind resolves the children in field order and builds the binding only once all of them are
 * found. The first missing id ends the search and is reported through a NullPointerException, so
 * no field of a returned binding is null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;

public final class PsnUserHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bronzeTotal;

  @NonNull
  public final TextView goldTotal;

  @NonNull
  public final ImageView levelImageView;

  @NonNull
  public final TextView levelTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView percentageTextView;

  /**
   * Declared as a plain View, so callers need a cast for anything beyond View methods.
   */
  @NonNull
  public final View percentageView;

  @NonNull
  public final RelativeLayout percentageViewLayout;

  @NonNull
  public final TextView platinumTotal;

  @NonNull
  public final TextView silverTotal;

  /**
   * Private; bind is the only caller and supplies references it has already checked.
   */
  private PsnUserHeaderBinding(@NonNull RelativeLayout rootView, @NonNull TextView bronzeTotal,
      @NonNull TextView goldTotal, @NonNull ImageView levelImageView,
      @NonNull TextView levelTextView, @NonNull TextView nameTextView,
      @NonNull TextView percentageTextView, @NonNull View percentageView,
      @NonNull RelativeLayout percentageViewLayout, @NonNull TextView platinumTotal,
      @NonNull TextView silverTotal) {
    this.rootView = rootView;
    this.bronzeTotal = bronzeTotal;
    this.goldTotal = goldTotal;
    this.levelImageView = levelImageView;
    this.levelTextView = levelTextView;
    this.nameTextView = nameTextView;
    this.percentageTextView = percentageTextView;
    this.percentageView = percentageView;
    this.percentageViewLayout = percentageViewLayout;
    this.platinumTotal = platinumTotal;
    this.silverTotal = silverTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PsnUserHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsnUserHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the layout root and not the parent; the parent, if
    // given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.psn_user_header, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsnUserHeaderBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource that was not found.
    int id;
    // Ids are checked in field order, so with both level_text_view and name_text_view absent the
    // message names level_text_view.
    missingId: {
      id = R.id.bronze_total;
      TextView bronzeTotal = ViewBindings.findChildViewById(rootView, id);
      if (bronzeTotal == null) {
        break missingId;
      }

      id = R.id.gold_total;
      TextView goldTotal = ViewBindings.findChildViewById(rootView, id);
      if (goldTotal == null) {
        break missingId;
      }

      id = R.id.level_image_view;
      // The assignment checks the found view's class, so a child with this id that is not an
      // ImageView throws ClassCastException instead of being reported as missing.
      ImageView levelImageView = ViewBindings.findChildViewById(rootView, id);
      if (levelImageView == null) {
        break missingId;
      }

      id = R.id.level_text_view;
      TextView levelTextView = ViewBindings.findChildViewById(rootView, id);
      if (levelTextView == null) {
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

      id = R.id.percentage_view;
      View percentageView = ViewBindings.findChildViewById(rootView, id);
      if (percentageView == null) {
        break missingId;
      }

      id = R.id.percentage_view_layout;
      RelativeLayout percentageViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (percentageViewLayout == null) {
        break missingId;
      }

      id = R.id.platinum_total;
      TextView platinumTotal = ViewBindings.findChildViewById(rootView, id);
      if (platinumTotal == null) {
        break missingId;
      }

      id = R.id.silver_total;
      TextView silverTotal = ViewBindings.findChildViewById(rootView, id);
      if (silverTotal == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root.
      return new PsnUserHeaderBinding((RelativeLayout) rootView, bronzeTotal, goldTotal,
          levelImageView, levelTextView, nameTextView, percentageTextView, percentageView,
          percentageViewLayout, platinumTotal, silverTotal);
    }
    // Resolves the failing id to its full resource name, of the form package:id/entry, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
