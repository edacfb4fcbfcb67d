/*
 * Builds PSNTrophiesViewModel objects from five injected dependencies and three values known only
 * at creation time: a PSNGame, a Game and an npsso string. The constructor or the static create
 * stores the five Provider objects. get resolves each one and forwards everything to newInstance,
 * injected values first and runtime values last, which then calls the view model constructor.
 */
package com.fenlerel.playstation_network_presentation.trophy;

import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository;
import com.fenlerel.areax_user_domain.repository.UserRepositoryProvider;
import com.fenlerel.core_networking.endpoints.areax.GameImageApi;
import com.fenlerel.game_domain.model.game.Game;
import com.fenlerel.playstation_network_domain.repository.PSNInMemoryCache;
import com.fenlerel.playstation_network_domain.use_case.trophy.PSNTrophyUseCases;
import com.fenlerel.psn_domain.model.game.PSNGame;

import javax.inject.Provider;

public final class PSNTrophiesViewModel_Factory {
  private final Provider<PSNTrophyUseCases> useCasesProvider;

  private final Provider<PSNInMemoryCache> inMemoryCacheProvider;

  private final Provider<GameImageApi> gameImageApiProvider;

  private final Provider<UserRepositoryProvider> userRepositoryProvider;

  private final Provider<LoggedInUserRepository> loggedInUserRepositoryProvider;

  public PSNTrophiesViewModel_Factory(Provider<PSNTrophyUseCases> useCasesProvider,
      Provider<PSNInMemoryCache> inMemoryCacheProvider,
      Provider<GameImageApi> gameImageApiProvider,
      Provider<UserRepositoryProvider> userRepositoryProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider) {
    this.useCasesProvider = useCasesProvider;
    this.inMemoryCacheProvider = inMemoryCacheProvider;
    this.gameImageApiProvider = gameImageApiProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.loggedInUserRepositoryProvider = loggedInUserRepositoryProvider;
  }

  /**
   * The providers are read in field order on every call, so each new view model receives whatever
   * each binding supplies at that moment, including the PSNInMemoryCache instance. psnGame, game
   * and npsso are passed on as given.
   */
  public PSNTrophiesViewModel get(PSNGame psnGame, Game game, String npsso) {
    return newInstance(useCasesProvider.get(), inMemoryCacheProvider.get(), gameImageApiProvider.get(), userRepositoryProvider.get(), loggedInUserRepositoryProvider.get(), psnGame, game, npsso);
  }

  /**
   * Only stores the providers; nothing is resolved until get runs.
   */
  public static PSNTrophiesViewModel_Factory create(Provider<PSNTrophyUseCases> useCasesProvider,
      Provider<PSNInMemoryCache> inMemoryCacheProvider,
      Provider<GameImageApi> gameImageApiProvider,
      Provider<UserRepositoryProvider> userRepositoryProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider) {
    return new PSNTrophiesViewModel_Factory(useCasesProvider, inMemoryCacheProvider, gameImageApiProvider, userRepositoryProvider, loggedInUserRepositoryProvider);
  }

  /**
   * This is static, so a view model can be built from dependencies that are already resolved,
   * without a factory. It adds no checks, so null arguments reach the constructor unchanged.
   */
  public static PSNTrophiesViewModel newInstance(PSNTrophyUseCases useCases,
      PSNInMemoryCache inMemoryCache, GameImageApi gameImageApi,
      UserRepositoryProvider userRepositoryProvider,
      LoggedInUserRepository loggedInUserRepository, PSNGame psnGame, Game game, String npsso) {
    return new PSNTrophiesViewModel(useCases, inMemoryCache, gameImageApi, userRepositoryProvider, loggedInUserRepository, psnGame, game, npsso);
  }
}
