/*
 * Adapts PSNShareTrophyViewModel_Factory to the PSNShareTrophyViewModel.Factory interface. A
 * caller supplies only the trophy details, and the delegate resolves the use cases.
 */
package com.fenlerel.playstation_network_presentation.trophy.share;

import com.fenlerel.psn_domain.model.trophy.PSNTrophyDetails;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class PSNShareTrophyViewModel_Factory_Impl implements PSNShareTrophyViewModel.Factory {
  private final PSNShareTrophyViewModel_Factory delegateFactory;

  PSNShareTrophyViewModel_Factory_Impl(PSNShareTrophyViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Creates a new view model on every call, because the delegate's get always constructs one;
   * nothing is cached here.
   */
  @Override
  public PSNShareTrophyViewModel create(PSNTrophyDetails trophyDetails) {
    return delegateFactory.get(trophyDetails);
  }

  public static Provider<PSNShareTrophyViewModel.Factory> create(
      PSNShareTrophyViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PSNShareTrophyViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Like create above, this wraps one adapter in an InstanceFactory that returns that same adapter
   * each time, but typed as dagger.internal.Provider.
   */
  public static dagger.internal.Provider<PSNShareTrophyViewModel.Factory> createFactoryProvider(
      PSNShareTrophyViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PSNShareTrophyViewModel_Factory_Impl(delegateFactory));
  }
}
