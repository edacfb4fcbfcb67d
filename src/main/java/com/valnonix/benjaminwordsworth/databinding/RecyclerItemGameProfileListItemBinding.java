/*
 * Typed handle for the recycler_item_game_profile_list_item layout, built on the data binding base
 * class. It holds the two text views and three image views of one inflated row. Its static
 * factories either inflate the layout or wrap a view that was already inflated. Every overload
 * ends in one of two base-class calls, inflateInternal or bind, and the shorter forms fill in the
 * process-wide default binding component.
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

public abstract class RecyclerItemGameProfileListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView detail;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final TextView title;

  /**
   * Only subclasses build this. They pass views already located in the inflated tree, and
   * _localFieldCount tells the base class how many observable fields it tracks.
   */
  protected RecyclerItemGameProfileListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView detail, ImageView image1, ImageView image2, ImageView image3,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detail = detail;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.title = title;
  }

  @NonNull
  public static RecyclerItemGameProfileListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters for the row, and attachToRoot decides whether the row is
    // also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemGameProfileListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.recycler_item_game_profile_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemGameProfileListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemGameProfileListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecyclerItemGameProfileListItemBinding>inflateInternal(inflater, R.layout.recycler_item_game_profile_list_item, null, false, component);
  }

  public static RecyclerItemGameProfileListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemGameProfileListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a view inflated from this layout, because the result is cast to
    // this type.
    return (RecyclerItemGameProfileListItemBinding)bind(component, view, R.layout.recycler_item_game_profile_list_item);
  }
}
