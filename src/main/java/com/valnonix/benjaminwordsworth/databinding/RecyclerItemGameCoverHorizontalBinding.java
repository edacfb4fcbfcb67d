/*
 * Declares the typed view fields for the horizontal cover item, a data binding layout with a
 * completed icon and a shaped cover image. The static inflate and bind methods all resolve through
 * ViewDataBinding using R.layout.recycler_item_game_cover_horizontal and cast the result to this
 * abstract type. The overloads without a component argument fill it with
 * DataBindingUtil.getDefaultComponent(), and the deprecated ones take it explicitly, so both paths
 * end in the same library calls.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnonix.benjaminwordsworth.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class RecyclerItemGameCoverHorizontalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView completedIcon;

  @NonNull
  public final ShapeableImageView gameCoverImageView;

  /**
   * Reserved for subclasses. The icon and cover views are stored as passed, and the component,
   * root and local field count go to the base class.
   */
  protected RecyclerItemGameCoverHorizontalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView completedIcon, ShapeableImageView gameCoverImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.completedIcon = completedIcon;
    this.gameCoverImageView = gameCoverImageView;
  }

  public static RecyclerItemGameCoverHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so any component set through DataBindingUtil applies
    // here without passing it in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemGameCoverHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root, which then must be non-null. With false,
    // root only supplies layout params.
    return ViewDataBinding.<RecyclerItemGameCoverHorizontalBinding>inflateInternal(inflater, R.layout.recycler_item_game_cover_horizontal, root, attachToRoot, component);
  }

  public static RecyclerItemGameCoverHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemGameCoverHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root carries no parent layout params and is not
    // attached.
    return ViewDataBinding.<RecyclerItemGameCoverHorizontalBinding>inflateInternal(inflater, R.layout.recycler_item_game_cover_horizontal, null, false, component);
  }

  public static RecyclerItemGameCoverHorizontalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemGameCoverHorizontalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view rather than inflating one. The layout id picks the binding, so the
    // view must have been inflated from this layout.
    return (RecyclerItemGameCoverHorizontalBinding)bind(component, view, R.layout.recycler_item_game_cover_horizontal);
  }
}
