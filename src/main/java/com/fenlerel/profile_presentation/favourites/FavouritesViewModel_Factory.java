/*
 * Assembles FavouritesViewModel objects from eight injected dependencies plus an appUserId given
 * at creation time. The constructor or the static create captures the eight Dagger providers once,
 * and they stay fixed for the factory's life. Each get call resolves all eight in constructor
 * parameter order and passes them, with the id, to newInstance, which is the only path that
 * invokes the FavouritesViewModel constructor. FavouritesViewModel_Factory_Impl wraps an instance
 * of this class to expose it through FavouritesViewModel.Factory.
 */
package com.fenlerel.profile_presentation.favourites;

import com.fenlerel.areax_user_domain.repository.UserImageRepository;
import com.fenlerel.areax_user_domain.repository.UserRepositoryProvider;
import com.fenlerel.core_domain.domain.preferences.UserPreferences;
import com.fenlerel.core_networking.endpoints.areax.GameImageApi;
import com.fenlerel.game_domain.repository.GameInMemoryCache;
import com.fenlerel.games_domain.repository.GameSearchInMemoryCache;
import com.fenlerel.profile_domain.use_case.favourites.FavouriteGameUseCases;

import javax.inject.Provider;

import repository.ShareLinkRepository;

public final class FavouritesViewModel_Factory {
  private final Provider<FavouriteGameUseCases> useCasesProvider;

  private final Provider<GameInMemoryCache> gameCacheProvider;

  private final Provider<GameImageApi> gameImageApiProvider;

  /**
   * The field name follows the dependency's type: calling get() on it yields a
   * UserRepositoryProvider object, which is passed to the view model as is, not a repository.
   */
  private final Provider<UserRepositoryProvider> userRepositoryProvider;

  private final Provider<UserPreferences> prefsProvider;

  private final Provider<ShareLinkRepository> shareLinkRepositoryProvider;

  private final Provider<GameSearchInMemoryCache> searchInMemoryCacheProvider;

  private final Provider<UserImageRepository> userImageRepositoryProvider;

  public FavouritesViewModel_Factory(Provider<FavouriteGameUseCases> useCasesProvider,
      Provider<GameInMemoryCache> gameCacheProvider, Provider<GameImageApi> gameImageApiProvider,
      Provider<UserRepositoryProvider> userRepositoryProvider,
      Provider<UserPreferences> prefsProvider,
      Provider<ShareLinkRepository> shareLinkRepositoryProvider,
      Provider<GameSearchInMemoryCache> searchInMemoryCacheProvider,
      Provider<UserImageRepository> userImageRepositoryProvider) {
    this.useCasesProvider = useCasesProvider;
    this.gameCacheProvider = gameCacheProvider;
    this.gameImageApiProvider = gameImageApiProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.prefsProvider = prefsProvider;
    this.shareLinkRepositoryProvider = shareLinkRepositoryProvider;
    this.searchInMemoryCacheProvider = searchInMemoryCacheProvider;
    this.userImageRepositoryProvider = userImageRepositoryProvider;
  }

  /**
   * Example: get("u1") makes eight provider lookups and one constructor call, giving a fresh view
   * model tied to "u1"; a second get with the same id builds another. appUserId is not checked, so
   * null or empty ids reach the view model unchanged.
   */
  public FavouritesViewModel get(String appUserId) {
    return newInstance(useCasesProvider.get(), gameCacheProvider.get(), gameImageApiProvider.get(), userRepositoryProvider.get(), prefsProvider.get(), shareLinkRepositoryProvider.get(), searchInMemoryCacheProvider.get(), userImageRepositoryProvider.get(), appUserId);
  }

  /**
   * Equivalent to the public constructor and returns a new factory on each call. The providers are
   * not validated, so a null provider fails only when get first calls it.
   */
  public static FavouritesViewModel_Factory create(
      Provider<FavouriteGameUseCases> useCasesProvider,
      Provider<GameInMemoryCache> gameCacheProvider,
      Provider<GameImageApi> gameImageApiProvider,
      Provider<UserRepositoryProvider> userRepositoryProvider,
      Provider<UserPreferences> prefsProvider,
      Provider<ShareLinkRepository> shareLinkRepositoryProvider,
      Provider<GameSearchInMemoryCache> searchInMemoryCacheProvider,
      Provider<UserImageRepository> userImageRepositoryProvider) {
    return new FavouritesViewModel_Factory(useCasesProvider, gameCacheProvider, gameImageApiProvider, userRepositoryProvider, prefsProvider, shareLinkRepositoryProvider, searchInMemoryCacheProvider, userImageRepositoryProvider);
  }

  /**
   * Public and static, so a view model can be built from ready values with no providers at all;
   * get is simply the providers resolved and then this call.
   */
  public static FavouritesViewModel newInstance(FavouriteGameUseCases useCases,
      GameInMemoryCache gameCache, GameImageApi gameImageApi,
      UserRepositoryProvider userRepositoryProvider, UserPreferences prefs,
      ShareLinkRepository shareLinkRepository, GameSearchInMemoryCache searchInMemoryCache,
      UserImageRepository userImageRepository, String appUserId) {
    return new FavouritesViewModel(useCases, gameCache, gameImageApi, userRepositoryProvider, prefs, shareLinkRepository, searchInMemoryCache, userImageRepository, appUserId);
  }
}
