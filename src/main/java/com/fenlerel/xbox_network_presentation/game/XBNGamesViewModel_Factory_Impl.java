/*
 * Implements XBNGamesViewModel.Factory by forwarding create(oXUID) to the delegate's get, so the
 * id reaches the view model unchanged. Each static method wraps one new adapter in
 * InstanceFactory, giving a provider that returns that same adapter on every call.
 */
package com.fenlerel.xbox_network_presentation.game;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class XBNGamesViewModel_Factory_Impl implements XBNGamesViewModel.Factory {
  private final XBNGamesViewModel_Factory delegateFactory;

  XBNGamesViewModel_Factory_Impl(XBNGamesViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public XBNGamesViewModel create(String oXUID) {
    return delegateFactory.get(oXUID);
  }

  public static Provider<XBNGamesViewModel.Factory> create(XBNGamesViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new XBNGamesViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<XBNGamesViewModel.Factory> createFactoryProvider(
      XBNGamesViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new XBNGamesViewModel_Factory_Impl(delegateFactory));
  }
}
