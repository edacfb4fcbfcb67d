/*
 * Builds NewsReviewViewModel instances that need a NewsReviewItem from the caller at creation
 * time, alongside three injected dependencies. It does not implement Dagger's Factory, because get
 * takes an argument. The use cases, image API and cache come from providers and the item comes
 * from the caller. NewsReviewViewModel_Factory_Impl adapts this class to the
 * NewsReviewViewModel.Factory interface.
 */
package com.fenlerel.news_feed_presentation.review;

import com.fenlerel.core_networking.endpoints.areax.GameImageApi;
import com.fenlerel.news_domain.model.NewsReviewItem;
import com.fenlerel.news_domain.repository.NewsInMemoryCache;
import com.fenlerel.news_feed_domain.use_case.NewsReviewsUseCases;

import javax.inject.Provider;

public final class NewsReviewViewModel_Factory {
  private final Provider<NewsReviewsUseCases> useCasesProvider;

  private final Provider<GameImageApi> gameImageApiProvider;

  private final Provider<NewsInMemoryCache> newsInMemoryCacheProvider;

  public NewsReviewViewModel_Factory(Provider<NewsReviewsUseCases> useCasesProvider,
      Provider<GameImageApi> gameImageApiProvider,
      Provider<NewsInMemoryCache> newsInMemoryCacheProvider) {
    this.useCasesProvider = useCasesProvider;
    this.gameImageApiProvider = gameImageApiProvider;
    this.newsInMemoryCacheProvider = newsInMemoryCacheProvider;
  }

  /**
   * Each call resolves the three providers afresh and constructs a new view model, so two calls
   * with different items give two separate view models.
   */
  public NewsReviewViewModel get(NewsReviewItem newsReviewItem) {
    return newInstance(useCasesProvider.get(), gameImageApiProvider.get(), newsInMemoryCacheProvider.get(), newsReviewItem);
  }

  public static NewsReviewViewModel_Factory create(Provider<NewsReviewsUseCases> useCasesProvider,
      Provider<GameImageApi> gameImageApiProvider,
      Provider<NewsInMemoryCache> newsInMemoryCacheProvider) {
    return new NewsReviewViewModel_Factory(useCasesProvider, gameImageApiProvider, newsInMemoryCacheProvider);
  }

  /**
   * Takes resolved objects rather than providers, so a view model can be built without any Dagger
   * graph.
   */
  public static NewsReviewViewModel newInstance(NewsReviewsUseCases useCases,
      GameImageApi gameImageApi, NewsInMemoryCache newsInMemoryCache,
      NewsReviewItem newsReviewItem) {
    return new NewsReviewViewModel(useCases, gameImageApi, newsInMemoryCache, newsReviewItem);
  }
}
