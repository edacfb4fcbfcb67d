/*
 * Gives typed access to the two views of recycler_item_news_video_loading through the data binding
 * library. The static inflate and bind methods pass the layout id to ViewDataBinding, and a
 * concrete subclass fills the fields through the protected constructor. The overloads without a
 * component argument use DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * overloads.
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

public abstract class RecyclerItemNewsVideoLoadingBinding extends ViewDataBinding {
  /**
   * backgroundView is a plain View and topView is a ShapeableImageView. Both are final and set
   * once.
   */
  @NonNull
  public final View backgroundView;

  @NonNull
  public final ShapeableImageView topView;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding.
   */
  protected RecyclerItemNewsVideoLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View backgroundView, ShapeableImageView topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.topView = topView;
  }

  @NonNull
  public static RecyclerItemNewsVideoLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component, which is null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerItemNewsVideoLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params. attachToRoot true also adds the item to root.
    return ViewDataBinding.<RecyclerItemNewsVideoLoadingBinding>inflateInternal(inflater, R.layout.recycler_item_news_video_loading, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemNewsVideoLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so layout_ attributes on the layout's root element are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerItemNewsVideoLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false to inflate detached, with no parent params.
    return ViewDataBinding.<RecyclerItemNewsVideoLoadingBinding>inflateInternal(inflater, R.layout.recycler_item_news_video_loading, null, false, component);
  }

  @NonNull
  public static RecyclerItemNewsVideoLoadingBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerItemNewsVideoLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class, and the cast narrows the result.
    return (RecyclerItemNewsVideoLoadingBinding)bind(component, view, R.layout.recycler_item_news_video_loading);
  }
}
