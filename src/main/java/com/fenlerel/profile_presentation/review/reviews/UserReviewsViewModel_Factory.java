/*
 * Builds UserReviewsViewModel instances from eight injected dependencies plus a user id supplied
 * by the caller. The constructor stores one Provider per dependency. get asks each provider for
 * its value in a fixed order and hands the values, with userId last, to newInstance, which calls
 * the view model constructor. The static create method only wraps the constructor, so both ways of
 * obtaining this factory give the same result.
 */
package com.fenlerel.profile_presentation.review.reviews;

import com.fenlerel.areax_user_domain.repository.UserImageRepository;
import com.fenlerel.areax_user_domain.repository.UserRepositoryProvider;
import com.fenlerel.core_domain.domain.preferences.UserPreferences;
import com.fenlerel.core_networking.endpoints.areax.GameImageApi;
import com.fenlerel.game_domain.repository.GameInMemoryCache;
import com.fenlerel.games_domain.repository.GameSearchInMemoryCache;
import com.fenlerel.profile_domain.use_case.review.UserReviewsUseCases;

import javax.inject.Provider;

import repository.ShareLinkRepository;

public final class UserReviewsViewModel_Factory {
  /**
   * Each field holds a Provider rather than a value, so nothing is resolved until get runs;
   * whether get receives shared or new objects depends on how each provider is bound.
   */
  private final Provider<UserReviewsUseCases> useCasesProvider;

  private final Provider<UserRepositoryProvider> userRepositoryProvider;

  private final Provider<GameInMemoryCache> gameCacheProvider;

  private final Provider<GameImageApi> gameImageApiProvider;

  private final Provider<ShareLinkRepository> shareLinkRepositoryProvider;

  private final Provider<GameSearchInMemoryCache> searchInMemoryCacheProvider;

  private final Provider<UserPreferences> prefsProvider;

  private final Provider<UserImageRepository> userImageRepositoryProvider;

  public UserReviewsViewModel_Factory(Provider<UserReviewsUseCases> useCasesProvider,
      Provider<UserRepositoryProvider> userRepositoryProvider,
      Provider<GameInMemoryCache> gameCacheProvider, Provider<GameImageApi> gameImageApiProvider,
      Provider<ShareLinkRepository> shareLinkRepositoryProvider,
      Provider<GameSearchInMemoryCache> searchInMemoryCacheProvider,
      Provider<UserPreferences> prefsProvider,
      Provider<UserImageRepository> userImageRepositoryProvider) {
    this.useCasesProvider = useCasesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.gameCacheProvider = gameCacheProvider;
    this.gameImageApiProvider = gameImageApiProvider;
    this.shareLinkRepositoryProvider = shareLinkRepositoryProvider;
    this.searchInMemoryCacheProvider = searchInMemoryCacheProvider;
    this.prefsProvider = prefsProvider;
    this.userImageRepositoryProvider = userImageRepositoryProvider;
  }

  /**
   * Providers are queried in the same order as the newInstance parameters, and userId is appended
   * last. Adding a dependency means extending the fields, the constructor, create and this call
   * together so the positions stay aligned.
   */
  public UserReviewsViewModel get(String userId) {
    return newInstance(useCasesProvider.get(), userRepositoryProvider.get(), gameCacheProvider.get(), gameImageApiProvider.get(), shareLinkRepositoryProvider.get(), searchInMemoryCacheProvider.get(), prefsProvider.get(), userImageRepositoryProvider.get(), userId);
  }

  public static UserReviewsViewModel_Factory create(
      Provider<UserReviewsUseCases> useCasesProvider,
      Provider<UserRepositoryProvider> userRepositoryProvider,
      Provider<GameInMemoryCache> gameCacheProvider,
      Provider<GameImageApi> gameImageApiProvider,
      Provider<ShareLinkRepository> shareLinkRepositoryProvider,
      Provider<GameSearchInMemoryCache> searchInMemoryCacheProvider,
      Provider<UserPreferences> prefsProvider,
      Provider<UserImageRepository> userImageRepositoryProvider) {
    return new UserReviewsViewModel_Factory(useCasesProvider, userRepositoryProvider, gameCacheProvider, gameImageApiProvider, shareLinkRepositoryProvider, searchInMemoryCacheProvider, prefsProvider, userImageRepositoryProvider);
  }

  /**
   * Takes values that are already resolved, so other wiring code or tests can build a view model
   * without any Provider.
   */
  public static UserReviewsViewModel newInstance(UserReviewsUseCases useCases,
      UserRepositoryProvider userRepositoryProvider, GameInMemoryCache gameCache,
      GameImageApi gameImageApi, ShareLinkRepository shareLinkRepository,
      GameSearchInMemoryCache searchInMemoryCache, UserPreferences prefs,
      UserImageRepository userImageRepository, String userId) {
    return new UserReviewsViewModel(useCases, userRepositoryProvider, gameCache, gameImageApi, shareLinkRepository, searchInMemoryCache, prefs, userImageRepository, userId);
  }
}
