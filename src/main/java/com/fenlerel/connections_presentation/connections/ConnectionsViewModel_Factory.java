/*
 * Creates ConnectionsViewModel instances for the dependency graph by resolving seven dependencies
 * and passing them straight to the view model's constructor. get draws one value from each
 * provider in field order and forwards them to newInstance, which can also be called on its own
 * with ready objects. Unlike the module-backed factories, there is no module call and no null
 * check on the result; the constructor call is the only step.
 */
package com.fenlerel.connections_presentation.connections;

import com.fenlerel.areax_user_domain.repository.ConnectionsRepository;
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository;
import com.fenlerel.areax_user_domain.repository.UserRepositoryProvider;
import com.fenlerel.connections_domain.use_cases.ConnectionsUseCases;
import com.fenlerel.playstation_network_domain.use_case.friend.PSNFriendsUseCases;
import com.fenlerel.steam_network_domain.use_case.friend.SteamFriendsUseCases;
import com.fenlerel.xbox_network_domain.use_case.friend.XBNFriendsUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectionsViewModel_Factory implements Factory<ConnectionsViewModel> {
  /**
   * The provider yields a UserRepositoryProvider, which is itself a user-domain type, not the
   * javax Provider wrapping it.
   */
  private final Provider<UserRepositoryProvider> userRepositoryProvider;

  private final Provider<ConnectionsRepository> connectionsRepositoryProvider;

  /**
   * ConnectionsUseCases is the type that ConnectionsDomainModule_ProvideConnectionsUseCasesFactory
   * produces, so when that factory backs this provider the value is built from ten repositories.
   */
  private final Provider<ConnectionsUseCases> useCasesProvider;

  private final Provider<PSNFriendsUseCases> psnUseCasesProvider;

  private final Provider<XBNFriendsUseCases> xbnUseCasesProvider;

  private final Provider<SteamFriendsUseCases> steamUseCasesProvider;

  private final Provider<LoggedInUserRepository> loggedInUserRepositoryProvider;

  public ConnectionsViewModel_Factory(
      Provider<UserRepositoryProvider> userRepositoryProvider,
      Provider<ConnectionsRepository> connectionsRepositoryProvider,
      Provider<ConnectionsUseCases> useCasesProvider,
      Provider<PSNFriendsUseCases> psnUseCasesProvider,
      Provider<XBNFriendsUseCases> xbnUseCasesProvider,
      Provider<SteamFriendsUseCases> steamUseCasesProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.connectionsRepositoryProvider = connectionsRepositoryProvider;
    this.useCasesProvider = useCasesProvider;
    this.psnUseCasesProvider = psnUseCasesProvider;
    this.xbnUseCasesProvider = xbnUseCasesProvider;
    this.steamUseCasesProvider = steamUseCasesProvider;
    this.loggedInUserRepositoryProvider = loggedInUserRepositoryProvider;
  }

  @Override
  public ConnectionsViewModel get() {
    // A new ConnectionsViewModel is built on each get call; the seven providers are asked in
    // order, and an exception from one stops the rest.
    return newInstance(userRepositoryProvider.get(), connectionsRepositoryProvider.get(), useCasesProvider.get(), psnUseCasesProvider.get(), xbnUseCasesProvider.get(), steamUseCasesProvider.get(), loggedInUserRepositoryProvider.get());
  }

  public static ConnectionsViewModel_Factory create(
      Provider<UserRepositoryProvider> userRepositoryProvider,
      Provider<ConnectionsRepository> connectionsRepositoryProvider,
      Provider<ConnectionsUseCases> useCasesProvider,
      Provider<PSNFriendsUseCases> psnUseCasesProvider,
      Provider<XBNFriendsUseCases> xbnUseCasesProvider,
      Provider<SteamFriendsUseCases> steamUseCasesProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider) {
    return new ConnectionsViewModel_Factory(userRepositoryProvider, connectionsRepositoryProvider, useCasesProvider, psnUseCasesProvider, xbnUseCasesProvider, steamUseCasesProvider, loggedInUserRepositoryProvider);
  }

  /**
   * Passes all seven arguments positionally to the ConnectionsViewModel constructor, so any change
   * to that constructor's parameter order or count needs matching changes here, in get and in
   * create.
   */
  public static ConnectionsViewModel newInstance(UserRepositoryProvider userRepositoryProvider,
      ConnectionsRepository connectionsRepository, ConnectionsUseCases useCases,
      PSNFriendsUseCases psnUseCases, XBNFriendsUseCases xbnUseCases,
      SteamFriendsUseCases steamUseCases, LoggedInUserRepository loggedInUserRepository) {
    return new ConnectionsViewModel(userRepositoryProvider, connectionsRepository, useCases, psnUseCases, xbnUseCases, steamUseCases, loggedInUserRepository);
  }
}
