/*
 * Builds WishlistViewModel instances from a caller-supplied user id plus eight dependencies from
 * the graph: use cases, the game cache, the game image API, the user repository provider,
 * preferences, the share-link repository, the search cache and the user image repository. get
 * reads every provider once per call and passes the results, with the user id last, to
 * newInstance, the single place the constructor is called. The fields, the constructor, create and
 * newInstance must all keep the same parameter order.
 */
package com.fenlerel.profile_presentation.wishlist;

import com.fenlerel.areax_user_domain.repository.UserImageRepository;
import com.fenlerel.areax_user_domain.repository.UserRepositoryProvider;
import com.fenlerel.core_domain.domain.preferences.UserPreferences;
import com.fenlerel.core_networking.endpoints.areax.GameImageApi;
import com.fenlerel.game_domain.repository.GameInMemoryCache;
import com.fenlerel.games_domain.repository.GameSearchInMemoryCache;
import com.fenlerel.profile_domain.use_case.wishlist.WishlistUseCases;

import javax.inject.Provider;

import repository.ShareLinkRepository;

public final class WishlistViewModel_Factory {
  /**
   * Each field is only stored and read in get, so a dependency is resolved when a view model is
   * built rather than when this factory is built.
   */
  private final Provider<WishlistUseCases> useCasesProvider;

  private final Provider<GameInMemoryCache> gameCacheProvider;

  private final Provider<GameImageApi> gameImageApiProvider;

  /**
   * This field holds a provider of UserRepositoryProvider, so get unwraps it once and passes the
   * UserRepositoryProvider itself on.
   */
  private final Provider<UserRepositoryProvider> userRepositoryProvider;

  private final Provider<UserPreferences> prefsProvider;

  private final Provider<ShareLinkRepository> shareLinkRepositoryProvider;

  private final Provider<GameSearchInMemoryCache> searchInMemoryCacheProvider;

  private final Provider<UserImageRepository> userImageRepositoryProvider;

  public WishlistViewModel_Factory(Provider<WishlistUseCases> useCasesProvider,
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
   * The eight providers are read in field order, and the userId argument is appended as the final
   * constructor argument. Nothing is cached between calls, so each call yields a new view model.
   */
  public WishlistViewModel get(String userId) {
    return newInstance(useCasesProvider.get(), gameCacheProvider.get(), gameImageApiProvider.get(), userRepositoryProvider.get(), prefsProvider.get(), shareLinkRepositoryProvider.get(), searchInMemoryCacheProvider.get(), userImageRepositoryProvider.get(), userId);
  }

  /**
   * A static alternative to the constructor that takes the same eight providers in the same order.
   */
  public static WishlistViewModel_Factory create(Provider<WishlistUseCases> useCasesProvider,
      Provider<GameInMemoryCache> gameCacheProvider, Provider<GameImageApi> gameImageApiProvider,
      Provider<UserRepositoryProvider> userRepositoryProvider,
      Provider<UserPreferences> prefsProvider,
      Provider<ShareLinkRepository> shareLinkRepositoryProvider,
      Provider<GameSearchInMemoryCache> searchInMemoryCacheProvider,
      Provider<UserImageRepository> userImageRepositoryProvider) {
    return new WishlistViewModel_Factory(useCasesProvider, gameCacheProvider, gameImageApiProvider, userRepositoryProvider, prefsProvider, shareLinkRepositoryProvider, searchInMemoryCacheProvider, userImageRepositoryProvider);
  }

  /**
   * Can be used to build a view model directly when all dependencies are already resolved, without
   * going through providers.
   */
  public static WishlistViewModel newInstance(WishlistUseCases useCases,
      GameInMemoryCache gameCache, GameImageApi gameImageApi,
      UserRepositoryProvider userRepositoryProvider, UserPreferences prefs,
      ShareLinkRepository shareLinkRepository, GameSearchInMemoryCache searchInMemoryCache,
      UserImageRepository userImageRepository, String userId) {
    return new WishlistViewModel(useCases, gameCache, gameImageApi, userRepositoryProvider, prefs, shareLinkRepository, searchInMemoryCache, userImageRepository, userId);
  }
}
