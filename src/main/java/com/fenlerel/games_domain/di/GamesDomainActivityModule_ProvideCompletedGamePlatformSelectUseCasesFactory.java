/*
 * Supplies CompletedGamesPlatformSelectUseCases from the logged-in user repository. The factory
 * keeps just one provider, and every get() resolves it and passes the repository to the module's
 * provider method. There is no caching, so each call reaches the module method afresh.
 */
package com.fenlerel.games_domain.di;

import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository;
import com.fenlerel.games_domain.use_case.CompletedGamesPlatformSelectUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GamesDomainActivityModule_ProvideCompletedGamePlatformSelectUseCasesFactory implements Factory<CompletedGamesPlatformSelectUseCases> {
  private final Provider<LoggedInUserRepository> userProvider;

  public GamesDomainActivityModule_ProvideCompletedGamePlatformSelectUseCasesFactory(
      Provider<LoggedInUserRepository> userProvider) {
    this.userProvider = userProvider;
  }

  @Override
  public CompletedGamesPlatformSelectUseCases get() {
    return provideCompletedGamePlatformSelectUseCases(userProvider.get());
  }

  public static GamesDomainActivityModule_ProvideCompletedGamePlatformSelectUseCasesFactory create(
      Provider<LoggedInUserRepository> userProvider) {
    return new GamesDomainActivityModule_ProvideCompletedGamePlatformSelectUseCasesFactory(userProvider);
  }

  /**
   * This static entry lets code that already holds a repository build the use cases directly. A
   * null from the module method ends in NullPointerException.
   */
  public static CompletedGamesPlatformSelectUseCases provideCompletedGamePlatformSelectUseCases(
      LoggedInUserRepository user) {
    return Preconditions.checkNotNullFromProvides(GamesDomainActivityModule.INSTANCE.provideCompletedGamePlatformSelectUseCases(user));
  }
}
