/*
 * Exposes PSNTrophiesViewModel_Factory through the PSNTrophiesViewModel.Factory interface. Each
 * create call with a game pair and npsso gives one new view model, whose other dependencies come
 * from the delegate's providers.
 */
package com.fenlerel.playstation_network_presentation.trophy;

import com.fenlerel.game_domain.model.game.Game;
import com.fenlerel.psn_domain.model.game.PSNGame;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class PSNTrophiesViewModel_Factory_Impl implements PSNTrophiesViewModel.Factory {
  private final PSNTrophiesViewModel_Factory delegateFactory;

  PSNTrophiesViewModel_Factory_Impl(PSNTrophiesViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Forwards the three runtime values in the order the delegate's get expects.
   */
  @Override
  public PSNTrophiesViewModel create(PSNGame psnGame, Game game, String npsso) {
    return delegateFactory.get(psnGame, game, npsso);
  }

  public static Provider<PSNTrophiesViewModel.Factory> create(
      PSNTrophiesViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PSNTrophiesViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Wraps a single adapter in an InstanceFactory that returns it on every get, like create above,
   * but typed as dagger.internal.Provider.
   */
  public static dagger.internal.Provider<PSNTrophiesViewModel.Factory> createFactoryProvider(
      PSNTrophiesViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PSNTrophiesViewModel_Factory_Impl(delegateFactory));
  }
}
