/*
 * Gives typed access to ten views inside the activity_new_version layout: an ImageView, two
 * LinearLayouts, four TextViews, two Buttons and a RecyclerView. inflate builds the layout and
 * passes its root to bind. bind finds each view by id in a fixed order. It either returns a
 * complete binding or throws, naming the first id it could not find. Only bind reaches the private
 * constructor, so no instance has a null field.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;

public final class ActivityNewVersionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView areaxImageView;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final TextView communityTextView;

  /**
   * Declared as a TextView; if the view with the discord id is some other class, bind fails with
   * ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final TextView discord;

  @NonNull
  public final LinearLayout discordLayout;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final Button rateButton;

  @NonNull
  public final TextView rateTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTextView;

  private ActivityNewVersionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView areaxImageView, @NonNull LinearLayout buttonsLayout,
      @NonNull TextView communityTextView, @NonNull TextView discord,
      @NonNull LinearLayout discordLayout, @NonNull Button doneButton,
      @NonNull Button rateButton, @NonNull TextView rateTextView,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.areaxImageView = areaxImageView;
    this.buttonsLayout = buttonsLayout;
    this.communityTextView = communityTextView;
    this.discord = discord;
    this.discordLayout = discordLayout;
    this.doneButton = doneButton;
    this.rateButton = rateButton;
    this.rateTextView = rateTextView;
    this.recyclerView = recyclerView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, which leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater only uses parent for layout
    // params; attachToParent with a null parent throws from addView.
    View root = inflater.inflate(R.layout.activity_new_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewVersionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each id is set before its lookup so the break leaves it holding the view that was not found;
    // when several are absent, only the first in this order is reported.
    missingId: {
      id = R.id.areax_image_view;
      ImageView areaxImageView = ViewBindings.findChildViewById(rootView, id);
      if (areaxImageView == null) {
        break missingId;
      }

      id = R.id.buttons_layout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.community_text_view;
      TextView communityTextView = ViewBindings.findChildViewById(rootView, id);
      if (communityTextView == null) {
        break missingId;
      }

      id = R.id.discord;
      TextView discord = ViewBindings.findChildViewById(rootView, id);
      if (discord == null) {
        break missingId;
      }

      id = R.id.discord_layout;
      LinearLayout discordLayout = ViewBindings.findChildViewById(rootView, id);
      if (discordLayout == null) {
        break missingId;
      }

      id = R.id.done_button;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.rate_button;
      Button rateButton = ViewBindings.findChildViewById(rootView, id);
      if (rateButton == null) {
        break missingId;
      }

      id = R.id.rate_text_view;
      TextView rateTextView = ViewBindings.findChildViewById(rootView, id);
      if (rateTextView == null) {
        break missingId;
      }

      // Searched for under this root only, so the recycler_view id, also used by other layouts,
      // resolves to this layout's view.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only once all ten lookups succeeded; the root cast comes last, so a root that is
      // not a ConstraintLayout throws ClassCastException only after every child was found.
      return new ActivityNewVersionBinding((ConstraintLayout) rootView, areaxImageView,
          buttonsLayout, communityTextView, discord, discordLayout, doneButton, rateButton,
          rateTextView, recyclerView, titleTextView);
    }
    // getResourceName gives package:id/entry, for example ...:id/done_button when that view is
    // absent, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
