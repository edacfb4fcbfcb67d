/*
 * Builds SteamAchievementsViewModel objects that combine injected dependencies with values
 * supplied at call time. The three javax.inject providers are stored once, and each get call asks
 * every provider for a value, then adds the caller's game and profile id and hands everything to
 * newInstance, which only invokes the constructor. The class does not implement a Dagger factory
 * interface itself; SteamAchievementsViewModel_Factory_Impl wraps it to satisfy
 * SteamAchievementsViewModel.Factory.
 */
package com.fenlerel.steam_network_presentation.achievement;

import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository;
import com.fenlerel.areax_user_domain.repository.UserRepositoryProvider;
import com.fenlerel.steam_domain.model.SteamGame;
import com.fenlerel.steam_network_domain.use_case.achievement.SteamAchievementsUseCases;

import javax.inject.Provider;

public final class SteamAchievementsViewModel_Factory {
    private final Provider<SteamAchievementsUseCases> useCasesProvider;

    private final Provider<UserRepositoryProvider> userRepositoryProvider;

    private final Provider<LoggedInUserRepository> loggedInUserRepositoryProvider;

    public SteamAchievementsViewModel_Factory(Provider<SteamAchievementsUseCases> useCasesProvider, Provider<UserRepositoryProvider> userRepositoryProvider, Provider<LoggedInUserRepository> loggedInUserRepositoryProvider) {
        this.useCasesProvider = useCasesProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.loggedInUserRepositoryProvider = loggedInUserRepositoryProvider;
    }

    /**
     * Providers are resolved on every call, so whether two view models share a use-case or
     * repository object depends on how those providers are bound, not on this class.
     */
    public SteamAchievementsViewModel get(SteamGame steamGame, String selectedProfileId) {
        return newInstance(useCasesProvider.get(), userRepositoryProvider.get(), loggedInUserRepositoryProvider.get(), steamGame, selectedProfileId);
    }

    /**
     * Static equivalent of the constructor, keeping provider order use cases, user repository
     * provider, logged-in user repository.
     */
    public static SteamAchievementsViewModel_Factory create(
            Provider<SteamAchievementsUseCases> useCasesProvider,
            Provider<UserRepositoryProvider> userRepositoryProvider,
            Provider<LoggedInUserRepository> loggedInUserRepositoryProvider) {
        return new SteamAchievementsViewModel_Factory(useCasesProvider, userRepositoryProvider, loggedInUserRepositoryProvider);
    }

    /**
     * Values are passed positionally, so this argument order must match the
     * SteamAchievementsViewModel constructor exactly or wrong objects land in same-typed slots.
     */
    public static SteamAchievementsViewModel newInstance(SteamAchievementsUseCases useCases,
            UserRepositoryProvider userRepositoryProvider,
            LoggedInUserRepository loggedInUserRepository, SteamGame steamGame,
            String selectedProfileId) {
        return new SteamAchievementsViewModel(useCases, userRepositoryProvider, loggedInUserRepository, steamGame, selectedProfileId);
    }
}
