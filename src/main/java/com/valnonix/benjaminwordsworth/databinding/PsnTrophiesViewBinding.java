/*
 * Holds typed references to the four total text views of a psn_trophies_view layout, whose root is
 * a LinearLayout. Both inflate overloads inflate that layout and hand its root to bind. bind
 * resolves the bronze, gold, platinum and silver totals in that order and throws a
 * NullPointerException naming the first id it cannot find. Only bind calls the private
 * constructor, so every field is non-null.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;

public final class PsnTrophiesViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bronzeTotal;

  @NonNull
  public final TextView goldTotal;

  @NonNull
  public final TextView platinumTotal;

  @NonNull
  public final TextView silverTotal;

  private PsnTrophiesViewBinding(@NonNull LinearLayout rootView, @NonNull TextView bronzeTotal,
      @NonNull TextView goldTotal, @NonNull TextView platinumTotal,
      @NonNull TextView silverTotal) {
    this.rootView = rootView;
    this.bronzeTotal = bronzeTotal;
    this.goldTotal = goldTotal;
    this.platinumTotal = platinumTotal;
    this.silverTotal = silverTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PsnTrophiesViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root detached without parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsnTrophiesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root itself, since attachToRoot is false; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.psn_trophies_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsnTrophiesViewBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource that was not found.
    int id;
    // Returning inside the block skips the error path; breaking out of it reaches the throw below.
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

      // Casts the root to LinearLayout; a root of another type throws ClassCastException here.
      return new PsnTrophiesViewBinding((LinearLayout) rootView, bronzeTotal, goldTotal,
          platinumTotal, silverTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
