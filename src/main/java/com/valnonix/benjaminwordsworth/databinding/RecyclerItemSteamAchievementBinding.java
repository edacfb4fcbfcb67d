/*
 * Wraps one inflated achievement list row so that callers reach its seven child views through
 * typed final fields instead of repeated lookups. Both inflate overloads load the
 * recycler_item_steam_achievement layout and pass the new view to bind. Bind can also be called
 * directly on a view inflated elsewhere. It finds every child by id, and it either builds the
 * binding or throws a NullPointerException naming the first child it could not find. Instances
 * share no state, and each one holds its views for as long as the caller keeps it.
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

public final class RecyclerItemSteamAchievementBinding implements ViewBinding {
  /**
   * The layout's outermost view is kept private and exposed only through getRoot, which returns it
   * typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView contentCardView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LinearLayout contentViewLayout;

  @NonNull
  public final TextView detailTextView;

  @NonNull
  public final CardView iconCardView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView titleTextView;

  /**
   * The constructor is private, so an instance comes only from bind, after every child has been
   * found non-null.
   */
  private RecyclerItemSteamAchievementBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView contentCardView, @NonNull RelativeLayout contentLayout,
      @NonNull LinearLayout contentViewLayout, @NonNull TextView detailTextView,
      @NonNull CardView iconCardView, @NonNull ImageView iconImageView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.contentCardView = contentCardView;
    this.contentLayout = contentLayout;
    this.contentViewLayout = contentViewLayout;
    this.detailTextView = detailTextView;
    this.iconCardView = iconCardView;
    this.iconImageView = iconImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemSteamAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters from, so the root's
    // layout attributes are not applied until the row is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemSteamAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because it would then return the parent. A non-null
    // parent only supplies layout parameters here, and bind always receives the row itself.
    View root = inflater.inflate(R.layout.recycler_item_steam_achievement, parent, false);
    // Passing attachToParent as true with a null parent fails here with a NullPointerException,
    // before any binding exists.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemSteamAchievementBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block while id still holds the view just searched for.
    // The checks therefore run in declaration order and only the first absent child is reported:
    // if both content_layout and title_text_view are absent, the message names content_layout.
    missingId: {
      id = R.id.content_card_view;
      CardView contentCardView = ViewBindings.findChildViewById(rootView, id);
      if (contentCardView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.content_view_layout;
      LinearLayout contentViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentViewLayout == null) {
        break missingId;
      }

      id = R.id.detail_text_view;
      TextView detailTextView = ViewBindings.findChildViewById(rootView, id);
      if (detailTextView == null) {
        break missingId;
      }

      id = R.id.icon_card_view;
      CardView iconCardView = ViewBindings.findChildViewById(rootView, id);
      if (iconCardView == null) {
        break missingId;
      }

      id = R.id.icon_image_view;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // This point is reached only when all seven lookups succeeded. The cast still throws
      // ClassCastException if rootView is not a RelativeLayout.
      return new RecyclerItemSteamAchievementBinding((RelativeLayout) rootView, contentCardView,
          contentLayout, contentViewLayout, detailTextView, iconCardView, iconImageView,
          titleTextView);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
