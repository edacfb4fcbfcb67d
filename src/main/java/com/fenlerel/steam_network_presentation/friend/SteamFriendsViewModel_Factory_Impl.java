/*
 * Adapts SteamFriendsViewModel_Factory to SteamFriendsViewModel.Factory so callers supply only a
 * profile id. The static methods wrap one adapter in a Dagger InstanceFactory, whose get returns
 * that same adapter on every call.
 */
package com.fenlerel.steam_network_presentation.friend;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SteamFriendsViewModel_Factory_Impl implements SteamFriendsViewModel.Factory {
    private final SteamFriendsViewModel_Factory delegateFactory;

    SteamFriendsViewModel_Factory_Impl(SteamFriendsViewModel_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public SteamFriendsViewModel create(String selectedProfileId) {
        // Passes the id straight through; the delegate pulls dependencies from its providers.
        return delegateFactory.get(selectedProfileId);
    }

    public static Provider<SteamFriendsViewModel.Factory> create(
            SteamFriendsViewModel_Factory delegateFactory) {
        return InstanceFactory.create(new SteamFriendsViewModel_Factory_Impl(delegateFactory));
    }

    /**
     * Same result as create, typed as dagger.internal.Provider.
     */
    public static dagger.internal.Provider<SteamFriendsViewModel.Factory> createFactoryProvider(
            SteamFriendsViewModel_Factory delegateFactory) {
        return InstanceFactory.create(new SteamFriendsViewModel_Factory_Impl(delegateFactory));
    }
}
