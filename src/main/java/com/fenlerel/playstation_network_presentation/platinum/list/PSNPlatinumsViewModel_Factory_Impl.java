/*
 * Adapts PSNPlatinumsViewModel_Factory to PSNPlatinumsViewModel.Factory, so a caller passes only a
 * console id and the delegate fills in the injected dependencies. Each static method wraps a new
 * adapter in an InstanceFactory, and that factory's get returns the same adapter on every call.
 */
package com.fenlerel.playstation_network_presentation.platinum.list;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class PSNPlatinumsViewModel_Factory_Impl implements PSNPlatinumsViewModel.Factory {
  private final PSNPlatinumsViewModel_Factory delegateFactory;

  PSNPlatinumsViewModel_Factory_Impl(PSNPlatinumsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PSNPlatinumsViewModel create(String consoleId) {
    return delegateFactory.get(consoleId);
  }

  public static Provider<PSNPlatinumsViewModel.Factory> create(
      PSNPlatinumsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PSNPlatinumsViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Builds the same adapter as create above, but types the result as Dagger's Provider rather than
   * javax.inject.Provider.
   */
  public static dagger.internal.Provider<PSNPlatinumsViewModel.Factory> createFactoryProvider(
      PSNPlatinumsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PSNPlatinumsViewModel_Factory_Impl(delegateFactory));
  }
}
