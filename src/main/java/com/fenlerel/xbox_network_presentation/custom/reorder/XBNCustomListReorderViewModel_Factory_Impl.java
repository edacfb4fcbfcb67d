/*
 * Exposes the reorder view-model factory through the XBNCustomListReorderViewModel.Factory
 * interface by forwarding create(listId) to the delegate's get. Each static method builds one
 * adapter and wraps it in InstanceFactory, whose provider returns that single adapter every time.
 * One method returns the javax Provider type and the other Dagger's internal Provider type.
 */
package com.fenlerel.xbox_network_presentation.custom.reorder;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class XBNCustomListReorderViewModel_Factory_Impl implements XBNCustomListReorderViewModel.Factory {
  private final XBNCustomListReorderViewModel_Factory delegateFactory;

  XBNCustomListReorderViewModel_Factory_Impl(
      XBNCustomListReorderViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public XBNCustomListReorderViewModel create(String listId) {
    return delegateFactory.get(listId);
  }

  public static Provider<XBNCustomListReorderViewModel.Factory> create(
      XBNCustomListReorderViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new XBNCustomListReorderViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<XBNCustomListReorderViewModel.Factory> createFactoryProvider(
      XBNCustomListReorderViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new XBNCustomListReorderViewModel_Factory_Impl(delegateFactory));
  }
}
