/*
 * Adapts SteamAchievementsViewModel_Factory to the SteamAchievementsViewModel.Factory interface,
 * so callers pass a game and profile id and get a ready view model. The static methods wrap one
 * adapter in a Dagger InstanceFactory, whose get returns that same adapter every time.
 */
package com.fenlerel.steam_network_presentation.achievement;

import com.fenlerel.steam_domain.model.SteamGame;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SteamAchievementsViewModel_Factory_Impl implements SteamAchievementsViewModel.Factory {
    private final SteamAchievementsViewModel_Factory delegateFactory;

    SteamAchievementsViewModel_Factory_Impl(SteamAchievementsViewModel_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public SteamAchievementsViewModel create(SteamGame game, String selectedProfileId) {
        // Forwards both arguments unchanged; the delegate fetches fresh dependencies from its
        // providers.
        return delegateFactory.get(game, selectedProfileId);
    }

    public static Provider<SteamAchievementsViewModel.Factory> create(
            SteamAchievementsViewModel_Factory delegateFactory) {
        return InstanceFactory.create(new SteamAchievementsViewModel_Factory_Impl(delegateFactory));
    }

    /**
     * Same result as create, only typed as dagger.internal.Provider.
     */
    public static dagger.internal.Provider<SteamAchievementsViewModel.Factory> createFactoryProvider(
            SteamAchievementsViewModel_Factory delegateFactory) {
        return InstanceFactory.create(new SteamAchievementsViewModel_Factory_Impl(delegateFactory));
    }
}
