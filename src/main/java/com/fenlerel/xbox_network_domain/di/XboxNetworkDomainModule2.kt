/*
 * Hilt module that builds four bundles of Xbox network use cases (login, achievement collection,
 * friends and award sharing) from repositories Hilt injects. Each provider wraps those
 * repositories in new use-case objects and returns them grouped in one holder object. The
 * providers carry no scope annotation, so Dagger runs a provider again for each injection request
 * and each consumer gets fresh use-case instances. EventTracker and SettingsRepository are handed
 * to several use cases in more than one bundle. XBNGameRepository and XBNFriendRepository are each
 * used by two bundles. No call order is needed between providers.
 */
package com.fenlerel.xbox_network_domain.di

import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import com.fenlerel.analytics_domain.repository.EventTracker
import com.fenlerel.areax_user_domain.repository.ConnectionsRepository
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.SettingsRepository
import com.fenlerel.areax_user_domain.repository.XBNListRepository
import com.fenlerel.areax_user_domain.util.UserGameMatcher
import com.fenlerel.core_domain.domain.preferences.UserPreferences
import com.fenlerel.xbn_domain.repository.XBNEmeraldRepository
import com.fenlerel.xbn_domain.repository.XBNFriendRepository
import com.fenlerel.xbn_domain.repository.XBNGameRepository
import com.fenlerel.xbn_domain.repository.XBNUserRepository
import com.fenlerel.xbn_domain.repository.XBNUserUpdater
import com.fenlerel.xbox_network_domain.use_case.achievement.CacheXbnAchievementCollectionFilterUseCase
import com.fenlerel.xbox_network_domain.use_case.achievement.GameForAchievementUseCase
import com.fenlerel.xbox_network_domain.use_case.achievement.TrackAchievementCollectionUseCase
import com.fenlerel.xbox_network_domain.use_case.achievement.XBNAchievementCollectionSortFilterJsonUseCase
import com.fenlerel.xbox_network_domain.use_case.achievement.XBNAchievementCollectionSortFilterUseCase
import com.fenlerel.xbox_network_domain.use_case.achievement.XBNAchievementCollectionUseCases
import com.fenlerel.xbox_network_domain.use_case.auth.AuthenticateUseCase
import com.fenlerel.xbox_network_domain.use_case.auth.CacheExtractedEmailUseCase
import com.fenlerel.xbox_network_domain.use_case.auth.FetchXbnDataUseCase
import com.fenlerel.xbox_network_domain.use_case.auth.TrackLoginResultUseCase
import com.fenlerel.xbox_network_domain.use_case.auth.TrackLoginViewedUseCase
import com.fenlerel.xbox_network_domain.use_case.auth.XBNLoginUseCases
import com.fenlerel.xbox_network_domain.use_case.award.SortFilterGamesAwardsUseCase
import com.fenlerel.xbox_network_domain.use_case.award.TrackXbnAwardsFailedToShareUseCase
import com.fenlerel.xbox_network_domain.use_case.award.TrackXbnAwardsSharedUseCase
import com.fenlerel.xbox_network_domain.use_case.award.XBNAwardShareUseCases
import com.fenlerel.xbox_network_domain.use_case.award.XBNAwardsSortFilterUseCase
import com.fenlerel.xbox_network_domain.use_case.award.XBNCachedEmeraldsUseCase
import com.fenlerel.xbox_network_domain.use_case.friend.CacheXbnFriendsSortFilterUseCase
import com.fenlerel.xbox_network_domain.use_case.friend.ObserveXbnFriendsUseCase
import com.fenlerel.xbox_network_domain.use_case.friend.ObserveXbnPresencesUseCase
import com.fenlerel.xbox_network_domain.use_case.friend.SortFriendsUseCase
import com.fenlerel.xbox_network_domain.use_case.friend.TrackFriendsViewedUseCase
import com.fenlerel.xbox_network_domain.use_case.friend.UpdateXbnFriendsUseCase
import com.fenlerel.xbox_network_domain.use_case.friend.XBNFriendsSortFilterUseCase
import com.fenlerel.xbox_network_domain.use_case.friend.XBNFriendsUseCases

import dagger.Module
import dagger.Provides

/**
 * Installing in ViewModelComponent makes these bindings injectable only where that component is
 * used, such as Hilt ViewModels. Every parameter type must be bound in this component or in one of
 * its parents, or the Hilt graph fails to build.
 */
@Module
@InstallIn(ViewModelComponent::class)
object XboxNetworkDomainModule2 {
    /**
     * Login bundle: authenticate needs only the user repository, while fetchData pulls together
     * the updater, friends, games, connections, logged-in user and game matcher. The arguments to
     * FetchXbnDataUseCase are positional, so they must follow its constructor order. Both tracking
     * use cases share the same eventTracker reference.
     */
    @Provides
    fun provideXbnLoginUseCases(
        userRepository: XBNUserRepository,
        xbnUserUpdater: XBNUserUpdater,
        userPreferences: UserPreferences,
        gameRepository: XBNGameRepository,
        friendRepository: XBNFriendRepository,
        loggedInUserRepository: LoggedInUserRepository,
        connectionsRepository: ConnectionsRepository,
        gameMatcher: UserGameMatcher,
        eventTracker: EventTracker,
    ) : XBNLoginUseCases = XBNLoginUseCases(
            authenticate = AuthenticateUseCase(userRepository),
            fetchData = FetchXbnDataUseCase(
                xbnUserUpdater,
                friendRepository,
                gameRepository,
                connectionsRepository,
                loggedInUserRepository,
                gameMatcher,
            ),
            cacheEmail = CacheExtractedEmailUseCase(userPreferences),
            trackScreenViewed = TrackLoginViewedUseCase(eventTracker),
            trackResult = TrackLoginResultUseCase(eventTracker),
    )

    /**
     * Achievement collection bundle: sortFilter and cacheSortFilter receive the same
     * settingsRepository reference, so reading and saving the sort and filter state go through one
     * repository. sortFilterJson is the only one here backed by XBNListRepository.
     */
    @Provides
    fun provideXbnAchievementCollectionUseCases(
        settingsRepository: SettingsRepository,
        gameRepository: XBNGameRepository,
        eventTracker: EventTracker,
        xbnListRepository: XBNListRepository,
    ) : XBNAchievementCollectionUseCases = XBNAchievementCollectionUseCases(
        sortFilter = XBNAchievementCollectionSortFilterUseCase(
            settingsRepository,
        ),
        cacheSortFilter = CacheXbnAchievementCollectionFilterUseCase(
            settingsRepository,
        ),
        gameForAchievement = GameForAchievementUseCase(
            gameRepository
        ),
        trackScreenViewed = TrackAchievementCollectionUseCase(
            eventTracker
        ),
        sortFilterJson = XBNAchievementCollectionSortFilterJsonUseCase(xbnListRepository)
    )

    /**
     * Friends bundle: observeFriends, updateFriends and observePresences all wrap the one injected
     * friendsRepository. SortFriendsUseCase is built with no dependencies. sortFilter and
     * cacheSortFilter share settingsRepository, as in the achievement bundle.
     */
    @Provides
    fun provideXbnFriendsUseCases(
        friendsRepository: XBNFriendRepository,
        eventTracker: EventTracker,
        settingsRepository: SettingsRepository
    ) : XBNFriendsUseCases = XBNFriendsUseCases(
        observeFriends = ObserveXbnFriendsUseCase(
            friendsRepository,
        ),
        updateFriends = UpdateXbnFriendsUseCase(
            friendsRepository,
        ),
        observePresences = ObserveXbnPresencesUseCase(
            friendsRepository,
        ),
        trackScreenViewed = TrackFriendsViewedUseCase(
            eventTracker,
        ),
        sortFilter = XBNFriendsSortFilterUseCase(
            settingsRepository,
        ),
        sort = SortFriendsUseCase(),
        cacheSortFilter = CacheXbnFriendsSortFilterUseCase(
            settingsRepository,
        )
    )

    /**
     * Award sharing bundle: the use cases are built as locals first and then assembled with named
     * arguments, so the property names decide where each one goes.
     */
    @Provides
    fun provideXbnShareAwardsUseCases(
        xbnEmeraldRepository: XBNEmeraldRepository,
        settingsRepository: SettingsRepository,
        eventTracker: EventTracker,
    ) : XBNAwardShareUseCases {
        val cachedEmeraldsUseCase = XBNCachedEmeraldsUseCase(xbnEmeraldRepository)
        val sortFilterGamesAwardsUseCase = SortFilterGamesAwardsUseCase()
        val awardsSortFilterUseCase = XBNAwardsSortFilterUseCase(settingsRepository)
        val trackSharedUseCase = TrackXbnAwardsSharedUseCase(eventTracker)
        val trackFailedToShareUseCase = TrackXbnAwardsFailedToShareUseCase(eventTracker)

        // The mapping is not one-to-one by name: sortGames receives the dependency-free
        // SortFilterGamesAwardsUseCase, and sortFilter receives the settings-backed
        // XBNAwardsSortFilterUseCase. track and trackFailed share eventTracker.
        return XBNAwardShareUseCases(
            emeralds = cachedEmeraldsUseCase,
            sortFilter = awardsSortFilterUseCase,
            sortGames = sortFilterGamesAwardsUseCase,
            track = trackSharedUseCase,
            trackFailed = trackFailedToShareUseCase
        )
    }
}
