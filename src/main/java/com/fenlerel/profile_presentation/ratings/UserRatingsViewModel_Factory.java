/*
 * Builds UserRatingsViewModel instances from eight injected dependencies and a user id given at
 * call time. The constructor and the static create method only store the eight providers. get
 * resolves each provider on every call, in the order the view model constructor expects, and
 * passes the results with the id to newInstance, which holds the only constructor call. No state
 * is shared between calls beyond the stored providers.
 */
package com.fenlerel.profile_presentation.ratings;

import com.fenlerel.areax_user_domain.repository.UserImageRepository;
import com.fenlerel.areax_user_domain.repository.UserRepositoryProvider;
import com.fenlerel.core_domain.domain.preferences.UserPreferences;
import com.fenlerel.core_networking.endpoints.areax.GameImageApi;
import com.fenlerel.game_domain.repository.GameInMemoryCache;
import com.fenlerel.games_domain.repository.GameSearchInMemoryCache;
import com.fenlerel.profile_domain.use_case.ratings.UserRatingsUseCases;

import javax.inject.Provider;

import repository.ShareLinkRepository;

public final class UserRatingsViewModel_Factory {
  private final Provider<UserRatingsUseCases> useCasesProvider;

  private final Provider<GameInMemoryCache> gameCacheProvider;

  private final Provider<GameImageApi> gameImageApiProvider;

  private final Provider<UserRepositoryProvider> userRepositoryProvider;

  private final Provider<UserPreferences> prefsProvider;

  private final Provider<ShareLinkRepository> shareLinkRepositoryProvider;

  private final Provider<GameSearchInMemoryCache> searchInMemoryCacheProvider;

  private final Provider<UserImageRepository> userImageRepositoryProvider;

  /**
   * Every provider has a distinct type, so a misordered argument here or in create fails to
   * compile instead of wiring the wrong dependency.
   */
  public UserRatingsViewModel_Factory(Provider<UserRatingsUseCases> useCasesProvider,
      Provider<GameInMemoryCache> gameCacheProvider,
      Provider<GameImageApi> gameImageApiProvider,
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
   * All eight providers are called on each get, so view models built for user "a" and for user "b"
   * receive whatever instances the providers return at that moment. Whether the game caches or
   * repositories are shared between them depends on how those providers are scoped.
   */
  public UserRatingsViewModel get(String userId) {
    return newInstance(useCasesProvider.get(), gameCacheProvider.get(), gameImageApiProvider.get(), userRepositoryProvider.get(), prefsProvider.get(), shareLinkRepositoryProvider.get(), searchInMemoryCacheProvider.get(), userImageRepositoryProvider.get(), userId);
  }

  public static UserRatingsViewModel_Factory create(Provider<UserRatingsUseCases> useCasesProvider,
      Provider<GameInMemoryCache> gameCacheProvider,
      Provider<GameImageApi> gameImageApiProvider,
      Provider<UserRepositoryProvider> userRepositoryProvider,
      Provider<UserPreferences> prefsProvider,
      Provider<ShareLinkRepository> shareLinkRepositoryProvider,
      Provider<GameSearchInMemoryCache> searchInMemoryCacheProvider,
      Provider<UserImageRepository> userImageRepositoryProvider) {
    return new UserRatingsViewModel_Factory(useCasesProvider, gameCacheProvider, gameImageApiProvider, userRepositoryProvider, prefsProvider, shareLinkRepositoryProvider, searchInMemoryCacheProvider, userImageRepositoryProvider);
  }

  /**
   * userId comes last here and in the view model constructor, after all injected dependencies. A
   * caller using newInstance directly must supply every dependency itself, bypassing the
   * providers.
   */
  public static UserRatingsViewModel newInstance(UserRatingsUseCases useCases,
      GameInMemoryCache gameCache, GameImageApi gameImageApi,
      UserRepositoryProvider userRepositoryProvider, UserPreferences prefs,
      ShareLinkRepository shareLinkRepository, GameSearchInMemoryCache searchInMemoryCache,
      UserImageRepository userImageRepository, String userId) {
    return new UserRatingsViewModel(useCases, gameCache, gameImageApi, userRepositoryProvider, prefs, shareLinkRepository, searchInMemoryCache, userImageRepository, userId);
  }
}
