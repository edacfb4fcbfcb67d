/*
 * Builds SteamProfileViewModel instances that need a Steam ID known only at call time. Three
 * dependency providers are stored at construction. Each get(steamId) takes a value from every
 * provider and passes them, with the ID, to newInstance, which calls the view model constructor.
 * create is a static alias of the constructor.
 */
package com.fenlerel.steam_network_presentation.profile;

import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository;
import com.fenlerel.areax_user_domain.repository.UserRepositoryProvider;
import com.fenlerel.steam_network_domain.use_case.profile.SteamProfileUseCases;

import javax.inject.Provider;

public final class SteamProfileViewModel_Factory {
  private final Provider<SteamProfileUseCases> useCasesProvider;

  private final Provider<UserRepositoryProvider> userRepositoryProvider;

  private final Provider<LoggedInUserRepository> loggedInUserRepositoryProvider;

  public SteamProfileViewModel_Factory(Provider<SteamProfileUseCases> useCasesProvider,
      Provider<UserRepositoryProvider> userRepositoryProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider) {
    this.useCasesProvider = useCasesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.loggedInUserRepositoryProvider = loggedInUserRepositoryProvider;
  }

  /**
   * Each call asks all three providers again, so whether two view models share dependencies
   * depends on how those providers are scoped.
   */
  public SteamProfileViewModel get(String steamId) {
    return newInstance(useCasesProvider.get(), userRepositoryProvider.get(), loggedInUserRepositoryProvider.get(), steamId);
  }

  public static SteamProfileViewModel_Factory create(
      Provider<SteamProfileUseCases> useCasesProvider,
      Provider<UserRepositoryProvider> userRepositoryProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider) {
    return new SteamProfileViewModel_Factory(useCasesProvider, userRepositoryProvider, loggedInUserRepositoryProvider);
  }

  /**
   * Use this when the dependencies are already resolved; it skips the providers entirely.
   */
  public static SteamProfileViewModel newInstance(SteamProfileUseCases useCases,
      UserRepositoryProvider userRepositoryProvider,
      LoggedInUserRepository loggedInUserRepository, String steamId) {
    return new SteamProfileViewModel(useCases, userRepositoryProvider, loggedInUserRepository, steamId);
  }
}
