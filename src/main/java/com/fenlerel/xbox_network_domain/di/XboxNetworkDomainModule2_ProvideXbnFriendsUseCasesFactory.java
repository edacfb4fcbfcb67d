/*
 * Provides XBNFriendsUseCases to the dependency graph from three collaborators: the friend
 * repository, the event tracker and settings. Construction stores the three providers. get()
 * resolves them and passes the results to the static provideXbnFriendsUseCases, which calls
 * XboxNetworkDomainModule2's shared INSTANCE and throws if the module returns null.
 */
package com.fenlerel.xbox_network_domain.di;

import com.fenlerel.analytics_domain.repository.EventTracker;
import com.fenlerel.areax_user_domain.repository.SettingsRepository;
import com.fenlerel.xbn_domain.repository.XBNFriendRepository;
import com.fenlerel.xbox_network_domain.use_case.friend.XBNFriendsUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Unlike the other factories in this module, the friend repository comes first here, followed by
 * the tracker and then settings. Any caller of create() or the static method must keep that order.
 */
public final class XboxNetworkDomainModule2_ProvideXbnFriendsUseCasesFactory implements Factory<XBNFriendsUseCases> {
  private final Provider<XBNFriendRepository> friendsRepositoryProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public XboxNetworkDomainModule2_ProvideXbnFriendsUseCasesFactory(
      Provider<XBNFriendRepository> friendsRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.friendsRepositoryProvider = friendsRepositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public XBNFriendsUseCases get() {
    // Each call dereferences all three providers in order: friends, tracker, settings. No instance
    // is retained, so repeated calls yield whatever the module and provider scoping produce.
    return provideXbnFriendsUseCases(friendsRepositoryProvider.get(), eventTrackerProvider.get(), settingsRepositoryProvider.get());
  }

  public static XboxNetworkDomainModule2_ProvideXbnFriendsUseCasesFactory create(
      Provider<XBNFriendRepository> friendsRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new XboxNetworkDomainModule2_ProvideXbnFriendsUseCasesFactory(friendsRepositoryProvider, eventTrackerProvider, settingsRepositoryProvider);
  }

  public static XBNFriendsUseCases provideXbnFriendsUseCases(XBNFriendRepository friendsRepository,
      EventTracker eventTracker, SettingsRepository settingsRepository) {
    // checkNotNullFromProvides converts a null from the module into a NullPointerException at the
    // point of provision.
    return Preconditions.checkNotNullFromProvides(XboxNetworkDomainModule2.INSTANCE.provideXbnFriendsUseCases(friendsRepository, eventTracker, settingsRepository));
  }
}
