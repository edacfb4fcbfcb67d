/*
 * Builds XBNAwardDetailViewModel instances from three injected dependencies plus two values known
 * only at call time, a game and a xuid. Each field holds a javax.inject Provider rather than the
 * dependency itself, so nothing is resolved when the factory is built. Each call to get reads
 * every provider and passes the results, with the runtime arguments, to newInstance. newInstance
 * is the only place here that calls the view model constructor. create is just a static route to
 * this class's constructor.
 */
package com.fenlerel.xbox_network_presentation.award.detail;

import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository;
import com.fenlerel.areax_user_domain.repository.UserRepositoryProvider;
import com.fenlerel.xbn_domain.model.game.XBNGame;
import com.fenlerel.xbox_network_domain.use_case.award.XBNAwardDetailsUseCases;

import javax.inject.Provider;

public final class XBNAwardDetailViewModel_Factory {
  private final Provider<UserRepositoryProvider> userRepositoryProvider;

  private final Provider<LoggedInUserRepository> loggedInUserRepositoryProvider;

  private final Provider<XBNAwardDetailsUseCases> useCasesProvider;

  public XBNAwardDetailViewModel_Factory(
      Provider<UserRepositoryProvider> userRepositoryProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      Provider<XBNAwardDetailsUseCases> useCasesProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.loggedInUserRepositoryProvider = loggedInUserRepositoryProvider;
    this.useCasesProvider = useCasesProvider;
  }

  /**
   * The parameters arrive as game then xuid, the reverse of the Factory interface method that the
   * adapter class implements.
   */
  public XBNAwardDetailViewModel get(XBNGame game, String xuid) {
    return newInstance(userRepositoryProvider.get(), loggedInUserRepositoryProvider.get(), useCasesProvider.get(), game, xuid);
  }

  public static XBNAwardDetailViewModel_Factory create(
      Provider<UserRepositoryProvider> userRepositoryProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      Provider<XBNAwardDetailsUseCases> useCasesProvider) {
    return new XBNAwardDetailViewModel_Factory(userRepositoryProvider, loggedInUserRepositoryProvider, useCasesProvider);
  }

  /**
   * Arguments must line up with the view model constructor position by position, so any change to
   * that constructor has to be mirrored here and in get.
   */
  public static XBNAwardDetailViewModel newInstance(UserRepositoryProvider userRepositoryProvider,
      LoggedInUserRepository loggedInUserRepository, XBNAwardDetailsUseCases useCases,
      XBNGame game, String xuid) {
    return new XBNAwardDetailViewModel(userRepositoryProvider, loggedInUserRepository, useCases, game, xuid);
  }
}
