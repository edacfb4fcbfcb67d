/*
 * Produces CustomListViewModel objects from eight injected dependencies plus a user id and list id
 * given at request time. Providers are stored once by the constructor. Each get call resolves all
 * of them and hands the results and the two ids to newInstance, which invokes the view model
 * constructor. create and newInstance are static shortcuts mirroring the constructor and the view
 * model constructor.
 */
package com.fenlerel.profile_presentation.custom_list;

import com.fenlerel.areax_user_domain.repository.UserImageRepository;
import com.fenlerel.areax_user_domain.repository.UserRepositoryProvider;
import com.fenlerel.core_domain.domain.preferences.UserPreferences;
import com.fenlerel.core_networking.endpoints.areax.GameImageApi;
import com.fenlerel.game_domain.repository.GameInMemoryCache;
import com.fenlerel.games_domain.repository.GameSearchInMemoryCache;
import com.fenlerel.profile_domain.use_case.custom_list.CustomListUseCases;

import javax.inject.Provider;

import repository.ShareLinkRepository;

public final class CustomListViewModel_Factory {
  /**
   * Typed to CustomListUseCases; the remaining seven providers match those of the collection and
   * completed-games factories.
   */
  private final Provider<CustomListUseCases> useCasesProvider;

  private final Provider<GameInMemoryCache> gameCacheProvider;

  private final Provider<GameImageApi> gameImageApiProvider;

  private final Provider<UserRepositoryProvider> userRepositoryProvider;

  private final Provider<UserPreferences> prefsProvider;

  private final Provider<ShareLinkRepository> shareLinkRepositoryProvider;

  private final Provider<GameSearchInMemoryCache> searchInMemoryCacheProvider;

  private final Provider<UserImageRepository> userImageRepositoryProvider;

  public CustomListViewModel_Factory(Provider<CustomListUseCases> useCasesProvider,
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
   * Resolves every provider on each call, in field order; userId and listId are both String, so a
   * caller that swaps them still compiles and gets a view model for the wrong list, for example
   * get("list-7", "user-3").
   */
  public CustomListViewModel get(String userId, String listId) {
    return newInstance(useCasesProvider.get(), gameCacheProvider.get(), gameImageApiProvider.get(), userRepositoryProvider.get(), prefsProvider.get(), shareLinkRepositoryProvider.get(), searchInMemoryCacheProvider.get(), userImageRepositoryProvider.get(), userId, listId);
  }

  /**
   * Static twin of the constructor with the same parameter order; it adds no validation.
   */
  public static CustomListViewModel_Factory create(
      Provider<CustomListUseCases> useCasesProvider,
      Provider<GameInMemoryCache> gameCacheProvider,
      Provider<GameImageApi> gameImageApiProvider,
      Provider<UserRepositoryProvider> userRepositoryProvider,
      Provider<UserPreferences> prefsProvider,
      Provider<ShareLinkRepository> shareLinkRepositoryProvider,
      Provider<GameSearchInMemoryCache> searchInMemoryCacheProvider,
      Provider<UserImageRepository> userImageRepositoryProvider) {
    return new CustomListViewModel_Factory(useCasesProvider, gameCacheProvider, gameImageApiProvider, userRepositoryProvider, prefsProvider, shareLinkRepositoryProvider, searchInMemoryCacheProvider, userImageRepositoryProvider);
  }

  /**
   * Builds a view model from dependencies that are already resolved; as in get, the two trailing
   * String parameters must stay in userId, listId order, because the compiler cannot catch a swap.
   */
  public static CustomListViewModel newInstance(CustomListUseCases useCases,
      GameInMemoryCache gameCache, GameImageApi gameImageApi,
      UserRepositoryProvider userRepositoryProvider, UserPreferences prefs,
      ShareLinkRepository shareLinkRepository, GameSearchInMemoryCache searchInMemoryCache,
      UserImageRepository userImageRepository, String userId, String listId) {
    return new CustomListViewModel(useCases, gameCache, gameImageApi, userRepositoryProvider, prefs, shareLinkRepository, searchInMemoryCache, userImageRepository, userId, listId);
  }
}
