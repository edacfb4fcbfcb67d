/*
 * Gives typed access to the views of the recycler_item_news_group_loading layout through the data
 * binding library. The static inflate and bind methods return a binding for that layout from
 * ViewDataBinding, and a concrete subclass passes the four views to the protected constructor. The
 * overloads without a component argument add DataBindingUtil.getDefaultComponent() and forward to
 * the deprecated overloads, which are the only ones that call the library.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnonix.benjaminwordsworth.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class RecyclerItemNewsGroupLoadingBinding extends ViewDataBinding {
  /**
   * All four view fields are final and set once in the constructor. count and name are typed as
   * ShapeableImageView, so text setters are not available on them.
   */
  @NonNull
  public final View backgroundView;

  @NonNull
  public final ShapeableImageView count;

  @NonNull
  public final ShapeableImageView logo;

  @NonNull
  public final ShapeableImageView name;

  /**
   * Receives views the subclass has already found. _localFieldCount is passed unchanged to
   * ViewDataBinding.
   */
  protected RecyclerItemNewsGroupLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View backgroundView, ShapeableImageView count, ShapeableImageView logo,
      ShapeableImageView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.count = count;
    this.logo = logo;
    this.name = name;
  }

  @NonNull
  public static RecyclerItemNewsGroupLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerItemNewsGroupLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this fixed layout id and returns the binding for its root. A
    // non-null root supplies layout params. attachToRoot true also adds the new view to root.
    return ViewDataBinding.<RecyclerItemNewsGroupLoadingBinding>inflateInternal(inflater, R.layout.recycler_item_news_group_loading, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemNewsGroupLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the layout's root element have no parent
    // to build layout params from.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerItemNewsGroupLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false is the same as inflating with no parent and not attaching.
    return ViewDataBinding.<RecyclerItemNewsGroupLoadingBinding>inflateInternal(inflater, R.layout.recycler_item_news_group_loading, null, false, component);
  }

  @NonNull
  public static RecyclerItemNewsGroupLoadingBinding bind(@NonNull View view) {
    // Used for a view that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerItemNewsGroupLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the shared bind which binding class to create for the view. The cast
    // narrows its ViewDataBinding result to this type.
    return (RecyclerItemNewsGroupLoadingBinding)bind(component, view, R.layout.recycler_item_news_group_loading);
  }
}
