package com.fenlerel.areax_user_data.di;

import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository;
import com.fenlerel.areax_user_domain.repository.RatingStatsRepository;
import com.fenlerel.areax_user_domain.repository.UserGameRatingRepository;
import com.fenlerel.company_domain.repository.CompanyRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for RatingStatsRepository. It depends on LoggedInUserRepository, so building it also
 * resolves whatever that provider needs.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AreaXUserDataModule_ProvideRatingStatsRepositoryFactory implements Factory<RatingStatsRepository> {
  private final Provider<LoggedInUserRepository> loggedInUserProvider;

  private final Provider<UserGameRatingRepository> ratingRepositoryProvider;

  private final Provider<CompanyRepository> companyRepositoryProvider;

  public AreaXUserDataModule_ProvideRatingStatsRepositoryFactory(
      Provider<LoggedInUserRepository> loggedInUserProvider,
      Provider<UserGameRatingRepository> ratingRepositoryProvider,
      Provider<CompanyRepository> companyRepositoryProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.ratingRepositoryProvider = ratingRepositoryProvider;
    this.companyRepositoryProvider = companyRepositoryProvider;
  }

  // Providers run in the order logged-in user, rating, company. A failure in an earlier one stops
  // the rest.
  @Override
  public RatingStatsRepository get() {
    return provideRatingStatsRepository(loggedInUserProvider.get(), ratingRepositoryProvider.get(), companyRepositoryProvider.get());
  }

  public static AreaXUserDataModule_ProvideRatingStatsRepositoryFactory create(
      Provider<LoggedInUserRepository> loggedInUserProvider,
      Provider<UserGameRatingRepository> ratingRepositoryProvider,
      Provider<CompanyRepository> companyRepositoryProvider) {
    return new AreaXUserDataModule_ProvideRatingStatsRepositoryFactory(loggedInUserProvider, ratingRepositoryProvider, companyRepositoryProvider);
  }

  // Static path for callers that already hold the three repositories. A null result from the
  // module throws NullPointerException.
  public static RatingStatsRepository provideRatingStatsRepository(
      LoggedInUserRepository loggedInUser, UserGameRatingRepository ratingRepository,
      CompanyRepository companyRepository) {
    return Preconditions.checkNotNullFromProvides(AreaXUserDataModule.INSTANCE.provideRatingStatsRepository(loggedInUser, ratingRepository, companyRepository));
  }
}
