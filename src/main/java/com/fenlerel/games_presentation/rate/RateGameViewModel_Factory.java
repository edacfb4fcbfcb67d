/*
 * Constructs RateGameViewModel from injected RateGameUseCases and a Game given on each call.
 * get(game) reads the use cases from the stored provider every time it runs, then hands both
 * values to newInstance, which calls the constructor.
 */
package com.fenlerel.games_presentation.rate;

import com.fenlerel.game_domain.model.game.Game;
import com.fenlerel.games_domain.use_case.RateGameUseCases;

import javax.inject.Provider;

public final class RateGameViewModel_Factory {
  private final Provider<RateGameUseCases> useCasesProvider;

  public RateGameViewModel_Factory(Provider<RateGameUseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  public RateGameViewModel get(Game game) {
    return newInstance(useCasesProvider.get(), game);
  }

  public static RateGameViewModel_Factory create(Provider<RateGameUseCases> useCasesProvider) {
    return new RateGameViewModel_Factory(useCasesProvider);
  }

  /**
   * Usable directly when the use cases are already at hand.
   */
  public static RateGameViewModel newInstance(RateGameUseCases useCases, Game game) {
    return new RateGameViewModel(useCases, game);
  }
}
