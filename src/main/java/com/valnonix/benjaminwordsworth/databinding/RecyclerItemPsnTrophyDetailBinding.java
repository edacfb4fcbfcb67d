/*
 * Declares the data-binding holder for the trophy detail item, which has background, icon, lock,
 * trophy, title, detail, percentage, progress, hidden and game-name views. The views are public
 * final fields filled by the constructor; a concrete subclass supplies them. Every inflate and
 * bind overload comes down to ViewDataBinding's inflateInternal or bind with this layout's
 * resource id. Overloads without a component use DataBindingUtil's default component.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnonix.benjaminwordsworth.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class RecyclerItemPsnTrophyDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout backgroundView;

  @NonNull
  public final TextView detailTextView;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final LinearLayout hiddenLayout;

  @NonNull
  public final TextView hiddenTextView;

  @NonNull
  public final RoundedImageView iconImageView;

  @NonNull
  public final ImageView lockedImageView;

  @NonNull
  public final TextView percentageTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView trophyImageView;

  /**
   * Subclasses pass the binding component, the root, the count of observed fields and each view;
   * the views are stored in the order of the parameters.
   */
  protected RecyclerItemPsnTrophyDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout backgroundView, TextView detailTextView,
      TextView gameName, LinearLayout hiddenLayout, TextView hiddenTextView,
      RoundedImageView iconImageView, ImageView lockedImageView, TextView percentageTextView,
      ProgressBar progressBar, TextView progressTextView, TextView titleTextView,
      ImageView trophyImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.detailTextView = detailTextView;
    this.gameName = gameName;
    this.hiddenLayout = hiddenLayout;
    this.hiddenTextView = hiddenTextView;
    this.iconImageView = iconImageView;
    this.lockedImageView = lockedImageView;
    this.percentageTextView = percentageTextView;
    this.progressBar = progressBar;
    this.progressTextView = progressTextView;
    this.titleTextView = titleTextView;
    this.trophyImageView = trophyImageView;
  }

  @NonNull
  public static RecyclerItemPsnTrophyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemPsnTrophyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which layout is inflated and bound; root and attachToRoot are passed
    // on unchanged.
    return ViewDataBinding.<RecyclerItemPsnTrophyDetailBinding>inflateInternal(inflater, R.layout.recycler_item_psn_trophy_detail, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemPsnTrophyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemPsnTrophyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned item has no parent layout params.
    return ViewDataBinding.<RecyclerItemPsnTrophyDetailBinding>inflateInternal(inflater, R.layout.recycler_item_psn_trophy_detail, null, false, component);
  }

  public static RecyclerItemPsnTrophyDetailBinding bind(@NonNull View view) {
    // Binds a view that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemPsnTrophyDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the result is cast to this class; the layout
    // id decides which binding is made.
    return (RecyclerItemPsnTrophyDetailBinding)bind(component, view, R.layout.recycler_item_psn_trophy_detail);
  }
}
