/*
 * Declares the view fields and the presenter variable for the news article row, plus static
 * factories that inflate the row layout or wrap a view already inflated from it. The six view
 * fields are final and are set once from the views a subclass passes to the constructor.
 * mPresenter is held here, but setPresenter is abstract, so storing a new presenter and scheduling
 * a refresh is left to the subclass. Each factory without a component argument forwards to its
 * deprecated twin with DataBindingUtil's default component, and those twins call ViewDataBinding's
 * inflateInternal or bind with this row's layout id.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnonix.benjaminwordsworth.R;

/**
 * Data-binding base for R.layout.recycler_item_news_article.
 */
public abstract class RecyclerItemNewsArticleBinding extends ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView cardView;

  @NonNull
  public final android.widget.ImageView previewImageView;

  @NonNull
  public final android.widget.TextView titleTextView;

  @NonNull
  public final android.widget.TextView publishedAtTextView;

  @NonNull
  public final android.widget.ImageView publisherImageView;

  @NonNull
  public final android.widget.TextView publisherTextView;


  /**
   * _localFieldCount is passed straight to ViewDataBinding; the views that follow must match their
   * declared types, because they are stored without any check.
   */
  protected RecyclerItemNewsArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView cardView,
      android.widget.ImageView previewImageView,
      android.widget.TextView titleTextView,
      android.widget.TextView publishedAtTextView,
      android.widget.ImageView publisherImageView,
      android.widget.TextView publisherTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.previewImageView = previewImageView;
    this.titleTextView = titleTextView;
    this.publishedAtTextView = publishedAtTextView;
    this.publisherImageView = publisherImageView;
    this.publisherTextView = publisherTextView;
  }

  /**
   * Read by getPresenter; the subclass setter assigns it and marks the bindings dirty.
   */
  @Bindable
  protected com.valnonix.benjaminwordsworth.area_x.interfaces.presenters.NewsArticlePresenter mPresenter;

  /**
   * Implementations are expected to store the presenter and request a rebind so the row's views
   * pick up its values.
   */
  public abstract void setPresenter(@Nullable com.valnonix.benjaminwordsworth.area_x.interfaces.presenters.NewsArticlePresenter presenter);

  @Nullable
  public com.valnonix.benjaminwordsworth.area_x.interfaces.presenters.NewsArticlePresenter getPresenter() {
    // Returns null until a presenter has been set.
    return mPresenter;
  }

  @NonNull
  public static RecyclerItemNewsArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the new row is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemNewsArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the article row layout; root supplies layout parameters, and the row is attached to
    // it only when attachToRoot is true.
    return ViewDataBinding.<RecyclerItemNewsArticleBinding>inflateInternal(inflater, R.layout.recycler_item_news_article, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemNewsArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached row with no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemNewsArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the row is created unattached.
    return ViewDataBinding.<RecyclerItemNewsArticleBinding>inflateInternal(inflater, R.layout.recycler_item_news_article, null, false, component);
  }

  public static RecyclerItemNewsArticleBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemNewsArticleBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this row's binding type, so view must have been inflated from
    // recycler_item_news_article.
    return (RecyclerItemNewsArticleBinding)bind(component, view, R.layout.recycler_item_news_article);
  }
}
