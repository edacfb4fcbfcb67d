/*
 * Supplies SteamGamesUseCases to Dagger's object graph from three dependencies: a
 * SteamGameRepository, an EventTracker and a SettingsRepository. These are passed, in that order,
 * to SteamNetworkDomainModule2's INSTANCE. The constructor stores the three providers. get
 * resolves them and calls the static providesSteamGamesUseCases, which performs the module call
 * and its null check.
 */
package com.fenlerel.steam_network_domain.di;

import com.fenlerel.analytics_domain.repository.EventTracker;
import com.fenlerel.areax_user_domain.repository.SettingsRepository;
import com.fenlerel.steam_domain.repository.SteamGameRepository;
import com.fenlerel.steam_network_domain.use_case.game.SteamGamesUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SteamNetworkDomainModule2_ProvidesSteamGamesUseCasesFactory implements Factory<SteamGamesUseCases> {
    private final Provider<SteamGameRepository> gameRepositoryProvider;
    private final Provider<EventTracker> eventTrackerProvider;
    private final Provider<SettingsRepository> settingsRepositoryProvider;

    /**
     * The parameter order here must match the order used in create and in get, because all three
     * parameters are distinct provider types.
     */
    public SteamNetworkDomainModule2_ProvidesSteamGamesUseCasesFactory(Provider<SteamGameRepository> gameRepositoryProvider, Provider<EventTracker> eventTrackerProvider, Provider<SettingsRepository> settingsRepositoryProvider) {
        this.gameRepositoryProvider = gameRepositoryProvider;
        this.eventTrackerProvider = eventTrackerProvider;
        this.settingsRepositoryProvider = settingsRepositoryProvider;
    }

    @Override // javax.inject.Provider
    public SteamGamesUseCases get() {
        // Each call asks all three providers again and keeps nothing. Any reuse of instances
        // depends on what those providers do.
        return providesSteamGamesUseCases(this.gameRepositoryProvider.get(), this.eventTrackerProvider.get(), this.settingsRepositoryProvider.get());
    }

    public static SteamNetworkDomainModule2_ProvidesSteamGamesUseCasesFactory create(Provider<SteamGameRepository> gameRepositoryProvider, Provider<EventTracker> eventTrackerProvider, Provider<SettingsRepository> settingsRepositoryProvider) {
        return new SteamNetworkDomainModule2_ProvidesSteamGamesUseCasesFactory(gameRepositoryProvider, eventTrackerProvider, settingsRepositoryProvider);
    }

    public static SteamGamesUseCases providesSteamGamesUseCases(SteamGameRepository gameRepository, EventTracker eventTracker, SettingsRepository settingsRepository) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so a
        // SteamGamesUseCases reaching the caller is never null.
        return Preconditions.checkNotNullFromProvides(SteamNetworkDomainModule2.INSTANCE.providesSteamGamesUseCases(gameRepository, eventTracker, settingsRepository));
    }
}
