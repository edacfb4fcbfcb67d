/*
 * Supplies XBNFriendsViewModel instances to Dagger and needs no argument from the caller, because
 * all three constructor inputs come from providers. The three providers are stored at
 * construction. get resolves each one and passes the results to newInstance in this order: use
 * cases, user repository provider, logged-in user repository. That order must match the view
 * model's constructor.
 */
package com.fenlerel.xbox_network_presentation.friend;

import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository;
import com.fenlerel.areax_user_domain.repository.UserRepositoryProvider;
import com.fenlerel.xbox_network_domain.use_case.friend.XBNFriendsUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XBNFriendsViewModel_Factory implements Factory<XBNFriendsViewModel> {
  private final Provider<XBNFriendsUseCases> useCasesProvider;

  private final Provider<UserRepositoryProvider> userRepositoryProvider;

  private final Provider<LoggedInUserRepository> loggedInUserRepositoryProvider;

  public XBNFriendsViewModel_Factory(Provider<XBNFriendsUseCases> useCasesProvider,
      Provider<UserRepositoryProvider> userRepositoryProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider) {
    this.useCasesProvider = useCasesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.loggedInUserRepositoryProvider = loggedInUserRepositoryProvider;
  }

  @Override
  public XBNFriendsViewModel get() {
    // Every call resolves all three providers again. Whether two view models share a dependency
    // instance therefore depends on the scope of each binding, not on this class.
    return newInstance(useCasesProvider.get(), userRepositoryProvider.get(), loggedInUserRepositoryProvider.get());
  }

  public static XBNFriendsViewModel_Factory create(
      Provider<XBNFriendsUseCases> useCasesProvider,
      Provider<UserRepositoryProvider> userRepositoryProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider) {
    return new XBNFriendsViewModel_Factory(useCasesProvider, userRepositoryProvider, loggedInUserRepositoryProvider);
  }

  public static XBNFriendsViewModel newInstance(XBNFriendsUseCases useCases,
      UserRepositoryProvider userRepositoryProvider,
      LoggedInUserRepository loggedInUserRepository) {
    return new XBNFriendsViewModel(useCases, userRepositoryProvider, loggedInUserRepository);
  }
}
