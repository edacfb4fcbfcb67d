/*
 * Builds UserReviewViewModel instances by combining three injected dependencies with two values
 * the caller supplies, a user id and a Game. The constructor only stores the providers. Each call
 * to get asks every provider for its value and passes everything to newInstance, which calls the
 * view model constructor directly.
 */
package com.fenlerel.profile_presentation.review.review;

import com.fenlerel.areax_user_domain.repository.UserRepositoryProvider;
import com.fenlerel.core_networking.endpoints.areax.GameImageApi;
import com.fenlerel.game_domain.model.game.Game;
import com.fenlerel.profile_domain.use_case.review.UserReviewUseCases;

import javax.inject.Provider;

public final class UserReviewViewModel_Factory {
  /**
   * Providers are held rather than values, so the dependencies are only resolved when get runs,
   * once for each view model built.
   */
  private final Provider<UserReviewUseCases> useCasesProvider;

  private final Provider<UserRepositoryProvider> userRepositoryProvider;

  private final Provider<GameImageApi> gameImageApiProvider;

  public UserReviewViewModel_Factory(Provider<UserReviewUseCases> useCasesProvider,
      Provider<UserRepositoryProvider> userRepositoryProvider,
      Provider<GameImageApi> gameImageApiProvider) {
    this.useCasesProvider = useCasesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.gameImageApiProvider = gameImageApiProvider;
  }

  /**
   * userId and game are not injected but passed straight through, so each call yields a new view
   * model bound to those two values.
   */
  public UserReviewViewModel get(String userId, Game game) {
    return newInstance(useCasesProvider.get(), userRepositoryProvider.get(), gameImageApiProvider.get(), userId, game);
  }

  public static UserReviewViewModel_Factory create(Provider<UserReviewUseCases> useCasesProvider,
      Provider<UserRepositoryProvider> userRepositoryProvider,
      Provider<GameImageApi> gameImageApiProvider) {
    return new UserReviewViewModel_Factory(useCasesProvider, userRepositoryProvider, gameImageApiProvider);
  }

  public static UserReviewViewModel newInstance(UserReviewUseCases useCases,
      UserRepositoryProvider userRepositoryProvider, GameImageApi gameImageApi, String userId,
      Game game) {
    return new UserReviewViewModel(useCases, userRepositoryProvider, gameImageApi, userId, game);
  }
}
