/*
 * Declares the typed view holder for the achievement list item layout
 * recycler_item_xbox_achievement, with twelve final fields that a subclass fills through the
 * protected constructor. The static inflate and bind methods never construct the object
 * themselves. They pass the layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind,
 * which pick and build the concrete subclass. The overloads without a component argument
 * substitute DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that
 * take one.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnonix.benjaminwordsworth.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class RecyclerItemXboxAchievementBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundView;

  @NonNull
  public final TextView bottomTextView;

  @NonNull
  public final TextView detailTextView;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final View gamerScoreBackground;

  @NonNull
  public final ImageView gamerScoreImageView;

  @NonNull
  public final ShapeableImageView iconImageView;

  @NonNull
  public final RelativeLayout lockedLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView valueTextView;

  /**
   * The subclass finds the views and passes them in. _localFieldCount tells ViewDataBinding how
   * many observable fields the subclass tracks, and each view argument lands in the field of the
   * same name.
   */
  protected RecyclerItemXboxAchievementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View backgroundView, TextView bottomTextView, TextView detailTextView,
      TextView gameName, View gamerScoreBackground, ImageView gamerScoreImageView,
      ShapeableImageView iconImageView, RelativeLayout lockedLayout, ProgressBar progressBar,
      TextView progressTextView, TextView titleTextView, TextView valueTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.bottomTextView = bottomTextView;
    this.detailTextView = detailTextView;
    this.gameName = gameName;
    this.gamerScoreBackground = gamerScoreBackground;
    this.gamerScoreImageView = gamerScoreImageView;
    this.iconImageView = iconImageView;
    this.lockedLayout = lockedLayout;
    this.progressBar = progressBar;
    this.progressTextView = progressTextView;
    this.titleTextView = titleTextView;
    this.valueTextView = valueTextView;
  }

  @NonNull
  public static RecyclerItemXboxAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecyclerItemXboxAchievementBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes the parent and the attach flag through unchanged. When attachToRoot is false, root
    // only lends its layout parameters, and the caller must add the returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemXboxAchievementBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<RecyclerItemXboxAchievementBinding>inflateInternal(inflater, R.layout.recycler_item_xbox_achievement, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RecyclerItemXboxAchievementBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // With a null parent and false, the inflated root has no parent and gets no layout parameters
    // from one.
    return ViewDataBinding.<RecyclerItemXboxAchievementBinding>inflateInternal(inflater, R.layout.recycler_item_xbox_achievement, null, false, component);
  }

  public static RecyclerItemXboxAchievementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemXboxAchievementBinding bind(@NonNull View view, Object component) {
    // Meant for a view already inflated from this layout. The library hands back a plain
    // ViewDataBinding, hence the cast.
    return (RecyclerItemXboxAchievementBinding)bind(component, view, R.layout.recycler_item_xbox_achievement);
  }
}
