/*
 * Produces CompletedGamesPlatformSelectViewModel objects for a given Game. The use cases and the
 * logged-in user repository come from injected providers, and the game is supplied per call.
 * get(game) resolves both providers and passes their values and the game to newInstance, which
 * only runs the constructor. CompletedGamesPlatformSelectViewModel_Factory_Impl exposes this class
 * through the view model's Factory interface.
 */
package com.fenlerel.games_presentation.completed;

import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository;
import com.fenlerel.game_domain.model.game.Game;
import com.fenlerel.games_domain.use_case.CompletedGamesPlatformSelectUseCases;

import javax.inject.Provider;

public final class CompletedGamesPlatformSelectViewModel_Factory {
  private final Provider<CompletedGamesPlatformSelectUseCases> useCasesProvider;

  private final Provider<LoggedInUserRepository> loggedInUserProvider;

  public CompletedGamesPlatformSelectViewModel_Factory(
      Provider<CompletedGamesPlatformSelectUseCases> useCasesProvider,
      Provider<LoggedInUserRepository> loggedInUserProvider) {
    this.useCasesProvider = useCasesProvider;
    this.loggedInUserProvider = loggedInUserProvider;
  }

  public CompletedGamesPlatformSelectViewModel get(Game game) {
    // The providers are asked again on each call. Two view models built from one factory share
    // dependencies only if the providers return the same objects.
    return newInstance(useCasesProvider.get(), loggedInUserProvider.get(), game);
  }

  public static CompletedGamesPlatformSelectViewModel_Factory create(
      Provider<CompletedGamesPlatformSelectUseCases> useCasesProvider,
      Provider<LoggedInUserRepository> loggedInUserProvider) {
    return new CompletedGamesPlatformSelectViewModel_Factory(useCasesProvider, loggedInUserProvider);
  }

  public static CompletedGamesPlatformSelectViewModel newInstance(
      CompletedGamesPlatformSelectUseCases useCases, LoggedInUserRepository loggedInUser, Game game) {
    return new CompletedGamesPlatformSelectViewModel(useCases, loggedInUser, game);
  }
}
