/*
 * Builds NewsArticleViewModel instances that need a runtime articleId alongside injected
 * dependencies. The four providers are stored at construction. get(articleId) resolves each of
 * them at call time and passes them, with the id last, to newInstance, which calls the view model
 * constructor. Unlike the domain factories it implements no Factory interface, because get takes
 * an argument. NewsArticleViewModel_Factory_Impl wraps it to fit NewsArticleViewModel.Factory.
 */
package com.fenlerel.news_feed_presentation.article;

import com.fenlerel.core_networking.endpoints.areax.GameImageApi;
import com.fenlerel.game_domain.repository.GameInMemoryCache;
import com.fenlerel.news_domain.repository.NewsInMemoryCache;
import com.fenlerel.news_feed_domain.use_case.NewsArticleUseCases;

import javax.inject.Provider;

public final class NewsArticleViewModel_Factory {
  private final Provider<NewsArticleUseCases> useCasesProvider;

  private final Provider<NewsInMemoryCache> newsInMemoryCacheProvider;

  private final Provider<GameImageApi> gameImageApiProvider;

  private final Provider<GameInMemoryCache> gameCacheProvider;

  public NewsArticleViewModel_Factory(Provider<NewsArticleUseCases> useCasesProvider,
      Provider<NewsInMemoryCache> newsInMemoryCacheProvider,
      Provider<GameImageApi> gameImageApiProvider,
      Provider<GameInMemoryCache> gameCacheProvider) {
    this.useCasesProvider = useCasesProvider;
    this.newsInMemoryCacheProvider = newsInMemoryCacheProvider;
    this.gameImageApiProvider = gameImageApiProvider;
    this.gameCacheProvider = gameCacheProvider;
  }

  /**
   * The articleId is passed through exactly as given, with no check here. Each call resolves the
   * four providers again before constructing a new view model.
   */
  public NewsArticleViewModel get(String articleId) {
    return newInstance(useCasesProvider.get(), newsInMemoryCacheProvider.get(), gameImageApiProvider.get(), gameCacheProvider.get(), articleId);
  }

  public static NewsArticleViewModel_Factory create(Provider<NewsArticleUseCases> useCasesProvider,
      Provider<NewsInMemoryCache> newsInMemoryCacheProvider,
      Provider<GameImageApi> gameImageApiProvider, Provider<GameInMemoryCache> gameCacheProvider) {
    return new NewsArticleViewModel_Factory(useCasesProvider, newsInMemoryCacheProvider, gameImageApiProvider, gameCacheProvider);
  }

  /**
   * Unlike the provides-methods in the domain factories, newInstance applies no null check to its
   * arguments; it simply calls the constructor with them in order.
   */
  public static NewsArticleViewModel newInstance(NewsArticleUseCases useCases,
      NewsInMemoryCache newsInMemoryCache, GameImageApi gameImageApi, GameInMemoryCache gameCache,
      String articleId) {
    return new NewsArticleViewModel(useCases, newsInMemoryCache, gameImageApi, gameCache, articleId);
  }
}
