/*
 * Binds the recycler_item_psn_compare_totals layout: a RelativeLayout root with fourteen
 * TextViews. For each of a left and a right side, these are a name, a total and a percentage, plus
 * gold, silver, bronze and platinum views. inflate creates the layout and hands it to bind. bind
 * looks up every view by ID, in the same order as the fields, and builds the binding only after
 * all fourteen are found. Otherwise it throws with the name of the first ID it could not find.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;

public final class RecyclerItemPsnCompareTotalsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as RelativeLayout so callers get the concrete
   * layout class without casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each TextView field is final and non-null once bind returns, so callers can set text on any of
   * the fourteen without null checks.
   */
  @NonNull
  public final TextView bronzeLeft;

  @NonNull
  public final TextView bronzeRight;

  @NonNull
  public final TextView goldLeft;

  @NonNull
  public final TextView goldRight;

  @NonNull
  public final TextView leftName;

  @NonNull
  public final TextView leftPercentage;

  @NonNull
  public final TextView leftTotal;

  @NonNull
  public final TextView platinumLeft;

  @NonNull
  public final TextView platinumRight;

  @NonNull
  public final TextView rightName;

  @NonNull
  public final TextView rightPercentage;

  @NonNull
  public final TextView rightTotal;

  @NonNull
  public final TextView silverLeft;

  @NonNull
  public final TextView silverRight;

  /**
   * The constructor is private, so bind is the only place that creates an instance. bind calls it
   * only after every lookup has returned a view.
   */
  private RecyclerItemPsnCompareTotalsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bronzeLeft, @NonNull TextView bronzeRight, @NonNull TextView goldLeft,
      @NonNull TextView goldRight, @NonNull TextView leftName, @NonNull TextView leftPercentage,
      @NonNull TextView leftTotal, @NonNull TextView platinumLeft, @NonNull TextView platinumRight,
      @NonNull TextView rightName, @NonNull TextView rightPercentage, @NonNull TextView rightTotal,
      @NonNull TextView silverLeft, @NonNull TextView silverRight) {
    this.rootView = rootView;
    this.bronzeLeft = bronzeLeft;
    this.bronzeRight = bronzeRight;
    this.goldLeft = goldLeft;
    this.goldRight = goldRight;
    this.leftName = leftName;
    this.leftPercentage = leftPercentage;
    this.leftTotal = leftTotal;
    this.platinumLeft = platinumLeft;
    this.platinumRight = platinumRight;
    this.rightName = rightName;
    this.rightPercentage = rightPercentage;
    this.rightTotal = rightTotal;
    this.silverLeft = silverLeft;
    this.silverRight = silverRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemPsnCompareTotalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemPsnCompareTotalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Passing false keeps the inflated
    // root as the return value, so the root can go to bind.
    View root = inflater.inflate(R.layout.recycler_item_psn_compare_totals, parent, false);
    // Only when attachToParent is true is the root added to parent, and only after inflation has
    // finished.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemPsnCompareTotalsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run one at a time, each checked for null before the next. For example, if
    // bronze_left and bronze_right exist but gold_left does not, id becomes R.id.gold_left. The
    // remaining eleven lookups never run, and control jumps past the return to the throw.
    missingId: {
      TextView bronzeLeft = (TextView) ViewBindings.findChildViewById(rootView, R.id.bronze_left);
      if (bronzeLeft == null) {
        id = R.id.bronze_left;
        break missingId;
      }
      TextView bronzeRight = (TextView) ViewBindings.findChildViewById(rootView, R.id.bronze_right);
      if (bronzeRight == null) {
        id = R.id.bronze_right;
        break missingId;
      }
      TextView goldLeft = (TextView) ViewBindings.findChildViewById(rootView, R.id.gold_left);
      if (goldLeft == null) {
        id = R.id.gold_left;
        break missingId;
      }
      TextView goldRight = (TextView) ViewBindings.findChildViewById(rootView, R.id.gold_right);
      if (goldRight == null) {
        id = R.id.gold_right;
        break missingId;
      }
      TextView leftName = (TextView) ViewBindings.findChildViewById(rootView, R.id.left_name);
      if (leftName == null) {
        id = R.id.left_name;
        break missingId;
      }
      TextView leftPercentage = (TextView) ViewBindings.findChildViewById(rootView, R.id.left_percentage);
      if (leftPercentage == null) {
        id = R.id.left_percentage;
        break missingId;
      }
      TextView leftTotal = (TextView) ViewBindings.findChildViewById(rootView, R.id.left_total);
      if (leftTotal == null) {
        id = R.id.left_total;
        break missingId;
      }
      TextView platinumLeft = (TextView) ViewBindings.findChildViewById(rootView, R.id.platinum_left);
      if (platinumLeft == null) {
        id = R.id.platinum_left;
        break missingId;
      }
      TextView platinumRight = (TextView) ViewBindings.findChildViewById(rootView, R.id.platinum_right);
      if (platinumRight == null) {
        id = R.id.platinum_right;
        break missingId;
      }
      TextView rightName = (TextView) ViewBindings.findChildViewById(rootView, R.id.right_name);
      if (rightName == null) {
        id = R.id.right_name;
        break missingId;
      }
      TextView rightPercentage = (TextView) ViewBindings.findChildViewById(rootView, R.id.right_percentage);
      if (rightPercentage == null) {
        id = R.id.right_percentage;
        break missingId;
      }
      TextView rightTotal = (TextView) ViewBindings.findChildViewById(rootView, R.id.right_total);
      if (rightTotal == null) {
        id = R.id.right_total;
        break missingId;
      }
      TextView silverLeft = (TextView) ViewBindings.findChildViewById(rootView, R.id.silver_left);
      if (silverLeft == null) {
        id = R.id.silver_left;
        break missingId;
      }
      TextView silverRight = (TextView) ViewBindings.findChildViewById(rootView, R.id.silver_right);
      if (silverRight == null) {
        id = R.id.silver_right;
        break missingId;
      }
      // Reached only when all fourteen lookups succeeded. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new RecyclerItemPsnCompareTotalsBinding((RelativeLayout) rootView, bronzeLeft,
          bronzeRight, goldLeft, goldRight, leftName, leftPercentage, leftTotal, platinumLeft,
          platinumRight, rightName, rightPercentage, rightTotal, silverLeft, silverRight);
    }
    // getResourceName converts the saved int ID to a readable name, such as one ending in
    // id/gold_left. The message therefore names the first view that was not found, not every
    // absent one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
