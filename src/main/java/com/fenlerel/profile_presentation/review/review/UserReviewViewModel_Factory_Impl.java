/*
 * Adapts UserReviewViewModel_Factory to the UserReviewViewModel.Factory interface, so callers ask
 * for a view model with only a user id and a Game while the delegate supplies the injected
 * dependencies.
 */
package com.fenlerel.profile_presentation.review.review;

import com.fenlerel.game_domain.model.game.Game;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class UserReviewViewModel_Factory_Impl implements UserReviewViewModel.Factory {
  private final UserReviewViewModel_Factory delegateFactory;

  UserReviewViewModel_Factory_Impl(UserReviewViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UserReviewViewModel create(String userId, Game game) {
    return delegateFactory.get(userId, game);
  }

  public static Provider<UserReviewViewModel.Factory> create(
      UserReviewViewModel_Factory delegateFactory) {
    // InstanceFactory wraps a single Impl, so every get on the returned provider yields that same
    // factory object.
    return InstanceFactory.create(new UserReviewViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<UserReviewViewModel.Factory> createFactoryProvider(
      UserReviewViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new UserReviewViewModel_Factory_Impl(delegateFactory));
  }
}
