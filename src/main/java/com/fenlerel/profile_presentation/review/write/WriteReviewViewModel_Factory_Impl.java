/*
 * Implements WriteReviewViewModel.Factory by forwarding create(game, existingRating) to
 * WriteReviewViewModel_Factory.get, so callers supply only the Game and the rating while the
 * delegate adds the use cases.
 */
package com.fenlerel.profile_presentation.review.write;

import com.fenlerel.areax_user_domain.model.ratings.UserGameRating;
import com.fenlerel.game_domain.model.game.Game;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class WriteReviewViewModel_Factory_Impl implements WriteReviewViewModel.Factory {
  private final WriteReviewViewModel_Factory delegateFactory;

  WriteReviewViewModel_Factory_Impl(WriteReviewViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public WriteReviewViewModel create(Game game, UserGameRating existingRating) {
    return delegateFactory.get(game, existingRating);
  }

  public static Provider<WriteReviewViewModel.Factory> create(
      WriteReviewViewModel_Factory delegateFactory) {
    // Each returned provider wraps one Impl instance, so repeated get calls return the same
    // factory. createFactoryProvider does the same but returns Dagger's internal Provider type.
    return InstanceFactory.create(new WriteReviewViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<WriteReviewViewModel.Factory> createFactoryProvider(
      WriteReviewViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new WriteReviewViewModel_Factory_Impl(delegateFactory));
  }
}
