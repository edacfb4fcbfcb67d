/*
 * Builds XBNLoginViewModel instances for Dagger. get reads the login use cases and the logged-in
 * user repository from their stored providers and passes them to newInstance, which calls the
 * view-model constructor. create is a static form of the constructor.
 */
package com.fenlerel.xbox_network_presentation.auth;

import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository;
import com.fenlerel.xbox_network_domain.use_case.auth.XBNLoginUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XBNLoginViewModel_Factory implements Factory<XBNLoginViewModel> {
  private final Provider<XBNLoginUseCases> useCasesProvider;

  private final Provider<LoggedInUserRepository> userRepositoryProvider;

  public XBNLoginViewModel_Factory(Provider<XBNLoginUseCases> useCasesProvider,
      Provider<LoggedInUserRepository> userRepositoryProvider) {
    this.useCasesProvider = useCasesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public XBNLoginViewModel get() {
    // Both providers are queried on every call, so each view model gets whatever instances those
    // providers' scopes return.
    return newInstance(useCasesProvider.get(), userRepositoryProvider.get());
  }

  public static XBNLoginViewModel_Factory create(Provider<XBNLoginUseCases> useCasesProvider,
      Provider<LoggedInUserRepository> userRepositoryProvider) {
    return new XBNLoginViewModel_Factory(useCasesProvider, userRepositoryProvider);
  }

  public static XBNLoginViewModel newInstance(XBNLoginUseCases useCases,
      LoggedInUserRepository userRepository) {
    return new XBNLoginViewModel(useCases, userRepository);
  }
}
