/*
 * Abstract data-binding type for the fragment_icon_select layout, exposing its recyclerView and
 * titleTextView. The static factories either inflate the layout through
 * ViewDataBinding.inflateInternal or attach to an existing view through the inherited
 * ViewDataBinding.bind, and each casts the result to this type. The overloads without a component
 * fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that
 * accept one, so all inflation paths converge on those.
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
import androidx.recyclerview.widget.RecyclerView;

import com.valnonix.benjaminwordsworth.R;

public abstract class FragmentIconSelectBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTextView;

  /**
   * The binding component, the root and the local field count go to ViewDataBinding; only the two
   * view references are stored here.
   */
  protected FragmentIconSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static FragmentIconSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and forwards to the deprecated overload that takes a
    // component explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIconSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal receives the fragment_icon_select layout ID, so every inflate overload
    // creates this layout.
    return ViewDataBinding.<FragmentIconSelectBinding>inflateInternal(inflater, R.layout.fragment_icon_select, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIconSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIconSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same as the parent-taking overload, with the parent fixed to null and attachment off, so
    // the root comes back detached.
    return ViewDataBinding.<FragmentIconSelectBinding>inflateInternal(inflater, R.layout.fragment_icon_select, null, false, component);
  }

  @NonNull
  public static FragmentIconSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIconSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // This three-argument call resolves to the inherited static ViewDataBinding.bind, not to
    // either overload in this class. The layout ID tells that helper which binding to build for
    // the view.
    return (FragmentIconSelectBinding) bind(component, view, R.layout.fragment_icon_select);
  }
}
