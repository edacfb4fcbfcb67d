/*
 * Declares the typed view fields for a cover item built as a data binding layout, holding a badge
 * image, a shaped cover image and a year label. Instances are not made directly: the static
 * inflate and bind methods ask ViewDataBinding for the binding tied to
 * R.layout.recycler_item_game_cover_goty and cast it to this type. The overloads without a
 * component parameter pass DataBindingUtil.getDefaultComponent(), so whatever default component is
 * set applies to them.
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
import com.google.android.material.imageview.ShapeableImageView;

public abstract class RecyclerItemGameCoverGotyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView badge;

  @NonNull
  public final ShapeableImageView gameCoverImageView;

  @NonNull
  public final TextView year;

  /**
   * Only subclasses call this. The three views are stored as given, and the other arguments go to
   * the ViewDataBinding base unchanged.
   */
  protected RecyclerItemGameCoverGotyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView badge, ShapeableImageView gameCoverImageView, TextView year) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badge = badge;
    this.gameCoverImageView = gameCoverImageView;
    this.year = year;
  }

  public static RecyclerItemGameCoverGotyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemGameCoverGotyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component travels with the inflate request, so binding adapters that need a component
    // instance can find one.
    return ViewDataBinding.<RecyclerItemGameCoverGotyBinding>inflateInternal(inflater, R.layout.recycler_item_game_cover_goty, root, attachToRoot, component);
  }

  public static RecyclerItemGameCoverGotyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemGameCoverGotyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no root, so the view gets no layout params from a parent and is left
    // unattached.
    return ViewDataBinding.<RecyclerItemGameCoverGotyBinding>inflateInternal(inflater, R.layout.recycler_item_game_cover_goty, null, false, component);
  }

  public static RecyclerItemGameCoverGotyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemGameCoverGotyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to create, so the view passed in must come
    // from this layout.
    return (RecyclerItemGameCoverGotyBinding)bind(component, view, R.layout.recycler_item_game_cover_goty);
  }
}
