/*
 * Gives typed access to the six child views of the recycler_item_wishlist_game layout, by
 * extending ViewDataBinding. These are a background view, a RoundedImageView cover, text views for
 * duration, name and release, and an image view for platform. inflate creates the view tree from
 * the layout, and bind wraps a tree already inflated from it. Each overload lacking a component
 * argument passes DataBindingUtil's default component to the deprecated overload that does the
 * work. Only subclasses of this abstract class are ever returned.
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
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class RecyclerItemWishlistGameBinding extends ViewDataBinding {
  @NonNull
  public final View contentBg;

  @NonNull
  public final RoundedImageView coverImageView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView platform;

  @NonNull
  public final TextView release;

  /**
   * Forwards the binding component, root and local field count to ViewDataBinding, then stores the
   * six child views in the order they are passed.
   */
  protected RecyclerItemWishlistGameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View contentBg, RoundedImageView coverImageView, TextView duration,
      TextView name, ImageView platform, TextView release) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentBg = contentBg;
    this.coverImageView = coverImageView;
    this.duration = duration;
    this.name = name;
    this.platform = platform;
    this.release = release;
  }

  @NonNull
  public static RecyclerItemWishlistGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemWishlistGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, root must be a container that can receive the new views. If it is
    // false, root only shapes their layout parameters.
    return ViewDataBinding.<RecyclerItemWishlistGameBinding>inflateInternal(inflater, R.layout.recycler_item_wishlist_game, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemWishlistGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemWishlistGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecyclerItemWishlistGameBinding>inflateInternal(inflater, R.layout.recycler_item_wishlist_game, null, false, component);
  }

  public static RecyclerItemWishlistGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemWishlistGameBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id given to the inherited bind decides which binding comes back, and the cast
    // narrows it.
    return (RecyclerItemWishlistGameBinding)bind(component, view, R.layout.recycler_item_wishlist_game);
  }
}
