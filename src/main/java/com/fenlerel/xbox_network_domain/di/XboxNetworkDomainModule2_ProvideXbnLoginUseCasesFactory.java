/*
 * Assembles XBNLoginUseCases, which has the widest set of inputs among these factories. Its nine
 * collaborators span user repositories, a user updater, preferences, game and friend repositories,
 * connections, a game matcher and the event tracker. The constructor or create() stores one
 * provider per collaborator. get() resolves all nine and forwards them to the static
 * provideXbnLoginUseCases. That method delegates to XboxNetworkDomainModule2's shared INSTANCE and
 * rejects a null result. Adding or removing a dependency means changing the fields, the
 * constructor, create(), the get() call and the static signature together, keeping the same order
 * throughout.
 */
package com.fenlerel.xbox_network_domain.di;

import com.fenlerel.analytics_domain.repository.EventTracker;
import com.fenlerel.areax_user_domain.repository.ConnectionsRepository;
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository;
import com.fenlerel.areax_user_domain.util.UserGameMatcher;
import com.fenlerel.core_domain.domain.preferences.UserPreferences;
import com.fenlerel.xbn_domain.repository.XBNFriendRepository;
import com.fenlerel.xbn_domain.repository.XBNGameRepository;
import com.fenlerel.xbn_domain.repository.XBNUserRepository;
import com.fenlerel.xbn_domain.repository.XBNUserUpdater;
import com.fenlerel.xbox_network_domain.use_case.auth.XBNLoginUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each field holds a provider, not a resolved object. Nothing is fetched until get() runs, so
 * building the factory does not build any of the nine dependencies.
 */
public final class XboxNetworkDomainModule2_ProvideXbnLoginUseCasesFactory implements Factory<XBNLoginUseCases> {
  private final Provider<XBNUserRepository> userRepositoryProvider;

  private final Provider<XBNUserUpdater> xbnUserUpdaterProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<XBNGameRepository> gameRepositoryProvider;

  private final Provider<XBNFriendRepository> friendRepositoryProvider;

  private final Provider<LoggedInUserRepository> loggedInUserRepositoryProvider;

  private final Provider<ConnectionsRepository> connectionsRepositoryProvider;

  private final Provider<UserGameMatcher> gameMatcherProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  /**
   * Parameters are assigned one to one onto fields of the same name. Every parameter has a
   * distinct type, so a mismatched argument order in a caller fails to compile instead of silently
   * swapping dependencies.
   */
  public XboxNetworkDomainModule2_ProvideXbnLoginUseCasesFactory(
      Provider<XBNUserRepository> userRepositoryProvider,
      Provider<XBNUserUpdater> xbnUserUpdaterProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<XBNGameRepository> gameRepositoryProvider,
      Provider<XBNFriendRepository> friendRepositoryProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      Provider<ConnectionsRepository> connectionsRepositoryProvider,
      Provider<UserGameMatcher> gameMatcherProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.xbnUserUpdaterProvider = xbnUserUpdaterProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.friendRepositoryProvider = friendRepositoryProvider;
    this.loggedInUserRepositoryProvider = loggedInUserRepositoryProvider;
    this.connectionsRepositoryProvider = connectionsRepositoryProvider;
    this.gameMatcherProvider = gameMatcherProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public XBNLoginUseCases get() {
    // All nine providers are resolved on every call, left to right from userRepository through
    // eventTracker. An exception from any provider stops the chain before the later ones and
    // before the module is invoked. The factory caches nothing between calls.
    return provideXbnLoginUseCases(userRepositoryProvider.get(), xbnUserUpdaterProvider.get(), userPreferencesProvider.get(), gameRepositoryProvider.get(), friendRepositoryProvider.get(), loggedInUserRepositoryProvider.get(), connectionsRepositoryProvider.get(), gameMatcherProvider.get(), eventTrackerProvider.get());
  }

  public static XboxNetworkDomainModule2_ProvideXbnLoginUseCasesFactory create(
      Provider<XBNUserRepository> userRepositoryProvider,
      Provider<XBNUserUpdater> xbnUserUpdaterProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<XBNGameRepository> gameRepositoryProvider,
      Provider<XBNFriendRepository> friendRepositoryProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      Provider<ConnectionsRepository> connectionsRepositoryProvider,
      Provider<UserGameMatcher> gameMatcherProvider,
      Provider<EventTracker> eventTrackerProvider) {
    // Returns a new factory around the given providers. It performs no validation or resolution; a
    // null provider only surfaces when get() dereferences it.
    return new XboxNetworkDomainModule2_ProvideXbnLoginUseCasesFactory(userRepositoryProvider, xbnUserUpdaterProvider, userPreferencesProvider, gameRepositoryProvider, friendRepositoryProvider, loggedInUserRepositoryProvider, connectionsRepositoryProvider, gameMatcherProvider, eventTrackerProvider);
  }

  public static XBNLoginUseCases provideXbnLoginUseCases(XBNUserRepository userRepository,
      XBNUserUpdater xbnUserUpdater, UserPreferences userPreferences,
      XBNGameRepository gameRepository, XBNFriendRepository friendRepository,
      LoggedInUserRepository loggedInUserRepository, ConnectionsRepository connectionsRepository,
      UserGameMatcher gameMatcher, EventTracker eventTracker) {
    // The static form lets the graph supply already resolved instances directly.
    // checkNotNullFromProvides throws a NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(XboxNetworkDomainModule2.INSTANCE.provideXbnLoginUseCases(userRepository, xbnUserUpdater, userPreferences, gameRepository, friendRepository, loggedInUserRepository, connectionsRepository, gameMatcher, eventTracker));
  }
}
