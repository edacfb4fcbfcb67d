/*
 * Typed handle for the recycler_item_game_profile_stat layout, exposing a RelativeLayout container
 * and two text views from one inflated stat row. Creation goes through the data binding base
 * class: the inflate overloads inflate the layout id and the bind overloads adopt an existing
 * view, with the shorter forms passing the default binding component.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnonix.benjaminwordsworth.R;

public abstract class RecyclerItemGameProfileStatBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout backgroundView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  /**
   * Subclasses pass in the views they have already located. This class only keeps references to
   * them, so all lookup and casting happen before this call.
   */
  protected RecyclerItemGameProfileStatBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout backgroundView, TextView title, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.title = title;
    this.value = value;
  }

  @NonNull
  public static RecyclerItemGameProfileStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemGameProfileStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.recycler_item_game_profile_stat, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemGameProfileStatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root-level layout_ attributes have no container to be resolved
    // against, and the row is left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemGameProfileStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecyclerItemGameProfileStatBinding>inflateInternal(inflater, R.layout.recycler_item_game_profile_stat, null, false, component);
  }

  public static RecyclerItemGameProfileStatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemGameProfileStatBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns whatever binding the base class produces for view under this layout id, cast to this
    // type.
    return (RecyclerItemGameProfileStatBinding)bind(component, view, R.layout.recycler_item_game_profile_stat);
  }
}
