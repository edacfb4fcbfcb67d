/*
 * Adapts SteamGamesViewModel_Factory to SteamGamesViewModel.Factory so callers supply only a
 * profile id. The static methods wrap one adapter in a Dagger InstanceFactory that returns the
 * same adapter on every get.
 */
package com.fenlerel.steam_network_presentation.game;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SteamGamesViewModel_Factory_Impl implements SteamGamesViewModel.Factory {
    private final SteamGamesViewModel_Factory delegateFactory;

    SteamGamesViewModel_Factory_Impl(SteamGamesViewModel_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public SteamGamesViewModel create(String selectedProfileId) {
        // Passes the id unchanged; dependencies come from the delegate's providers.
        return delegateFactory.get(selectedProfileId);
    }

    public static Provider<SteamGamesViewModel.Factory> create(
            SteamGamesViewModel_Factory delegateFactory) {
        return InstanceFactory.create(new SteamGamesViewModel_Factory_Impl(delegateFactory));
    }

    /**
     * Same result as create, typed as dagger.internal.Provider.
     */
    public static dagger.internal.Provider<SteamGamesViewModel.Factory> createFactoryProvider(
            SteamGamesViewModel_Factory delegateFactory) {
        return InstanceFactory.create(new SteamGamesViewModel_Factory_Impl(delegateFactory));
    }
}
