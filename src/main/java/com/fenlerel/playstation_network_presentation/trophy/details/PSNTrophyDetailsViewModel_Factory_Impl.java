/*
 * Adapts PSNTrophyDetailsViewModel_Factory to the PSNTrophyDetailsViewModel.Factory interface.
 * Callers pass only the trophy details, game id and npsso, and the delegate handles dependency
 * lookup.
 */
package com.fenlerel.playstation_network_presentation.trophy.details;

import com.fenlerel.psn_domain.model.trophy.PSNTrophyDetails;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class PSNTrophyDetailsViewModel_Factory_Impl implements PSNTrophyDetailsViewModel.Factory {
  private final PSNTrophyDetailsViewModel_Factory delegateFactory;

  PSNTrophyDetailsViewModel_Factory_Impl(PSNTrophyDetailsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Keeps gameId before npsso, the order the delegate's get expects for its two String parameters.
   */
  @Override
  public PSNTrophyDetailsViewModel create(PSNTrophyDetails psnTrophy, String gameId, String npsso) {
    return delegateFactory.get(psnTrophy, gameId, npsso);
  }

  /**
   * Wraps one new adapter in an InstanceFactory, so every get on the returned provider yields that
   * same adapter.
   */
  public static Provider<PSNTrophyDetailsViewModel.Factory> create(
      PSNTrophyDetailsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PSNTrophyDetailsViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<PSNTrophyDetailsViewModel.Factory> createFactoryProvider(
      PSNTrophyDetailsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PSNTrophyDetailsViewModel_Factory_Impl(delegateFactory));
  }
}
