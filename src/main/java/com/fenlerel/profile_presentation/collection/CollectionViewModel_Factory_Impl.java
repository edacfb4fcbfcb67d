/*
 * Adapts CollectionViewModel_Factory to the CollectionViewModel.Factory interface, so callers ask
 * for a view model with only a user id and platform while the delegate supplies the injected
 * dependencies. The static methods wrap one adapter in an InstanceFactory provider.
 */
package com.fenlerel.profile_presentation.collection;

import com.fenlerel.game_domain.model.game.Platform;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CollectionViewModel_Factory_Impl implements CollectionViewModel.Factory {
  private final CollectionViewModel_Factory delegateFactory;

  CollectionViewModel_Factory_Impl(CollectionViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CollectionViewModel create(String userId, Platform platform) {
    return delegateFactory.get(userId, platform);
  }

  public static Provider<CollectionViewModel.Factory> create(
      CollectionViewModel_Factory delegateFactory) {
    // Same wrapper as create, differing only in the declared Provider type returned.
    return InstanceFactory.create(new CollectionViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<CollectionViewModel.Factory> createFactoryProvider(
      CollectionViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CollectionViewModel_Factory_Impl(delegateFactory));
  }
}
