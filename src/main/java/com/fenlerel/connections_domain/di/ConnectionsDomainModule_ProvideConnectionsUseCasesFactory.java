/*
 * Assembles ConnectionsUseCases from ten collaborators: the event tracker, the PSN, Xbox and Steam
 * friend repositories, and the repositories for the logged-in user, connections, users, settings,
 * user images and purchases. The constructor only stores the providers, and nothing is resolved
 * until get is called. get then asks every provider once, in field order, and passes the results
 * to the module's shared INSTANCE. The static create and provideConnectionsUseCases entry points
 * let callers build the factory or call the module directly with ready objects, and the result is
 * checked for null on both paths.
 */
package com.fenlerel.connections_domain.di;

import com.fenlerel.analytics_domain.repository.EventTracker;
import com.fenlerel.areax_user_domain.repository.AreaXUserRepository;
import com.fenlerel.areax_user_domain.repository.ConnectionsRepository;
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository;
import com.fenlerel.areax_user_domain.repository.SettingsRepository;
import com.fenlerel.areax_user_domain.repository.UserImageRepository;
import com.fenlerel.connections_domain.use_cases.ConnectionsUseCases;
import com.fenlerel.psn_domain.repository.PSNFriendRepository;
import com.fenlerel.purchase_domain.repository.PurchaseRepository;
import com.fenlerel.steam_domain.repository.SteamFriendRepository;
import com.fenlerel.xbn_domain.repository.XBNFriendRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectionsDomainModule_ProvideConnectionsUseCasesFactory implements Factory<ConnectionsUseCases> {
  /**
   * Each field holds a provider rather than a repository, so a repository is obtained only when
   * get runs and is whatever that provider yields at that moment.
   */
  private final Provider<LoggedInUserRepository> loggedInUserRepositoryProvider;

  private final Provider<ConnectionsRepository> connectionsRepositoryProvider;

  private final Provider<PSNFriendRepository> psnFriendRepositoryProvider;

  private final Provider<XBNFriendRepository> xbnFriendRepositoryProvider;

  private final Provider<SteamFriendRepository> steamFriendRepositoryProvider;

  private final Provider<AreaXUserRepository> userRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<UserImageRepository> userImageRepositoryProvider;

  private final Provider<PurchaseRepository> purchaseRepositoryProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  /**
   * Argument order here must match create and the field assignments below; the ten types are
   * distinct, so assigning a parameter to the wrong field fails to compile rather than silently
   * mixing repositories.
   */
  public ConnectionsDomainModule_ProvideConnectionsUseCasesFactory(
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      Provider<ConnectionsRepository> connectionsRepositoryProvider,
      Provider<PSNFriendRepository> psnFriendRepositoryProvider,
      Provider<XBNFriendRepository> xbnFriendRepositoryProvider,
      Provider<SteamFriendRepository> steamFriendRepositoryProvider,
      Provider<AreaXUserRepository> userRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<UserImageRepository> userImageRepositoryProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.loggedInUserRepositoryProvider = loggedInUserRepositoryProvider;
    this.connectionsRepositoryProvider = connectionsRepositoryProvider;
    this.psnFriendRepositoryProvider = psnFriendRepositoryProvider;
    this.xbnFriendRepositoryProvider = xbnFriendRepositoryProvider;
    this.steamFriendRepositoryProvider = steamFriendRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.userImageRepositoryProvider = userImageRepositoryProvider;
    this.purchaseRepositoryProvider = purchaseRepositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public ConnectionsUseCases get() {
    // All ten providers are called left to right before the module method runs, so an exception
    // from any provider aborts the call and later providers are never asked.
    return provideConnectionsUseCases(loggedInUserRepositoryProvider.get(), connectionsRepositoryProvider.get(), psnFriendRepositoryProvider.get(), xbnFriendRepositoryProvider.get(), steamFriendRepositoryProvider.get(), userRepositoryProvider.get(), settingsRepositoryProvider.get(), userImageRepositoryProvider.get(), purchaseRepositoryProvider.get(), eventTrackerProvider.get());
  }

  public static ConnectionsDomainModule_ProvideConnectionsUseCasesFactory create(
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      Provider<ConnectionsRepository> connectionsRepositoryProvider,
      Provider<PSNFriendRepository> psnFriendRepositoryProvider,
      Provider<XBNFriendRepository> xbnFriendRepositoryProvider,
      Provider<SteamFriendRepository> steamFriendRepositoryProvider,
      Provider<AreaXUserRepository> userRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<UserImageRepository> userImageRepositoryProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider) {
    // Creates a fresh factory per call; the factory holds no state beyond the providers, so
    // instances built from the same providers behave alike.
    return new ConnectionsDomainModule_ProvideConnectionsUseCasesFactory(loggedInUserRepositoryProvider, connectionsRepositoryProvider, psnFriendRepositoryProvider, xbnFriendRepositoryProvider, steamFriendRepositoryProvider, userRepositoryProvider, settingsRepositoryProvider, userImageRepositoryProvider, purchaseRepositoryProvider, eventTrackerProvider);
  }

  /**
   * Usable without any providers when the caller already holds every dependency; the parameter
   * order mirrors the module method it delegates to.
   */
  public static ConnectionsUseCases provideConnectionsUseCases(
      LoggedInUserRepository loggedInUserRepository, ConnectionsRepository connectionsRepository,
      PSNFriendRepository psnFriendRepository, XBNFriendRepository xbnFriendRepository,
      SteamFriendRepository steamFriendRepository, AreaXUserRepository userRepository,
      SettingsRepository settingsRepository, UserImageRepository userImageRepository,
      PurchaseRepository purchaseRepository, EventTracker eventTracker) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers of get can rely on a non-null ConnectionsUseCases.
    return Preconditions.checkNotNullFromProvides(ConnectionsDomainModule.INSTANCE.provideConnectionsUseCases(loggedInUserRepository, connectionsRepository, psnFriendRepository, xbnFriendRepository, steamFriendRepository, userRepository, settingsRepository, userImageRepository, purchaseRepository, eventTracker));
  }
}
