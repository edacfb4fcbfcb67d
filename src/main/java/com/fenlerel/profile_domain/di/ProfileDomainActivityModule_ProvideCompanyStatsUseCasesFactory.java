/*
 * Provides CompanyStatsUseCases from a collection statistics repository, a rating statistics
 * repository and the logged-in user repository. It delegates construction to
 * ProfileDomainActivityModule.INSTANCE. Unlike the neighbouring use-case factories, it takes no
 * event tracker or settings repository. create wraps the three providers, and get resolves them
 * and routes them through provideCompanyStatsUseCases, which guards against a null module result.
 */
package com.fenlerel.profile_domain.di;

import com.fenlerel.areax_user_domain.repository.CollectionStatsRepository;
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository;
import com.fenlerel.areax_user_domain.repository.RatingStatsRepository;
import com.fenlerel.profile_domain.use_case.statistics.CompanyStatsUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileDomainActivityModule_ProvideCompanyStatsUseCasesFactory implements Factory<CompanyStatsUseCases> {
  /**
   * All three providers are final and assigned only in the constructor, so the sources cannot
   * change after the factory is built.
   */
  private final Provider<CollectionStatsRepository> collectionStatsRepositoryProvider;

  private final Provider<RatingStatsRepository> ratingStatsRepositoryProvider;

  private final Provider<LoggedInUserRepository> loggedInUserRepositoryProvider;

  public ProfileDomainActivityModule_ProvideCompanyStatsUseCasesFactory(
      Provider<CollectionStatsRepository> collectionStatsRepositoryProvider,
      Provider<RatingStatsRepository> ratingStatsRepositoryProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider) {
    this.collectionStatsRepositoryProvider = collectionStatsRepositoryProvider;
    this.ratingStatsRepositoryProvider = ratingStatsRepositoryProvider;
    this.loggedInUserRepositoryProvider = loggedInUserRepositoryProvider;
  }

  @Override
  public CompanyStatsUseCases get() {
    // Dependencies are resolved in the order collection stats, rating stats, then logged-in user,
    // matching the parameters of provideCompanyStatsUseCases. Each get calls the module method
    // again, so whether the use cases are shared depends on the module's own scoping.
    return provideCompanyStatsUseCases(collectionStatsRepositoryProvider.get(), ratingStatsRepositoryProvider.get(), loggedInUserRepositoryProvider.get());
  }

  public static ProfileDomainActivityModule_ProvideCompanyStatsUseCasesFactory create(
      Provider<CollectionStatsRepository> collectionStatsRepositoryProvider,
      Provider<RatingStatsRepository> ratingStatsRepositoryProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider) {
    // Only wraps the providers; nothing is resolved until get is called.
    return new ProfileDomainActivityModule_ProvideCompanyStatsUseCasesFactory(collectionStatsRepositoryProvider, ratingStatsRepositoryProvider, loggedInUserRepositoryProvider);
  }

  public static CompanyStatsUseCases provideCompanyStatsUseCases(
      CollectionStatsRepository collectionStatsRepository,
      RatingStatsRepository ratingStatsRepository, LoggedInUserRepository loggedInUserRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module yields null, so a
    // missing result fails at injection time rather than later at first use.
    return Preconditions.checkNotNullFromProvides(ProfileDomainActivityModule.INSTANCE.provideCompanyStatsUseCases(collectionStatsRepository, ratingStatsRepository, loggedInUserRepository));
  }
}
