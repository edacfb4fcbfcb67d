/*
 * Supplies PSNFriendsViewModel through Dagger's Factory interface and takes no arguments per call.
 * All three dependencies come from providers held since construction: PSNFriendsUseCases, a
 * UserRepositoryProvider and a LoggedInUserRepository. get resolves them and passes them to
 * newInstance, which calls the view model constructor. create is a static shortcut to the
 * constructor.
 */
package com.fenlerel.playstation_network_presentation.friend;

import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository;
import com.fenlerel.areax_user_domain.repository.UserRepositoryProvider;
import com.fenlerel.playstation_network_domain.use_case.friend.PSNFriendsUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PSNFriendsViewModel_Factory implements Factory<PSNFriendsViewModel> {
  private final Provider<PSNFriendsUseCases> useCasesProvider;

  /**
   * Holds a Provider of UserRepositoryProvider, which is itself an injected type; get unwraps only
   * the outer Provider and passes the UserRepositoryProvider on as is.
   */
  private final Provider<UserRepositoryProvider> userRepositoryProvider;

  private final Provider<LoggedInUserRepository> loggedInUserRepositoryProvider;

  public PSNFriendsViewModel_Factory(Provider<PSNFriendsUseCases> useCasesProvider,
      Provider<UserRepositoryProvider> userRepositoryProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider) {
    this.useCasesProvider = useCasesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.loggedInUserRepositoryProvider = loggedInUserRepositoryProvider;
  }

  /**
   * Each call resolves all three providers in declaration order and returns a new view model.
   */
  @Override
  public PSNFriendsViewModel get() {
    return newInstance(useCasesProvider.get(), userRepositoryProvider.get(), loggedInUserRepositoryProvider.get());
  }

  public static PSNFriendsViewModel_Factory create(Provider<PSNFriendsUseCases> useCasesProvider,
      Provider<UserRepositoryProvider> userRepositoryProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider) {
    return new PSNFriendsViewModel_Factory(useCasesProvider, userRepositoryProvider, loggedInUserRepositoryProvider);
  }

  public static PSNFriendsViewModel newInstance(PSNFriendsUseCases useCases,
      UserRepositoryProvider userRepositoryProvider,
      LoggedInUserRepository loggedInUserRepository) {
    return new PSNFriendsViewModel(useCases, userRepositoryProvider, loggedInUserRepository);
  }
}
