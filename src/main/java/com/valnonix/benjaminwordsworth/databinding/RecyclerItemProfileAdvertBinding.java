/*
 * Declares the data-binding type for the recycler_item_profile_advert layout and exposes a
 * background image, a card, a centred image and a title text as final fields. Each factory routes
 * through ViewDataBinding: inflation goes through inflateInternal and wrapping an existing view
 * goes through bind, with the layout id choosing the concrete class. The short overloads supply
 * DataBindingUtil.getDefaultComponent() and defer to the versions that take a component.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnonix.benjaminwordsworth.R;

public abstract class RecyclerItemProfileAdvertBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView centerImageView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Available to subclasses only. The four views arrive already resolved and are stored once, so
   * later code reads them without any lookup.
   */
  protected RecyclerItemProfileAdvertBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backgroundImageView, CardView cardView,
      ImageView centerImageView, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImageView = backgroundImageView;
    this.cardView = cardView;
    this.centerImageView = centerImageView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static RecyclerItemProfileAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component; root and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("UnusedDeclaration")
  public static RecyclerItemProfileAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the concrete binding to build; root, if given, supplies layout
    // parameters and receives the view only when attachToRoot is true.
    return ViewDataBinding.<RecyclerItemProfileAdvertBinding>inflateInternal(inflater, R.layout.recycler_item_profile_advert, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemProfileAdvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("UnusedDeclaration")
  public static RecyclerItemProfileAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the inflated root stays detached without container layout
    // parameters.
    return ViewDataBinding.<RecyclerItemProfileAdvertBinding>inflateInternal(inflater, R.layout.recycler_item_profile_advert, null, false, component);
  }

  @NonNull
  public static RecyclerItemProfileAdvertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("UnusedDeclaration")
  public static RecyclerItemProfileAdvertBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Uses ViewDataBinding's static bind for a view already inflated from this layout; the cast
    // holds only when the id maps to this type.
    return (RecyclerItemProfileAdvertBinding)bind(component, view, R.layout.recycler_item_profile_advert);
  }
}
