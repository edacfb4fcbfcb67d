/*
 * Supplies SteamLoginViewModel through Dagger's Factory interface, so get takes no arguments and
 * every constructor input comes from a provider. Each get resolves both providers and passes them
 * to newInstance, which only calls the constructor.
 */
package com.fenlerel.steam_network_presentation.login;

import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository;
import com.fenlerel.steam_network_domain.use_case.login.SteamLoginUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SteamLoginViewModel_Factory implements Factory<SteamLoginViewModel> {
  private final Provider<SteamLoginUseCases> useCasesProvider;

  /**
   * Despite its name, this provider yields a LoggedInUserRepository, not a UserRepositoryProvider.
   */
  private final Provider<LoggedInUserRepository> userRepositoryProvider;

  public SteamLoginViewModel_Factory(Provider<SteamLoginUseCases> useCasesProvider,
      Provider<LoggedInUserRepository> userRepositoryProvider) {
    this.useCasesProvider = useCasesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SteamLoginViewModel get() {
    // Both providers are asked on every call, so sharing across view models depends on their
    // bindings.
    return newInstance(useCasesProvider.get(), userRepositoryProvider.get());
  }

  public static SteamLoginViewModel_Factory create(
      Provider<SteamLoginUseCases> useCasesProvider,
      Provider<LoggedInUserRepository> userRepositoryProvider) {
    return new SteamLoginViewModel_Factory(useCasesProvider, userRepositoryProvider);
  }

  public static SteamLoginViewModel newInstance(SteamLoginUseCases useCases,
      LoggedInUserRepository userRepository) {
    // Constructor order is use cases, then repository; changing it requires matching
    // SteamLoginViewModel.
    return new SteamLoginViewModel(useCases, userRepository);
  }
}
