/*
 * Supplies SteamLoginUseCases to Dagger's object graph. It combines two repositories from the
 * steam domain, one for users and one for friends, with two from the user domain, one for the
 * logged-in user and one for connections. The factory keeps one provider for each. get resolves
 * them in a fixed order and routes them through the static providesSteamLoginUseCases to
 * SteamNetworkDomainModule's INSTANCE. That static method rejects a null result, and code holding
 * all four instances can call it directly.
 */
package com.fenlerel.steam_network_domain.di;

import com.fenlerel.areax_user_domain.repository.ConnectionsRepository;
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository;
import com.fenlerel.steam_domain.repository.SteamFriendRepository;
import com.fenlerel.steam_domain.repository.SteamUserRepository;
import com.fenlerel.steam_network_domain.use_case.login.SteamLoginUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SteamNetworkDomainModule_ProvidesSteamLoginUseCasesFactory implements Factory<SteamLoginUseCases> {
    private final Provider<SteamUserRepository> userRepositoryProvider;
    private final Provider<LoggedInUserRepository> loggedInUserRepositoryProvider;
    private final Provider<SteamFriendRepository> steamFriendRepositoryProvider;
    private final Provider<ConnectionsRepository> connectionsRepositoryProvider;

    /**
     * Parameter order differs from the grouping by domain: SteamUserRepository,
     * LoggedInUserRepository, SteamFriendRepository, then ConnectionsRepository. create, get and
     * the static method all follow this same order.
     */
    public SteamNetworkDomainModule_ProvidesSteamLoginUseCasesFactory(Provider<SteamUserRepository> userRepositoryProvider, Provider<LoggedInUserRepository> loggedInUserRepositoryProvider, Provider<SteamFriendRepository> steamFriendRepositoryProvider, Provider<ConnectionsRepository> connectionsRepositoryProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.loggedInUserRepositoryProvider = loggedInUserRepositoryProvider;
        this.steamFriendRepositoryProvider = steamFriendRepositoryProvider;
        this.connectionsRepositoryProvider = connectionsRepositoryProvider;
    }

    @Override // javax.inject.Provider
    public SteamLoginUseCases get() {
        // Each call resolves the four providers left to right and keeps nothing. Two calls
        // therefore give separate module calls, and whether they share instances depends on the
        // providers.
        return providesSteamLoginUseCases(this.userRepositoryProvider.get(), this.loggedInUserRepositoryProvider.get(), this.steamFriendRepositoryProvider.get(), this.connectionsRepositoryProvider.get());
    }

    public static SteamNetworkDomainModule_ProvidesSteamLoginUseCasesFactory create(Provider<SteamUserRepository> userRepositoryProvider, Provider<LoggedInUserRepository> loggedInUserRepositoryProvider, Provider<SteamFriendRepository> steamFriendRepositoryProvider, Provider<ConnectionsRepository> connectionsRepositoryProvider) {
        return new SteamNetworkDomainModule_ProvidesSteamLoginUseCasesFactory(userRepositoryProvider, loggedInUserRepositoryProvider, steamFriendRepositoryProvider, connectionsRepositoryProvider);
    }

    public static SteamLoginUseCases providesSteamLoginUseCases(SteamUserRepository userRepository, LoggedInUserRepository loggedInUserRepository, SteamFriendRepository steamFriendRepository, ConnectionsRepository connectionsRepository) {
        // checkNotNullFromProvides returns the module's value unchanged, or throws
        // NullPointerException if it is null.
        return Preconditions.checkNotNullFromProvides(SteamNetworkDomainModule.INSTANCE.providesSteamLoginUseCases(userRepository, loggedInUserRepository, steamFriendRepository, connectionsRepository));
    }
}
