/*
 * Supplies a UserUpdater to Dagger by taking sixteen dependencies from their providers and passing
 * them to AreaXUserDataModule's provideUserUpdater. Those dependencies are user preferences, the
 * user and settings repositories, and the list, rating, tag, custom game, image, PSN and XBN
 * repositories. The instance method get resolves every provider each time it is called. The static
 * create builds the factory from providers, and the static provideUserUpdater serves callers that
 * already hold the resolved instances. Both paths end in a null check, so a null from the module
 * fails at injection time and not at first use.
 */
package com.fenlerel.areax_user_data.di;

import com.fenlerel.areax_user_domain.repository.AreaXUserRepository;
import com.fenlerel.areax_user_domain.repository.BacklogRepository;
import com.fenlerel.areax_user_domain.repository.CollectionRepository;
import com.fenlerel.areax_user_domain.repository.CompletedGamesRepository;
import com.fenlerel.areax_user_domain.repository.CustomListRepository;
import com.fenlerel.areax_user_domain.repository.FavouritesRepository;
import com.fenlerel.areax_user_domain.repository.GameOfTheYearRepository;
import com.fenlerel.areax_user_domain.repository.PSNListRepository;
import com.fenlerel.areax_user_domain.repository.SettingsRepository;
import com.fenlerel.areax_user_domain.repository.UserCustomGameRepository;
import com.fenlerel.areax_user_domain.repository.UserGameRatingRepository;
import com.fenlerel.areax_user_domain.repository.UserImageRepository;
import com.fenlerel.areax_user_domain.repository.WantedGameRepository;
import com.fenlerel.areax_user_domain.repository.XBNListRepository;
import com.fenlerel.areax_user_domain.util.UserUpdater;
import com.fenlerel.core_domain.domain.preferences.UserPreferences;
import com.fenlerel.tags_domain.repository.ListTagsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AreaXUserDataModule_ProvideUserUpdaterFactory implements Factory<UserUpdater> {
  /**
   * Each field holds a provider rather than a resolved value, so nothing is fetched when the
   * factory is built; every field matches exactly one parameter of provideUserUpdater.
   */
  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<AreaXUserRepository> userRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<WantedGameRepository> wantedGameRepositoryProvider;

  private final Provider<UserGameRatingRepository> ratingRepositoryProvider;

  private final Provider<BacklogRepository> backlogRepositoryProvider;

  private final Provider<FavouritesRepository> favouritesRepositoryProvider;

  private final Provider<CustomListRepository> customListRepositoryProvider;

  private final Provider<GameOfTheYearRepository> gameOfTheYearRepositoryProvider;

  private final Provider<CollectionRepository> collectionRepositoryProvider;

  private final Provider<CompletedGamesRepository> completedGamesRepositoryProvider;

  private final Provider<ListTagsRepository> tagsRepositoryProvider;

  private final Provider<UserCustomGameRepository> customGameRepositoryProvider;

  private final Provider<UserImageRepository> userImageRepositoryProvider;

  private final Provider<PSNListRepository> psnListRepositoryProvider;

  private final Provider<XBNListRepository> xbnListRepositoryProvider;

  /**
   * Only stores the providers and calls none of them. All sixteen provider types differ, so
   * passing arguments in the wrong order would not type-check.
   */
  public AreaXUserDataModule_ProvideUserUpdaterFactory(
      Provider<UserPreferences> userPreferencesProvider,
      Provider<AreaXUserRepository> userRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<WantedGameRepository> wantedGameRepositoryProvider,
      Provider<UserGameRatingRepository> ratingRepositoryProvider,
      Provider<BacklogRepository> backlogRepositoryProvider,
      Provider<FavouritesRepository> favouritesRepositoryProvider,
      Provider<CustomListRepository> customListRepositoryProvider,
      Provider<GameOfTheYearRepository> gameOfTheYearRepositoryProvider,
      Provider<CollectionRepository> collectionRepositoryProvider,
      Provider<CompletedGamesRepository> completedGamesRepositoryProvider,
      Provider<ListTagsRepository> tagsRepositoryProvider,
      Provider<UserCustomGameRepository> customGameRepositoryProvider,
      Provider<UserImageRepository> userImageRepositoryProvider,
      Provider<PSNListRepository> psnListRepositoryProvider,
      Provider<XBNListRepository> xbnListRepositoryProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.wantedGameRepositoryProvider = wantedGameRepositoryProvider;
    this.ratingRepositoryProvider = ratingRepositoryProvider;
    this.backlogRepositoryProvider = backlogRepositoryProvider;
    this.favouritesRepositoryProvider = favouritesRepositoryProvider;
    this.customListRepositoryProvider = customListRepositoryProvider;
    this.gameOfTheYearRepositoryProvider = gameOfTheYearRepositoryProvider;
    this.collectionRepositoryProvider = collectionRepositoryProvider;
    this.completedGamesRepositoryProvider = completedGamesRepositoryProvider;
    this.tagsRepositoryProvider = tagsRepositoryProvider;
    this.customGameRepositoryProvider = customGameRepositoryProvider;
    this.userImageRepositoryProvider = userImageRepositoryProvider;
    this.psnListRepositoryProvider = psnListRepositoryProvider;
    this.xbnListRepositoryProvider = xbnListRepositoryProvider;
  }

  @Override
  public UserUpdater get() {
    // Java evaluates these arguments left to right, so the providers run in field order, from user
    // preferences to the XBN list repository. If one provider throws, the providers after it are
    // never called and no UserUpdater is built. Every call to get asks all sixteen providers
    // again; whether that yields fresh objects or shared ones depends on how each dependency is
    // bound, not on this factory.
    return provideUserUpdater(userPreferencesProvider.get(), userRepositoryProvider.get(), settingsRepositoryProvider.get(), wantedGameRepositoryProvider.get(), ratingRepositoryProvider.get(), backlogRepositoryProvider.get(), favouritesRepositoryProvider.get(), customListRepositoryProvider.get(), gameOfTheYearRepositoryProvider.get(), collectionRepositoryProvider.get(), completedGamesRepositoryProvider.get(), tagsRepositoryProvider.get(), customGameRepositoryProvider.get(), userImageRepositoryProvider.get(), psnListRepositoryProvider.get(), xbnListRepositoryProvider.get());
  }

  /**
   * Has the same effect as the constructor and takes the same parameters in the same order. It
   * lets wiring code obtain the factory through a static call.
   */
  public static AreaXUserDataModule_ProvideUserUpdaterFactory create(
      Provider<UserPreferences> userPreferencesProvider,
      Provider<AreaXUserRepository> userRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<WantedGameRepository> wantedGameRepositoryProvider,
      Provider<UserGameRatingRepository> ratingRepositoryProvider,
      Provider<BacklogRepository> backlogRepositoryProvider,
      Provider<FavouritesRepository> favouritesRepositoryProvider,
      Provider<CustomListRepository> customListRepositoryProvider,
      Provider<GameOfTheYearRepository> gameOfTheYearRepositoryProvider,
      Provider<CollectionRepository> collectionRepositoryProvider,
      Provider<CompletedGamesRepository> completedGamesRepositoryProvider,
      Provider<ListTagsRepository> tagsRepositoryProvider,
      Provider<UserCustomGameRepository> customGameRepositoryProvider,
      Provider<UserImageRepository> userImageRepositoryProvider,
      Provider<PSNListRepository> psnListRepositoryProvider,
      Provider<XBNListRepository> xbnListRepositoryProvider) {
    return new AreaXUserDataModule_ProvideUserUpdaterFactory(userPreferencesProvider, userRepositoryProvider, settingsRepositoryProvider, wantedGameRepositoryProvider, ratingRepositoryProvider, backlogRepositoryProvider, favouritesRepositoryProvider, customListRepositoryProvider, gameOfTheYearRepositoryProvider, collectionRepositoryProvider, completedGamesRepositoryProvider, tagsRepositoryProvider, customGameRepositoryProvider, userImageRepositoryProvider, psnListRepositoryProvider, xbnListRepositoryProvider);
  }

  /**
   * Skips the providers entirely and forwards already-resolved instances, so its result is
   * identical to get's once the same dependencies are supplied.
   */
  public static UserUpdater provideUserUpdater(UserPreferences userPreferences,
      AreaXUserRepository userRepository, SettingsRepository settingsRepository,
      WantedGameRepository wantedGameRepository, UserGameRatingRepository ratingRepository,
      BacklogRepository backlogRepository, FavouritesRepository favouritesRepository,
      CustomListRepository customListRepository, GameOfTheYearRepository gameOfTheYearRepository,
      CollectionRepository collectionRepository,
      CompletedGamesRepository completedGamesRepository, ListTagsRepository tagsRepository,
      UserCustomGameRepository customGameRepository, UserImageRepository userImageRepository,
      PSNListRepository psnListRepository, XBNListRepository xbnListRepository) {
    // checkNotNullFromProvides returns the module's UserUpdater unchanged, or throws
    // NullPointerException if the module returned null. No null UserUpdater can leave this
    // factory.
    return Preconditions.checkNotNullFromProvides(AreaXUserDataModule.INSTANCE.provideUserUpdater(userPreferences, userRepository, settingsRepository, wantedGameRepository, ratingRepository, backlogRepository, favouritesRepository, customListRepository, gameOfTheYearRepository, collectionRepository, completedGamesRepository, tagsRepository, customGameRepository, userImageRepository, psnListRepository, xbnListRepository));
  }
}
