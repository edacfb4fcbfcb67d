/*
 * Builds PSNTrophyDetailsViewModel objects from four injected dependencies and three values given
 * at creation: a PSNTrophyDetails, a game id and an npsso string. get resolves the stored Provider
 * objects on each call. It passes the results, followed by the runtime values, to newInstance,
 * which runs the view model constructor.
 */
package com.fenlerel.playstation_network_presentation.trophy.details;

import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository;
import com.fenlerel.areax_user_domain.repository.UserRepositoryProvider;
import com.fenlerel.core_networking.endpoints.areax.GameImageApi;
import com.fenlerel.playstation_network_domain.use_case.trophy.PSNTrophyDetailsUseCases;
import com.fenlerel.psn_domain.model.trophy.PSNTrophyDetails;

import javax.inject.Provider;

public final class PSNTrophyDetailsViewModel_Factory {
  private final Provider<PSNTrophyDetailsUseCases> useCasesProvider;

  private final Provider<GameImageApi> gameImageApiProvider;

  private final Provider<UserRepositoryProvider> userRepositoryProvider;

  private final Provider<LoggedInUserRepository> loggedInUserRepositoryProvider;

  public PSNTrophyDetailsViewModel_Factory(Provider<PSNTrophyDetailsUseCases> useCasesProvider,
      Provider<GameImageApi> gameImageApiProvider,
      Provider<UserRepositoryProvider> userRepositoryProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider) {
    this.useCasesProvider = useCasesProvider;
    this.gameImageApiProvider = gameImageApiProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.loggedInUserRepositoryProvider = loggedInUserRepositoryProvider;
  }

  /**
   * Every call resolves all four providers again, so each view model gets whatever the bindings
   * return at that moment.
   */
  public PSNTrophyDetailsViewModel get(PSNTrophyDetails psnTrophy, String gameId, String npsso) {
    return newInstance(useCasesProvider.get(), gameImageApiProvider.get(), userRepositoryProvider.get(), loggedInUserRepositoryProvider.get(), psnTrophy, gameId, npsso);
  }

  public static PSNTrophyDetailsViewModel_Factory create(
      Provider<PSNTrophyDetailsUseCases> useCasesProvider,
      Provider<GameImageApi> gameImageApiProvider,
      Provider<UserRepositoryProvider> userRepositoryProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider) {
    return new PSNTrophyDetailsViewModel_Factory(useCasesProvider, gameImageApiProvider, userRepositoryProvider, loggedInUserRepositoryProvider);
  }

  public static PSNTrophyDetailsViewModel newInstance(PSNTrophyDetailsUseCases useCases,
      GameImageApi gameImageApi, UserRepositoryProvider userRepositoryProvider,
      LoggedInUserRepository loggedInUserRepository, PSNTrophyDetails psnTrophy, String gameId,
      String npsso) {
    // The argument order must match the PSNTrophyDetailsViewModel constructor. Because gameId and
    // npsso are both String, swapping them here or in any caller would compile without error and
    // silently exchange the two values.
    return new PSNTrophyDetailsViewModel(useCases, gameImageApi, userRepositoryProvider, loggedInUserRepository, psnTrophy, gameId, npsso);
  }
}
