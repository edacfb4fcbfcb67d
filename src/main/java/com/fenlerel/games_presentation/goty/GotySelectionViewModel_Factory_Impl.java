/*
 * Implements GotySelectionViewModel.Factory by forwarding create(Game) to
 * GotySelectionViewModel_Factory.get. The two static methods build the same kind of
 * InstanceFactory-wrapped adapter and differ only in the returned Provider type.
 */
package com.fenlerel.games_presentation.goty;

import com.fenlerel.game_domain.model.game.Game;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class GotySelectionViewModel_Factory_Impl implements GotySelectionViewModel.Factory {
  private final GotySelectionViewModel_Factory delegateFactory;

  GotySelectionViewModel_Factory_Impl(GotySelectionViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public GotySelectionViewModel create(Game game) {
    return delegateFactory.get(game);
  }

  public static Provider<GotySelectionViewModel.Factory> create(
      GotySelectionViewModel_Factory delegateFactory) {
    // Every call builds a separate adapter, but each returned provider always yields its own
    // single adapter.
    return InstanceFactory.create(new GotySelectionViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<GotySelectionViewModel.Factory> createFactoryProvider(
      GotySelectionViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new GotySelectionViewModel_Factory_Impl(delegateFactory));
  }
}
