/*
 * Supplies PasswordResetUseCases to Dagger from a single AreaXUserRepository provider. get()
 * resolves the repository, then calls the OnboardingDomainModule singleton's
 * providePasswordResetUseCases. Through the static providePasswordResetUseCases, a null result is
 * rejected before it is returned.
 */
package com.fenlerel.onboarding_domain.di;

import com.fenlerel.areax_user_domain.repository.AreaXUserRepository;
import com.fenlerel.onboarding_domain.use_cases.PasswordResetUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardingDomainModule_ProvidePasswordResetUseCasesFactory implements Factory<PasswordResetUseCases> {
  private final Provider<AreaXUserRepository> userRepositoryProvider;

  public OnboardingDomainModule_ProvidePasswordResetUseCasesFactory(
      Provider<AreaXUserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public PasswordResetUseCases get() {
    // The repository is resolved on every call, so each get() asks the module method again.
    return providePasswordResetUseCases(userRepositoryProvider.get());
  }

  public static OnboardingDomainModule_ProvidePasswordResetUseCasesFactory create(
      Provider<AreaXUserRepository> userRepositoryProvider) {
    return new OnboardingDomainModule_ProvidePasswordResetUseCasesFactory(userRepositoryProvider);
  }

  public static PasswordResetUseCases providePasswordResetUseCases(
      AreaXUserRepository userRepository) {
    // A null from the module method becomes a NullPointerException here, not a null dependency
    // downstream.
    return Preconditions.checkNotNullFromProvides(OnboardingDomainModule.INSTANCE.providePasswordResetUseCases(userRepository));
  }
}
