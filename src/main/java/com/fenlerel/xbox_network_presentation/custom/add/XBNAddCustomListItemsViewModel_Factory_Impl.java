/*
 * Lets callers who hold XBNAddCustomListItemsViewModel.Factory create view models by passing only
 * customListId, because create forwards that id to the wrapped factory's get. The two static
 * helpers wrap one new adapter in Dagger's InstanceFactory and differ only in the Provider type
 * they return.
 */
package com.fenlerel.xbox_network_presentation.custom.add;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class XBNAddCustomListItemsViewModel_Factory_Impl implements XBNAddCustomListItemsViewModel.Factory {
  private final XBNAddCustomListItemsViewModel_Factory delegateFactory;

  /**
   * Package-private, so code outside this package gets adapters only through the static helpers.
   */
  XBNAddCustomListItemsViewModel_Factory_Impl(XBNAddCustomListItemsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public XBNAddCustomListItemsViewModel create(String customListId) {
    return delegateFactory.get(customListId);
  }

  public static Provider<XBNAddCustomListItemsViewModel.Factory> create(
      XBNAddCustomListItemsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new XBNAddCustomListItemsViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<XBNAddCustomListItemsViewModel.Factory> createFactoryProvider(
      XBNAddCustomListItemsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new XBNAddCustomListItemsViewModel_Factory_Impl(delegateFactory));
  }
}
