/*
 * Builds a PSNLoginViewModel for dependency injection: the injector hands in two providers, and
 * each get() reads a value from both and passes them to the constructor. The static create and
 * newInstance methods let callers build the factory or the view model directly, without going
 * through the instance fields.
 */
package com.fenlerel.playstation_network_presentation.auth;

import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository;
import com.fenlerel.playstation_network_domain.use_case.auth.PSNLoginUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PSNLoginViewModel_Factory implements Factory<PSNLoginViewModel> {
  private final Provider<PSNLoginUseCases> useCasesProvider;

  private final Provider<LoggedInUserRepository> userRepositoryProvider;

  public PSNLoginViewModel_Factory(Provider<PSNLoginUseCases> useCasesProvider,
      Provider<LoggedInUserRepository> userRepositoryProvider) {
    this.useCasesProvider = useCasesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public PSNLoginViewModel get() {
    // Providers are read on every call rather than cached, so whether two view models share the
    // same use cases or repository rests on how those dependencies are scoped where they are
    // bound.
    return newInstance(useCasesProvider.get(), userRepositoryProvider.get());
  }

  public static PSNLoginViewModel_Factory create(Provider<PSNLoginUseCases> useCasesProvider,
      Provider<LoggedInUserRepository> userRepositoryProvider) {
    return new PSNLoginViewModel_Factory(useCasesProvider, userRepositoryProvider);
  }

  public static PSNLoginViewModel newInstance(PSNLoginUseCases useCases,
      LoggedInUserRepository userRepository) {
    return new PSNLoginViewModel(useCases, userRepository);
  }
}
