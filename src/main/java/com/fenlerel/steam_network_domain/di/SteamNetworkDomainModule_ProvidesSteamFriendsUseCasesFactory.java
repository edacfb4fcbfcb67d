/*
 * Supplies SteamFriendsUseCases to Dagger's object graph from a SteamFriendRepository and an
 * EventTracker. Unlike the factory of the same name for SteamNetworkDomainModule2, it delegates to
 * SteamNetworkDomainModule's INSTANCE. get resolves both providers and calls the static
 * providesSteamFriendsUseCases, which makes the module call and checks the result for null.
 */
package com.fenlerel.steam_network_domain.di;

import com.fenlerel.analytics_domain.repository.EventTracker;
import com.fenlerel.steam_domain.repository.SteamFriendRepository;
import com.fenlerel.steam_network_domain.use_case.friend.SteamFriendsUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SteamNetworkDomainModule_ProvidesSteamFriendsUseCasesFactory implements Factory<SteamFriendsUseCases> {
    private final Provider<SteamFriendRepository> friendRepositoryProvider;
    private final Provider<EventTracker> eventTrackerProvider;

    public SteamNetworkDomainModule_ProvidesSteamFriendsUseCasesFactory(Provider<SteamFriendRepository> friendRepositoryProvider, Provider<EventTracker> eventTrackerProvider) {
        this.friendRepositoryProvider = friendRepositoryProvider;
        this.eventTrackerProvider = eventTrackerProvider;
    }

    @Override // javax.inject.Provider
    public SteamFriendsUseCases get() {
        // No instance is stored, so each call resolves the repository, then the tracker, and calls
        // the module again.
        return providesSteamFriendsUseCases(this.friendRepositoryProvider.get(), this.eventTrackerProvider.get());
    }

    public static SteamNetworkDomainModule_ProvidesSteamFriendsUseCasesFactory create(Provider<SteamFriendRepository> friendRepositoryProvider, Provider<EventTracker> eventTrackerProvider) {
        return new SteamNetworkDomainModule_ProvidesSteamFriendsUseCasesFactory(friendRepositoryProvider, eventTrackerProvider);
    }

    public static SteamFriendsUseCases providesSteamFriendsUseCases(SteamFriendRepository friendRepository, EventTracker eventTracker) {
        // The result comes from SteamNetworkDomainModule, not SteamNetworkDomainModule2. A null
        // result is turned into a NullPointerException.
        return Preconditions.checkNotNullFromProvides(SteamNetworkDomainModule.INSTANCE.providesSteamFriendsUseCases(friendRepository, eventTracker));
    }
}
