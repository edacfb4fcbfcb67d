/*
 * Exposes PSNCustomGamesListViewModel_Factory through PSNCustomGamesListViewModel.Factory:
 * create(canonicalId) forwards to the delegate's get, which adds the injected dependencies.
 */
package com.fenlerel.playstation_network_presentation.custom.game;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PSNCustomGamesListViewModel_Factory_Impl implements PSNCustomGamesListViewModel.Factory {
  // Set once in the constructor and shared by every create call made on this adapter.
  private final PSNCustomGamesListViewModel_Factory delegateFactory;

  PSNCustomGamesListViewModel_Factory_Impl(PSNCustomGamesListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PSNCustomGamesListViewModel create(String canonicalId) {
    return delegateFactory.get(canonicalId);
  }

  // Wraps one new adapter in an InstanceFactory, so every get() on the returned provider yields
  // that same adapter; createFactoryProvider below does the same for the dagger.internal Provider
  // type.
  public static Provider<PSNCustomGamesListViewModel.Factory> create(
      PSNCustomGamesListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PSNCustomGamesListViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<PSNCustomGamesListViewModel.Factory> createFactoryProvider(
      PSNCustomGamesListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PSNCustomGamesListViewModel_Factory_Impl(delegateFactory));
  }
}
