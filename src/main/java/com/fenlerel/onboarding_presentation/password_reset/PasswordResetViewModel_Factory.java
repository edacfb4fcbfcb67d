/*
 * Creates PasswordResetViewModel for Dagger by fetching PasswordResetUseCases from the held
 * provider on each get() and handing it to newInstance, which calls the constructor directly.
 */
package com.fenlerel.onboarding_presentation.password_reset;

import com.fenlerel.onboarding_domain.use_cases.PasswordResetUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordResetViewModel_Factory implements Factory<PasswordResetViewModel> {
  private final Provider<PasswordResetUseCases> useCasesProvider;

  public PasswordResetViewModel_Factory(Provider<PasswordResetUseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public PasswordResetViewModel get() {
    return newInstance(useCasesProvider.get());
  }

  public static PasswordResetViewModel_Factory create(
      Provider<PasswordResetUseCases> useCasesProvider) {
    return new PasswordResetViewModel_Factory(useCasesProvider);
  }

  /**
   * Usable without a factory when the use cases are already in hand; it does no checks of its own.
   */
  public static PasswordResetViewModel newInstance(PasswordResetUseCases useCases) {
    return new PasswordResetViewModel(useCases);
  }
}
