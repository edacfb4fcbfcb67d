/*
 * Builds NewsFeedViewModel instances for Dagger by pulling four dependencies from providers and
 * passing them to the view model's constructor. get() resolves every provider again on each call,
 * so whether the use cases, cache, user repository and image API are shared between view models
 * depends on how those providers behave, not on this class. The static create wraps providers,
 * while the static newInstance takes ready objects and needs no providers at all.
 */
package com.fenlerel.news_feed_presentation.feed;

import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository;
import com.fenlerel.core_networking.endpoints.areax.GameImageApi;
import com.fenlerel.news_domain.repository.NewsInMemoryCache;
import com.fenlerel.news_feed_domain.use_case.NewsFeedUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsFeedViewModel_Factory implements Factory<NewsFeedViewModel> {
  private final Provider<NewsFeedUseCases> newsUseCasesProvider;

  private final Provider<NewsInMemoryCache> newsInMemoryCacheProvider;

  private final Provider<LoggedInUserRepository> userRepositoryProvider;

  private final Provider<GameImageApi> gameImageApiProvider;

  public NewsFeedViewModel_Factory(Provider<NewsFeedUseCases> newsUseCasesProvider,
      Provider<NewsInMemoryCache> newsInMemoryCacheProvider,
      Provider<LoggedInUserRepository> userRepositoryProvider,
      Provider<GameImageApi> gameImageApiProvider) {
    this.newsUseCasesProvider = newsUseCasesProvider;
    this.newsInMemoryCacheProvider = newsInMemoryCacheProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.gameImageApiProvider = gameImageApiProvider;
  }

  @Override
  public NewsFeedViewModel get() {
    // Java evaluates the arguments left to right, so the use-case provider runs first; if any
    // provider throws, no view model is built.
    return newInstance(newsUseCasesProvider.get(), newsInMemoryCacheProvider.get(), userRepositoryProvider.get(), gameImageApiProvider.get());
  }

  public static NewsFeedViewModel_Factory create(
      Provider<NewsFeedUseCases> newsUseCasesProvider,
      Provider<NewsInMemoryCache> newsInMemoryCacheProvider,
      Provider<LoggedInUserRepository> userRepositoryProvider,
      Provider<GameImageApi> gameImageApiProvider) {
    return new NewsFeedViewModel_Factory(newsUseCasesProvider, newsInMemoryCacheProvider, userRepositoryProvider, gameImageApiProvider);
  }

  /**
   * get() routes through here, so both paths build the view model the same way, with arguments in
   * the constructor's order.
   */
  public static NewsFeedViewModel newInstance(NewsFeedUseCases newsUseCases,
      NewsInMemoryCache newsInMemoryCache, LoggedInUserRepository userRepository,
      GameImageApi gameImageApi) {
    return new NewsFeedViewModel(newsUseCases, newsInMemoryCache, userRepository, gameImageApi);
  }
}
