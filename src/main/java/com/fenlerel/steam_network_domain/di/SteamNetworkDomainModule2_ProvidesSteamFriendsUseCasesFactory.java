/*
 * Supplies SteamFriendsUseCases to Dagger's object graph by passing a SteamFriendRepository and an
 * EventTracker to SteamNetworkDomainModule2's INSTANCE. The two providers are fixed when the
 * factory is built. Each get call then resolves them and goes through the static
 * providesSteamFriendsUseCases.
 */
package com.fenlerel.steam_network_domain.di;

import com.fenlerel.analytics_domain.repository.EventTracker;
import com.fenlerel.steam_domain.repository.SteamFriendRepository;
import com.fenlerel.steam_network_domain.use_case.friend.SteamFriendsUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SteamNetworkDomainModule2_ProvidesSteamFriendsUseCasesFactory implements Factory<SteamFriendsUseCases> {
    private final Provider<SteamFriendRepository> friendRepositoryProvider;
    private final Provider<EventTracker> eventTrackerProvider;

    public SteamNetworkDomainModule2_ProvidesSteamFriendsUseCasesFactory(Provider<SteamFriendRepository> friendRepositoryProvider, Provider<EventTracker> eventTrackerProvider) {
        this.friendRepositoryProvider = friendRepositoryProvider;
        this.eventTrackerProvider = eventTrackerProvider;
    }

    @Override // javax.inject.Provider
    public SteamFriendsUseCases get() {
        // Java evaluates the arguments left to right, so the friend repository is resolved before
        // the tracker on every call, with no instance kept between calls.
        return providesSteamFriendsUseCases(this.friendRepositoryProvider.get(), this.eventTrackerProvider.get());
    }

    public static SteamNetworkDomainModule2_ProvidesSteamFriendsUseCasesFactory create(Provider<SteamFriendRepository> friendRepositoryProvider, Provider<EventTracker> eventTrackerProvider) {
        return new SteamNetworkDomainModule2_ProvidesSteamFriendsUseCasesFactory(friendRepositoryProvider, eventTrackerProvider);
    }

    public static SteamFriendsUseCases providesSteamFriendsUseCases(SteamFriendRepository friendRepository, EventTracker eventTracker) {
        // A null from the module method becomes a NullPointerException here rather than a null
        // handed on to the graph.
        return Preconditions.checkNotNullFromProvides(SteamNetworkDomainModule2.INSTANCE.providesSteamFriendsUseCases(friendRepository, eventTracker));
    }
}
