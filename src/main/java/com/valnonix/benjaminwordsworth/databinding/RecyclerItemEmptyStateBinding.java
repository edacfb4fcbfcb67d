/*
 * Declares the binding type for an empty-state row, which exposes its root layout and a text view.
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with the
 * recycler_item_empty_state layout id. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). The data binding library picks the concrete subclass from
 * the layout id, and that subclass finds the views and passes them to the constructor.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnonix.benjaminwordsworth.R;

public abstract class RecyclerItemEmptyStateBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView textView;

  /**
   * The views arrive already located by the subclass. _localFieldCount is the number of observable
   * fields that subclass tracks.
   */
  protected RecyclerItemEmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.textView = textView;
  }

  @NonNull
  public static RecyclerItemEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not provide a DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding rows, attaching is left to the inflater through attachToRoot, so
    // with true the view is added to root during inflation.
    return ViewDataBinding.<RecyclerItemEmptyStateBinding>inflateInternal(inflater, R.layout.recycler_item_empty_state, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root gets no layout params from a container and is never attached.
    return ViewDataBinding.<RecyclerItemEmptyStateBinding>inflateInternal(inflater, R.layout.recycler_item_empty_state, null, false, component);
  }

  public static RecyclerItemEmptyStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemEmptyStateBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id, not the view, chooses which binding class is built, so view must come from
    // recycler_item_empty_state for the cast to hold.
    return (RecyclerItemEmptyStateBinding)bind(component, view, R.layout.recycler_item_empty_state);
  }
}
