/*
 * Wires the PSN feature's use cases into Hilt so that activity-level consumers receive them as
 * ready-made bundles. Each provider takes some combination of repositories, the event tracker and
 * the Application from the graph. It then builds every member use case directly through its
 * constructor and returns one grouping object for a screen area, such as games, trophies, profile,
 * platinums, trophy details, custom lists or sharing. Providers share no state beyond the injected
 * dependencies. A use case that appears in several bundles, such as PSNListUseCase, is constructed
 * anew in each. No provider carries a scope annotation, so Dagger runs a provider again for every
 * injection point that requests its bundle.
 */
package com.fenlerel.playstation_network_domain.di

import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import android.app.Application

import com.fenlerel.analytics_domain.repository.EventTracker
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.PSNListRepository
import com.fenlerel.areax_user_domain.repository.SettingsRepository
import com.fenlerel.areax_user_domain.repository.UserImageRepository
import com.fenlerel.playstation_network_domain.use_case.custom.CustomListSelectUseCases
import com.fenlerel.playstation_network_domain.use_case.custom.CustomListSelectionsUseCase
import com.fenlerel.playstation_network_domain.use_case.custom.CustomPsnGamesListFilterFromJsonUseCase
import com.fenlerel.playstation_network_domain.use_case.custom.CustomPsnTrophyListFilterFromJsonUseCase
import com.fenlerel.playstation_network_domain.use_case.custom.DeleteCustomPsnListUseCase
import com.fenlerel.playstation_network_domain.use_case.custom.ObserveCustomListsUseCase
import com.fenlerel.playstation_network_domain.use_case.custom.ObserveListUseCase
import com.fenlerel.playstation_network_domain.use_case.custom.PSNAddCustomListItemsFriendsUseCase
import com.fenlerel.playstation_network_domain.use_case.custom.PSNAddCustomListItemsGamesUseCase
import com.fenlerel.playstation_network_domain.use_case.custom.PSNAddCustomListItemsSaveUseCase
import com.fenlerel.playstation_network_domain.use_case.custom.PSNAddCustomListItemsUseCases
import com.fenlerel.playstation_network_domain.use_case.custom.PSNCustomFriendsListFriendsUseCase
import com.fenlerel.playstation_network_domain.use_case.custom.PSNCustomFriendsListUseCases
import com.fenlerel.playstation_network_domain.use_case.custom.PSNCustomGamesListGamesUseCase
import com.fenlerel.playstation_network_domain.use_case.custom.PSNCustomGamesListUseCases
import com.fenlerel.playstation_network_domain.use_case.custom.PSNCustomListReorderSaveUseCase
import com.fenlerel.playstation_network_domain.use_case.custom.PSNCustomListReorderUseCases
import com.fenlerel.playstation_network_domain.use_case.custom.PSNCustomTrophiesListTrophiesUseCase
import com.fenlerel.playstation_network_domain.use_case.custom.PSNCustomTrophiesListUseCases
import com.fenlerel.playstation_network_domain.use_case.custom.PSNListUseCase
import com.fenlerel.playstation_network_domain.use_case.custom.SaveListSelectionsUseCase
import com.fenlerel.playstation_network_domain.use_case.custom.TrackCustomPsnListViewedUseCase
import com.fenlerel.playstation_network_domain.use_case.friend.ObservePsnPresencesUseCase
import com.fenlerel.playstation_network_domain.use_case.game.CachePsnGamesSortFilterUseCase
import com.fenlerel.playstation_network_domain.use_case.game.FetchPsnGamesUseCase
import com.fenlerel.playstation_network_domain.use_case.game.ObservePsnGamesUseCase
import com.fenlerel.playstation_network_domain.use_case.game.PSNGameUseCases
import com.fenlerel.playstation_network_domain.use_case.game.PSNGamesSortFilterJsonUseCase
import com.fenlerel.playstation_network_domain.use_case.game.PSNGamesSortFilterUseCase
import com.fenlerel.playstation_network_domain.use_case.game.SortFilterGamesUseCase
import com.fenlerel.playstation_network_domain.use_case.game.TrackGamesViewedUseCase
import com.fenlerel.playstation_network_domain.use_case.platinum.CachePsnPlatinumsSortFilterUseCase
import com.fenlerel.playstation_network_domain.use_case.platinum.LayoutConfigLiveUseCase
import com.fenlerel.playstation_network_domain.use_case.platinum.PSNPlatinumsSortFilterUseCase
import com.fenlerel.playstation_network_domain.use_case.platinum.PSNPlatinumsUseCase
import com.fenlerel.playstation_network_domain.use_case.platinum.PSNPlatinumsUseCases
import com.fenlerel.playstation_network_domain.use_case.platinum.PlatinumsLayoutUseCase
import com.fenlerel.playstation_network_domain.use_case.platinum.SortPlatinumsUseCase
import com.fenlerel.playstation_network_domain.use_case.platinum.TrackPlatinumsViewedUseCase
import com.fenlerel.playstation_network_domain.use_case.profile.PSNProfileStatsUseCase
import com.fenlerel.playstation_network_domain.use_case.profile.PSNProfileUseCases
import com.fenlerel.playstation_network_domain.use_case.profile.TrackProfileViewedUseCase
import com.fenlerel.playstation_network_domain.use_case.share.CachePsnShareTrophyConfigUseCase
import com.fenlerel.playstation_network_domain.use_case.share.PSNSharePlatinumNumberUseCase
import com.fenlerel.playstation_network_domain.use_case.share.PSNShareSessionsUseCase
import com.fenlerel.playstation_network_domain.use_case.share.PSNShareTrophyConfigUseCase
import com.fenlerel.playstation_network_domain.use_case.share.PSNShareTrophyEarnedDateUseCase
import com.fenlerel.playstation_network_domain.use_case.share.PSNShareTrophyLogoUrlUseCase
import com.fenlerel.playstation_network_domain.use_case.share.PSNShareTrophyRarityUseCase
import com.fenlerel.playstation_network_domain.use_case.share.PSNShareTrophyUseCases
import com.fenlerel.playstation_network_domain.use_case.share.TrackPsnTrophyShareViewedUseCase
import com.fenlerel.playstation_network_domain.use_case.share.TrackPsnTrophySharedUseCase
import com.fenlerel.playstation_network_domain.use_case.trophy.CachePsnTrophiesSortFilterUseCase
import com.fenlerel.playstation_network_domain.use_case.trophy.CachedPsnTrophiesUseCase
import com.fenlerel.playstation_network_domain.use_case.trophy.FetchPsnTrophiesUseCase
import com.fenlerel.playstation_network_domain.use_case.trophy.HasUserSeenHiddenTrophiesPromptUseCase
import com.fenlerel.playstation_network_domain.use_case.trophy.PSNTrophiesSortFilterUseCase
import com.fenlerel.playstation_network_domain.use_case.trophy.PSNTrophyDetailsUseCases
import com.fenlerel.playstation_network_domain.use_case.trophy.PSNTrophyUseCases
import com.fenlerel.playstation_network_domain.use_case.trophy.RevealAllHiddenTrophiesUseCase
import com.fenlerel.playstation_network_domain.use_case.trophy.SetUseHasSeenHiddenTrophiesPromptUseCase
import com.fenlerel.playstation_network_domain.use_case.trophy.SortTrophiesUseCase
import com.fenlerel.playstation_network_domain.use_case.trophy.TrackGameTrophiesViewedUseCase
import com.fenlerel.playstation_network_domain.use_case.trophy_cabinet.PSNTrophyCabinetSortFilterJsonUseCase
import com.fenlerel.psn_domain.repository.PSNFriendRepository
import com.fenlerel.psn_domain.repository.PSNGameRepository
import com.fenlerel.psn_domain.repository.PSNPlatinumRepository
import com.fenlerel.psn_domain.repository.PSNTrophyRepository

import dagger.Module
import dagger.Provides

/**
 * Installed in ActivityComponent, so these bindings are visible to activities and to components
 * below them, but not to ViewModelComponent, which descends from ActivityRetainedComponent
 * instead. Every parameter type used below must be bound in this component or an ancestor, or
 * Dagger reports a missing binding at build time. Declared as an object, so Dagger calls the
 * provider functions without creating a module instance.
 */
@Module
@InstallIn(ActivityComponent::class)
object PlaystationNetworkDomainModule2 {

    /**
     * Builds the games bundle. The same settingsRepository argument feeds both the sort/filter
     * reader and its cache writer, while the JSON sort/filter use case draws on the list
     * repository instead.
     */
    @Provides
    fun provideGameUseCases(
        gameRepository: PSNGameRepository,
        settingsRepository: SettingsRepository,
        eventTracker: EventTracker,
        psnListRepository: PSNListRepository,
        app: Application
    ): PSNGameUseCases {
        // Arguments are positional, so their order must match the PSNGameUseCases constructor.
        // SortFilterGamesUseCase takes no dependencies, and FetchPsnGamesUseCase is the only
        // member here that also receives the Application.
        return PSNGameUseCases(
            ObservePsnGamesUseCase(gameRepository),
            FetchPsnGamesUseCase(gameRepository, app),
            PSNGamesSortFilterUseCase(settingsRepository),
            CachePsnGamesSortFilterUseCase(settingsRepository),
            SortFilterGamesUseCase(),
            TrackGamesViewedUseCase(eventTracker),
            PSNGamesSortFilterJsonUseCase(psnListRepository)
        )
    }

    /**
     * Provides the trophy bundle from the trophy repository, settings and tracker only, with no
     * Application, unlike the games and platinum providers.
     */
    @Provides
    fun provideTrophyUseCases(
        trophyRepository: PSNTrophyRepository,
        settingsRepository: SettingsRepository,
        eventTracker: EventTracker
    ): PSNTrophyUseCases {
        // The cached reader and the fetcher both receive the same trophyRepository, and the
        // sort/filter reader and cache writer share settingsRepository. The order is positional
        // against PSNTrophyUseCases.
        return PSNTrophyUseCases(
            CachedPsnTrophiesUseCase(trophyRepository),
            FetchPsnTrophiesUseCase(trophyRepository),
            SortTrophiesUseCase(),
            PSNTrophiesSortFilterUseCase(settingsRepository),
            CachePsnTrophiesSortFilterUseCase(settingsRepository),
            TrackGameTrophiesViewedUseCase(eventTracker)
        )
    }

    /**
     * The only provider in this module that requests the games, trophy and friend repositories
     * together, because the profile stats use case takes all three plus the Application.
     */
    @Provides
    fun provideProfileUseCases(
        gameRepository: PSNGameRepository,
        trophyRepository: PSNTrophyRepository,
        friendsRepository: PSNFriendRepository,
        eventTracker: EventTracker,
        app: Application
    ): PSNProfileUseCases {
        // The four stats dependencies go positionally into a single use case. The bundle holds
        // only that use case and the view tracker.
        return PSNProfileUseCases(
            PSNProfileStatsUseCase(
                gameRepository,
                trophyRepository,
                friendsRepository,
                app
            ),
            TrackProfileViewedUseCase(eventTracker)
        )
    }

    /**
     * Platinums bundle. Besides the platinum repository, the platinum list use case also gets the
     * games repository and the Application.
     */
    @Provides
    fun providePlatinumsUseCases(
        platinumRepository: PSNPlatinumRepository,
        settingsRepository: SettingsRepository,
        gameRepository: PSNGameRepository,
        eventTracker: EventTracker,
        app: Application
    ): PSNPlatinumsUseCases {
        // settingsRepository backs three members: the sort/filter reader, its cache writer and
        // LayoutConfigLiveUseCase. PlatinumsLayoutUseCase and SortPlatinumsUseCase take no
        // arguments.
        return PSNPlatinumsUseCases(
            PSNPlatinumsUseCase(platinumRepository, gameRepository, app),
            PSNPlatinumsSortFilterUseCase(settingsRepository),
            CachePsnPlatinumsSortFilterUseCase(settingsRepository),
            SortPlatinumsUseCase(),
            TrackPlatinumsViewedUseCase(eventTracker),
            PlatinumsLayoutUseCase(),
            LayoutConfigLiveUseCase(settingsRepository),
        )
    }

    /**
     * Needs no PSN repository. The two hidden-trophy prompt use cases take settings, and the
     * reveal use case takes the logged-in user repository.
     */
    @Provides
    fun provideTrophyDetailsUseCases(
        settingsRepository: SettingsRepository,
        loggedInUserRepository: LoggedInUserRepository
    ): PSNTrophyDetailsUseCases {
        // Positional order is prompt check, prompt setter, then reveal. The check and the setter
        // are handed the same settingsRepository argument.
        return PSNTrophyDetailsUseCases(
            HasUserSeenHiddenTrophiesPromptUseCase(settingsRepository),
            SetUseHasSeenHiddenTrophiesPromptUseCase(settingsRepository),
            RevealAllHiddenTrophiesUseCase(loggedInUserRepository)
        )
    }

    /**
     * Bundle for choosing custom lists, combining the logged-in user, list and user image
     * repositories.
     */
    @Provides
    fun provideCustomListSelectUseCases(
        userRepository: LoggedInUserRepository,
        psnListRepository: PSNListRepository,
        userImageRepository: UserImageRepository
    ): CustomListSelectUseCases {
        // The selection reader takes the user and image repositories, the saver takes the user and
        // list repositories, and the observer takes only the list repository.
        return CustomListSelectUseCases(
            CustomListSelectionsUseCase(userRepository, userImageRepository),
            SaveListSelectionsUseCase(userRepository, psnListRepository),
            ObserveCustomListsUseCase(psnListRepository)
        )
    }

    /**
     * Custom games list bundle with eight positional members. PSNListUseCase, ObserveListUseCase
     * and DeleteCustomPsnListUseCase are built here and again in the friends and trophy custom
     * list providers, each time as separate instances.
     */
    @Provides
    fun providePsnCustomGamesListUseCases(
        loggedInUserRepository: LoggedInUserRepository,
        psnListRepository: PSNListRepository,
        psnGameRepository: PSNGameRepository,
        settingsRepository: SettingsRepository,
        eventTracker: EventTracker,
    ): PSNCustomGamesListUseCases {
        // SortFilterGamesUseCase and PSNGamesSortFilterJsonUseCase repeat members of the games
        // bundle but are constructed again here rather than shared with provideGameUseCases.
        // DeleteCustomPsnListUseCase takes its four dependencies in the order list, logged-in
        // user, settings, tracker, and settingsRepository is used by nothing else in this bundle.
        return PSNCustomGamesListUseCases(
            PSNListUseCase(loggedInUserRepository),
            ObserveListUseCase(psnListRepository),
            PSNCustomGamesListGamesUseCase(psnGameRepository),
            DeleteCustomPsnListUseCase(
                psnListRepository,
                loggedInUserRepository,
                settingsRepository,
                eventTracker
            ),
            CustomPsnGamesListFilterFromJsonUseCase(psnListRepository),
            SortFilterGamesUseCase(),
            PSNGamesSortFilterJsonUseCase(psnListRepository),
            TrackCustomPsnListViewedUseCase(eventTracker)
        )
    }

    /**
     * Custom friends list bundle. psnFriendRepository is passed both to the friends use case and
     * to the presence observer.
     */
    @Provides
    fun providePsnCustomFriendsListUseCases(
        loggedInUserRepository: LoggedInUserRepository,
        psnListRepository: PSNListRepository,
        psnFriendRepository: PSNFriendRepository,
        settingsRepository: SettingsRepository,
        eventTracker: EventTracker,
    ): PSNCustomFriendsListUseCases {
        // Unlike the games and trophy custom list bundles, this one builds no JSON filter or sort
        // use case. Its slots, in constructor order, are list, observer, friends, delete,
        // presences and view tracker.
        return PSNCustomFriendsListUseCases(
            PSNListUseCase(loggedInUserRepository),
            ObserveListUseCase(psnListRepository),
            PSNCustomFriendsListFriendsUseCase(psnFriendRepository),
            DeleteCustomPsnListUseCase(
                psnListRepository,
                loggedInUserRepository,
                settingsRepository,
                eventTracker
            ),
            ObservePsnPresencesUseCase(psnFriendRepository),
            TrackCustomPsnListViewedUseCase(eventTracker)
        )
    }

    /**
     * Custom trophy list bundle, with a plural return type. As in the other custom list providers,
     * settingsRepository is only consumed by the delete use case.
     */
    @Provides
    fun providePsnCustomTrophyListUseCases(
        loggedInUserRepository: LoggedInUserRepository,
        psnListRepository: PSNListRepository,
        psnTrophyRepository: PSNTrophyRepository,
        settingsRepository: SettingsRepository,
        eventTracker: EventTracker,
    ): PSNCustomTrophiesListUseCases {
        // The filter and sort JSON use cases both read from psnListRepository. The sort one is the
        // trophy cabinet variant, not the games one used by the custom games list.
        return PSNCustomTrophiesListUseCases(
            PSNListUseCase(loggedInUserRepository),
            ObserveListUseCase(psnListRepository),
            PSNCustomTrophiesListTrophiesUseCase(psnTrophyRepository),
            DeleteCustomPsnListUseCase(
                psnListRepository,
                loggedInUserRepository,
                settingsRepository,
                eventTracker
            ),
            CustomPsnTrophyListFilterFromJsonUseCase(psnListRepository),
            PSNTrophyCabinetSortFilterJsonUseCase(psnListRepository),
            TrackCustomPsnListViewedUseCase(eventTracker)
        )
    }

    /**
     * Bundle for adding items to a custom list. It takes game and friend repositories but no
     * trophy repository, so only game and friend item sources are built here.
     */
    @Provides
    fun providePsnAddCustomListItemsUseCases(
        loggedInUserRepository: LoggedInUserRepository,
        psnListRepository: PSNListRepository,
        psnGameRepository: PSNGameRepository,
        psnFriendRepository: PSNFriendRepository,
    ): PSNAddCustomListItemsUseCases {
        // The save step is the only member that needs both the logged-in user repository and the
        // list repository.
        return PSNAddCustomListItemsUseCases(
            PSNListUseCase(loggedInUserRepository),
            PSNAddCustomListItemsGamesUseCase(psnGameRepository),
            PSNAddCustomListItemsFriendsUseCase(psnFriendRepository),
            PSNAddCustomListItemsSaveUseCase(loggedInUserRepository, psnListRepository)
        )
    }

    /**
     * Reorder bundle; its list repository parameter is named just repository.
     */
    @Provides
    fun providePsnCustomListReorderUseCases(
        loggedInUserRepository: LoggedInUserRepository,
        repository: PSNListRepository
    ): PSNCustomListReorderUseCases {
        // Named arguments bind list and save by name, so their order here need not follow the
        // constructor. The save use case takes the list repository first and the user repository
        // second, the reverse order of PSNAddCustomListItemsSaveUseCase.
        return PSNCustomListReorderUseCases(
            list = PSNListUseCase(loggedInUserRepository),
            save = PSNCustomListReorderSaveUseCase(repository, loggedInUserRepository)
        )
    }

    /**
     * Share-trophy bundle with nine members. Four of them (logo URL, earned date, rarity text and
     * sessions) take no constructor arguments, and platinumNumber is the only member that needs a
     * repository other than settings.
     */
    @Provides
    fun providePsnShareTrophyUseCases(
        settingsRepository: SettingsRepository,
        platinumRepository: PSNPlatinumRepository,
        eventTracker: EventTracker,
    ): PSNShareTrophyUseCases {
        // Named arguments make each slot explicit. config and saveConfig read and write the share
        // configuration through the same settingsRepository argument, and both trackers receive
        // the same eventTracker.
        return PSNShareTrophyUseCases(
            config = PSNShareTrophyConfigUseCase(settingsRepository),
            saveConfig = CachePsnShareTrophyConfigUseCase(settingsRepository),
            logoUrl = PSNShareTrophyLogoUrlUseCase(),
            earnedDate = PSNShareTrophyEarnedDateUseCase(),
            rarityText = PSNShareTrophyRarityUseCase(),
            sessions = PSNShareSessionsUseCase(),
            platinumNumber = PSNSharePlatinumNumberUseCase(platinumRepository),
            trackViewed = TrackPsnTrophyShareViewedUseCase(eventTracker),
            trackTrophyShared = TrackPsnTrophySharedUseCase(eventTracker)
        )
    }
}
