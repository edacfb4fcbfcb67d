/*
 * Implements PSNCustomTrophyListViewModel.Factory by forwarding the string given to create to the
 * trophy-list delegateFactory, which fills in the five injected dependencies. create and
 * createFactoryProvider each wrap a new adapter in a Dagger InstanceFactory, so the returned
 * provider always gives back that adapter.
 */
package com.fenlerel.playstation_network_presentation.custom.trophy;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class PSNCustomTrophyListViewModel_Factory_Impl implements PSNCustomTrophyListViewModel.Factory {
  private final PSNCustomTrophyListViewModel_Factory delegateFactory;

  PSNCustomTrophyListViewModel_Factory_Impl(
      PSNCustomTrophyListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PSNCustomTrophyListViewModel create(String userId) {
    // userId becomes the view model's final constructor argument, named savedStateHandle there.
    return delegateFactory.get(userId);
  }

  public static Provider<PSNCustomTrophyListViewModel.Factory> create(
      PSNCustomTrophyListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PSNCustomTrophyListViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<PSNCustomTrophyListViewModel.Factory> createFactoryProvider(
      PSNCustomTrophyListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PSNCustomTrophyListViewModel_Factory_Impl(delegateFactory));
  }
}
