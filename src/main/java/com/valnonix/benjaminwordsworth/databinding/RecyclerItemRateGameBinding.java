/*
 * Declares the data-binding base type for a game rating row, exposing a confirm button, a ratings
 * button, a seek bar, a cover image and four text views as public fields. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with this row's layout id. The
 * overloads without a component argument fill it in from DataBindingUtil.getDefaultComponent(),
 * and the concrete subclass supplies the constructor arguments from the views it maps.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnonix.benjaminwordsworth.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class RecyclerItemRateGameBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final RoundedImageView gameCoverImageView;

  @NonNull
  public final TextView gameNameTextView;

  @NonNull
  public final TextView ratedTextView;

  @NonNull
  public final SeekBar ratingSeekBar;

  @NonNull
  public final TextView ratingTextView;

  @NonNull
  public final Button ratingsButton;

  @NonNull
  public final TextView titleTextView;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged; the views are stored exactly as the
   * subclass passes them, in this parameter order.
   */
  protected RecyclerItemRateGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, RoundedImageView gameCoverImageView, TextView gameNameTextView,
      TextView ratedTextView, SeekBar ratingSeekBar, TextView ratingTextView, Button ratingsButton,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.gameCoverImageView = gameCoverImageView;
    this.gameNameTextView = gameNameTextView;
    this.ratedTextView = ratedTextView;
    this.ratingSeekBar = ratingSeekBar;
    this.ratingTextView = ratingTextView;
    this.ratingsButton = ratingsButton;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static RecyclerItemRateGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemRateGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.recycler_item_rate_game with the given parent and attach
    // flag and returns the binding the library creates for that layout id.
    return ViewDataBinding.<RecyclerItemRateGameBinding>inflateInternal(inflater, R.layout.recycler_item_rate_game, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemRateGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemRateGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecyclerItemRateGameBinding>inflateInternal(inflater, R.layout.recycler_item_rate_game, null, false, component);
  }

  @NonNull
  public static RecyclerItemRateGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemRateGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns a ViewDataBinding for the given layout id, and the cast narrows
    // it to this type.
    return (RecyclerItemRateGameBinding)bind(component, view, R.layout.recycler_item_rate_game);
  }
}
