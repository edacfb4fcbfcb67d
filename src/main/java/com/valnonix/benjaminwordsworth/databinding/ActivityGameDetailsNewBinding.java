/*
 * Declares the data-binding view for the game details layout. It has twenty-six public view fields
 * covering artwork, cover image, name, release date, three button rows, a description section, and
 * five sections that each pair a LinearLayout with a RecyclerView. It also holds one bindable
 * GamePresenter variable. The class is abstract: ActivityGameDetailsNewBindingImpl supplies
 * setPresenter and the rebinding lifecycle. Each inflate and bind overload without a component
 * argument fetches DataBindingUtil's default component and forwards to the deprecated overload
 * that takes one, and that overload calls into ViewDataBinding.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valnonix.benjaminwordsworth.R;
import com.valnonix.benjaminwordsworth.area_x.interfaces.presenters.GamePresenter;

public abstract class ActivityGameDetailsNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addButtonImage;

  @NonNull
  public final RelativeLayout addButtonLayout;

  @NonNull
  public final TextView addButtonTextView;

  @NonNull
  public final ImageView artworkImage;

  @NonNull
  public final ImageView coverButtonImage;

  @NonNull
  public final RelativeLayout coverButtonLayout;

  @NonNull
  public final TextView coverButtonTextView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final LinearLayout externalGamesLayout;

  @NonNull
  public final RecyclerView externalGamesRecyclerView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView rateButtonImage;

  @NonNull
  public final RelativeLayout rateButtonLayout;

  @NonNull
  public final TextView rateButtonTextView;

  @NonNull
  public final LinearLayout ratingsLayout;

  @NonNull
  public final RecyclerView ratingsRecyclerView;

  @NonNull
  public final TextView releaseDateTitle;

  @NonNull
  public final TextView releaseDateValue;

  @NonNull
  public final LinearLayout releasesLayout;

  @NonNull
  public final RecyclerView releasesRecyclerView;

  @NonNull
  public final LinearLayout screenshotsLayout;

  @NonNull
  public final RecyclerView screenshotsRecyclerView;

  @NonNull
  public final LinearLayout videosLayout;

  @NonNull
  public final RecyclerView videosRecyclerView;

  /**
   * Written by the subclass's setPresenter and read by getPresenter. It is null until a presenter
   * is set.
   */
  @Bindable
  protected GamePresenter mPresenter;

  /**
   * Receives views that have already been resolved, so it only stores them. _localFieldCount is
   * forwarded to ViewDataBinding; the subclass passes 0.
   */
  protected ActivityGameDetailsNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addButtonImage, RelativeLayout addButtonLayout, TextView addButtonTextView,
      ImageView artworkImage, ImageView coverButtonImage, RelativeLayout coverButtonLayout,
      TextView coverButtonTextView, ImageView coverImage, TextView description,
      LinearLayout descriptionLayout, LinearLayout externalGamesLayout,
      RecyclerView externalGamesRecyclerView, TextView name, ImageView rateButtonImage,
      RelativeLayout rateButtonLayout, TextView rateButtonTextView, LinearLayout ratingsLayout,
      RecyclerView ratingsRecyclerView, TextView releaseDateTitle, TextView releaseDateValue,
      LinearLayout releasesLayout, RecyclerView releasesRecyclerView,
      LinearLayout screenshotsLayout, RecyclerView screenshotsRecyclerView,
      LinearLayout videosLayout, RecyclerView videosRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButtonImage = addButtonImage;
    this.addButtonLayout = addButtonLayout;
    this.addButtonTextView = addButtonTextView;
    this.artworkImage = artworkImage;
    this.coverButtonImage = coverButtonImage;
    this.coverButtonLayout = coverButtonLayout;
    this.coverButtonTextView = coverButtonTextView;
    this.coverImage = coverImage;
    this.description = description;
    this.descriptionLayout = descriptionLayout;
    this.externalGamesLayout = externalGamesLayout;
    this.externalGamesRecyclerView = externalGamesRecyclerView;
    this.name = name;
    this.rateButtonImage = rateButtonImage;
    this.rateButtonLayout = rateButtonLayout;
    this.rateButtonTextView = rateButtonTextView;
    this.ratingsLayout = ratingsLayout;
    this.ratingsRecyclerView = ratingsRecyclerView;
    this.releaseDateTitle = releaseDateTitle;
    this.releaseDateValue = releaseDateValue;
    this.releasesLayout = releasesLayout;
    this.releasesRecyclerView = releasesRecyclerView;
    this.screenshotsLayout = screenshotsLayout;
    this.screenshotsRecyclerView = screenshotsRecyclerView;
    this.videosLayout = videosLayout;
    this.videosRecyclerView = videosRecyclerView;
  }

  /**
   * Implemented in ActivityGameDetailsNewBindingImpl, where it is also the target of setVariable
   * for the presenter variable id.
   */
  public abstract void setPresenter(@Nullable GamePresenter Presenter);

  @Nullable
  public GamePresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityGameDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot is forwarded unchanged to inflateInternal along with the
    // default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGameDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_game_details_new through the data binding library
    // and returns it typed as this class. The component argument may be null.
    return ViewDataBinding.<ActivityGameDetailsNewBinding>inflateInternal(inflater, R.layout.activity_game_details_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGameDetailsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent, not attached, default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGameDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the result is detached and has no
    // parent layout params.
    return ViewDataBinding.<ActivityGameDetailsNewBinding>inflateInternal(inflater, R.layout.activity_game_details_new, null, false, component);
  }

  @NonNull
  public static ActivityGameDetailsNewBinding bind(@NonNull View view) {
    // For a view tree that is already inflated. It uses the default component like the other
    // shortcut overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGameDetailsNewBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is keyed by the layout id. The cast assumes the view was inflated from
    // activity_game_details_new.
    return (ActivityGameDetailsNewBinding)bind(component, view, R.layout.activity_game_details_new);
  }
}
