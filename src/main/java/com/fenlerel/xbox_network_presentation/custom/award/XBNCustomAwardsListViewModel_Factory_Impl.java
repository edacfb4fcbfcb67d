/*
 * Wraps XBNCustomAwardsListViewModel_Factory so it can be used as
 * XBNCustomAwardsListViewModel.Factory. create passes customListId straight to the wrapped
 * factory's get. The static helpers each build a new adapter and wrap it in an InstanceFactory,
 * which returns that one adapter on every request.
 */
package com.fenlerel.xbox_network_presentation.custom.award;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class XBNCustomAwardsListViewModel_Factory_Impl implements XBNCustomAwardsListViewModel.Factory {
  private final XBNCustomAwardsListViewModel_Factory delegateFactory;

  XBNCustomAwardsListViewModel_Factory_Impl(XBNCustomAwardsListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public XBNCustomAwardsListViewModel create(String customListId) {
    return delegateFactory.get(customListId);
  }

  public static Provider<XBNCustomAwardsListViewModel.Factory> create(
      XBNCustomAwardsListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new XBNCustomAwardsListViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Same result as the method above, typed as Dagger's internal Provider instead of
   * javax.inject.Provider.
   */
  public static dagger.internal.Provider<XBNCustomAwardsListViewModel.Factory> createFactoryProvider(
      XBNCustomAwardsListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new XBNCustomAwardsListViewModel_Factory_Impl(delegateFactory));
  }
}
