/*
 * Adapts UserReviewsViewModel_Factory to the UserReviewsViewModel.Factory interface:
 * create(userId) forwards to the delegate's get, which adds the eight injected dependencies. The
 * static methods wrap one Impl in an InstanceFactory so the interface can be injected.
 */
package com.fenlerel.profile_presentation.review.reviews;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class UserReviewsViewModel_Factory_Impl implements UserReviewsViewModel.Factory {
  private final UserReviewsViewModel_Factory delegateFactory;

  UserReviewsViewModel_Factory_Impl(UserReviewsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UserReviewsViewModel create(String userId) {
    return delegateFactory.get(userId);
  }

  public static Provider<UserReviewsViewModel.Factory> create(
      UserReviewsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new UserReviewsViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<UserReviewsViewModel.Factory> createFactoryProvider(
      UserReviewsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new UserReviewsViewModel_Factory_Impl(delegateFactory));
  }
}
