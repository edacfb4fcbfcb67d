/*
 * Base binding for the news group row: five final view fields (a card, two images and two text
 * views) and static factories, with no variables. A subclass supplies the views through the
 * constructor, which stores each one once. The overloads without a component use DataBindingUtil's
 * default component and forward to deprecated overloads, which reach ViewDataBinding's
 * inflateInternal or bind with this row's layout id.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnonix.benjaminwordsworth.R;

/**
 * Data-binding base for R.layout.recycler_item_news_group.
 */
public abstract class RecyclerItemNewsGroupBinding extends ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView imageCardView;

  @NonNull
  public final android.widget.ImageView gameImage;

  @NonNull
  public final android.widget.ImageView franchiseImage;

  @NonNull
  public final android.widget.TextView name;

  @NonNull
  public final android.widget.TextView count;


  /**
   * The views must arrive in this order, card, game image, franchise image, name, count, because
   * each is stored by position.
   */
  protected RecyclerItemNewsGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView imageCardView,
      android.widget.ImageView gameImage,
      android.widget.ImageView franchiseImage,
      android.widget.TextView name,
      android.widget.TextView count) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageCardView = imageCardView;
    this.gameImage = gameImage;
    this.franchiseImage = franchiseImage;
    this.name = name;
    this.count = count;
  }

  @NonNull
  public static RecyclerItemNewsGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new row is added to root; otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemNewsGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates recycler_item_news_group and returns its typed binding.
    return ViewDataBinding.<RecyclerItemNewsGroupBinding>inflateInternal(inflater, R.layout.recycler_item_news_group, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemNewsGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached row with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemNewsGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the row unattached.
    return ViewDataBinding.<RecyclerItemNewsGroupBinding>inflateInternal(inflater, R.layout.recycler_item_news_group, null, false, component);
  }

  public static RecyclerItemNewsGroupBinding bind(@NonNull View view) {
    // Wraps an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemNewsGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to have been inflated from recycler_item_news_group.
    return (RecyclerItemNewsGroupBinding)bind(component, view, R.layout.recycler_item_news_group);
  }
}
