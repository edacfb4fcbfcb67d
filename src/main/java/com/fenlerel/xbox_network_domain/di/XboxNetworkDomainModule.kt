/*
 * Builds the use-case bundles that the Xbox network screens depend on, through a Hilt module bound
 * to the activity component. Each provider receives repositories, the event tracker, preferences
 * or the Application from the dependency graph as parameters. It then calls the use-case
 * constructors directly and packs the results into one bundle object. No provider carries a scope
 * annotation, so Dagger runs the provider again for every injection request, and two consumers in
 * one activity receive separate bundles. The repositories inside those bundles are whatever
 * instances their own bindings yield. Providers never call one another, so their order in the
 * module has no effect.
 */
package com.fenlerel.xbox_network_domain.di

import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import android.app.Application

import com.fenlerel.analytics_domain.repository.EventTracker
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.SettingsRepository
import com.fenlerel.areax_user_domain.repository.UserImageRepository
import com.fenlerel.areax_user_domain.repository.XBNListRepository
import com.fenlerel.core_domain.domain.preferences.UserPreferences
import com.fenlerel.xbn_domain.repository.XBNAchievementRepository
import com.fenlerel.xbn_domain.repository.XBNEmeraldRepository
import com.fenlerel.xbn_domain.repository.XBNFriendRepository
import com.fenlerel.xbn_domain.repository.XBNGameRepository
import com.fenlerel.xbn_domain.repository.XBNUserStatsRepository
import com.fenlerel.xbox_network_domain.use_case.achievement.CacheXbnAchievementsSortFilterUseCase
import com.fenlerel.xbox_network_domain.use_case.achievement.CachedXbnAchievementsUseCase
import com.fenlerel.xbox_network_domain.use_case.achievement.FetchGameUserStatsUseCase
import com.fenlerel.xbox_network_domain.use_case.achievement.FetchXbnAchievementsUseCase
import com.fenlerel.xbox_network_domain.use_case.achievement.GameAchievementStatsUseCase
import com.fenlerel.xbox_network_domain.use_case.achievement.GameForAchievementUseCase
import com.fenlerel.xbox_network_domain.use_case.achievement.SortAchievementsUseCase
import com.fenlerel.xbox_network_domain.use_case.achievement.TrackGameAchievementsViewedUseCase
import com.fenlerel.xbox_network_domain.use_case.achievement.XBNAchievementCollectionSortFilterJsonUseCase
import com.fenlerel.xbox_network_domain.use_case.achievement.XBNAchievementsSortFilterUseCase
import com.fenlerel.xbox_network_domain.use_case.achievement.XBNAchievementsUseCases
import com.fenlerel.xbox_network_domain.use_case.award.CacheXbnAwardsSortFilterUseCase
import com.fenlerel.xbox_network_domain.use_case.award.DisplayAwardsWalkthroughOnLaunchUseCase
import com.fenlerel.xbox_network_domain.use_case.award.FetchEmeraldsUseCase
import com.fenlerel.xbox_network_domain.use_case.award.SaveUserHasSeenAwardsWalkthroughUseCase
import com.fenlerel.xbox_network_domain.use_case.award.SortFilterAwardsUseCase
import com.fenlerel.xbox_network_domain.use_case.award.SortFilterGamesAwardsUseCase
import com.fenlerel.xbox_network_domain.use_case.award.TrackXbnAwardDetailsUseCase
import com.fenlerel.xbox_network_domain.use_case.award.TrackXbnAwardsUseCase
import com.fenlerel.xbox_network_domain.use_case.award.XBNAwardDetailsUseCases
import com.fenlerel.xbox_network_domain.use_case.award.XBNAwardsSortFilterJsonUseCase
import com.fenlerel.xbox_network_domain.use_case.award.XBNAwardsSortFilterUseCase
import com.fenlerel.xbox_network_domain.use_case.award.XBNAwardsUseCase
import com.fenlerel.xbox_network_domain.use_case.award.XBNAwardsUseCases
import com.fenlerel.xbox_network_domain.use_case.award.XbnAwardDetailsCompletionStatsUseCase
import com.fenlerel.xbox_network_domain.use_case.custom.CustomListSelectUseCases
import com.fenlerel.xbox_network_domain.use_case.custom.CustomListSelectionsUseCase
import com.fenlerel.xbox_network_domain.use_case.custom.CustomXbnAchievementListFilterFromJsonUseCase
import com.fenlerel.xbox_network_domain.use_case.custom.CustomXbnAwardsListFilterFromJsonUseCase
import com.fenlerel.xbox_network_domain.use_case.custom.CustomXbnGamesListFilterFromJsonUseCase
import com.fenlerel.xbox_network_domain.use_case.custom.DeleteCustomXbnListUseCase
import com.fenlerel.xbox_network_domain.use_case.custom.ObserveCustomListsUseCase
import com.fenlerel.xbox_network_domain.use_case.custom.ObserveListUseCase
import com.fenlerel.xbox_network_domain.use_case.custom.SaveListSelectionsUseCase
import com.fenlerel.xbox_network_domain.use_case.custom.TrackCustomXbnListViewedUseCases
import com.fenlerel.xbox_network_domain.use_case.custom.XBNAddCustomListItemsAwardsUseCase
import com.fenlerel.xbox_network_domain.use_case.custom.XBNAddCustomListItemsFriendsUseCase
import com.fenlerel.xbox_network_domain.use_case.custom.XBNAddCustomListItemsGamesUseCase
import com.fenlerel.xbox_network_domain.use_case.custom.XBNAddCustomListItemsSaveUseCase
import com.fenlerel.xbox_network_domain.use_case.custom.XBNAddCustomListItemsUseCases
import com.fenlerel.xbox_network_domain.use_case.custom.XBNCustomAchievementsListAchievementsUseCase
import com.fenlerel.xbox_network_domain.use_case.custom.XBNCustomAchievementsListUseCases
import com.fenlerel.xbox_network_domain.use_case.custom.XBNCustomAwardsListGamesUseCase
import com.fenlerel.xbox_network_domain.use_case.custom.XBNCustomAwardsListUseCases
import com.fenlerel.xbox_network_domain.use_case.custom.XBNCustomFriendsListFriendsUseCase
import com.fenlerel.xbox_network_domain.use_case.custom.XBNCustomFriendsListUseCases
import com.fenlerel.xbox_network_domain.use_case.custom.XBNCustomGamesListGamesUseCase
import com.fenlerel.xbox_network_domain.use_case.custom.XBNCustomGamesListUseCases
import com.fenlerel.xbox_network_domain.use_case.custom.XBNCustomListReorderSaveUseCase
import com.fenlerel.xbox_network_domain.use_case.custom.XBNCustomListReorderUseCases
import com.fenlerel.xbox_network_domain.use_case.custom.XBNListUseCase
import com.fenlerel.xbox_network_domain.use_case.friend.ObserveXbnPresencesUseCase
import com.fenlerel.xbox_network_domain.use_case.game.CacheXbnGamesSortFilterUseCase
import com.fenlerel.xbox_network_domain.use_case.game.FetchXbnGamesUseCase
import com.fenlerel.xbox_network_domain.use_case.game.ObserveXbnGamesUseCase
import com.fenlerel.xbox_network_domain.use_case.game.SortFilterGamesUseCase
import com.fenlerel.xbox_network_domain.use_case.game.TrackGamesViewedUseCase
import com.fenlerel.xbox_network_domain.use_case.game.XBNGameUseCases
import com.fenlerel.xbox_network_domain.use_case.game.XBNGamesSortFilterJsonUseCase
import com.fenlerel.xbox_network_domain.use_case.game.XBNGamesSortFilterUseCase
import com.fenlerel.xbox_network_domain.use_case.profile.ObserveXbnEmeraldCountUseCase
import com.fenlerel.xbox_network_domain.use_case.profile.TrackProfileViewedUseCase
import com.fenlerel.xbox_network_domain.use_case.profile.XBNProfileStatsUseCase
import com.fenlerel.xbox_network_domain.use_case.profile.XBNProfileUseCases

import dagger.Module
import dagger.Provides

@Module
@InstallIn(ActivityComponent::class)
object XboxNetworkDomainModule {

    /**
     * gameRepository feeds both the observing and the fetching use case, so the observed stream
     * and the fetch go through the same repository binding. settingsRepository backs both reading
     * and caching the sort/filter choice, and xbnListRepository supplies its JSON form.
     * SortFilterGamesUseCase takes no dependency. Application is available here because Hilt binds
     * it by default, and it is passed only to the fetch use case.
     */
    @Provides
    fun providesXbnGamesUseCases(
        gameRepository: XBNGameRepository,
        settingsRepository: SettingsRepository,
        eventTracker: EventTracker,
        xbnListRepository: XBNListRepository,
        application: Application
    ) = XBNGameUseCases(
        observeGames = ObserveXbnGamesUseCase(gameRepository),
        fetchGames = FetchXbnGamesUseCase(gameRepository, application),
        sortFilter = XBNGamesSortFilterUseCase(settingsRepository),
        cacheSortFilter = CacheXbnGamesSortFilterUseCase(settingsRepository),
        sortGames = SortFilterGamesUseCase(),
        trackScreenViewed = TrackGamesViewedUseCase(eventTracker),
        sortFilterJson = XBNGamesSortFilterJsonUseCase(xbnListRepository)
    )

    /**
     * Four repositories split the work: achievements for the cached and fetched lists, settings
     * for the stored sort/filter, emeralds for the per-game stats, and user stats for the separate
     * fetchUserStats call. The stats member reads the emerald repository rather than the
     * user-stats one. A change to how achievement stats are sourced therefore goes through that
     * binding.
     */
    @Provides
    fun providesXbnAchievementsUseCases(
        achievementsRepository: XBNAchievementRepository,
        settingsRepository: SettingsRepository,
        statsRepository: XBNUserStatsRepository,
        xbnEmeraldRepository: XBNEmeraldRepository,
        eventTracker: EventTracker
    ) = XBNAchievementsUseCases(
        cachedAchievements = CachedXbnAchievementsUseCase(achievementsRepository),
        fetchAchievements = FetchXbnAchievementsUseCase(achievementsRepository),
        sortFilter = SortAchievementsUseCase(),
        sortFilterData = XBNAchievementsSortFilterUseCase(settingsRepository),
        cacheSortFilter = CacheXbnAchievementsSortFilterUseCase(settingsRepository),
        stats = GameAchievementStatsUseCase(xbnEmeraldRepository),
        fetchUserStats = FetchGameUserStatsUseCase(statsRepository),
        trackScreenViewed = TrackGameAchievementsViewedUseCase(eventTracker)
    )

    /**
     * The stats use case combines the game, achievement and friend repositories with the
     * Application as its context. All of them are passed by name, so reordering that constructor's
     * parameters does not break this call. The live emerald count reads the emerald repository
     * separately from stats.
     */
    @Provides
    fun provideXbnProfileUseCases(
        gameRepository: XBNGameRepository,
        achievementsRepository: XBNAchievementRepository,
        friendRepository: XBNFriendRepository,
        eventTracker: EventTracker,
        xbnEmeraldRepository: XBNEmeraldRepository,
        application: Application
    ) = XBNProfileUseCases(
        stats = XBNProfileStatsUseCase(
            gameRepository = gameRepository,
            achievementRepository = achievementsRepository,
            friendRepository = friendRepository,
            context = application
        ),
        trackScreenViewed = TrackProfileViewedUseCase(eventTracker),
        liveEmeraldCount = ObserveXbnEmeraldCountUseCase(xbnEmeraldRepository)
    )

    /**
     * loggedInUserRepository is shared by selections and save, so both act through the same
     * signed-in-user binding. Only save and lists receive xbnListRepository, and
     * userImageRepository reaches selections alone. Every argument is passed by name.
     */
    @Provides
    fun provideCustomListSelectUseCases(
        loggedInUserRepository: LoggedInUserRepository,
        xbnListRepository: XBNListRepository,
        userImageRepository: UserImageRepository
    ) = CustomListSelectUseCases(
        selections = CustomListSelectionsUseCase(
            loggedInUserRepository = loggedInUserRepository,
            userImageRepository = userImageRepository
        ),
        save = SaveListSelectionsUseCase(
            loggedInUserRepository = loggedInUserRepository,
            xbnListRepository = xbnListRepository
        ),
        lists = ObserveCustomListsUseCase(
            listRepository = xbnListRepository
        )
    )

    /**
     * There is one source repository per item kind: games, friends, and awards drawn from the
     * emerald repository. The list and save members both depend on loggedInUserRepository. Save is
     * the only member here that receives xbnListRepository.
     */
    @Provides
    fun provideXbnAddCustomListItemsUseCases(
        loggedInUserRepository: LoggedInUserRepository,
        xbnListRepository: XBNListRepository,
        gameRepository: XBNGameRepository,
        friendRepository: XBNFriendRepository,
        xbnEmeraldRepository: XBNEmeraldRepository
    ) = XBNAddCustomListItemsUseCases(
        list = XBNListUseCase(loggedInUserRepository),
        games = XBNAddCustomListItemsGamesUseCase(gameRepository),
        friends = XBNAddCustomListItemsFriendsUseCase(friendRepository),
        awards = XBNAddCustomListItemsAwardsUseCase(xbnEmeraldRepository),
        save = XBNAddCustomListItemsSaveUseCase(loggedInUserRepository, xbnListRepository)
    )

    /**
     * XBNListUseCase, ObserveListUseCase, DeleteCustomXbnListUseCase and
     * TrackCustomXbnListViewedUseCases are also built in the friends, games and awards list
     * providers below. Each provider makes its own instances, so a change to any of these
     * constructors must be repeated in all four providers. The delete use case gets its four
     * dependencies positionally. Because their types all differ, a changed parameter order fails
     * to compile rather than silently swapping them.
     */
    @Provides
    fun provideXbnCustomAchievementsListUseCases(
        loggedInUserRepository: LoggedInUserRepository,
        xbnListRepository: XBNListRepository,
        achievementsRepository: XBNAchievementRepository,
        settingsRepository: SettingsRepository,
        gameRepository: XBNGameRepository,
        eventTracker: EventTracker
    ) = XBNCustomAchievementsListUseCases(
        list = XBNListUseCase(loggedInUserRepository),
        observeList = ObserveListUseCase(xbnListRepository),
        achievements = XBNCustomAchievementsListAchievementsUseCase(achievementsRepository),
        deleteList = DeleteCustomXbnListUseCase(xbnListRepository, loggedInUserRepository, settingsRepository, eventTracker),
        sortFilter = CustomXbnAchievementListFilterFromJsonUseCase(xbnListRepository),
        gameForAchievement = GameForAchievementUseCase(gameRepository),
        sortFilterJson = XBNAchievementCollectionSortFilterJsonUseCase(xbnListRepository),
        trackScreenViewed = TrackCustomXbnListViewedUseCases(eventTracker)
    )

    /**
     * friendRepository backs both the friend items and observePresences, so presence updates come
     * from the same binding as the list contents. Unlike the other custom-list bundles, this one
     * has no sort/filter members. Its delete use case is built with named arguments, which keeps
     * this call valid if that constructor's parameters are reordered.
     */
    @Provides
    fun provideXbnCustomFriendsListUseCases(
        loggedInUserRepository: LoggedInUserRepository,
        xbnListRepository: XBNListRepository,
        friendRepository: XBNFriendRepository,
        settingsRepository: SettingsRepository,
        eventTracker: EventTracker
    ) = XBNCustomFriendsListUseCases(
        list = XBNListUseCase(loggedInUserRepository),
        observeList = ObserveListUseCase(xbnListRepository),
        friends = XBNCustomFriendsListFriendsUseCase(friendRepository),
        deleteList = DeleteCustomXbnListUseCase(
            xbnListRepository = xbnListRepository,
            loggedInUserRepository = loggedInUserRepository,
            settingsRepository = settingsRepository,
            eventTracker = eventTracker
        ),
        observePresences = ObserveXbnPresencesUseCase(friendRepository),
        trackScreenViewed = TrackCustomXbnListViewedUseCases(eventTracker)
    )

    /**
     * The list's stored sort/filter is handled by CustomXbnGamesListFilterFromJsonUseCase and
     * XBNGamesSortFilterJsonUseCase, both built on xbnListRepository. The ordering step reuses the
     * dependency-free SortFilterGamesUseCase that the games screen bundle also constructs.
     * gamesRepository is used only for the list's game items.
     */
    @Provides
    fun provideXbnCustomGamesListUseCases(
        loggedInUserRepository: LoggedInUserRepository,
        xbnListRepository: XBNListRepository,
        gamesRepository: XBNGameRepository,
        settingsRepository: SettingsRepository,
        eventTracker: EventTracker
    ) = XBNCustomGamesListUseCases(
        list = XBNListUseCase(loggedInUserRepository),
        observeList = ObserveListUseCase(xbnListRepository),
        games = XBNCustomGamesListGamesUseCase(gamesRepository),
        deleteList = DeleteCustomXbnListUseCase(xbnListRepository, loggedInUserRepository, settingsRepository, eventTracker),
        sortFilter = CustomXbnGamesListFilterFromJsonUseCase(xbnListRepository),
        sortFilterGames = SortFilterGamesUseCase(),
        sortFilterJson = XBNGamesSortFilterJsonUseCase(xbnListRepository),
        trackScreenViewed = TrackCustomXbnListViewedUseCases(eventTracker)
    )

    /**
     * list reads through loggedInUserRepository, and save receives both repositories by name. This
     * follows the same pairing as the save use cases in the selection and add-items bundles.
     */
    @Provides
    fun provideXbnCustomListReorderUseCases(
        loggedInUserRepository: LoggedInUserRepository,
        xbnListRepository: XBNListRepository
    ) = XBNCustomListReorderUseCases(
        list = XBNListUseCase(loggedInUserRepository),
        save = XBNCustomListReorderSaveUseCase(
            repository = xbnListRepository,
            loggedInUserRepository = loggedInUserRepository
        )
    )

    /**
     * This is the only provider that takes UserPreferences. It feeds both the
     * walkthrough-on-launch check and the call that records the walkthrough as seen, so the two
     * share one preference binding. emeraldRepository backs both awards and fetchEmeralds. The
     * trailing comma after the last argument is permitted by Kotlin and changes nothing.
     */
    @Provides
    fun provideXbnAwardsUseCases(
        settingsRepository: SettingsRepository,
        emeraldRepository: XBNEmeraldRepository,
        xbnListRepository: XBNListRepository,
        eventTracker: EventTracker,
        userPreferences: UserPreferences
    ) = XBNAwardsUseCases(
        awards = XBNAwardsUseCase(emeraldRepository),
        sortFilter = XBNAwardsSortFilterUseCase(settingsRepository),
        cacheSortFilter = CacheXbnAwardsSortFilterUseCase(settingsRepository),
        sortGames = SortFilterGamesAwardsUseCase(),
        sortAwards = SortFilterAwardsUseCase(),
        sortFilterJson = XBNAwardsSortFilterJsonUseCase(xbnListRepository),
        fetchEmeralds = FetchEmeraldsUseCase(emeraldRepository),
        trackScreenViewed = TrackXbnAwardsUseCase(eventTracker),
        displayWalkthrough = DisplayAwardsWalkthroughOnLaunchUseCase(userPreferences),
        saveWalkthroughSeen = SaveUserHasSeenAwardsWalkthroughUseCase(userPreferences),
    )

    /**
     * This provider uses a block body with an explicit return type instead of the expression
     * bodies used elsewhere. Dagger sees the same binding either way, because the declared type
     * matches what the constructor call returns.
     */
    @Provides
    fun provideXbnCustomAwardsListUseCases(
        loggedInUserRepository: LoggedInUserRepository,
        xbnListRepository: XBNListRepository,
        xbnEmeraldRepository: XBNEmeraldRepository,
        settingsRepository: SettingsRepository,
        eventTracker: EventTracker
    ): XBNCustomAwardsListUseCases {
        // Each use case is first built into a local and then passed by name below. Every local is
        // used exactly once, so each bundle produced here still holds fresh instances that no
        // other bundle shares.
        val xbnListUseCase = XBNListUseCase(loggedInUserRepository)
        val observeListUseCase = ObserveListUseCase(xbnListRepository)
        val customAwardsListGamesUseCase = XBNCustomAwardsListGamesUseCase(xbnEmeraldRepository)
        val sortFilterGamesAwardsUseCase = SortFilterGamesAwardsUseCase()
        val awardsListFilterFromJsonUseCase = CustomXbnAwardsListFilterFromJsonUseCase(xbnListRepository)
        val awardsSortFilterJsonUseCase = XBNAwardsSortFilterJsonUseCase(xbnListRepository)
        // This takes the same four dependencies, in the same positional order, as the delete use
        // cases built for the other custom lists. Keeping them aligned means a constructor change
        // shows up as a compile error in every one of them.
        val deleteCustomXbnListUseCase = DeleteCustomXbnListUseCase(xbnListRepository, loggedInUserRepository, settingsRepository, eventTracker)
        val trackCustomXbnListViewedUseCases = TrackCustomXbnListViewedUseCases(eventTracker)
        // Argument names map the locals onto the bundle's slots, so the order of the locals above
        // does not need to match the bundle's constructor order.
        return XBNCustomAwardsListUseCases(
            list = xbnListUseCase,
            observeList = observeListUseCase,
            games = customAwardsListGamesUseCase,
            deleteList = deleteCustomXbnListUseCase,
            sortFilter = awardsListFilterFromJsonUseCase,
            sortAwards = sortFilterGamesAwardsUseCase,
            sortFilterJson = awardsSortFilterJsonUseCase,
            trackScreenViewed = trackCustomXbnListViewedUseCases
        )
    }

    /**
     * Completion stats read the achievement repository, not the emerald one. Screen tracking goes
     * through eventTracker, as it does in the other screen bundles that record views.
     */
    @Provides
    fun provideXbnAwardDetailsUseCases(
        achievementsRepository: XBNAchievementRepository,
        eventTracker: EventTracker
    ) = XBNAwardDetailsUseCases(
        completionStats = XbnAwardDetailsCompletionStatsUseCase(achievementsRepository),
        trackScreenViewed = TrackXbnAwardDetailsUseCase(eventTracker)
    )
}
