/*
 * Creates CollectionPlatformSelectViewModel instances by pairing two injected dependencies with a
 * Game known only at call time. get(game) resolves the use-case and logged-in-user providers and
 * hands both, with the game, to newInstance, which calls the view model's constructor. The class
 * implements no interface. CollectionPlatformSelectViewModel_Factory_Impl wraps it to expose the
 * view model's Factory type.
 */
package com.fenlerel.games_presentation.collection;

import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository;
import com.fenlerel.game_domain.model.game.Game;
import com.fenlerel.games_domain.use_case.CollectionPlatformSelectUseCases;

import javax.inject.Provider;

public final class CollectionPlatformSelectViewModel_Factory {
  private final Provider<CollectionPlatformSelectUseCases> useCasesProvider;

  private final Provider<LoggedInUserRepository> loggedInUserProvider;

  public CollectionPlatformSelectViewModel_Factory(
      Provider<CollectionPlatformSelectUseCases> useCasesProvider,
      Provider<LoggedInUserRepository> loggedInUserProvider) {
    this.useCasesProvider = useCasesProvider;
    this.loggedInUserProvider = loggedInUserProvider;
  }

  public CollectionPlatformSelectViewModel get(Game game) {
    // Both providers are queried on each call, so every view model gets whatever instances they
    // return at that moment.
    return newInstance(useCasesProvider.get(), loggedInUserProvider.get(), game);
  }

  public static CollectionPlatformSelectViewModel_Factory create(
      Provider<CollectionPlatformSelectUseCases> useCasesProvider,
      Provider<LoggedInUserRepository> loggedInUserProvider) {
    return new CollectionPlatformSelectViewModel_Factory(useCasesProvider, loggedInUserProvider);
  }

  public static CollectionPlatformSelectViewModel newInstance(
      CollectionPlatformSelectUseCases useCases, LoggedInUserRepository loggedInUser, Game game) {
    return new CollectionPlatformSelectViewModel(useCases, loggedInUser, game);
  }
}
