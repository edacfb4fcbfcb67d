/*
 * Supplies SteamAchievementsUseCases to Dagger's object graph by handing a
 * SteamAchievementRepository and an EventTracker to the provider method on
 * SteamNetworkDomainModule2's shared INSTANCE. The graph builds the factory once through create or
 * the constructor, then calls get each time it needs the use cases. The static
 * providesSteamAchievementUseCases holds the real call, so code that already has both dependencies
 * can skip the providers.
 */
package com.fenlerel.steam_network_domain.di;

import com.fenlerel.analytics_domain.repository.EventTracker;
import com.fenlerel.steam_domain.repository.SteamAchievementRepository;
import com.fenlerel.steam_network_domain.use_case.achievement.SteamAchievementsUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SteamNetworkDomainModule2_ProvidesSteamAchievementUseCasesFactory implements Factory<SteamAchievementsUseCases> {
    private final Provider<SteamAchievementRepository> achievementRepositoryProvider;
    private final Provider<EventTracker> eventTrackerProvider;

    public SteamNetworkDomainModule2_ProvidesSteamAchievementUseCasesFactory(Provider<SteamAchievementRepository> achievementRepositoryProvider, Provider<EventTracker> eventTrackerProvider) {
        this.achievementRepositoryProvider = achievementRepositoryProvider;
        this.eventTrackerProvider = eventTrackerProvider;
    }

    @Override // javax.inject.Provider
    public SteamAchievementsUseCases get() {
        // Nothing is cached here, so every call resolves the repository first and then the
        // tracker, and asks the module again.
        return providesSteamAchievementUseCases(this.achievementRepositoryProvider.get(), this.eventTrackerProvider.get());
    }

    public static SteamNetworkDomainModule2_ProvidesSteamAchievementUseCasesFactory create(Provider<SteamAchievementRepository> achievementRepositoryProvider, Provider<EventTracker> eventTrackerProvider) {
        return new SteamNetworkDomainModule2_ProvidesSteamAchievementUseCasesFactory(achievementRepositoryProvider, eventTrackerProvider);
    }

    public static SteamAchievementsUseCases providesSteamAchievementUseCases(SteamAchievementRepository achievementRepository, EventTracker eventTracker) {
        // checkNotNullFromProvides passes the module's result through or throws
        // NullPointerException if it is null, so get never returns null.
        return Preconditions.checkNotNullFromProvides(SteamNetworkDomainModule2.INSTANCE.providesSteamAchievementUseCases(achievementRepository, eventTracker));
    }
}
