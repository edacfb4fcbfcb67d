/*
 * Supplies XBNAwardsShareViewModel through Dagger's Factory interface. Unlike the award detail and
 * list factories, its get takes no call-time arguments. get reads the share use cases and the
 * logged-in user repository from their providers and passes them to newInstance, the single call
 * site of the view model constructor.
 */
package com.fenlerel.xbox_network_presentation.award.share;

import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository;
import com.fenlerel.xbox_network_domain.use_case.award.XBNAwardShareUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XBNAwardsShareViewModel_Factory implements Factory<XBNAwardsShareViewModel> {
  private final Provider<XBNAwardShareUseCases> useCasesProvider;

  /**
   * The name is general, but the type is LoggedInUserRepository, and it feeds newInstance's
   * userRepository parameter.
   */
  private final Provider<LoggedInUserRepository> userRepositoryProvider;

  public XBNAwardsShareViewModel_Factory(Provider<XBNAwardShareUseCases> useCasesProvider,
      Provider<LoggedInUserRepository> userRepositoryProvider) {
    this.useCasesProvider = useCasesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public XBNAwardsShareViewModel get() {
    return newInstance(useCasesProvider.get(), userRepositoryProvider.get());
  }

  public static XBNAwardsShareViewModel_Factory create(
      Provider<XBNAwardShareUseCases> useCasesProvider,
      Provider<LoggedInUserRepository> userRepositoryProvider) {
    return new XBNAwardsShareViewModel_Factory(useCasesProvider, userRepositoryProvider);
  }

  public static XBNAwardsShareViewModel newInstance(XBNAwardShareUseCases useCases,
      LoggedInUserRepository userRepository) {
    return new XBNAwardsShareViewModel(useCases, userRepository);
  }
}
