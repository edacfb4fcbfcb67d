/*
 * Adapts the list-select factory to the CustomPsnListSelectViewModel.Factory interface. create
 * forwards the caller's item to delegateFactory.get, which supplies the use cases. Each static
 * method wraps a new adapter in a Dagger InstanceFactory, so the returned provider always hands
 * back that one adapter.
 */
package com.fenlerel.playstation_network_presentation.custom.list_select;

import com.fenlerel.playstation_network_domain.model.CustomListItemData;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CustomPsnListSelectViewModel_Factory_Impl implements CustomPsnListSelectViewModel.Factory {
  private final CustomPsnListSelectViewModel_Factory delegateFactory;

  CustomPsnListSelectViewModel_Factory_Impl(CustomPsnListSelectViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CustomPsnListSelectViewModel create(CustomListItemData item) {
    return delegateFactory.get(item);
  }

  public static Provider<CustomPsnListSelectViewModel.Factory> create(
      CustomPsnListSelectViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CustomPsnListSelectViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Does the same work as create, but the return type is dagger.internal.Provider for callers that
   * need that type.
   */
  public static dagger.internal.Provider<CustomPsnListSelectViewModel.Factory> createFactoryProvider(
      CustomPsnListSelectViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CustomPsnListSelectViewModel_Factory_Impl(delegateFactory));
  }
}
