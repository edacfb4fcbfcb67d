/*
 * Adapts the delegate factory to PSNAddCustomListItemsViewModel.Factory. Code that holds that
 * interface can pass a canonicalId and get back a view model built by delegateFactory.get.
 */
package com.fenlerel.playstation_network_presentation.custom.add;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PSNAddCustomListItemsViewModel_Factory_Impl implements PSNAddCustomListItemsViewModel.Factory {
  private final PSNAddCustomListItemsViewModel_Factory delegateFactory;

  PSNAddCustomListItemsViewModel_Factory_Impl(
      PSNAddCustomListItemsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PSNAddCustomListItemsViewModel create(String canonicalId) {
    return delegateFactory.get(canonicalId);
  }

  // Both static methods wrap one new adapter in an InstanceFactory, which returns that same
  // adapter on each get(). They differ only in the Provider type they return: javax.inject or
  // dagger.internal.
  public static Provider<PSNAddCustomListItemsViewModel.Factory> create(
      PSNAddCustomListItemsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PSNAddCustomListItemsViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<PSNAddCustomListItemsViewModel.Factory> createFactoryProvider(
      PSNAddCustomListItemsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PSNAddCustomListItemsViewModel_Factory_Impl(delegateFactory));
  }
}
