/*
 * Builds XBNProfileViewModel instances for a given userXUID from four injected dependencies:
 * profile use cases, a user repository provider, the logged-in user repository and a purchase
 * repository. The providers are stored at construction and resolved inside get on each call. The
 * results and userXUID are then passed to newInstance, which calls the constructor with the same
 * argument order. The static create is equivalent to the public constructor.
 */
package com.fenlerel.xbox_network_presentation.profile;

import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository;
import com.fenlerel.areax_user_domain.repository.UserRepositoryProvider;
import com.fenlerel.purchase_domain.repository.PurchaseRepository;
import com.fenlerel.xbox_network_domain.use_case.profile.XBNProfileUseCases;

import javax.inject.Provider;

public final class XBNProfileViewModel_Factory {
  private final Provider<XBNProfileUseCases> useCasesProvider;

  private final Provider<UserRepositoryProvider> userRepositoryProvider;

  private final Provider<LoggedInUserRepository> loggedInUserRepositoryProvider;

  private final Provider<PurchaseRepository> purchaseRepositoryProvider;

  public XBNProfileViewModel_Factory(Provider<XBNProfileUseCases> useCasesProvider,
      Provider<UserRepositoryProvider> userRepositoryProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider) {
    this.useCasesProvider = useCasesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.loggedInUserRepositoryProvider = loggedInUserRepositoryProvider;
    this.purchaseRepositoryProvider = purchaseRepositoryProvider;
  }

  /**
   * Argument order matters here, because the four provider results and userXUID must line up with
   * newInstance's parameter list. Adding a dependency means updating the fields, the constructor,
   * create and this call together.
   */
  public XBNProfileViewModel get(String userXUID) {
    return newInstance(useCasesProvider.get(), userRepositoryProvider.get(), loggedInUserRepositoryProvider.get(), purchaseRepositoryProvider.get(), userXUID);
  }

  public static XBNProfileViewModel_Factory create(
      Provider<XBNProfileUseCases> useCasesProvider,
      Provider<UserRepositoryProvider> userRepositoryProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider) {
    return new XBNProfileViewModel_Factory(useCasesProvider, userRepositoryProvider, loggedInUserRepositoryProvider, purchaseRepositoryProvider);
  }

  public static XBNProfileViewModel newInstance(XBNProfileUseCases useCases,
      UserRepositoryProvider userRepositoryProvider,
      LoggedInUserRepository loggedInUserRepository, PurchaseRepository purchaseRepository,
      String userXUID) {
    return new XBNProfileViewModel(useCases, userRepositoryProvider, loggedInUserRepository, purchaseRepository, userXUID);
  }
}
