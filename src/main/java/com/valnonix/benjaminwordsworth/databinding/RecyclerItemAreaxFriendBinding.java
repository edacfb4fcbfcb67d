/*
 * Declares the data-binding type for a recycler_item_areax_friend layout, exposing an avatar, a
 * name, a presence view, a pro image and three service slots, each made of a container, an icon
 * and a name. The class is abstract and its constructor protected, so instances come from
 * ViewDataBinding.inflateInternal and ViewDataBinding.bind, which build the binding for this
 * layout id. Each inflate and bind overload without a component argument forwards to its
 * deprecated counterpart, passing DataBindingUtil.getDefaultComponent().
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnonix.benjaminwordsworth.R;
import com.valnonix.benjaminwordsworth.area_x.views.PresenceView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RecyclerItemAreaxFriendBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatarImageView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView name;

  @NonNull
  public final PresenceView presenceView;

  @NonNull
  public final ImageView proImageView;

  @NonNull
  public final ConstraintLayout service1;

  @NonNull
  public final ConstraintLayout service2;

  @NonNull
  public final ConstraintLayout service3;

  @NonNull
  public final ImageView serviceIcon1;

  @NonNull
  public final ImageView serviceIcon2;

  @NonNull
  public final ImageView serviceIcon3;

  @NonNull
  public final TextView serviceName1;

  @NonNull
  public final TextView serviceName2;

  @NonNull
  public final TextView serviceName3;

  /**
   * The first three arguments go straight to the ViewDataBinding constructor; the rest are stored
   * as the public view fields.
   */
  protected RecyclerItemAreaxFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatarImageView, ConstraintLayout content, TextView name,
      PresenceView presenceView, ImageView proImageView, ConstraintLayout service1,
      ConstraintLayout service2, ConstraintLayout service3, ImageView serviceIcon1,
      ImageView serviceIcon2, ImageView serviceIcon3, TextView serviceName1, TextView serviceName2,
      TextView serviceName3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImageView = avatarImageView;
    this.content = content;
    this.name = name;
    this.presenceView = presenceView;
    this.proImageView = proImageView;
    this.service1 = service1;
    this.service2 = service2;
    this.service3 = service3;
    this.serviceIcon1 = serviceIcon1;
    this.serviceIcon2 = serviceIcon2;
    this.serviceIcon3 = serviceIcon3;
    this.serviceName1 = serviceName1;
    this.serviceName2 = serviceName2;
    this.serviceName3 = serviceName3;
  }

  @NonNull
  public static RecyclerItemAreaxFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the binding component currently set as the default through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerItemAreaxFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaching is left to inflateInternal through attachToRoot, unlike the view bindings here,
    // which inflate detached and call addView themselves.
    return ViewDataBinding.<RecyclerItemAreaxFriendBinding>inflateInternal(inflater, R.layout.recycler_item_areax_friend, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemAreaxFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerItemAreaxFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching.
    return ViewDataBinding.<RecyclerItemAreaxFriendBinding>inflateInternal(inflater, R.layout.recycler_item_areax_friend, null, false, component);
  }

  public static RecyclerItemAreaxFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemAreaxFriendBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited static bind returns a ViewDataBinding for the layout id, so the result is cast
    // to this type.
    return (RecyclerItemAreaxFriendBinding)bind(component, view, R.layout.recycler_item_areax_friend);
  }
}
