/*
 * Builds GotySelectionViewModel objects from use cases and the logged-in user repository, both
 * drawn from injected providers, plus a Game supplied at call time. get resolves both providers on
 * each call and hands them, with the game, to newInstance, which runs the constructor.
 */
package com.fenlerel.games_presentation.goty;

import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository;
import com.fenlerel.game_domain.model.game.Game;
import com.fenlerel.games_domain.use_case.GotySelectionUseCases;

import javax.inject.Provider;

public final class GotySelectionViewModel_Factory {
  private final Provider<GotySelectionUseCases> useCasesProvider;

  private final Provider<LoggedInUserRepository> loggedInUserProvider;

  public GotySelectionViewModel_Factory(Provider<GotySelectionUseCases> useCasesProvider,
      Provider<LoggedInUserRepository> loggedInUserProvider) {
    this.useCasesProvider = useCasesProvider;
    this.loggedInUserProvider = loggedInUserProvider;
  }

  public GotySelectionViewModel get(Game game) {
    // The factory keeps only the two providers, so one instance can serve any number of games;
    // each call returns a new view model.
    return newInstance(useCasesProvider.get(), loggedInUserProvider.get(), game);
  }

  public static GotySelectionViewModel_Factory create(
      Provider<GotySelectionUseCases> useCasesProvider,
      Provider<LoggedInUserRepository> loggedInUserProvider) {
    return new GotySelectionViewModel_Factory(useCasesProvider, loggedInUserProvider);
  }

  public static GotySelectionViewModel newInstance(GotySelectionUseCases useCases,
      LoggedInUserRepository loggedInUser, Game game) {
    return new GotySelectionViewModel(useCases, loggedInUser, game);
  }
}
