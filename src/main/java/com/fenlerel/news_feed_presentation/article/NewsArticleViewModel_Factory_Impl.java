/*
 * Adapts NewsArticleViewModel_Factory to the NewsArticleViewModel.Factory interface so callers can
 * ask for a view model by article id. Both static methods wrap one new adapter in an
 * InstanceFactory, which returns that same adapter on every get().
 */
package com.fenlerel.news_feed_presentation.article;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class NewsArticleViewModel_Factory_Impl implements NewsArticleViewModel.Factory {
  private final NewsArticleViewModel_Factory delegateFactory;

  NewsArticleViewModel_Factory_Impl(NewsArticleViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public NewsArticleViewModel create(String articleId) {
    // Forwards straight to the delegate, so the injected dependencies are resolved on each create
    // call.
    return delegateFactory.get(articleId);
  }

  public static Provider<NewsArticleViewModel.Factory> create(
      NewsArticleViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new NewsArticleViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<NewsArticleViewModel.Factory> createFactoryProvider(
      NewsArticleViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new NewsArticleViewModel_Factory_Impl(delegateFactory));
  }
}
