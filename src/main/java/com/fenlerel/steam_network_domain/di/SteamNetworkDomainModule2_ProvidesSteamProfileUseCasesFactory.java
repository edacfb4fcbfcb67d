/*
 * Supplies SteamProfileUseCases to Dagger's object graph, the broadest of the module's use-case
 * sets. It draws on friend, game and user repositories plus an EventTracker. The factory holds one
 * provider per dependency. get resolves all four and passes them through the static
 * providesSteamProfileUseCases to SteamNetworkDomainModule2's INSTANCE, which builds the result.
 * The static method also null-checks the result.
 */
package com.fenlerel.steam_network_domain.di;

import com.fenlerel.analytics_domain.repository.EventTracker;
import com.fenlerel.steam_domain.repository.SteamFriendRepository;
import com.fenlerel.steam_domain.repository.SteamGameRepository;
import com.fenlerel.steam_domain.repository.SteamUserRepository;
import com.fenlerel.steam_network_domain.use_case.profile.SteamProfileUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SteamNetworkDomainModule2_ProvidesSteamProfileUseCasesFactory implements Factory<SteamProfileUseCases> {
    private final Provider<SteamFriendRepository> friendRepositoryProvider;
    private final Provider<SteamGameRepository> gameRepositoryProvider;
    private final Provider<SteamUserRepository> userRepositoryProvider;
    private final Provider<EventTracker> eventTrackerProvider;

    /**
     * The four providers are stored as given. Swapping the two repository providers would still
     * compile only if their types matched, so the typed parameters guard the order.
     */
    public SteamNetworkDomainModule2_ProvidesSteamProfileUseCasesFactory(Provider<SteamFriendRepository> friendRepositoryProvider, Provider<SteamGameRepository> gameRepositoryProvider, Provider<SteamUserRepository> userRepositoryProvider, Provider<EventTracker> eventTrackerProvider) {
        this.friendRepositoryProvider = friendRepositoryProvider;
        this.gameRepositoryProvider = gameRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.eventTrackerProvider = eventTrackerProvider;
    }

    @Override // javax.inject.Provider
    public SteamProfileUseCases get() {
        // The providers are resolved left to right: friend, game, user, then tracker. Nothing is
        // cached, so every call yields whatever the module returns for that fresh set.
        return providesSteamProfileUseCases(this.friendRepositoryProvider.get(), this.gameRepositoryProvider.get(), this.userRepositoryProvider.get(), this.eventTrackerProvider.get());
    }

    public static SteamNetworkDomainModule2_ProvidesSteamProfileUseCasesFactory create(Provider<SteamFriendRepository> friendRepositoryProvider, Provider<SteamGameRepository> gameRepositoryProvider, Provider<SteamUserRepository> userRepositoryProvider, Provider<EventTracker> eventTrackerProvider) {
        return new SteamNetworkDomainModule2_ProvidesSteamProfileUseCasesFactory(friendRepositoryProvider, gameRepositoryProvider, userRepositoryProvider, eventTrackerProvider);
    }

    public static SteamProfileUseCases providesSteamProfileUseCases(SteamFriendRepository friendRepository, SteamGameRepository gameRepository, SteamUserRepository userRepository, EventTracker eventTracker) {
        // If the module returns null, this throws NullPointerException instead of passing null
        // into the graph.
        return Preconditions.checkNotNullFromProvides(SteamNetworkDomainModule2.INSTANCE.providesSteamProfileUseCases(friendRepository, gameRepository, userRepository, eventTracker));
    }
}
