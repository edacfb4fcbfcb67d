/*
 * Supplies the UserNewsSorter from five repositories: logged-in user, PSN games, XBN games, news
 * and games. The constructor stores the five providers. get() resolves each one in that fixed
 * order and passes the results to the static provideUserNewsSorter, which delegates to the
 * NewsFeedDomainModule singleton and rejects a null result. As a Factory this class is itself a
 * Provider<UserNewsSorter>, which is the input type that
 * NewsFeedDomainViewModelModule_ProvideNewsFeedUseCasesFactory expects for its sorter.
 */
package com.fenlerel.news_feed_domain.di;

import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository;
import com.fenlerel.game_domain.repository.GameRepository;
import com.fenlerel.news_domain.repository.NewsRepository;
import com.fenlerel.news_domain.util.UserNewsSorter;
import com.fenlerel.psn_domain.repository.PSNGameRepository;
import com.fenlerel.xbn_domain.repository.XBNGameRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsFeedDomainModule_ProvideUserNewsSorterFactory implements Factory<UserNewsSorter> {
  private final Provider<LoggedInUserRepository> userRepositoryProvider;

  private final Provider<PSNGameRepository> psnGameRepositoryProvider;

  private final Provider<XBNGameRepository> xbnGameRepositoryProvider;

  private final Provider<NewsRepository> newsRepositoryProvider;

  private final Provider<GameRepository> gameRepositoryProvider;

  public NewsFeedDomainModule_ProvideUserNewsSorterFactory(
      Provider<LoggedInUserRepository> userRepositoryProvider,
      Provider<PSNGameRepository> psnGameRepositoryProvider,
      Provider<XBNGameRepository> xbnGameRepositoryProvider,
      Provider<NewsRepository> newsRepositoryProvider,
      Provider<GameRepository> gameRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.psnGameRepositoryProvider = psnGameRepositoryProvider;
    this.xbnGameRepositoryProvider = xbnGameRepositoryProvider;
    this.newsRepositoryProvider = newsRepositoryProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
  }

  @Override
  public UserNewsSorter get() {
    // All five providers are resolved anew on every call, so the module method runs once per
    // get(); nothing is cached in this factory.
    return provideUserNewsSorter(userRepositoryProvider.get(), psnGameRepositoryProvider.get(), xbnGameRepositoryProvider.get(), newsRepositoryProvider.get(), gameRepositoryProvider.get());
  }

  public static NewsFeedDomainModule_ProvideUserNewsSorterFactory create(
      Provider<LoggedInUserRepository> userRepositoryProvider,
      Provider<PSNGameRepository> psnGameRepositoryProvider,
      Provider<XBNGameRepository> xbnGameRepositoryProvider,
      Provider<NewsRepository> newsRepositoryProvider,
      Provider<GameRepository> gameRepositoryProvider) {
    return new NewsFeedDomainModule_ProvideUserNewsSorterFactory(userRepositoryProvider, psnGameRepositoryProvider, xbnGameRepositoryProvider, newsRepositoryProvider, gameRepositoryProvider);
  }

  /**
   * Static, so a caller that already holds resolved repositories can reach the module method
   * without building a factory or wrapping them in providers.
   */
  public static UserNewsSorter provideUserNewsSorter(LoggedInUserRepository userRepository,
      PSNGameRepository psnGameRepository, XBNGameRepository xbnGameRepository,
      NewsRepository newsRepository, GameRepository gameRepository) {
    // checkNotNullFromProvides turns a null sorter from the module into an immediate
    // NullPointerException rather than letting it reach the code that uses the sorter.
    return Preconditions.checkNotNullFromProvides(NewsFeedDomainModule.INSTANCE.provideUserNewsSorter(userRepository, psnGameRepository, xbnGameRepository, newsRepository, gameRepository));
  }
}
