/*
 * Exposes the twelve child views of the recycler_item_psn_profile_trophies layout as typed final
 * fields. The inflate overloads inflate that layout and pass its root to bind. bind looks up each
 * child by id in declaration order, then builds the binding through the private constructor with
 * the root cast to ConstraintLayout. The first id that resolves to no child aborts bind with a
 * NullPointerException carrying that id's resource name, so bind never returns a partly filled
 * binding.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;

public final class RecyclerItemPsnProfileTrophiesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgTop;

  /**
   * bronze, gold, platinum and silver each pair an ImageView with a separate value TextView; both
   * halves of a pair are required, so a layout with the icon but not its value still fails in
   * bind.
   */
  @NonNull
  public final ImageView bronze;

  @NonNull
  public final TextView bronzeValue;

  @NonNull
  public final ImageView gold;

  @NonNull
  public final TextView goldValue;

  @NonNull
  public final ImageView platinum;

  @NonNull
  public final TextView platinumValue;

  @NonNull
  public final ImageView silver;

  @NonNull
  public final TextView silverValue;

  @NonNull
  public final TextView total;

  @NonNull
  public final LinearLayout totalLayout;

  @NonNull
  public final TextView totalValue;

  /**
   * Only reachable from bind, which supplies thirteen non-null views including the root.
   */
  private RecyclerItemPsnProfileTrophiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgTop, @NonNull ImageView bronze, @NonNull TextView bronzeValue,
      @NonNull ImageView gold, @NonNull TextView goldValue, @NonNull ImageView platinum,
      @NonNull TextView platinumValue, @NonNull ImageView silver, @NonNull TextView silverValue,
      @NonNull TextView total, @NonNull LinearLayout totalLayout, @NonNull TextView totalValue) {
    this.rootView = rootView;
    this.bgTop = bgTop;
    this.bronze = bronze;
    this.bronzeValue = bronzeValue;
    this.gold = gold;
    this.goldValue = goldValue;
    this.platinum = platinum;
    this.platinumValue = platinumValue;
    this.silver = silver;
    this.silverValue = silverValue;
    this.total = total;
    this.totalLayout = totalLayout;
    this.totalValue = totalValue;
  }

  /**
   * Gives back the ConstraintLayout root with its concrete type rather than the View declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach, leaving the root detached.
   */
  @NonNull
  public static RecyclerItemPsnProfileTrophiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemPsnProfileTrophiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the call returns the inflated root, not parent; parent,
    // if given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.recycler_item_psn_profile_trophies, parent, false);
    // A true flag with a null parent is not allowed here, since addView is invoked on parent
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the twelve lookups below; any view whose class does not match its variable throws
   * ClassCastException at the assignment instead of taking the missing-view path.
   */
  @NonNull
  public static RecyclerItemPsnProfileTrophiesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Example: if bg_top and bronze resolve but bronze_value does not, the break leaves id equal
      // to R.id.bronze_value, and gold through total_value are never looked up.
      id = R.id.bg_top;
      View bgTop = ViewBindings.findChildViewById(rootView, id);
      if (bgTop == null) {
        break missingId;
      }

      id = R.id.bronze;
      ImageView bronze = ViewBindings.findChildViewById(rootView, id);
      if (bronze == null) {
        break missingId;
      }

      id = R.id.bronze_value;
      TextView bronzeValue = ViewBindings.findChildViewById(rootView, id);
      if (bronzeValue == null) {
        break missingId;
      }

      id = R.id.gold;
      ImageView gold = ViewBindings.findChildViewById(rootView, id);
      if (gold == null) {
        break missingId;
      }

      id = R.id.gold_value;
      TextView goldValue = ViewBindings.findChildViewById(rootView, id);
      if (goldValue == null) {
        break missingId;
      }

      id = R.id.platinum;
      ImageView platinum = ViewBindings.findChildViewById(rootView, id);
      if (platinum == null) {
        break missingId;
      }

      id = R.id.platinum_value;
      TextView platinumValue = ViewBindings.findChildViewById(rootView, id);
      if (platinumValue == null) {
        break missingId;
      }

      id = R.id.silver;
      ImageView silver = ViewBindings.findChildViewById(rootView, id);
      if (silver == null) {
        break missingId;
      }

      id = R.id.silver_value;
      TextView silverValue = ViewBindings.findChildViewById(rootView, id);
      if (silverValue == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.total_layout;
      LinearLayout totalLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalLayout == null) {
        break missingId;
      }

      id = R.id.total_value;
      TextView totalValue = ViewBindings.findChildViewById(rootView, id);
      if (totalValue == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root must be a ConstraintLayout here.
      return new RecyclerItemPsnProfileTrophiesBinding((ConstraintLayout) rootView, bgTop, bronze,
          bronzeValue, gold, goldValue, platinum, platinumValue, silver, silverValue, total,
          totalLayout, totalValue);
    }
    // getResourceName turns the saved integer id into a name like package:id/bronze_value for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
