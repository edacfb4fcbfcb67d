/*
 * Exposes RateGameViewModel_Factory through the RateGameViewModel.Factory interface, so a
 * rate-game view model is requested with just a Game; create(game) delegates straight to
 * get(game). Both static methods build one adapter and wrap it in InstanceFactory, so the provider
 * returns that same object each time, typed either as javax.inject.Provider or
 * dagger.internal.Provider.
 */
package com.fenlerel.games_presentation.rate;

import com.fenlerel.game_domain.model.game.Game;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class RateGameViewModel_Factory_Impl implements RateGameViewModel.Factory {
  private final RateGameViewModel_Factory delegateFactory;

  RateGameViewModel_Factory_Impl(RateGameViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RateGameViewModel create(Game game) {
    return delegateFactory.get(game);
  }

  public static Provider<RateGameViewModel.Factory> create(
      RateGameViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new RateGameViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<RateGameViewModel.Factory> createFactoryProvider(
      RateGameViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new RateGameViewModel_Factory_Impl(delegateFactory));
  }
}
