/*
 * Adapts UserRatingsViewModel_Factory to the UserRatingsViewModel.Factory interface, so a caller
 * needs only a user id while the delegate's get supplies the injected dependencies.
 */
package com.fenlerel.profile_presentation.ratings;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class UserRatingsViewModel_Factory_Impl implements UserRatingsViewModel.Factory {
  private final UserRatingsViewModel_Factory delegateFactory;

  UserRatingsViewModel_Factory_Impl(UserRatingsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UserRatingsViewModel create(String userId) {
    return delegateFactory.get(userId);
  }

  /**
   * Each static method wraps a fresh adapter in an InstanceFactory, which returns that one adapter
   * on every get; only the declared provider type differs.
   */
  public static Provider<UserRatingsViewModel.Factory> create(
      UserRatingsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new UserRatingsViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<UserRatingsViewModel.Factory> createFactoryProvider(
      UserRatingsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new UserRatingsViewModel_Factory_Impl(delegateFactory));
  }
}
