/*
 * Implements NewsReviewViewModel.Factory by forwarding create(item) to a
 * NewsReviewViewModel_Factory, which supplies the injected dependencies. Both static methods wrap
 * one fresh Impl in InstanceFactory, so the returned provider hands out that same Impl on every
 * get(). The two methods differ only in the Provider type they return.
 */
package com.fenlerel.news_feed_presentation.review;

import com.fenlerel.news_domain.model.NewsReviewItem;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class NewsReviewViewModel_Factory_Impl implements NewsReviewViewModel.Factory {
  private final NewsReviewViewModel_Factory delegateFactory;

  /**
   * Package-private, so outside code reaches instances through the static methods.
   */
  NewsReviewViewModel_Factory_Impl(NewsReviewViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public NewsReviewViewModel create(NewsReviewItem newsReviewItem) {
    return delegateFactory.get(newsReviewItem);
  }

  public static Provider<NewsReviewViewModel.Factory> create(
      NewsReviewViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new NewsReviewViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<NewsReviewViewModel.Factory> createFactoryProvider(
      NewsReviewViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new NewsReviewViewModel_Factory_Impl(delegateFactory));
  }
}
