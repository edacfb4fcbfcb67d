/*
 * Adapts PSNGamesViewModel_Factory to the PSNGamesViewModel.Factory interface, so a caller passes
 * only a console id and the delegate supplies the injected dependencies. Each static method wraps
 * one new adapter in an InstanceFactory, whose get returns that same adapter every time.
 */
package com.fenlerel.playstation_network_presentation.game;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class PSNGamesViewModel_Factory_Impl implements PSNGamesViewModel.Factory {
  private final PSNGamesViewModel_Factory delegateFactory;

  PSNGamesViewModel_Factory_Impl(PSNGamesViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PSNGamesViewModel create(String consoleId) {
    return delegateFactory.get(consoleId);
  }

  public static Provider<PSNGamesViewModel.Factory> create(
      PSNGamesViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PSNGamesViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Builds the same adapter as create above, but returns it typed as Dagger's own Provider instead
   * of javax.inject.Provider.
   */
  public static dagger.internal.Provider<PSNGamesViewModel.Factory> createFactoryProvider(
      PSNGamesViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PSNGamesViewModel_Factory_Impl(delegateFactory));
  }
}
