/*
 * Gives typed access to the background view, image and text of the recycler_item_gamerscore layout
 * through the data binding runtime. Each inflate or bind overload without a component argument
 * reads DataBindingUtil's default component and forwards to the overload that takes one. Only
 * those forwarded-to overloads name the layout id. Instances come from ViewDataBinding, not from a
 * direct constructor call outside subclasses.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnonix.benjaminwordsworth.R;

/**
 * Abstract with a protected constructor, so outside code obtains instances only through inflate or
 * bind.
 */
public abstract class RecyclerItemGamerscoreBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundView;

  @NonNull
  public final ImageView gamerScoreImageView;

  @NonNull
  public final TextView gamerScoreTextView;

  /**
   * Hands the component, root and field count to ViewDataBinding before storing the views; the
   * fields are final and fixed for the binding's life.
   */
  protected RecyclerItemGamerscoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundView, ImageView gamerScoreImageView, TextView gamerScoreTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.gamerScoreImageView = gamerScoreImageView;
    this.gamerScoreTextView = gamerScoreTextView;
  }

  @NonNull
  public static RecyclerItemGamerscoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static RecyclerItemGamerscoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaches it only if attachToRoot is true,
    // and returns the binding typed as this class.
    return ViewDataBinding.<RecyclerItemGamerscoreBinding>inflateInternal(inflater, R.layout.recycler_item_gamerscore, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemGamerscoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static RecyclerItemGamerscoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecyclerItemGamerscoreBinding>inflateInternal(inflater, R.layout.recycler_item_gamerscore, null, false, component);
  }

  public static RecyclerItemGamerscoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static RecyclerItemGamerscoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view that was already inflated; the cast assumes that view came
    // from recycler_item_gamerscore.
    return (RecyclerItemGamerscoreBinding)bind(component, view, R.layout.recycler_item_gamerscore);
  }
}
