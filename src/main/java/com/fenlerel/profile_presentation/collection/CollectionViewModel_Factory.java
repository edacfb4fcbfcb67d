/*
 * Builds CollectionViewModel instances that combine container-supplied dependencies with two
 * values known only at call time, the user id and the platform. The eight providers are captured
 * once at construction and kept for the factory's life. Each get call pulls one object from every
 * provider and passes them, with the runtime arguments, to newInstance, which calls the view model
 * constructor. The static create and newInstance let callers build the factory or a view model
 * without going through an existing factory instance.
 */
package com.fenlerel.profile_presentation.collection;

import com.fenlerel.areax_user_domain.repository.UserImageRepository;
import com.fenlerel.areax_user_domain.repository.UserRepositoryProvider;
import com.fenlerel.core_domain.domain.preferences.UserPreferences;
import com.fenlerel.core_networking.endpoints.areax.GameImageApi;
import com.fenlerel.game_domain.model.game.Platform;
import com.fenlerel.game_domain.repository.GameInMemoryCache;
import com.fenlerel.games_domain.repository.GameSearchInMemoryCache;
import com.fenlerel.profile_domain.use_case.collection.CollectionUseCases;

import javax.inject.Provider;

import repository.ShareLinkRepository;

/**
 * Holds no per-call state beyond the providers, so one factory can serve any number of get calls.
 */
public final class CollectionViewModel_Factory {
  /**
   * Each field is a Provider rather than the dependency itself, so lookup is put off until get and
   * repeated on every call; whether repeated calls hand back the same object depends on how each
   * provider was bound.
   */
  private final Provider<CollectionUseCases> useCasesProvider;

  private final Provider<GameInMemoryCache> gameCacheProvider;

  private final Provider<GameImageApi> gameImageApiProvider;

  private final Provider<UserRepositoryProvider> userRepositoryProvider;

  private final Provider<UserPreferences> prefsProvider;

  private final Provider<ShareLinkRepository> shareLinkRepositoryProvider;

  private final Provider<GameSearchInMemoryCache> searchInMemoryCacheProvider;

  private final Provider<UserImageRepository> userImageRepositoryProvider;

  public CollectionViewModel_Factory(Provider<CollectionUseCases> useCasesProvider,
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
   * Resolves all eight providers in field order on every call, so two view models from one factory
   * may or may not share dependencies; userId and platform go through unchecked, so null or empty
   * values reach the view model as given.
   */
  public CollectionViewModel get(String userId, Platform platform) {
    return newInstance(useCasesProvider.get(), gameCacheProvider.get(), gameImageApiProvider.get(), userRepositoryProvider.get(), prefsProvider.get(), shareLinkRepositoryProvider.get(), searchInMemoryCacheProvider.get(), userImageRepositoryProvider.get(), userId, platform);
  }

  /**
   * Static counterpart of the constructor with the same parameter order; it performs no checks and
   * stores the providers exactly as passed.
   */
  public static CollectionViewModel_Factory create(
      Provider<CollectionUseCases> useCasesProvider,
      Provider<GameInMemoryCache> gameCacheProvider,
      Provider<GameImageApi> gameImageApiProvider,
      Provider<UserRepositoryProvider> userRepositoryProvider,
      Provider<UserPreferences> prefsProvider,
      Provider<ShareLinkRepository> shareLinkRepositoryProvider,
      Provider<GameSearchInMemoryCache> searchInMemoryCacheProvider,
      Provider<UserImageRepository> userImageRepositoryProvider) {
    return new CollectionViewModel_Factory(useCasesProvider, gameCacheProvider, gameImageApiProvider, userRepositoryProvider, prefsProvider, shareLinkRepositoryProvider, searchInMemoryCacheProvider, userImageRepositoryProvider);
  }

  /**
   * Builds a view model from dependencies that are already resolved, bypassing the providers
   * entirely; argument order must match the CollectionViewModel constructor, with userId and
   * platform last.
   */
  public static CollectionViewModel newInstance(CollectionUseCases useCases,
      GameInMemoryCache gameCache, GameImageApi gameImageApi,
      UserRepositoryProvider userRepositoryProvider, UserPreferences prefs,
      ShareLinkRepository shareLinkRepository, GameSearchInMemoryCache searchInMemoryCache,
      UserImageRepository userImageRepository, String userId, Platform platform) {
    return new CollectionViewModel(useCases, gameCache, gameImageApi, userRepositoryProvider, prefs, shareLinkRepository, searchInMemoryCache, userImageRepository, userId, platform);
  }
}
