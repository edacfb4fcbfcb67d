/*
 * Creates a RatingStatsRepository by passing collection, user rating and company repositories to
 * the module's provideRatingStatsRepository. The three providers stay unresolved until get() runs.
 * create() and the static provide method give the provider-based and the direct-instance paths to
 * the same module call. The collection and rating dependencies are also inputs to the franchise
 * stats factory.
 */
package com.fenlerel.areax_user_data.di;

import com.fenlerel.areax_user_domain.repository.CollectionRepository;
import com.fenlerel.areax_user_domain.repository.RatingStatsRepository;
import com.fenlerel.areax_user_domain.repository.UserGameRatingRepository;
import com.fenlerel.company_domain.repository.CompanyRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for RatingStatsRepository. It depends on CollectionRepository, so building it also
 * resolves whatever that provider needs.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AreaXUserDataModule_ProvideRatingStatsRepositoryFactory implements Factory<RatingStatsRepository> {
  // Stored unresolved. The CollectionRepository and UserGameRatingRepository providers have the
  // same types as those in the franchise stats factory, so the repositories built there and here
  // draw on the same bindings.
  private final Provider<CollectionRepository> collectionRepositoryProvider;

  private final Provider<UserGameRatingRepository> ratingRepositoryProvider;

  private final Provider<CompanyRepository> companyRepositoryProvider;

  public AreaXUserDataModule_ProvideRatingStatsRepositoryFactory(
      Provider<CollectionRepository> collectionRepositoryProvider,
      Provider<UserGameRatingRepository> ratingRepositoryProvider,
      Provider<CompanyRepository> companyRepositoryProvider) {
    this.collectionRepositoryProvider = collectionRepositoryProvider;
    this.ratingRepositoryProvider = ratingRepositoryProvider;
    this.companyRepositoryProvider = companyRepositoryProvider;
  }

  // Providers run in the order collection, rating, company. A failure in an earlier one stops
  // the rest.
  @Override
  public RatingStatsRepository get() {
    return provideRatingStatsRepository(collectionRepositoryProvider.get(), ratingRepositoryProvider.get(), companyRepositoryProvider.get());
  }

  public static AreaXUserDataModule_ProvideRatingStatsRepositoryFactory create(
      Provider<CollectionRepository> collectionRepositoryProvider,
      Provider<UserGameRatingRepository> ratingRepositoryProvider,
      Provider<CompanyRepository> companyRepositoryProvider) {
    return new AreaXUserDataModule_ProvideRatingStatsRepositoryFactory(collectionRepositoryProvider, ratingRepositoryProvider, companyRepositoryProvider);
  }

  public static RatingStatsRepository provideRatingStatsRepository(
      CollectionRepository collectionRepository, UserGameRatingRepository ratingRepository,
      CompanyRepository companyRepository) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so neither
    // get() nor direct callers ever receive a null repository.
    return Preconditions.checkNotNullFromProvides(AreaXUserDataModule.INSTANCE.provideRatingStatsRepository(collectionRepository, ratingRepository, companyRepository));
  }
}
