/*
 * Declares the data-binding base for the profile_item_view layout. It keeps final references to
 * the item's icon, card and title views, plus a bindable presenter slot. The concrete
 * ProfileItemViewBindingImpl supplies the setter and the code that copies presenter data into the
 * views. Every static factory funnels into ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with this layout's ID, and the overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnonix.benjaminwordsworth.R;
import com.valnonix.benjaminwordsworth.area_x.interfaces.presenters.ProfileItemPresenter;

public abstract class ProfileItemViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final CardView listCardView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Written by setPresenter and read when bindings run; null until a presenter is set.
   */
  @Bindable
  protected ProfileItemPresenter mPresenter;

  /**
   * Subclasses pass the views already found in the inflated tree, in this parameter order.
   */
  protected ProfileItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImageView, CardView listCardView, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImageView = iconImageView;
    this.listCardView = listCardView;
    this.titleTextView = titleTextView;
  }

  /**
   * Implementations store the presenter and schedule a rebind instead of updating the views at
   * once.
   */
  public abstract void setPresenter(@Nullable ProfileItemPresenter presenter);

  @Nullable
  public ProfileItemPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ProfileItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding for it; root and attachToRoot
    // behave as in LayoutInflater.inflate.
    return ViewDataBinding.<ProfileItemViewBinding>inflateInternal(inflater, R.layout.profile_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must place getRoot() in a
    // container.
    return ViewDataBinding.<ProfileItemViewBinding>inflateInternal(inflater, R.layout.profile_item_view, null, false, component);
  }

  @NonNull
  public static ProfileItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from profile_item_view.
    return (ProfileItemViewBinding)bind(component, view, R.layout.profile_item_view);
  }
}
