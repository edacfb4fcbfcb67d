/*
 * Builds SignUpViewModel for Dagger from two providers, one for SignUpUseCases and one for
 * LoggedInUserRepository. Each get() resolves both and forwards them to newInstance, which
 * constructs a new view model.
 */
package com.fenlerel.onboarding_presentation.sign_up;

import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository;
import com.fenlerel.onboarding_domain.use_cases.SignUpUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpViewModel_Factory implements Factory<SignUpViewModel> {
  private final Provider<SignUpUseCases> useCasesProvider;

  private final Provider<LoggedInUserRepository> loggedInUserRepositoryProvider;

  public SignUpViewModel_Factory(Provider<SignUpUseCases> useCasesProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider) {
    this.useCasesProvider = useCasesProvider;
    this.loggedInUserRepositoryProvider = loggedInUserRepositoryProvider;
  }

  @Override
  public SignUpViewModel get() {
    // Arguments are resolved left to right, use cases first and then the repository, matching the
    // constructor's parameter order.
    return newInstance(useCasesProvider.get(), loggedInUserRepositoryProvider.get());
  }

  public static SignUpViewModel_Factory create(Provider<SignUpUseCases> useCasesProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider) {
    return new SignUpViewModel_Factory(useCasesProvider, loggedInUserRepositoryProvider);
  }

  /**
   * Constructs directly with no checks, so callers outside Dagger must supply both dependencies
   * themselves.
   */
  public static SignUpViewModel newInstance(SignUpUseCases useCases,
      LoggedInUserRepository loggedInUserRepository) {
    return new SignUpViewModel(useCases, loggedInUserRepository);
  }
}
