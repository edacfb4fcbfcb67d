/*
 * Implements PSNCustomFriendsListViewModel.Factory by forwarding each create(canonicalId) to the
 * held delegate's get. This joins the id given at runtime with the injected dependencies.
 */
package com.fenlerel.playstation_network_presentation.custom.friend;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PSNCustomFriendsListViewModel_Factory_Impl implements PSNCustomFriendsListViewModel.Factory {
  private final PSNCustomFriendsListViewModel_Factory delegateFactory;

  PSNCustomFriendsListViewModel_Factory_Impl(
      PSNCustomFriendsListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PSNCustomFriendsListViewModel create(String canonicalId) {
    return delegateFactory.get(canonicalId);
  }

  // Each static creator wraps a fresh adapter in an InstanceFactory, which hands back that one
  // adapter on every get(). The two creators differ only in which Provider type they return.
  public static Provider<PSNCustomFriendsListViewModel.Factory> create(
      PSNCustomFriendsListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PSNCustomFriendsListViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<PSNCustomFriendsListViewModel.Factory> createFactoryProvider(
      PSNCustomFriendsListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PSNCustomFriendsListViewModel_Factory_Impl(delegateFactory));
  }
}
