/*
 * Hilt module that assembles the Steam games, achievements, profile and friends use-case bundles
 * for activity-level injection. Each provider takes repositories, the event tracker or the
 * settings repository from other bindings and wraps them in newly built use cases. None of the
 * providers is scoped, so every request builds fresh objects and no use-case instance is shared
 * between bundles. The profile bundle reuses the game and friend fetch use-case types but creates
 * its own instances over the same injected repositories.
 */
package com.fenlerel.steam_network_domain.di

import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import com.fenlerel.analytics_domain.repository.EventTracker
import com.fenlerel.areax_user_domain.repository.SettingsRepository
import com.fenlerel.steam_domain.repository.SteamAchievementRepository
import com.fenlerel.steam_domain.repository.SteamFriendRepository
import com.fenlerel.steam_domain.repository.SteamGameRepository
import com.fenlerel.steam_domain.repository.SteamUserRepository
import com.fenlerel.steam_network_domain.use_case.achievement.FetchAchievementsUseCase
import com.fenlerel.steam_network_domain.use_case.achievement.SteamAchievementsUseCases
import com.fenlerel.steam_network_domain.use_case.achievement.TrackGameAchievementsViewedUseCase
import com.fenlerel.steam_network_domain.use_case.friend.FetchSteamFriendsUseCase
import com.fenlerel.steam_network_domain.use_case.friend.ObserveSteamFriendsUseCase
import com.fenlerel.steam_network_domain.use_case.friend.SteamFriendsUseCases
import com.fenlerel.steam_network_domain.use_case.friend.TrackFriendsViewedUseCase
import com.fenlerel.steam_network_domain.use_case.game.CacheSteamGamesSortFilterUseCase
import com.fenlerel.steam_network_domain.use_case.game.FetchSteamGamesUseCase
import com.fenlerel.steam_network_domain.use_case.game.ObserveSteamGamesUseCase
import com.fenlerel.steam_network_domain.use_case.game.SortSteamGamesUseCase
import com.fenlerel.steam_network_domain.use_case.game.SteamGamesSortFilterUseCase
import com.fenlerel.steam_network_domain.use_case.game.SteamGamesUseCases
import com.fenlerel.steam_network_domain.use_case.game.TrackGamesViewedUseCase
import com.fenlerel.steam_network_domain.use_case.profile.FetchProfileUseCase
import com.fenlerel.steam_network_domain.use_case.profile.ObserveSteamFriendsCountUseCase
import com.fenlerel.steam_network_domain.use_case.profile.ObserveSteamGamesCountUseCase
import com.fenlerel.steam_network_domain.use_case.profile.SteamProfileUseCases
import com.fenlerel.steam_network_domain.use_case.profile.TrackProfileViewedUseCase
import dagger.Module
import dagger.Provides

/**
 * This module is installed in ActivityComponent, unlike SteamNetworkDomainModule. Its bindings
 * therefore resolve for activity-level injection, and ViewModels, which sit in a sibling
 * component, cannot see them.
 */
@Module
@InstallIn(ActivityComponent::class)
object SteamNetworkDomainModule2 {

    /**
     * The sort/filter read and cache use cases both receive the same SettingsRepository parameter.
     * SortSteamGamesUseCase is built with no dependencies at all.
     */
    @Provides
    fun providesSteamGamesUseCases(
        gameRepository: SteamGameRepository,
        eventTracker: EventTracker,
        settingsRepository: SettingsRepository
    ) : SteamGamesUseCases = SteamGamesUseCases(
        observeGames = ObserveSteamGamesUseCase(
            repository = gameRepository
        ),
        fetchGames = FetchSteamGamesUseCase(repository = gameRepository),
        trackScreenViewed = TrackGamesViewedUseCase(eventTracker),
        sortFilter = SteamGamesSortFilterUseCase(settingsRepository),
        sort = SortSteamGamesUseCase(),
        cacheSortFilter = CacheSteamGamesSortFilterUseCase(settingsRepository)
    )

    /**
     * The achievements bundle pairs a repository-backed fetch with a tracker built over
     * EventTracker.
     */
    @Provides
    fun providesSteamAchievementUseCases(
        achievementRepository: SteamAchievementRepository,
        eventTracker: EventTracker
    ) : SteamAchievementsUseCases = SteamAchievementsUseCases(
        fetchAchievements = FetchAchievementsUseCase(
            repository = achievementRepository
        ),
        trackScreenViewed = TrackGameAchievementsViewedUseCase(
            eventTracker= eventTracker
        )
    )

    /**
     * The profile bundle needs four inputs because it mixes counts, fetches and tracking across
     * friends, games and the user.
     */
    @Provides
    fun providesSteamProfileUseCases(
        friendRepository: SteamFriendRepository,
        gameRepository: SteamGameRepository,
        userRepository: SteamUserRepository,
        eventTracker: EventTracker
    ) : SteamProfileUseCases {

        val observeFriendsCount = ObserveSteamFriendsCountUseCase(
            repository = friendRepository
        )

        val observeGamesCount = ObserveSteamGamesCountUseCase(
            repository = gameRepository
        )

        // This FetchSteamGamesUseCase instance is separate from the one in the games bundle. Both
        // wrap whatever SteamGameRepository is injected.
        val fetchGames = FetchSteamGamesUseCase(
            repository = gameRepository
        )

        val fetchFriends = FetchSteamFriendsUseCase(
            repository = friendRepository
        )

        // FetchProfileUseCase fills the bundle's fetchUser slot and is built over
        // SteamUserRepository.
        val fetchProfile = FetchProfileUseCase(
            repository = userRepository
        )

        val trackProfileViewed = TrackProfileViewedUseCase(
            eventTracker = eventTracker
        )

        // The parameter names reverse the plurals of the locals: observeGameCount takes
        // observeGamesCount, and observeFriendCount takes observeFriendsCount. When editing, match
        // each argument by its type.
        return SteamProfileUseCases(
            observeGameCount = observeGamesCount,
            observeFriendCount = observeFriendsCount,
            fetchGames = fetchGames,
            fetchFriends = fetchFriends,
            fetchUser = fetchProfile,
            trackScreenViewed = trackProfileViewed
        )
    }

    /**
     * This is the same bundle as in SteamNetworkDomainModule. The two modules live in sibling
     * components, so both bindings coexist and each component builds its own copy.
     */
    @Provides
    fun providesSteamFriendsUseCases(
        friendRepository: SteamFriendRepository,
        eventTracker: EventTracker
    ) : SteamFriendsUseCases = SteamFriendsUseCases(
        observeFriends = ObserveSteamFriendsUseCase(
            repository = friendRepository
        ),
        fetchFriends = FetchSteamFriendsUseCase(
            repository = friendRepository
        ),
        trackScreenViewed = TrackFriendsViewedUseCase(
            eventTracker = eventTracker
        )
    )

}
