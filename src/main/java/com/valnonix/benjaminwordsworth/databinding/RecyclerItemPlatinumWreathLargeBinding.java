/*
 * Declares the data-binding type for the recycler_item_platinum_wreath_large layout and exposes
 * its cover, card, logo and trophy views as final fields set once in the constructor. Each static
 * factory ends in ViewDataBinding: inflateInternal inflates the layout, and bind wraps an existing
 * view. Both pick the concrete class from the layout id. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent(), so the component-taking forms do the actual work.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnonix.benjaminwordsworth.R;

public abstract class RecyclerItemPlatinumWreathLargeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cover;

  @NonNull
  public final CardView coverLayout;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView trophy;

  /**
   * Only subclasses call this. _localFieldCount goes to ViewDataBinding as the number of
   * observable fields it tracks for this binding.
   */
  protected RecyclerItemPlatinumWreathLargeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cover, CardView coverLayout, ImageView logo,
      ImageView trophy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.coverLayout = coverLayout;
    this.logo = logo;
    this.trophy = trophy;
  }

  @NonNull
  public static RecyclerItemPlatinumWreathLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("UnusedDeclaration")
  public static RecyclerItemPlatinumWreathLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the layout id lets data binding create the matching concrete class; when
    // attachToRoot is true, the new view is added to root.
    return ViewDataBinding.<RecyclerItemPlatinumWreathLargeBinding>inflateInternal(inflater, R.layout.recycler_item_platinum_wreath_large, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemPlatinumWreathLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("UnusedDeclaration")
  public static RecyclerItemPlatinumWreathLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Works like the four-argument form with no parent and no attachment, so the view receives no
    // layout parameters from a container.
    return ViewDataBinding.<RecyclerItemPlatinumWreathLargeBinding>inflateInternal(inflater, R.layout.recycler_item_platinum_wreath_large, null, false, component);
  }

  @NonNull
  public static RecyclerItemPlatinumWreathLargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("UnusedDeclaration")
  public static RecyclerItemPlatinumWreathLargeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static bind inherited from ViewDataBinding wraps a view already inflated from this
    // layout; the cast depends on that layout id mapping to this type.
    return (RecyclerItemPlatinumWreathLargeBinding)bind(component, view, R.layout.recycler_item_platinum_wreath_large);
  }
}
