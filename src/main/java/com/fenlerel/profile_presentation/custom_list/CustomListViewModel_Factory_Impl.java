/*
 * Exposes CustomListViewModel_Factory through the CustomListViewModel.Factory interface, so
 * callers pass only a user id and list id while the delegate supplies the injected dependencies.
 * The static methods wrap one adapter in an InstanceFactory provider.
 */
package com.fenlerel.profile_presentation.custom_list;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CustomListViewModel_Factory_Impl implements CustomListViewModel.Factory {
  private final CustomListViewModel_Factory delegateFactory;

  CustomListViewModel_Factory_Impl(CustomListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CustomListViewModel create(String userId, String listId) {
    return delegateFactory.get(userId, listId);
  }

  public static Provider<CustomListViewModel.Factory> create(
      CustomListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CustomListViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<CustomListViewModel.Factory> createFactoryProvider(
      CustomListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CustomListViewModel_Factory_Impl(delegateFactory));
  }
}
