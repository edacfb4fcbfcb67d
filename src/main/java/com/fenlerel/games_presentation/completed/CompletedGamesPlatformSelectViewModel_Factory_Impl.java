/*
 * Implements CompletedGamesPlatformSelectViewModel.Factory by delegating each create(game) call to
 * a wrapped CompletedGamesPlatformSelectViewModel_Factory.
 */
package com.fenlerel.games_presentation.completed;

import com.fenlerel.game_domain.model.game.Game;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CompletedGamesPlatformSelectViewModel_Factory_Impl implements CompletedGamesPlatformSelectViewModel.Factory {
  private final CompletedGamesPlatformSelectViewModel_Factory delegateFactory;

  /**
   * Package-private, so code outside this package obtains an instance only through the static
   * methods below.
   */
  CompletedGamesPlatformSelectViewModel_Factory_Impl(
      CompletedGamesPlatformSelectViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CompletedGamesPlatformSelectViewModel create(Game game) {
    return delegateFactory.get(game);
  }

  public static Provider<CompletedGamesPlatformSelectViewModel.Factory> create(
      CompletedGamesPlatformSelectViewModel_Factory delegateFactory) {
    // The InstanceFactory holds this single Impl and returns it on every get().
    return InstanceFactory.create(new CompletedGamesPlatformSelectViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<CompletedGamesPlatformSelectViewModel.Factory> createFactoryProvider(
      CompletedGamesPlatformSelectViewModel_Factory delegateFactory) {
    // Matches create except that it returns a dagger.internal.Provider.
    return InstanceFactory.create(new CompletedGamesPlatformSelectViewModel_Factory_Impl(delegateFactory));
  }
}
