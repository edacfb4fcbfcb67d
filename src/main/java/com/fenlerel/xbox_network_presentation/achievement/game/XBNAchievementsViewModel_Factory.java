/*
 * Builds XBNAchievementsViewModel instances from five injected dependencies plus three per-call
 * values. The constructor stores providers for the use cases, in-memory cache, game image API,
 * user repository provider and logged-in user repository. get reads each provider once, appends
 * the caller's game, base game and id, and calls newInstance, which invokes the view-model
 * constructor. create is a static form of the constructor, and
 * XBNAchievementsViewModel_Factory_Impl wraps this factory to expose the view model's Factory
 * interface.
 */
package com.fenlerel.xbox_network_presentation.achievement.game;

import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository;
import com.fenlerel.areax_user_domain.repository.UserRepositoryProvider;
import com.fenlerel.core_networking.endpoints.areax.GameImageApi;
import com.fenlerel.game_domain.model.game.Game;
import com.fenlerel.xbn_domain.model.game.XBNGame;
import com.fenlerel.xbox_network_domain.repository.XBNInMemoryCache;
import com.fenlerel.xbox_network_domain.use_case.achievement.XBNAchievementsUseCases;

import javax.inject.Provider;

public final class XBNAchievementsViewModel_Factory {
  private final Provider<XBNAchievementsUseCases> useCasesProvider;

  private final Provider<XBNInMemoryCache> inMemoryCacheProvider;

  private final Provider<GameImageApi> gameImageApiProvider;

  /**
   * The value of this provider is itself a UserRepositoryProvider. get unwraps only the outer
   * provider, so the view model receives the UserRepositoryProvider object rather than a
   * repository.
   */
  private final Provider<UserRepositoryProvider> userRepositoryProvider;

  private final Provider<LoggedInUserRepository> loggedInUserRepositoryProvider;

  public XBNAchievementsViewModel_Factory(Provider<XBNAchievementsUseCases> useCasesProvider,
      Provider<XBNInMemoryCache> inMemoryCacheProvider,
      Provider<GameImageApi> gameImageApiProvider,
      Provider<UserRepositoryProvider> userRepositoryProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider) {
    this.useCasesProvider = useCasesProvider;
    this.inMemoryCacheProvider = inMemoryCacheProvider;
    this.gameImageApiProvider = gameImageApiProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.loggedInUserRepositoryProvider = loggedInUserRepositoryProvider;
  }

  public XBNAchievementsViewModel get(XBNGame game, Game baseGame, String id) {
    // The eight arguments must stay in the constructor's order: the five injected dependencies
    // first, then game, baseGame and id.
    return newInstance(useCasesProvider.get(), inMemoryCacheProvider.get(), gameImageApiProvider.get(), userRepositoryProvider.get(), loggedInUserRepositoryProvider.get(), game, baseGame, id);
  }

  public static XBNAchievementsViewModel_Factory create(
      Provider<XBNAchievementsUseCases> useCasesProvider,
      Provider<XBNInMemoryCache> inMemoryCacheProvider,
      Provider<GameImageApi> gameImageApiProvider,
      Provider<UserRepositoryProvider> userRepositoryProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider) {
    return new XBNAchievementsViewModel_Factory(useCasesProvider, inMemoryCacheProvider, gameImageApiProvider, userRepositoryProvider, loggedInUserRepositoryProvider);
  }

  public static XBNAchievementsViewModel newInstance(XBNAchievementsUseCases useCases,
      XBNInMemoryCache inMemoryCache, GameImageApi gameImageApi,
      UserRepositoryProvider userRepositoryProvider,
      LoggedInUserRepository loggedInUserRepository, XBNGame game, Game baseGame, String id) {
    return new XBNAchievementsViewModel(useCases, inMemoryCache, gameImageApi, userRepositoryProvider, loggedInUserRepository, game, baseGame, id);
  }
}
