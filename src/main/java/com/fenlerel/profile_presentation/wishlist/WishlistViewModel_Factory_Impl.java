/*
 * Adapts WishlistViewModel_Factory to the WishlistViewModel.Factory interface, so callers pass
 * only a user id and the delegate adds the eight injected dependencies. Both static methods wrap a
 * single new adapter in an InstanceFactory that returns that same adapter on every get.
 */
package com.fenlerel.profile_presentation.wishlist;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class WishlistViewModel_Factory_Impl implements WishlistViewModel.Factory {
  private final WishlistViewModel_Factory delegateFactory;

  WishlistViewModel_Factory_Impl(WishlistViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public WishlistViewModel create(String userId) {
    return delegateFactory.get(userId);
  }

  public static Provider<WishlistViewModel.Factory> create(WishlistViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new WishlistViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Does the same as create, but the result is typed as dagger.internal.Provider.
   */
  public static dagger.internal.Provider<WishlistViewModel.Factory> createFactoryProvider(
      WishlistViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new WishlistViewModel_Factory_Impl(delegateFactory));
  }
}
