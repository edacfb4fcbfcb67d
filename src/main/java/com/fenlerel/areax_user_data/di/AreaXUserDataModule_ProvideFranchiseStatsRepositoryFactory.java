/*
 * Builds a FranchiseStatsRepository from four repositories (collection, completed games, game of
 * the year and user ratings) and passes them to the module's provideFranchiseStatsRepository. Each
 * repository comes from a provider that is stored at construction and only called inside get().
 * create() and the static provide method are two entry points onto the same module call: one takes
 * providers, the other takes ready instances.
 */
package com.fenlerel.areax_user_data.di;

import com.fenlerel.areax_user_domain.repository.CollectionRepository;
import com.fenlerel.areax_user_domain.repository.CompletedGamesRepository;
import com.fenlerel.areax_user_domain.repository.FranchiseStatsRepository;
import com.fenlerel.areax_user_domain.repository.GameOfTheYearRepository;
import com.fenlerel.areax_user_domain.repository.UserGameRatingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AreaXUserDataModule_ProvideFranchiseStatsRepositoryFactory implements Factory<FranchiseStatsRepository> {
  // Stored but not called here. Each provider is asked for its value only when get() runs, so
  // wiring this factory resolves nothing.
  private final Provider<CollectionRepository> collectionRepositoryProvider;

  private final Provider<CompletedGamesRepository> completedGamesRepositoryProvider;

  private final Provider<GameOfTheYearRepository> gameOfTheYearRepositoryProvider;

  private final Provider<UserGameRatingRepository> ratingRepositoryProvider;

  public AreaXUserDataModule_ProvideFranchiseStatsRepositoryFactory(
      Provider<CollectionRepository> collectionRepositoryProvider,
      Provider<CompletedGamesRepository> completedGamesRepositoryProvider,
      Provider<GameOfTheYearRepository> gameOfTheYearRepositoryProvider,
      Provider<UserGameRatingRepository> ratingRepositoryProvider) {
    this.collectionRepositoryProvider = collectionRepositoryProvider;
    this.completedGamesRepositoryProvider = completedGamesRepositoryProvider;
    this.gameOfTheYearRepositoryProvider = gameOfTheYearRepositoryProvider;
    this.ratingRepositoryProvider = ratingRepositoryProvider;
  }

  @Override
  public FranchiseStatsRepository get() {
    // Java evaluates these arguments left to right, so the four providers are called in field
    // order on every get(). If one throws, the later ones are not called. Nothing is cached here,
    // so repeated calls reuse an object only if the module method or a wrapper around this factory
    // does so.
    return provideFranchiseStatsRepository(collectionRepositoryProvider.get(), completedGamesRepositoryProvider.get(), gameOfTheYearRepositoryProvider.get(), ratingRepositoryProvider.get());
  }

  public static AreaXUserDataModule_ProvideFranchiseStatsRepositoryFactory create(
      Provider<CollectionRepository> collectionRepositoryProvider,
      Provider<CompletedGamesRepository> completedGamesRepositoryProvider,
      Provider<GameOfTheYearRepository> gameOfTheYearRepositoryProvider,
      Provider<UserGameRatingRepository> ratingRepositoryProvider) {
    return new AreaXUserDataModule_ProvideFranchiseStatsRepositoryFactory(collectionRepositoryProvider, completedGamesRepositoryProvider, gameOfTheYearRepositoryProvider, ratingRepositoryProvider);
  }

  public static FranchiseStatsRepository provideFranchiseStatsRepository(
      CollectionRepository collectionRepository, CompletedGamesRepository completedGamesRepository,
      GameOfTheYearRepository gameOfTheYearRepository,
      UserGameRatingRepository ratingRepository) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // callers of this method never receive null.
    return Preconditions.checkNotNullFromProvides(AreaXUserDataModule.INSTANCE.provideFranchiseStatsRepository(collectionRepository, completedGamesRepository, gameOfTheYearRepository, ratingRepository));
  }
}
