/*
 * Adapts GameListOptionsViewModel_Factory to the GameListOptionsViewModel.Factory interface, so
 * callers get a view model by passing only a Game. The two static methods each wrap one new
 * adapter in InstanceFactory, so every get on the returned provider yields that same adapter. One
 * method returns it as a javax.inject.Provider and the other as a dagger.internal.Provider.
 */
package com.fenlerel.games_presentation.list_options;

import com.fenlerel.game_domain.model.game.Game;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class GameListOptionsViewModel_Factory_Impl implements GameListOptionsViewModel.Factory {
  private final GameListOptionsViewModel_Factory delegateFactory;

  GameListOptionsViewModel_Factory_Impl(GameListOptionsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Forwards directly to the delegate, which reads the injected dependencies at this moment.
   */
  @Override
  public GameListOptionsViewModel create(Game game) {
    return delegateFactory.get(game);
  }

  public static Provider<GameListOptionsViewModel.Factory> create(
      GameListOptionsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new GameListOptionsViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<GameListOptionsViewModel.Factory> createFactoryProvider(
      GameListOptionsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new GameListOptionsViewModel_Factory_Impl(delegateFactory));
  }
}
