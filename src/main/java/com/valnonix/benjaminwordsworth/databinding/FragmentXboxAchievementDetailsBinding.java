/*
 * Declares the typed view fields for the achievement details layout on top of the data binding
 * framework's ViewDataBinding. The subclass that fills these fields is built through inflate or
 * bind. Each static entry point ends in a library routine that inflates or maps the layout by its
 * id. The versions without a component argument use DataBindingUtil.getDefaultComponent(), then
 * delegate to the deprecated versions that take one. The class holds twenty view references and
 * adds no state of its own.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnonix.benjaminwordsworth.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class FragmentXboxAchievementDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView achTitleTextView;

  @NonNull
  public final TextView communityProgress;

  @NonNull
  public final TextView details;

  @NonNull
  public final TextView detailsTitle;

  @NonNull
  public final View emptyProgressBar;

  @NonNull
  public final RoundedImageView gameImageView;

  @NonNull
  public final TextView gameNameTextView;

  @NonNull
  public final ImageView gamerScoreImageView;

  @NonNull
  public final TextView gamerScoreTextView;

  @NonNull
  public final Button googleButton;

  @NonNull
  public final TextView guidesTitle;

  @NonNull
  public final RoundedImageView iconImageView;

  @NonNull
  public final Barrier imageBarrier;

  @NonNull
  public final TextView progress;

  @NonNull
  public final View progressBar;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final TextView progressTitle;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView wallpaper;

  @NonNull
  public final Button youtubeButton;

  /**
   * The subclass passes these views already cast from its mapped array. _localFieldCount tells
   * ViewDataBinding how many observable fields to track, and it is passed straight through.
   */
  protected FragmentXboxAchievementDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView achTitleTextView, TextView communityProgress, TextView details,
      TextView detailsTitle, View emptyProgressBar, RoundedImageView gameImageView,
      TextView gameNameTextView, ImageView gamerScoreImageView, TextView gamerScoreTextView,
      Button googleButton, TextView guidesTitle, RoundedImageView iconImageView,
      Barrier imageBarrier, TextView progress, View progressBar, LinearLayout progressLayout,
      TextView progressTitle, ScrollView scrollView, ImageView wallpaper, Button youtubeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.achTitleTextView = achTitleTextView;
    this.communityProgress = communityProgress;
    this.details = details;
    this.detailsTitle = detailsTitle;
    this.emptyProgressBar = emptyProgressBar;
    this.gameImageView = gameImageView;
    this.gameNameTextView = gameNameTextView;
    this.gamerScoreImageView = gamerScoreImageView;
    this.gamerScoreTextView = gamerScoreTextView;
    this.googleButton = googleButton;
    this.guidesTitle = guidesTitle;
    this.iconImageView = iconImageView;
    this.imageBarrier = imageBarrier;
    this.progress = progress;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.progressTitle = progressTitle;
    this.scrollView = scrollView;
    this.wallpaper = wallpaper;
    this.youtubeButton = youtubeButton;
  }

  /**
   * Here root is the parent ViewGroup, not the layout root. With attachToRoot true, the inflated
   * view is added to it.
   */
  @NonNull
  public static FragmentXboxAchievementDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was registered with DataBindingUtil. It may be null when
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentXboxAchievementDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id. Through the data binding machinery, it yields
    // the matching binding subclass, which the explicit type argument returns as this class.
    return ViewDataBinding.<FragmentXboxAchievementDetailsBinding>inflateInternal(inflater, R.layout.fragment_xbox_achievement_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentXboxAchievementDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // This path gives no parent, so the result is detached and its XML layout params are not
    // resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentXboxAchievementDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag match the two-argument overload above. Only the
    // component source differs.
    return ViewDataBinding.<FragmentXboxAchievementDetailsBinding>inflateInternal(inflater, R.layout.fragment_xbox_achievement_details, null, false, component);
  }

  @NonNull
  public static FragmentXboxAchievementDetailsBinding bind(@NonNull View view) {
    // For views that are already inflated, for example by a fragment or by plain LayoutInflater,
    // so this class never inflates them itself.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentXboxAchievementDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind picks the binding class from the layout id and the tag on the view, and
    // returns the general type. The cast narrows it to this class.
    return (FragmentXboxAchievementDetailsBinding)bind(component, view, R.layout.fragment_xbox_achievement_details);
  }
}
