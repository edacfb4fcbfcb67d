/*
 * Supplies NewsFeedUseCases from the news repository, the game repository, the UserNewsSorter and
 * the logged-in user repository. get() resolves the four providers in constructor order and routes
 * them through the static provideNewsFeedUseCases. That method calls
 * NewsFeedDomainViewModelModule.INSTANCE and throws if it returns null. The sorter's own factory
 * draws on the same NewsRepository, GameRepository and LoggedInUserRepository types, so whether
 * both see the same instances depends on how those providers are scoped.
 */
package com.fenlerel.news_feed_domain.di;

import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository;
import com.fenlerel.game_domain.repository.GameRepository;
import com.fenlerel.news_domain.repository.NewsRepository;
import com.fenlerel.news_domain.util.UserNewsSorter;
import com.fenlerel.news_feed_domain.use_case.NewsFeedUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsFeedDomainViewModelModule_ProvideNewsFeedUseCasesFactory implements Factory<NewsFeedUseCases> {
  private final Provider<NewsRepository> repositoryProvider;

  private final Provider<GameRepository> gameRepositoryProvider;

  /**
   * Typed as a provider, so the sorter is built or fetched only when get() runs, not when this
   * factory is created.
   */
  private final Provider<UserNewsSorter> userNewsSorterProvider;

  private final Provider<LoggedInUserRepository> userRepositoryProvider;

  public NewsFeedDomainViewModelModule_ProvideNewsFeedUseCasesFactory(
      Provider<NewsRepository> repositoryProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<UserNewsSorter> userNewsSorterProvider,
      Provider<LoggedInUserRepository> userRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.userNewsSorterProvider = userNewsSorterProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public NewsFeedUseCases get() {
    // Each call resolves all four providers and calls the module method afresh. This factory holds
    // no result between calls.
    return provideNewsFeedUseCases(repositoryProvider.get(), gameRepositoryProvider.get(), userNewsSorterProvider.get(), userRepositoryProvider.get());
  }

  public static NewsFeedDomainViewModelModule_ProvideNewsFeedUseCasesFactory create(
      Provider<NewsRepository> repositoryProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<UserNewsSorter> userNewsSorterProvider,
      Provider<LoggedInUserRepository> userRepositoryProvider) {
    return new NewsFeedDomainViewModelModule_ProvideNewsFeedUseCasesFactory(repositoryProvider, gameRepositoryProvider, userNewsSorterProvider, userRepositoryProvider);
  }

  public static NewsFeedUseCases provideNewsFeedUseCases(NewsRepository repository,
      GameRepository gameRepository, UserNewsSorter userNewsSorter,
      LoggedInUserRepository userRepository) {
    // The argument order here must match the module method's parameters: news repository, game
    // repository, sorter, then user repository.
    return Preconditions.checkNotNullFromProvides(NewsFeedDomainViewModelModule.INSTANCE.provideNewsFeedUseCases(repository, gameRepository, userNewsSorter, userRepository));
  }
}
