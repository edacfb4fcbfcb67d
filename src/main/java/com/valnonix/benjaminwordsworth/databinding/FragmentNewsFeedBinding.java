/*
 * Declares the typed view fields for the news feed layout as an abstract data-binding class, and
 * FragmentNewsFeedBindingImpl extends it with the concrete view lookup and rebind logic. Every
 * inflate and bind overload ends in a ViewDataBinding helper keyed on R.layout.fragment_news_feed.
 * The overloads without a component argument pass DataBindingUtil's default component into the
 * deprecated ones.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valnonix.benjaminwordsworth.R;
import com.bosphere.fadingedgelayout.FadingEdgeLayout;

public abstract class FragmentNewsFeedBinding extends ViewDataBinding {
  @NonNull
  public final FadingEdgeLayout fadingEdgeLayout;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView settings;

  /**
   * The views arrive already located by the subclass; _localFieldCount is forwarded unchanged to
   * ViewDataBinding.
   */
  protected FragmentNewsFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FadingEdgeLayout fadingEdgeLayout, SwipeRefreshLayout pullToRefresh,
      RecyclerView recyclerView, ImageView settings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fadingEdgeLayout = fadingEdgeLayout;
    this.pullToRefresh = pullToRefresh;
    this.recyclerView = recyclerView;
    this.settings = settings;
  }

  @NonNull
  public static FragmentNewsFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating, attaching to root when attachToRoot is true, and creating the concrete binding
    // are all left to the base helper, with the layout id deciding which binding is produced.
    return ViewDataBinding.<FragmentNewsFeedBinding>inflateInternal(inflater, R.layout.fragment_news_feed, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewsFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form but with no parent and no attaching, so the view comes back
    // detached.
    return ViewDataBinding.<FragmentNewsFeedBinding>inflateInternal(inflater, R.layout.fragment_news_feed, null, false, component);
  }

  public static FragmentNewsFeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewsFeedBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call returns a ViewDataBinding for the layout id; the cast assumes that view
    // was inflated from fragment_news_feed.
    return (FragmentNewsFeedBinding)bind(component, view, R.layout.fragment_news_feed);
  }
}
