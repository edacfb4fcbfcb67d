/*
 * Produces XBNAddCustomListItemsUseCases for the dependency graph by combining the logged-in user,
 * the custom-list repository and three content repositories: games, friends and emeralds. The
 * constructor or create() stores five providers. get() resolves each one and passes the instances
 * to the static provideXbnAddCustomListItemsUseCases. That method calls XboxNetworkDomainModule's
 * shared INSTANCE and refuses a null result.
 */
package com.fenlerel.xbox_network_domain.di;

import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository;
import com.fenlerel.areax_user_domain.repository.XBNListRepository;
import com.fenlerel.xbn_domain.repository.XBNEmeraldRepository;
import com.fenlerel.xbn_domain.repository.XBNFriendRepository;
import com.fenlerel.xbn_domain.repository.XBNGameRepository;
import com.fenlerel.xbox_network_domain.use_case.custom.XBNAddCustomListItemsUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Five provider fields, all of distinct types. Their order in the fields, constructor, create(),
 * get() and the static method must stay aligned whenever a dependency is added or dropped.
 */
public final class XboxNetworkDomainModule_ProvideXbnAddCustomListItemsUseCasesFactory implements Factory<XBNAddCustomListItemsUseCases> {
  private final Provider<LoggedInUserRepository> loggedInUserRepositoryProvider;

  private final Provider<XBNListRepository> xbnListRepositoryProvider;

  private final Provider<XBNGameRepository> gameRepositoryProvider;

  private final Provider<XBNFriendRepository> friendRepositoryProvider;

  private final Provider<XBNEmeraldRepository> xbnEmeraldRepositoryProvider;

  /**
   * Stores the providers without resolving them, so constructing the factory has no side effects
   * on the repositories.
   */
  public XboxNetworkDomainModule_ProvideXbnAddCustomListItemsUseCasesFactory(
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      Provider<XBNListRepository> xbnListRepositoryProvider,
      Provider<XBNGameRepository> gameRepositoryProvider,
      Provider<XBNFriendRepository> friendRepositoryProvider,
      Provider<XBNEmeraldRepository> xbnEmeraldRepositoryProvider) {
    this.loggedInUserRepositoryProvider = loggedInUserRepositoryProvider;
    this.xbnListRepositoryProvider = xbnListRepositoryProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.friendRepositoryProvider = friendRepositoryProvider;
    this.xbnEmeraldRepositoryProvider = xbnEmeraldRepositoryProvider;
  }

  @Override
  public XBNAddCustomListItemsUseCases get() {
    // All five providers are dereferenced on every call, left to right: user, lists, games,
    // friends, emeralds. If one throws, the remaining providers and the module method are skipped.
    // The factory keeps no instance between calls.
    return provideXbnAddCustomListItemsUseCases(loggedInUserRepositoryProvider.get(), xbnListRepositoryProvider.get(), gameRepositoryProvider.get(), friendRepositoryProvider.get(), xbnEmeraldRepositoryProvider.get());
  }

  public static XboxNetworkDomainModule_ProvideXbnAddCustomListItemsUseCasesFactory create(
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      Provider<XBNListRepository> xbnListRepositoryProvider,
      Provider<XBNGameRepository> gameRepositoryProvider,
      Provider<XBNFriendRepository> friendRepositoryProvider,
      Provider<XBNEmeraldRepository> xbnEmeraldRepositoryProvider) {
    // Same as the constructor: it returns a new factory around the supplied providers and invokes
    // none of them.
    return new XboxNetworkDomainModule_ProvideXbnAddCustomListItemsUseCasesFactory(loggedInUserRepositoryProvider, xbnListRepositoryProvider, gameRepositoryProvider, friendRepositoryProvider, xbnEmeraldRepositoryProvider);
  }

  public static XBNAddCustomListItemsUseCases provideXbnAddCustomListItemsUseCases(
      LoggedInUserRepository loggedInUserRepository, XBNListRepository xbnListRepository,
      XBNGameRepository gameRepository, XBNFriendRepository friendRepository,
      XBNEmeraldRepository xbnEmeraldRepository) {
    // The static path can be used with already resolved repositories. checkNotNullFromProvides
    // turns a null from the module into a NullPointerException before it can reach a consumer.
    return Preconditions.checkNotNullFromProvides(XboxNetworkDomainModule.INSTANCE.provideXbnAddCustomListItemsUseCases(loggedInUserRepository, xbnListRepository, gameRepository, friendRepository, xbnEmeraldRepository));
  }
}
