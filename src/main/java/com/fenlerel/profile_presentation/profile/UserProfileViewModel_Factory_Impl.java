/*
 * Adapts UserProfileViewModel_Factory to the UserProfileViewModel.Factory interface, so callers
 * request a view model with only a user id while the delegate's get supplies the injected
 * dependencies.
 */
package com.fenlerel.profile_presentation.profile;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class UserProfileViewModel_Factory_Impl implements UserProfileViewModel.Factory {
  private final UserProfileViewModel_Factory delegateFactory;

  UserProfileViewModel_Factory_Impl(UserProfileViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UserProfileViewModel create(String userId) {
    return delegateFactory.get(userId);
  }

  /**
   * Both static methods wrap one new adapter in an InstanceFactory, which returns that same
   * adapter on every get; they differ only in the declared provider type.
   */
  public static Provider<UserProfileViewModel.Factory> create(UserProfileViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new UserProfileViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<UserProfileViewModel.Factory> createFactoryProvider(UserProfileViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new UserProfileViewModel_Factory_Impl(delegateFactory));
  }
}
