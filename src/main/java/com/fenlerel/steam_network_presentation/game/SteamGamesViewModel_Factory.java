/*
 * Builds SteamGamesViewModel objects from three injected providers plus a profile id known only at
 * call time. The providers are stored once; each get call resolves every provider and passes the
 * results with the profile id to newInstance, which only invokes the constructor.
 * SteamGamesViewModel_Factory_Impl wraps this class to expose it as SteamGamesViewModel.Factory.
 */
package com.fenlerel.steam_network_presentation.game;

import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository;
import com.fenlerel.areax_user_domain.repository.UserRepositoryProvider;
import com.fenlerel.steam_network_domain.use_case.game.SteamGamesUseCases;

import javax.inject.Provider;

public final class SteamGamesViewModel_Factory {
    private final Provider<SteamGamesUseCases> useCasesProvider;

    private final Provider<UserRepositoryProvider> userRepositoryProvider;

    private final Provider<LoggedInUserRepository> loggedInUserRepositoryProvider;

    public SteamGamesViewModel_Factory(Provider<SteamGamesUseCases> useCasesProvider, Provider<UserRepositoryProvider> userRepositoryProvider, Provider<LoggedInUserRepository> loggedInUserRepositoryProvider) {
        this.useCasesProvider = useCasesProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.loggedInUserRepositoryProvider = loggedInUserRepositoryProvider;
    }

    /**
     * Providers are resolved per call, so whether view models share dependencies is set by the
     * providers' bindings.
     */
    public SteamGamesViewModel get(String selectedProfileId) {
        return newInstance(useCasesProvider.get(), userRepositoryProvider.get(), loggedInUserRepositoryProvider.get(), selectedProfileId);
    }

    /**
     * Static equivalent of the constructor with the same provider order.
     */
    public static SteamGamesViewModel_Factory create(
            Provider<SteamGamesUseCases> useCasesProvider,
            Provider<UserRepositoryProvider> userRepositoryProvider,
            Provider<LoggedInUserRepository> loggedInUserRepositoryProvider) {
        return new SteamGamesViewModel_Factory(useCasesProvider, userRepositoryProvider, loggedInUserRepositoryProvider);
    }

    /**
     * Arguments are forwarded positionally and must follow SteamGamesViewModel's constructor
     * order.
     */
    public static SteamGamesViewModel newInstance(SteamGamesUseCases useCases,
            UserRepositoryProvider userRepositoryProvider,
            LoggedInUserRepository loggedInUserRepository, String selectedProfileId) {
        return new SteamGamesViewModel(useCases, userRepositoryProvider, loggedInUserRepository, selectedProfileId);
    }
}
