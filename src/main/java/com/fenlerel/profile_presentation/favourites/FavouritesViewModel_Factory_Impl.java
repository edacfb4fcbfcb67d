/*
 * Exposes FavouritesViewModel_Factory through the FavouritesViewModel.Factory interface:
 * create(appUserId) forwards to the delegate's get. The two static methods each wrap a new Impl in
 * a Dagger InstanceFactory, so that provider always returns that same object. They differ only in
 * which Provider type they declare.
 */
package com.fenlerel.profile_presentation.favourites;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class FavouritesViewModel_Factory_Impl implements FavouritesViewModel.Factory {
  private final FavouritesViewModel_Factory delegateFactory;

  FavouritesViewModel_Factory_Impl(FavouritesViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FavouritesViewModel create(String appUserId) {
    return delegateFactory.get(appUserId);
  }

  public static Provider<FavouritesViewModel.Factory> create(
      FavouritesViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new FavouritesViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<FavouritesViewModel.Factory> createFactoryProvider(
      FavouritesViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new FavouritesViewModel_Factory_Impl(delegateFactory));
  }
}
