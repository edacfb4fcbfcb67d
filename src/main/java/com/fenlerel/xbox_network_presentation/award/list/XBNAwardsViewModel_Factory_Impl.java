/*
 * Exposes XBNAwardsViewModel_Factory through the XBNAwardsViewModel.Factory interface, turning
 * create(playerId) into delegateFactory.get. The static methods wrap a single adapter in a Dagger
 * InstanceFactory, so every lookup returns that same object.
 */
package com.fenlerel.xbox_network_presentation.award.list;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class XBNAwardsViewModel_Factory_Impl implements XBNAwardsViewModel.Factory {
  private final XBNAwardsViewModel_Factory delegateFactory;

  XBNAwardsViewModel_Factory_Impl(XBNAwardsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public XBNAwardsViewModel create(String playerId) {
    return delegateFactory.get(playerId);
  }

  public static Provider<XBNAwardsViewModel.Factory> create(XBNAwardsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new XBNAwardsViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<XBNAwardsViewModel.Factory> createFactoryProvider(
      XBNAwardsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new XBNAwardsViewModel_Factory_Impl(delegateFactory));
  }
}
