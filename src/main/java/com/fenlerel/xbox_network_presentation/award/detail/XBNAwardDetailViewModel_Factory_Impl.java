/*
 * Adapts XBNAwardDetailViewModel_Factory to the XBNAwardDetailViewModel.Factory interface, so
 * callers can request a view model by xuid and game without handling providers. Both static
 * methods wrap one new adapter in a Dagger InstanceFactory, which returns that same adapter on
 * every get.
 */
package com.fenlerel.xbox_network_presentation.award.detail;

import com.fenlerel.xbn_domain.model.game.XBNGame;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class XBNAwardDetailViewModel_Factory_Impl implements XBNAwardDetailViewModel.Factory {
  private final XBNAwardDetailViewModel_Factory delegateFactory;

  XBNAwardDetailViewModel_Factory_Impl(XBNAwardDetailViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public XBNAwardDetailViewModel create(String xuid, XBNGame game) {
    return delegateFactory.get(game, xuid);
  }

  public static Provider<XBNAwardDetailViewModel.Factory> create(
      XBNAwardDetailViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new XBNAwardDetailViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Does the same as create, but returns the dagger.internal.Provider type instead of
   * javax.inject.Provider.
   */
  public static dagger.internal.Provider<XBNAwardDetailViewModel.Factory> createFactoryProvider(
      XBNAwardDetailViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new XBNAwardDetailViewModel_Factory_Impl(delegateFactory));
  }
}
