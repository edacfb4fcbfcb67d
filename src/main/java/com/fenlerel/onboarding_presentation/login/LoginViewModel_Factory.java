/*
 * Builds LoginViewModel instances for Dagger: get() asks the stored provider for a LoginUseCases
 * and passes it through newInstance, so each call constructs a new view model.
 */
package com.fenlerel.onboarding_presentation.login;

import com.fenlerel.onboarding_domain.use_cases.LoginUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<LoginUseCases> useCasesProvider;

  public LoginViewModel_Factory(Provider<LoginUseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public LoginViewModel get() {
    // The provider is resolved on every call, not once when the factory is constructed.
    return newInstance(useCasesProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<LoginUseCases> useCasesProvider) {
    return new LoginViewModel_Factory(useCasesProvider);
  }

  public static LoginViewModel newInstance(LoginUseCases useCases) {
    return new LoginViewModel(useCases);
  }
}
