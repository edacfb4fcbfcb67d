/*
 * Lets callers that hold only XBNProfileViewModel.Factory create a profile view model for a
 * userXUID by forwarding to the delegate factory's get. Both static methods wrap a new adapter in
 * InstanceFactory, so the provider returns that one adapter each time. One returns it as the javax
 * Provider type and the other as Dagger's internal Provider type.
 */
package com.fenlerel.xbox_network_presentation.profile;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class XBNProfileViewModel_Factory_Impl implements XBNProfileViewModel.Factory {
  private final XBNProfileViewModel_Factory delegateFactory;

  XBNProfileViewModel_Factory_Impl(XBNProfileViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public XBNProfileViewModel create(String userXUID) {
    return delegateFactory.get(userXUID);
  }

  public static Provider<XBNProfileViewModel.Factory> create(
      XBNProfileViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new XBNProfileViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<XBNProfileViewModel.Factory> createFactoryProvider(
      XBNProfileViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new XBNProfileViewModel_Factory_Impl(delegateFactory));
  }
}
