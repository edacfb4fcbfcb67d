/*
 * Base binding for the news feed loading row: it exposes no view fields and no variables, only
 * static factories. The overloads without a component fill in DataBindingUtil's default component
 * and forward to the deprecated overloads, which call ViewDataBinding's inflateInternal or bind
 * with this row's layout id. The constructor just passes the component, root and local field count
 * to ViewDataBinding.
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

/**
 * Data-binding base for R.layout.recycler_item_news_feed_loading.
 */
public abstract class RecyclerItemNewsFeedLoadingBinding extends ViewDataBinding {

  protected RecyclerItemNewsFeedLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The subclass passes 0 because the layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RecyclerItemNewsFeedLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated row is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemNewsFeedLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates recycler_item_news_feed_loading and returns its binding.
    return ViewDataBinding.<RecyclerItemNewsFeedLoadingBinding>inflateInternal(inflater, R.layout.recycler_item_news_feed_loading, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemNewsFeedLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached row using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemNewsFeedLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the row unattached, with no parent layout parameters.
    return ViewDataBinding.<RecyclerItemNewsFeedLoadingBinding>inflateInternal(inflater, R.layout.recycler_item_news_feed_loading, null, false, component);
  }

  public static RecyclerItemNewsFeedLoadingBinding bind(@NonNull View view) {
    // Wraps an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemNewsFeedLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to have been inflated from recycler_item_news_feed_loading.
    return (RecyclerItemNewsFeedLoadingBinding)bind(component, view, R.layout.recycler_item_news_feed_loading);
  }
}
