/*
 * Adapts PSNProfileViewModel_Factory to the PSNProfileViewModel.Factory interface. Callers pass
 * only npsso, and the delegate resolves the other dependencies.
 */
package com.fenlerel.playstation_network_presentation.profile;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class PSNProfileViewModel_Factory_Impl implements PSNProfileViewModel.Factory {
  private final PSNProfileViewModel_Factory delegateFactory;

  PSNProfileViewModel_Factory_Impl(PSNProfileViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PSNProfileViewModel create(String npsso) {
    return delegateFactory.get(npsso);
  }

  /**
   * Wraps one adapter in a Dagger InstanceFactory, whose get returns that same adapter every time.
   * createFactoryProvider below does the same but is typed as dagger.internal.Provider.
   */
  public static Provider<PSNProfileViewModel.Factory> create(
      PSNProfileViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PSNProfileViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<PSNProfileViewModel.Factory> createFactoryProvider(
      PSNProfileViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PSNProfileViewModel_Factory_Impl(delegateFactory));
  }
}
