/*
 * Builds GameViewModel objects for a given game id, combining five dependencies drawn from
 * injected providers: game and community use cases, the logged-in user repository, the in-memory
 * game cache and the purchase repository. get resolves all five on each call and passes them with
 * the id to newInstance, which runs the constructor; create is a static alias for the public
 * constructor.
 */
package com.fenlerel.games_presentation.game;

import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository;
import com.fenlerel.game_domain.repository.GameInMemoryCache;
import com.fenlerel.games_domain.use_case.GameCommunityUseCases;
import com.fenlerel.games_domain.use_case.GameUseCases;
import com.fenlerel.purchase_domain.repository.PurchaseRepository;

import javax.inject.Provider;

public final class GameViewModel_Factory {
  private final Provider<GameUseCases> useCasesProvider;

  private final Provider<GameCommunityUseCases> communityUseCasesProvider;

  private final Provider<LoggedInUserRepository> userRepositoryProvider;

  private final Provider<GameInMemoryCache> gameCacheProvider;

  private final Provider<PurchaseRepository> purchaseRepositoryProvider;

  public GameViewModel_Factory(Provider<GameUseCases> useCasesProvider,
      Provider<GameCommunityUseCases> communityUseCasesProvider,
      Provider<LoggedInUserRepository> userRepositoryProvider,
      Provider<GameInMemoryCache> gameCacheProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider) {
    this.useCasesProvider = useCasesProvider;
    this.communityUseCasesProvider = communityUseCasesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.gameCacheProvider = gameCacheProvider;
    this.purchaseRepositoryProvider = purchaseRepositoryProvider;
  }

  /**
   * Unlike the Game-taking factories, this one takes only the id string; no check is made on it
   * here, so an empty or null id reaches the view model unchanged.
   */
  public GameViewModel get(String gameId) {
    return newInstance(useCasesProvider.get(), communityUseCasesProvider.get(), userRepositoryProvider.get(), gameCacheProvider.get(), purchaseRepositoryProvider.get(), gameId);
  }

  public static GameViewModel_Factory create(Provider<GameUseCases> useCasesProvider,
      Provider<GameCommunityUseCases> communityUseCasesProvider,
      Provider<LoggedInUserRepository> userRepositoryProvider,
      Provider<GameInMemoryCache> gameCacheProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider) {
    return new GameViewModel_Factory(useCasesProvider, communityUseCasesProvider, userRepositoryProvider, gameCacheProvider, purchaseRepositoryProvider);
  }

  /**
   * Six parameters in constructor order; gameId is last and is the only one not supplied by a
   * provider.
   */
  public static GameViewModel newInstance(GameUseCases useCases,
      GameCommunityUseCases communityUseCases, LoggedInUserRepository userRepository,
      GameInMemoryCache gameCache, PurchaseRepository purchaseRepository, String gameId) {
    return new GameViewModel(useCases, communityUseCases, userRepository, gameCache, purchaseRepository, gameId);
  }
}
