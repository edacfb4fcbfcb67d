/*
 * Gives typed access to the avatar image, the rating text and the username text of the
 * recycler_item_user_rating layout, by extending ViewDataBinding. Views are created through
 * inflate or wrapped through bind. The component-free overloads forward
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts. Those counterparts call
 * ViewDataBinding.inflateInternal or the inherited three-argument bind with this layout id, and
 * the library supplies the concrete subclass.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnonix.benjaminwordsworth.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class RecyclerItemUserRatingBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView rating;

  @NonNull
  public final TextView username;

  /**
   * Hands the component, root and local field count to the ViewDataBinding constructor, then keeps
   * the three child views exactly as passed.
   */
  protected RecyclerItemUserRatingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView avatar, TextView rating, TextView username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.rating = rating;
    this.username = username;
  }

  @NonNull
  public static RecyclerItemUserRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemUserRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerItemUserRatingBinding>inflateInternal(inflater, R.layout.recycler_item_user_rating, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemUserRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemUserRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is not attached and carries no parent-derived
    // layout parameters.
    return ViewDataBinding.<RecyclerItemUserRatingBinding>inflateInternal(inflater, R.layout.recycler_item_user_rating, null, false, component);
  }

  public static RecyclerItemUserRatingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemUserRatingBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecyclerItemUserRatingBinding)bind(component, view, R.layout.recycler_item_user_rating);
  }
}
