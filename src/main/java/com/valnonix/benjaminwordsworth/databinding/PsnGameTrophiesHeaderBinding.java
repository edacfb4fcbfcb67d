/*
 * Gives typed access to the fourteen children of a psn_game_trophies_header layout. These are
 * bronze, silver, gold and platinum text views in total and user pairs, the fraction and
 * percentage containers, a percentage text view, a plain percentage view and two overall totals.
 * Construction runs only through bind, which both inflate overloads call after inflating. bind
 * resolves every child in a fixed order and returns a binding only if all of them are present. A
 * missing child stops the search at once and becomes a NullPointerException naming that id, so a
 * returned binding never holds a null field.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;

public final class PsnGameTrophiesHeaderBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the cast in bind fixes the root type as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bronzeTotal;

  @NonNull
  public final TextView bronzeUser;

  @NonNull
  public final LinearLayout fractionLayout;

  @NonNull
  public final TextView goldTotal;

  @NonNull
  public final TextView goldUser;

  @NonNull
  public final TextView percentageTextView;

  /**
   * Typed as a plain View, so only View methods are available without a cast; bind accepts
   * whatever view carries this id.
   */
  @NonNull
  public final View percentageView;

  @NonNull
  public final RelativeLayout percentageViewLayout;

  @NonNull
  public final TextView platinumTotal;

  @NonNull
  public final TextView platinumUser;

  @NonNull
  public final TextView silverTotal;

  @NonNull
  public final TextView silverUser;

  @NonNull
  public final TextView totalTrophiesTextView;

  @NonNull
  public final TextView totalUserTrophiesTextView;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private PsnGameTrophiesHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bronzeTotal, @NonNull TextView bronzeUser,
      @NonNull LinearLayout fractionLayout, @NonNull TextView goldTotal,
      @NonNull TextView goldUser, @NonNull TextView percentageTextView,
      @NonNull View percentageView, @NonNull RelativeLayout percentageViewLayout,
      @NonNull TextView platinumTotal, @NonNull TextView platinumUser,
      @NonNull TextView silverTotal, @NonNull TextView silverUser,
      @NonNull TextView totalTrophiesTextView, @NonNull TextView totalUserTrophiesTextView) {
    this.rootView = rootView;
    this.bronzeTotal = bronzeTotal;
    this.bronzeUser = bronzeUser;
    this.fractionLayout = fractionLayout;
    this.goldTotal = goldTotal;
    this.goldUser = goldUser;
    this.percentageTextView = percentageTextView;
    this.percentageView = percentageView;
    this.percentageViewLayout = percentageViewLayout;
    this.platinumTotal = platinumTotal;
    this.platinumUser = platinumUser;
    this.silverTotal = silverTotal;
    this.silverUser = silverUser;
    this.totalTrophiesTextView = totalTrophiesTextView;
    this.totalUserTrophiesTextView = totalUserTrophiesTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PsnGameTrophiesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching; the root receives no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsnGameTrophiesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root itself rather than
    // the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.psn_game_trophies_header, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsnGameTrophiesHeaderBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource that was not found.
    int id;
    // Lookups run in field order, so when several children are missing the error names the first
    // one in this order; for example, with gold_user and silver_total both absent, the message
    // names gold_user.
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

      id = R.id.fraction_layout;
      // findChildViewById returns whatever type the assignment asks for, so a child with this id
      // that is not a LinearLayout throws ClassCastException here rather than being reported as
      // missing.
      LinearLayout fractionLayout = ViewBindings.findChildViewById(rootView, id);
      if (fractionLayout == null) {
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

      id = R.id.total_trophies_text_view;
      TextView totalTrophiesTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalTrophiesTextView == null) {
        break missingId;
      }

      id = R.id.total_user_trophies_text_view;
      TextView totalUserTrophiesTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalUserTrophiesTextView == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeeded; the cast requires the root to be a
      // RelativeLayout and otherwise throws ClassCastException.
      return new PsnGameTrophiesHeaderBinding((RelativeLayout) rootView, bronzeTotal, bronzeUser,
          fractionLayout, goldTotal, goldUser, percentageTextView, percentageView,
          percentageViewLayout, platinumTotal, platinumUser, silverTotal, silverUser,
          totalTrophiesTextView, totalUserTrophiesTextView);
    }
    // getResourceName turns the stored id into a full name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
