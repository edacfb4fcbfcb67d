/*
 * Builds PSNProfileViewModel objects by combining three injected dependencies, each read from a
 * Provider, with an npsso string supplied by the caller. The constructor or the static create
 * stores the providers. Each get call resolves all three and passes them, with npsso last, to
 * newInstance, which calls the view model constructor.
 */
package com.fenlerel.playstation_network_presentation.profile;

import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository;
import com.fenlerel.areax_user_domain.repository.UserRepositoryProvider;
import com.fenlerel.playstation_network_domain.use_case.profile.PSNProfileUseCases;

import javax.inject.Provider;

public final class PSNProfileViewModel_Factory {
  private final Provider<PSNProfileUseCases> useCasesProvider;

  private final Provider<UserRepositoryProvider> userRepositoryProvider;

  private final Provider<LoggedInUserRepository> loggedInUserRepositoryProvider;

  public PSNProfileViewModel_Factory(Provider<PSNProfileUseCases> useCasesProvider,
      Provider<UserRepositoryProvider> userRepositoryProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider) {
    this.useCasesProvider = useCasesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.loggedInUserRepositoryProvider = loggedInUserRepositoryProvider;
  }

  /**
   * Each call reads all three providers again. Two view models from this factory share a
   * dependency object only if that binding returns the same object, and npsso is passed on
   * unchanged.
   */
  public PSNProfileViewModel get(String npsso) {
    return newInstance(useCasesProvider.get(), userRepositoryProvider.get(), loggedInUserRepositoryProvider.get(), npsso);
  }

  public static PSNProfileViewModel_Factory create(
      Provider<PSNProfileUseCases> useCasesProvider,
      Provider<UserRepositoryProvider> userRepositoryProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider) {
    return new PSNProfileViewModel_Factory(useCasesProvider, userRepositoryProvider, loggedInUserRepositoryProvider);
  }

  /**
   * This is static, so a view model can be built from dependencies that are already resolved,
   * without a factory.
   */
  public static PSNProfileViewModel newInstance(PSNProfileUseCases useCases,
      UserRepositoryProvider userRepositoryProvider,
      LoggedInUserRepository loggedInUserRepository, String npsso) {
    return new PSNProfileViewModel(useCases, userRepositoryProvider, loggedInUserRepository, npsso);
  }
}
