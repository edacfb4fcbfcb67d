/*
 * Exposes the card, centered image and title text of the recycler_item_goty_ad layout as typed
 * fields backed by the data binding runtime. The short inflate and bind overloads pull
 * DataBindingUtil's default component and delegate to the deprecated overloads that accept it as
 * an Object. Only those three lines name the layout id, so renaming the layout touches just them.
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

/**
 * Instances come only from inflateInternal or bind, because the constructor is protected and the
 * class is abstract.
 */
public abstract class RecyclerItemGotyAdBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView centerImageView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Stores the three views after the superclass has registered the root and local field count.
   */
  protected RecyclerItemGotyAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView centerImageView, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.centerImageView = centerImageView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static RecyclerItemGotyAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static RecyclerItemGotyAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Example: inflate(inflater, parent, false) from an adapter lets parent supply layout params
    // to the inflated root without adding it, so attaching is left to the caller.
    return ViewDataBinding.<RecyclerItemGotyAdBinding>inflateInternal(inflater, R.layout.recycler_item_goty_ad, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemGotyAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static RecyclerItemGotyAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes have no container to resolve against and are
    // not turned into layout params.
    return ViewDataBinding.<RecyclerItemGotyAdBinding>inflateInternal(inflater, R.layout.recycler_item_goty_ad, null, false, component);
  }

  public static RecyclerItemGotyAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static RecyclerItemGotyAdBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecyclerItemGotyAdBinding)bind(component, view, R.layout.recycler_item_goty_ad);
  }
}
