/*
 * Adapts CollectionPlatformSelectViewModel_Factory to the view model's Factory interface:
 * create(game) forwards the game unchanged to the wrapped factory's get(game).
 */
package com.fenlerel.games_presentation.collection;

import com.fenlerel.game_domain.model.game.Game;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CollectionPlatformSelectViewModel_Factory_Impl implements CollectionPlatformSelectViewModel.Factory {
  private final CollectionPlatformSelectViewModel_Factory delegateFactory;

  CollectionPlatformSelectViewModel_Factory_Impl(
      CollectionPlatformSelectViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CollectionPlatformSelectViewModel create(Game game) {
    return delegateFactory.get(game);
  }

  /**
   * Wraps one new Impl in an InstanceFactory, so the returned Provider hands back that same
   * Factory object on every get().
   */
  public static Provider<CollectionPlatformSelectViewModel.Factory> create(
      CollectionPlatformSelectViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CollectionPlatformSelectViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Has the same body as create, but the result is typed as dagger.internal.Provider instead of
   * javax.inject.Provider.
   */
  public static dagger.internal.Provider<CollectionPlatformSelectViewModel.Factory> createFactoryProvider(
      CollectionPlatformSelectViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CollectionPlatformSelectViewModel_Factory_Impl(delegateFactory));
  }
}
