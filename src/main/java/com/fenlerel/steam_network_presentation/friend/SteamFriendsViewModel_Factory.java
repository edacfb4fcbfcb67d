/*
 * Builds SteamFriendsViewModel objects from three injected providers plus a profile id given at
 * call time. The providers are stored once; each get call asks every provider for a value and
 * passes them with the profile id to newInstance, which only invokes the constructor.
 * SteamFriendsViewModel_Factory_Impl wraps this class to expose it as
 * SteamFriendsViewModel.Factory.
 */
package com.fenlerel.steam_network_presentation.friend;

import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository;
import com.fenlerel.areax_user_domain.repository.UserRepositoryProvider;
import com.fenlerel.steam_network_domain.use_case.friend.SteamFriendsUseCases;

import javax.inject.Provider;

public final class SteamFriendsViewModel_Factory {
    private final Provider<SteamFriendsUseCases> useCasesProvider;

    private final Provider<UserRepositoryProvider> userRepositoryProvider;

    private final Provider<LoggedInUserRepository> loggedInUserRepositoryProvider;

    public SteamFriendsViewModel_Factory(Provider<SteamFriendsUseCases> useCasesProvider, Provider<UserRepositoryProvider> userRepositoryProvider, Provider<LoggedInUserRepository> loggedInUserRepositoryProvider) {
        this.useCasesProvider = useCasesProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.loggedInUserRepositoryProvider = loggedInUserRepositoryProvider;
    }

    /**
     * Providers are resolved on each call, so sharing of use-case or repository objects between
     * view models is decided by their bindings, not here.
     */
    public SteamFriendsViewModel get(String selectedProfileId) {
        return newInstance(useCasesProvider.get(), userRepositoryProvider.get(), loggedInUserRepositoryProvider.get(), selectedProfileId);
    }

    /**
     * Static equivalent of the constructor with the same provider order.
     */
    public static SteamFriendsViewModel_Factory create(
            Provider<SteamFriendsUseCases> useCasesProvider,
            Provider<UserRepositoryProvider> userRepositoryProvider,
            Provider<LoggedInUserRepository> loggedInUserRepositoryProvider) {
        return new SteamFriendsViewModel_Factory(useCasesProvider, userRepositoryProvider, loggedInUserRepositoryProvider);
    }

    /**
     * Values go to the constructor positionally; keep this order in step with
     * SteamFriendsViewModel's parameters.
     */
    public static SteamFriendsViewModel newInstance(SteamFriendsUseCases useCases,
            UserRepositoryProvider userRepositoryProvider,
            LoggedInUserRepository loggedInUserRepository, String selectedProfileId) {
        return new SteamFriendsViewModel(useCases, userRepositoryProvider, loggedInUserRepository, selectedProfileId);
    }
}
