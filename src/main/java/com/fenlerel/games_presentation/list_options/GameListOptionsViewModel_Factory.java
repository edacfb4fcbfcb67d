/*
 * Builds GameListOptionsViewModel instances from three injected dependencies plus a Game that the
 * caller passes in. The three providers are stored when the factory is built. Each get(game) call
 * reads them through their get methods and passes the results to newInstance, in the order use
 * cases, image API, user repository, game.
 */
package com.fenlerel.games_presentation.list_options;

import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository;
import com.fenlerel.core_networking.endpoints.areax.GameImageApi;
import com.fenlerel.game_domain.model.game.Game;
import com.fenlerel.games_domain.use_case.GameListOptionsUseCases;

import javax.inject.Provider;

public final class GameListOptionsViewModel_Factory {
  private final Provider<GameListOptionsUseCases> useCasesProvider;

  private final Provider<GameImageApi> gameImageApiProvider;

  private final Provider<LoggedInUserRepository> userProvider;

  public GameListOptionsViewModel_Factory(Provider<GameListOptionsUseCases> useCasesProvider,
      Provider<GameImageApi> gameImageApiProvider,
      Provider<LoggedInUserRepository> userProvider) {
    this.useCasesProvider = useCasesProvider;
    this.gameImageApiProvider = gameImageApiProvider;
    this.userProvider = userProvider;
  }

  /**
   * The Game is not taken from a provider. Because each call supplies its own Game, one factory
   * can serve any number of games.
   */
  public GameListOptionsViewModel get(Game game) {
    return newInstance(useCasesProvider.get(), gameImageApiProvider.get(), userProvider.get(), game);
  }

  public static GameListOptionsViewModel_Factory create(
      Provider<GameListOptionsUseCases> useCasesProvider,
      Provider<GameImageApi> gameImageApiProvider,
      Provider<LoggedInUserRepository> userProvider) {
    return new GameListOptionsViewModel_Factory(useCasesProvider, gameImageApiProvider, userProvider);
  }

  /**
   * Static, so code that already holds the four values can build a view model without going
   * through providers.
   */
  public static GameListOptionsViewModel newInstance(GameListOptionsUseCases useCases,
      GameImageApi gameImageApi, LoggedInUserRepository user, Game game) {
    return new GameListOptionsViewModel(useCases, gameImageApi, user, game);
  }
}
