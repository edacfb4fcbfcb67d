/*
 * Lets XBNCustomGamesListViewModel_Factory be used as XBNCustomGamesListViewModel.Factory: create
 * forwards the caller's customListId to the wrapped factory's get. The static helpers wrap one new
 * adapter in Dagger's InstanceFactory, which hands back that same adapter each time.
 */
package com.fenlerel.xbox_network_presentation.custom.game;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class XBNCustomGamesListViewModel_Factory_Impl implements XBNCustomGamesListViewModel.Factory {
  private final XBNCustomGamesListViewModel_Factory delegateFactory;

  XBNCustomGamesListViewModel_Factory_Impl(XBNCustomGamesListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public XBNCustomGamesListViewModel create(String customListId) {
    return delegateFactory.get(customListId);
  }

  public static Provider<XBNCustomGamesListViewModel.Factory> create(
      XBNCustomGamesListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new XBNCustomGamesListViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Differs from create only in returning Dagger's internal Provider type.
   */
  public static dagger.internal.Provider<XBNCustomGamesListViewModel.Factory> createFactoryProvider(
      XBNCustomGamesListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new XBNCustomGamesListViewModel_Factory_Impl(delegateFactory));
  }
}
