/*
 * Lets holders of XBNCustomFriendsListViewModel.Factory create view models by supplying only
 * customListId; create passes it to the wrapped factory's get. Each static helper builds a new
 * adapter and wraps it in an InstanceFactory.
 */
package com.fenlerel.xbox_network_presentation.custom.friend;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class XBNCustomFriendsListViewModel_Factory_Impl implements XBNCustomFriendsListViewModel.Factory {
  private final XBNCustomFriendsListViewModel_Factory delegateFactory;

  XBNCustomFriendsListViewModel_Factory_Impl(XBNCustomFriendsListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public XBNCustomFriendsListViewModel create(String customListId) {
    return delegateFactory.get(customListId);
  }

  public static Provider<XBNCustomFriendsListViewModel.Factory> create(
      XBNCustomFriendsListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new XBNCustomFriendsListViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Returns the same kind of wrapper as create, but typed as dagger.internal.Provider.
   */
  public static dagger.internal.Provider<XBNCustomFriendsListViewModel.Factory> createFactoryProvider(
      XBNCustomFriendsListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new XBNCustomFriendsListViewModel_Factory_Impl(delegateFactory));
  }
}
