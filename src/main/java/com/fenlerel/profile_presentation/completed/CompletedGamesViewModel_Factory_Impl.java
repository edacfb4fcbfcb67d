/*
 * Implements CompletedGamesViewModel.Factory by forwarding each create call to a
 * CompletedGamesViewModel_Factory, which fills in the injected dependencies. Callers supply only
 * the user id and platform. The two static methods expose a single adapter through InstanceFactory
 * so it can be handed out as a Provider.
 */
package com.fenlerel.profile_presentation.completed;

import com.fenlerel.game_domain.model.game.Platform;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CompletedGamesViewModel_Factory_Impl implements CompletedGamesViewModel.Factory {
  private final CompletedGamesViewModel_Factory delegateFactory;

  /**
   * Package-private, so code outside this package obtains an adapter only through the static
   * methods.
   */
  CompletedGamesViewModel_Factory_Impl(CompletedGamesViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CompletedGamesViewModel create(String userId, Platform platform) {
    return delegateFactory.get(userId, platform);
  }

  public static Provider<CompletedGamesViewModel.Factory> create(
      CompletedGamesViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CompletedGamesViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<CompletedGamesViewModel.Factory> createFactoryProvider(
      CompletedGamesViewModel_Factory delegateFactory) {
    // Identical construction to create above; only the declared return type of Provider differs.
    return InstanceFactory.create(new CompletedGamesViewModel_Factory_Impl(delegateFactory));
  }
}
