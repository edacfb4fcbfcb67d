/*
 * Supplies CollectionPlatformSelectUseCases built from the logged-in user repository. A factory
 * holds only the repository provider. Each get() pulls a repository from it, passes it to the
 * module's provider method and returns that result. Nothing is cached here, so every get() calls
 * the module method again.
 */
package com.fenlerel.games_domain.di;

import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository;
import com.fenlerel.games_domain.use_case.CollectionPlatformSelectUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GamesDomainActivityModule_ProvideCollectionPlatformSelectUseCasesFactory implements Factory<CollectionPlatformSelectUseCases> {
  private final Provider<LoggedInUserRepository> userProvider;

  public GamesDomainActivityModule_ProvideCollectionPlatformSelectUseCasesFactory(
      Provider<LoggedInUserRepository> userProvider) {
    this.userProvider = userProvider;
  }

  @Override
  public CollectionPlatformSelectUseCases get() {
    return provideCollectionPlatformSelectUseCases(userProvider.get());
  }

  public static GamesDomainActivityModule_ProvideCollectionPlatformSelectUseCasesFactory create(
      Provider<LoggedInUserRepository> userProvider) {
    return new GamesDomainActivityModule_ProvideCollectionPlatformSelectUseCasesFactory(userProvider);
  }

  public static CollectionPlatformSelectUseCases provideCollectionPlatformSelectUseCases(
      LoggedInUserRepository user) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // get() never yields null.
    return Preconditions.checkNotNullFromProvides(GamesDomainActivityModule.INSTANCE.provideCollectionPlatformSelectUseCases(user));
  }
}
