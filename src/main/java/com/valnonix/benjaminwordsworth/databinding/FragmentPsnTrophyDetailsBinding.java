/*
 * Holds direct references to the views of the trophy details layout and provides the factory
 * methods that create or attach them through the data binding runtime. Each inflate or bind
 * overload without a component argument forwards to the overload that takes one and passes
 * DataBindingUtil's default component. The component overloads end in either inflateInternal or
 * the inherited bind, always with R.layout.fragment_psn_trophy_details. The constructor only
 * stores the views it is handed; finding them inside the inflated tree is left to the concrete
 * subclass that calls it.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnonix.benjaminwordsworth.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Abstract, so callers work only with the typed view fields, while the object that inflate and
 * bind actually return is a concrete subclass of this type.
 */
public abstract class FragmentPsnTrophyDetailsBinding extends ViewDataBinding {

  /**
   * Every view field is final and set once in the constructor, so it points at the same view
   * object for as long as the binding lives.
   */
  @NonNull
  public final TextView communityProgress;

  @NonNull
  public final TextView details;

  @NonNull
  public final TextView detailsTitle;

  @NonNull
  public final RoundedImageView gameImageView;

  @NonNull
  public final TextView gameNameTextView;

  @NonNull
  public final Button googleButton;

  @NonNull
  public final TextView gradeTextView;

  @NonNull
  public final TextView guidesTitle;

  @NonNull
  public final View headerBackground;

  /**
   * A ConstraintLayout Barrier positions other views from the edges of the views it references and
   * shows no content of its own.
   */
  @NonNull
  public final Barrier headerBarrier;

  @NonNull
  public final View headerBottom;

  @NonNull
  public final RoundedImageView iconImageView;

  @NonNull
  public final ImageView lockedImageView;

  @NonNull
  public final TextView progress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressPercentage;

  @NonNull
  public final TextView progressTitle;

  @NonNull
  public final Button psTrophiesButton;

  @NonNull
  public final Button psnProfilesButton;

  @NonNull
  public final ImageView rarityImageView;

  @NonNull
  public final LinearLayout rarityLayout;

  @NonNull
  public final TextView rarityTextView;

  @NonNull
  public final TextView rarityTypeTextView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button showHiddenButton;

  @NonNull
  public final ImageView trophyImageView;

  @NonNull
  public final LinearLayout trophyLayout;

  @NonNull
  public final TextView trophyTitleTextView;

  @NonNull
  public final TextView trophyTypeTextView;

  @NonNull
  public final Button youtubeButton;

  /**
   * Parameters are positional and many share a type, such as TextView, so a subclass that passes
   * them in a different order puts views in the wrong fields without any compile error.
   * _localFieldCount is passed on unchanged to ViewDataBinding.
   */
  protected FragmentPsnTrophyDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView communityProgress, TextView details, TextView detailsTitle,
      RoundedImageView gameImageView, TextView gameNameTextView, Button googleButton,
      TextView gradeTextView, TextView guidesTitle, View headerBackground, Barrier headerBarrier,
      View headerBottom, RoundedImageView iconImageView, ImageView lockedImageView,
      TextView progress, ProgressBar progressBar, TextView progressPercentage,
      TextView progressTitle, Button psTrophiesButton, Button psnProfilesButton,
      ImageView rarityImageView, LinearLayout rarityLayout, TextView rarityTextView,
      TextView rarityTypeTextView, ScrollView scrollView, Button showHiddenButton,
      ImageView trophyImageView, LinearLayout trophyLayout, TextView trophyTitleTextView,
      TextView trophyTypeTextView, Button youtubeButton) {
    // The superclass call must come first and records the component and the root view before the
    // view fields are filled in.
    super(_bindingComponent, _root, _localFieldCount);
    this.communityProgress = communityProgress;
    this.details = details;
    this.detailsTitle = detailsTitle;
    this.gameImageView = gameImageView;
    this.gameNameTextView = gameNameTextView;
    this.googleButton = googleButton;
    this.gradeTextView = gradeTextView;
    this.guidesTitle = guidesTitle;
    this.headerBackground = headerBackground;
    this.headerBarrier = headerBarrier;
    this.headerBottom = headerBottom;
    this.iconImageView = iconImageView;
    this.lockedImageView = lockedImageView;
    this.progress = progress;
    this.progressBar = progressBar;
    this.progressPercentage = progressPercentage;
    this.progressTitle = progressTitle;
    this.psTrophiesButton = psTrophiesButton;
    this.psnProfilesButton = psnProfilesButton;
    this.rarityImageView = rarityImageView;
    this.rarityLayout = rarityLayout;
    this.rarityTextView = rarityTextView;
    this.rarityTypeTextView = rarityTypeTextView;
    this.scrollView = scrollView;
    this.showHiddenButton = showHiddenButton;
    this.trophyImageView = trophyImageView;
    this.trophyLayout = trophyLayout;
    this.trophyTitleTextView = trophyTitleTextView;
    this.trophyTypeTextView = trophyTypeTextView;
    this.youtubeButton = youtubeButton;
  }

  @NonNull
  public static FragmentPsnTrophyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument overload below, but with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPsnTrophyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned binding's root has no parent
    // and the caller must add it to a view hierarchy.
    return ViewDataBinding.<FragmentPsnTrophyDetailsBinding>inflateInternal(inflater, R.layout.fragment_psn_trophy_details, null, false, component);
  }

  @NonNull
  public static FragmentPsnTrophyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload below, but with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPsnTrophyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the parent for the inflated tree, and attachToRoot true also adds the tree to
    // root.
    return ViewDataBinding.<FragmentPsnTrophyDetailsBinding>inflateInternal(inflater, R.layout.fragment_psn_trophy_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPsnTrophyDetailsBinding bind(@NonNull View view) {
    // Wraps a view that already exists instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPsnTrophyDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the inherited bind returns a plain ViewDataBinding for the given
    // layout id.
    return (FragmentPsnTrophyDetailsBinding)bind(component, view, R.layout.fragment_psn_trophy_details);
  }
}
