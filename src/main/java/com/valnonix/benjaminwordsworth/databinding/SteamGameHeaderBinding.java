/*
 * Binds the steam_game_header layout: it either inflates the layout or accepts a root that is
 * already inflated, finds seven named children by id, and exposes them as public final fields next
 * to the RelativeLayout root. Both inflate overloads end in bind, so every path runs the same
 * lookup sequence. That sequence throws a NullPointerException naming the first id it cannot find,
 * so a half-filled binding is never returned.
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

/**
 * Instances hold view references and nothing else; getRoot hands back the same view that was
 * passed to bind.
 */
public final class SteamGameHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout fractionLayout;

  @NonNull
  public final TextView gameNameTextView;

  @NonNull
  public final TextView percentageTextView;

  @NonNull
  public final View percentageView;

  @NonNull
  public final RelativeLayout percentageViewLayout;

  @NonNull
  public final TextView totalAchievementsTextView;

  @NonNull
  public final TextView totalUserAchievementsTextView;

  private SteamGameHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout fractionLayout, @NonNull TextView gameNameTextView,
      @NonNull TextView percentageTextView, @NonNull View percentageView,
      @NonNull RelativeLayout percentageViewLayout, @NonNull TextView totalAchievementsTextView,
      @NonNull TextView totalUserAchievementsTextView) {
    this.rootView = rootView;
    this.fractionLayout = fractionLayout;
    this.gameNameTextView = gameNameTextView;
    this.percentageTextView = percentageTextView;
    this.percentageView = percentageView;
    this.percentageViewLayout = percentageViewLayout;
    this.totalAchievementsTextView = totalAchievementsTextView;
    this.totalUserAchievementsTextView = totalUserAchievementsTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent, so the root gets no container-derived layout params
   * and is returned detached.
   */
  @NonNull
  public static SteamGameHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SteamGameHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true; the explicit addView below does the
    // attaching. A true flag with a null parent therefore throws at addView before bind runs.
    View root = inflater.inflate(R.layout.steam_game_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SteamGameHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in alphabetical order of field name. If both percentage_text_view and
    // total_achievements_text_view are absent, only percentage_text_view is reported, because it
    // is tried first and the block is left at once.
    missingId: {
      id = R.id.fraction_layout;
      LinearLayout fractionLayout = ViewBindings.findChildViewById(rootView, id);
      if (fractionLayout == null) {
        break missingId;
      }

      id = R.id.game_name_text_view;
      TextView gameNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (gameNameTextView == null) {
        break missingId;
      }

      id = R.id.percentage_text_view;
      TextView percentageTextView = ViewBindings.findChildViewById(rootView, id);
      if (percentageTextView == null) {
        break missingId;
      }

      id = R.id.percentage_view;
      // Typed as plain View, so any widget class under percentage_view passes; the other six
      // lookups cast to a specific class and throw ClassCastException on a mismatch.
      View percentageView = ViewBindings.findChildViewById(rootView, id);
      if (percentageView == null) {
        break missingId;
      }

      id = R.id.percentage_view_layout;
      RelativeLayout percentageViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (percentageViewLayout == null) {
        break missingId;
      }

      id = R.id.total_achievements_text_view;
      TextView totalAchievementsTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalAchievementsTextView == null) {
        break missingId;
      }

      id = R.id.total_user_achievements_text_view;
      TextView totalUserAchievementsTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalUserAchievementsTextView == null) {
        break missingId;
      }

      // Arguments follow the constructor's positional order, so adding a view means changing the
      // field list, the parameters and this call together. The root cast happens only here, after
      // every child was found.
      return new SteamGameHeaderBinding((RelativeLayout) rootView, fractionLayout, gameNameTextView,
          percentageTextView, percentageView, percentageViewLayout, totalAchievementsTextView,
          totalUserAchievementsTextView);
    }
    // getResourceName gives "package:type/entry", e.g.
    // "com.valnonix.benjaminwordsworth:id/percentage_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
