/*
 * Builds WriteReviewViewModel instances from one injected WriteReviewUseCases and two values the
 * caller supplies, a Game and an existing UserGameRating. get resolves the use-case provider and
 * passes all three values to newInstance, which calls the view model constructor.
 */
package com.fenlerel.profile_presentation.review.write;

import com.fenlerel.areax_user_domain.model.ratings.UserGameRating;
import com.fenlerel.game_domain.model.game.Game;
import com.fenlerel.profile_domain.use_case.review.WriteReviewUseCases;

import javax.inject.Provider;

public final class WriteReviewViewModel_Factory {
  private final Provider<WriteReviewUseCases> useCasesProvider;

  public WriteReviewViewModel_Factory(Provider<WriteReviewUseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  /**
   * game and existingRating are passed through unchanged; nothing here checks them for null.
   */
  public WriteReviewViewModel get(Game game, UserGameRating existingRating) {
    return newInstance(useCasesProvider.get(), game, existingRating);
  }

  public static WriteReviewViewModel_Factory create(
      Provider<WriteReviewUseCases> useCasesProvider) {
    return new WriteReviewViewModel_Factory(useCasesProvider);
  }

  public static WriteReviewViewModel newInstance(WriteReviewUseCases useCases, Game game,
      UserGameRating existingRating) {
    return new WriteReviewViewModel(useCases, game, existingRating);
  }
}
