/*
 * Implements GameViewModel.Factory by forwarding create(String) to GameViewModel_Factory.get, so
 * callers supply only the game id. The static create and createFactoryProvider each wrap a new
 * adapter in InstanceFactory, returning it as javax.inject.Provider or dagger.internal.Provider
 * respectively.
 */
package com.fenlerel.games_presentation.game;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class GameViewModel_Factory_Impl implements GameViewModel.Factory {
  private final GameViewModel_Factory delegateFactory;

  GameViewModel_Factory_Impl(GameViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public GameViewModel create(String gameId) {
    return delegateFactory.get(gameId);
  }

  public static Provider<GameViewModel.Factory> create(GameViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new GameViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<GameViewModel.Factory> createFactoryProvider(
      GameViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new GameViewModel_Factory_Impl(delegateFactory));
  }
}
