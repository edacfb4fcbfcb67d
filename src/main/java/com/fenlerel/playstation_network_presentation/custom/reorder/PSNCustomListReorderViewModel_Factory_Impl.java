/*
 * Exposes the reorder factory through PSNCustomListReorderViewModel.Factory. create(userId) hands
 * the string to delegateFactory.get, which supplies the use cases. The static methods each wrap a
 * new adapter in an InstanceFactory, giving a provider that returns that one adapter.
 */
package com.fenlerel.playstation_network_presentation.custom.reorder;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class PSNCustomListReorderViewModel_Factory_Impl implements PSNCustomListReorderViewModel.Factory {
  private final PSNCustomListReorderViewModel_Factory delegateFactory;

  PSNCustomListReorderViewModel_Factory_Impl(
      PSNCustomListReorderViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PSNCustomListReorderViewModel create(String userId) {
    // userId reaches the view model unchanged, as its savedStateHandle argument.
    return delegateFactory.get(userId);
  }

  public static Provider<PSNCustomListReorderViewModel.Factory> create(
      PSNCustomListReorderViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PSNCustomListReorderViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<PSNCustomListReorderViewModel.Factory> createFactoryProvider(
      PSNCustomListReorderViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PSNCustomListReorderViewModel_Factory_Impl(delegateFactory));
  }
}
