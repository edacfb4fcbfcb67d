/*
 * Builds UserNewsGroupViewModel instances from two caller-supplied values, a UserNewsGroup and a
 * list of NewsItemUserStatus, plus three injected dependencies: use cases, the game image API and
 * the news cache. get takes the runtime values and fills in the rest from providers, resolving
 * them on every call. UserNewsGroupViewModel_Factory_Impl exposes this through the
 * UserNewsGroupViewModel.Factory interface.
 */
package com.fenlerel.news_feed_presentation.user_news;

import com.fenlerel.core_networking.endpoints.areax.GameImageApi;
import com.fenlerel.news_domain.model.NewsItemUserStatus;
import com.fenlerel.news_domain.model.UserNewsGroup;
import com.fenlerel.news_domain.repository.NewsInMemoryCache;
import com.fenlerel.news_feed_domain.use_case.UserNewsUseCases;

import java.util.List;

import javax.inject.Provider;

public final class UserNewsGroupViewModel_Factory {
  private final Provider<UserNewsUseCases> useCasesProvider;

  private final Provider<GameImageApi> gameImageApiProvider;

  private final Provider<NewsInMemoryCache> newsInMemoryCacheProvider;

  public UserNewsGroupViewModel_Factory(Provider<UserNewsUseCases> useCasesProvider,
      Provider<GameImageApi> gameImageApiProvider,
      Provider<NewsInMemoryCache> newsInMemoryCacheProvider) {
    this.useCasesProvider = useCasesProvider;
    this.gameImageApiProvider = gameImageApiProvider;
    this.newsInMemoryCacheProvider = newsInMemoryCacheProvider;
  }

  /**
   * Neither runtime argument is checked here; a null group or a null or empty list reaches the
   * view model's constructor as given.
   */
  public UserNewsGroupViewModel get(UserNewsGroup userNewsGroup,
      List<NewsItemUserStatus> statuses) {
    return newInstance(useCasesProvider.get(), gameImageApiProvider.get(), newsInMemoryCacheProvider.get(), userNewsGroup, statuses);
  }

  public static UserNewsGroupViewModel_Factory create(
      Provider<UserNewsUseCases> useCasesProvider, Provider<GameImageApi> gameImageApiProvider,
      Provider<NewsInMemoryCache> newsInMemoryCacheProvider) {
    return new UserNewsGroupViewModel_Factory(useCasesProvider, gameImageApiProvider, newsInMemoryCacheProvider);
  }

  /**
   * Provider-free path: callers holding resolved objects get a view model built exactly as get()
   * builds it, with the group and statuses last.
   */
  public static UserNewsGroupViewModel newInstance(UserNewsUseCases useCases,
      GameImageApi gameImageApi, NewsInMemoryCache newsInMemoryCache,
      UserNewsGroup userNewsGroup, List<NewsItemUserStatus> statuses) {
    return new UserNewsGroupViewModel(useCases, gameImageApi, newsInMemoryCache, userNewsGroup, statuses);
  }
}
