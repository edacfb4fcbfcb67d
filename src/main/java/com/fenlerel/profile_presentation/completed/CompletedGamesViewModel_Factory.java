/*
 * Creates CompletedGamesViewModel objects from eight injected dependencies plus a user id and
 * platform supplied per request. The constructor only stores the providers. get resolves each
 * provider afresh and forwards everything to newInstance, so the provider lookups happen at view
 * model creation time, not at factory creation time. create and newInstance are static entry
 * points that mirror the constructor and the view model constructor respectively.
 */
package com.fenlerel.profile_presentation.completed;

import com.fenlerel.areax_user_domain.repository.UserImageRepository;
import com.fenlerel.areax_user_domain.repository.UserRepositoryProvider;
import com.fenlerel.core_domain.domain.preferences.UserPreferences;
import com.fenlerel.core_networking.endpoints.areax.GameImageApi;
import com.fenlerel.game_domain.model.game.Platform;
import com.fenlerel.game_domain.repository.GameInMemoryCache;
import com.fenlerel.games_domain.repository.GameSearchInMemoryCache;
import com.fenlerel.profile_domain.use_case.completed.CompletedGameUseCases;

import javax.inject.Provider;

import repository.ShareLinkRepository;

public final class CompletedGamesViewModel_Factory {
  /**
   * Typed to CompletedGameUseCases, which sets this factory apart from the otherwise identical
   * collection and custom-list factories.
   */
  private final Provider<CompletedGameUseCases> useCasesProvider;

  private final Provider<GameInMemoryCache> gameCacheProvider;

  private final Provider<GameImageApi> gameImageApiProvider;

  private final Provider<UserRepositoryProvider> userRepositoryProvider;

  private final Provider<UserPreferences> prefsProvider;

  private final Provider<ShareLinkRepository> shareLinkRepositoryProvider;

  private final Provider<GameSearchInMemoryCache> searchInMemoryCacheProvider;

  private final Provider<UserImageRepository> userImageRepositoryProvider;

  /**
   * Stores references only; none of the providers is called here, so a provider that fails will
   * only surface its error on the first get.
   */
  public CompletedGamesViewModel_Factory(Provider<CompletedGameUseCases> useCasesProvider,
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
   * Calls get on every provider each time, in field order, then appends userId and platform
   * unchanged; no caching happens here, so any reuse of dependencies across view models comes from
   * the providers themselves.
   */
  public CompletedGamesViewModel get(String userId, Platform platform) {
    return newInstance(useCasesProvider.get(), gameCacheProvider.get(), gameImageApiProvider.get(), userRepositoryProvider.get(), prefsProvider.get(), shareLinkRepositoryProvider.get(), searchInMemoryCacheProvider.get(), userImageRepositoryProvider.get(), userId, platform);
  }

  /**
   * Static form of the constructor taking the providers in identical order; it adds no validation.
   */
  public static CompletedGamesViewModel_Factory create(
      Provider<CompletedGameUseCases> useCasesProvider,
      Provider<GameInMemoryCache> gameCacheProvider,
      Provider<GameImageApi> gameImageApiProvider,
      Provider<UserRepositoryProvider> userRepositoryProvider,
      Provider<UserPreferences> prefsProvider,
      Provider<ShareLinkRepository> shareLinkRepositoryProvider,
      Provider<GameSearchInMemoryCache> searchInMemoryCacheProvider,
      Provider<UserImageRepository> userImageRepositoryProvider) {
    return new CompletedGamesViewModel_Factory(useCasesProvider, gameCacheProvider, gameImageApiProvider, userRepositoryProvider, prefsProvider, shareLinkRepositoryProvider, searchInMemoryCacheProvider, userImageRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold resolved dependencies; parameters line
   * up one to one with the CompletedGamesViewModel constructor, runtime values last.
   */
  public static CompletedGamesViewModel newInstance(CompletedGameUseCases useCases,
      GameInMemoryCache gameCache, GameImageApi gameImageApi,
      UserRepositoryProvider userRepositoryProvider, UserPreferences prefs,
      ShareLinkRepository shareLinkRepository, GameSearchInMemoryCache searchInMemoryCache,
      UserImageRepository userImageRepository, String userId, Platform platform) {
    return new CompletedGamesViewModel(useCases, gameCache, gameImageApi, userRepositoryProvider, prefs, shareLinkRepository, searchInMemoryCache, userImageRepository, userId, platform);
  }
}
