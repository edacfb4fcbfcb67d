/*
 * Builds CustomListSelectViewModel objects from use cases drawn from an injected Provider plus a
 * Game passed at call time; get feeds both to newInstance, which runs the constructor.
 */
package com.fenlerel.games_presentation.custom_list;

import com.fenlerel.game_domain.model.game.Game;
import com.fenlerel.games_domain.use_case.CustomListSelectUseCases;

import javax.inject.Provider;

public final class CustomListSelectViewModel_Factory {
  private final Provider<CustomListSelectUseCases> useCasesProvider;

  public CustomListSelectViewModel_Factory(Provider<CustomListSelectUseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  public CustomListSelectViewModel get(Game game) {
    // The provider is queried on every call, so whether view models share one use-case object
    // depends on that provider's binding.
    return newInstance(useCasesProvider.get(), game);
  }

  public static CustomListSelectViewModel_Factory create(
      Provider<CustomListSelectUseCases> useCasesProvider) {
    return new CustomListSelectViewModel_Factory(useCasesProvider);
  }

  public static CustomListSelectViewModel newInstance(CustomListSelectUseCases useCases,
      Game game) {
    return new CustomListSelectViewModel(useCases, game);
  }
}
