/*
 * Gives typed access to the avatar, a RoundedImageView from the makeramen library, plus the badge
 * image and the username text of the recycler_item_user_goty layout, by extending ViewDataBinding.
 * inflate builds the views from the layout, and bind wraps views already inflated from it. The
 * overloads without a component pass DataBindingUtil's default component on. Both routes end in
 * ViewDataBinding.inflateInternal or the three-argument ViewDataBinding.bind, called with this
 * layout id.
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

public abstract class RecyclerItemUserGotyBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView username;

  protected RecyclerItemUserGotyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView avatar, ImageView badge, TextView username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.badge = badge;
    this.username = username;
  }

  @NonNull
  public static RecyclerItemUserGotyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemUserGotyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerItemUserGotyBinding>inflateInternal(inflater, R.layout.recycler_item_user_goty, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemUserGotyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemUserGotyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the new root gets no layout parameters from a parent and is
    // left unattached, so the caller must add it to a container.
    return ViewDataBinding.<RecyclerItemUserGotyBinding>inflateInternal(inflater, R.layout.recycler_item_user_goty, null, false, component);
  }

  public static RecyclerItemUserGotyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemUserGotyBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a ViewDataBinding looked up for the layout id. The cast narrows
    // it to this type.
    return (RecyclerItemUserGotyBinding)bind(component, view, R.layout.recycler_item_user_goty);
  }
}
