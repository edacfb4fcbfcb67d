/*
 * Adapts SteamProfileViewModel_Factory to the SteamProfileViewModel.Factory interface, where
 * create(steamId) forwards to the delegate's get. Both static methods wrap one new adapter in an
 * InstanceFactory, so every get on the result returns that same adapter.
 */
package com.fenlerel.steam_network_presentation.profile;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SteamProfileViewModel_Factory_Impl implements SteamProfileViewModel.Factory {
  private final SteamProfileViewModel_Factory delegateFactory;

  SteamProfileViewModel_Factory_Impl(SteamProfileViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SteamProfileViewModel create(String steamId) {
    return delegateFactory.get(steamId);
  }

  public static Provider<SteamProfileViewModel.Factory> create(
      SteamProfileViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SteamProfileViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Same as create, but typed as dagger.internal.Provider.
   */
  public static dagger.internal.Provider<SteamProfileViewModel.Factory> createFactoryProvider(
      SteamProfileViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SteamProfileViewModel_Factory_Impl(delegateFactory));
  }
}
