/*
 * Supplies AuthenticationUseCases by pulling an AuthRepository from the injected provider and
 * handing it to the module's shared INSTANCE, with a non-null check on the result. Callers either
 * build an instance via create and call get, or call the static provideAuthenticationUseCases
 * directly with a repository they already hold.
 */
package com.fenlerel.areax_user_domain.di;

import com.fenlerel.areax_user_domain.repository.AuthRepository;
import com.fenlerel.areax_user_domain.use_case.AuthenticationUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AreaXUserDomainModule_ProvideAuthenticationUseCasesFactory implements Factory<AuthenticationUseCases> {
  private final Provider<AuthRepository> repositoryProvider;

  public AreaXUserDomainModule_ProvideAuthenticationUseCasesFactory(
      Provider<AuthRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AuthenticationUseCases get() {
    return provideAuthenticationUseCases(repositoryProvider.get());
  }

  public static AreaXUserDomainModule_ProvideAuthenticationUseCasesFactory create(
      Provider<AuthRepository> repositoryProvider) {
    return new AreaXUserDomainModule_ProvideAuthenticationUseCasesFactory(repositoryProvider);
  }

  public static AuthenticationUseCases provideAuthenticationUseCases(AuthRepository repository) {
    // Throws rather than returning null if the module method yields null, so consumers never
    // receive a null use-case object.
    return Preconditions.checkNotNullFromProvides(AreaXUserDomainModule.INSTANCE.provideAuthenticationUseCases(repository));
  }
}
