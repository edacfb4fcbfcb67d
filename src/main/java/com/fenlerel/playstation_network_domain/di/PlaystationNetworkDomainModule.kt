/*
 * Assembles grouped use-case holders for ViewModels by handing repositories, preferences, the
 * event tracker and the Application to each use-case constructor. Each provider builds its bundle
 * from scratch and stores nothing, so the only shared state comes from dependencies that are
 * scoped elsewhere in the graph. Login, trophy cabinet, friends, platinum editing and platinum
 * screenshots each get their own provider. Some use cases, such as PSNPlatinumsUseCase and
 * PlatinumsLayoutUseCase, are built separately in more than one provider.
 */
package com.fenlerel.playstation_network_domain.di

import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import android.app.Application

import com.fenlerel.analytics_domain.repository.EventTracker
import com.fenlerel.areax_user_domain.repository.ConnectionsRepository
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.PSNListRepository
import com.fenlerel.areax_user_domain.repository.SettingsRepository
import com.fenlerel.areax_user_domain.util.UserGameMatcher
import com.fenlerel.core_domain.domain.preferences.UserPreferences
import com.fenlerel.playstation_network_domain.use_case.auth.Authenticate
import com.fenlerel.playstation_network_domain.use_case.auth.CacheExtractedEmailUseCase
import com.fenlerel.playstation_network_domain.use_case.auth.FetchUser
import com.fenlerel.playstation_network_domain.use_case.auth.PSNLoginUseCases
import com.fenlerel.playstation_network_domain.use_case.friend.CachePsnFriendsSortFilterUseCase
import com.fenlerel.playstation_network_domain.use_case.friend.ObservePsnFriendsUseCase
import com.fenlerel.playstation_network_domain.use_case.friend.ObservePsnPresencesUseCase
import com.fenlerel.playstation_network_domain.use_case.friend.PSNFriendsSortFilterUseCase
import com.fenlerel.playstation_network_domain.use_case.friend.PSNFriendsUseCases
import com.fenlerel.playstation_network_domain.use_case.friend.SortFilterFriendsUseCase
import com.fenlerel.playstation_network_domain.use_case.friend.TrackFriendsViewedUseCase
import com.fenlerel.playstation_network_domain.use_case.friend.UpdatePsnFriendsUseCase
import com.fenlerel.playstation_network_domain.use_case.platinum.EditPlatinumsUseCases
import com.fenlerel.playstation_network_domain.use_case.platinum.PSNPlatinumScreenshotUseCases
import com.fenlerel.playstation_network_domain.use_case.platinum.PSNPlatinumsSortFilterUseCase
import com.fenlerel.playstation_network_domain.use_case.platinum.PSNPlatinumsUseCase
import com.fenlerel.playstation_network_domain.use_case.platinum.PlatinumsLayoutUseCase
import com.fenlerel.playstation_network_domain.use_case.platinum.SavePlatinumsLayoutUseCase
import com.fenlerel.playstation_network_domain.use_case.platinum.SortPlatinumsUseCase
import com.fenlerel.playstation_network_domain.use_case.platinum.TrackEditPlatinumsViewedUseCase
import com.fenlerel.playstation_network_domain.use_case.platinum.TrackPsnPlatinumsSharedUseCase
import com.fenlerel.playstation_network_domain.use_case.trophy_cabinet.CachePsnTrophyCabinetSortFilterUseCase
import com.fenlerel.playstation_network_domain.use_case.trophy_cabinet.PSNTrophyCabinetSortFilterJsonUseCase
import com.fenlerel.playstation_network_domain.use_case.trophy_cabinet.PSNTrophyCabinetSortFilterUseCase
import com.fenlerel.playstation_network_domain.use_case.trophy_cabinet.PSNTrophyCabinetUseCases
import com.fenlerel.playstation_network_domain.use_case.trophy_cabinet.TrackTrophyCabinetViewedUseCase
import com.fenlerel.psn_domain.repository.PSNAuthRepository
import com.fenlerel.psn_domain.repository.PSNFriendRepository
import com.fenlerel.psn_domain.repository.PSNGameRepository
import com.fenlerel.psn_domain.repository.PSNPlatinumRepository
import com.fenlerel.psn_domain.repository.PSNUserRepository

import dagger.Module
import dagger.Provides

/**
 * It is installed in ViewModelComponent, so these bindings can be injected only at ViewModel
 * scope. No provider carries a scope annotation, so every injection point gets fresh instances.
 */
@Module
@InstallIn(ViewModelComponent::class)
object PlaystationNetworkDomainModule {

    /**
     * Authenticate needs only the auth repository. FetchUser draws on the user, friend, game,
     * connections and logged-in-user repositories plus the game matcher, and it receives the
     * Application as its context. Email caching goes through user preferences.
     */
    @Provides
    fun provideLoginUseCases(
        authRepository: PSNAuthRepository,
        userRepository: PSNUserRepository,
        gameRepository: PSNGameRepository,
        friendsRepository: PSNFriendRepository,
        userPreferences: UserPreferences,
        loggedInUserRepository: LoggedInUserRepository,
        connectionsRepository: ConnectionsRepository,
        gameMatcher: UserGameMatcher,
        app: Application
    ) = PSNLoginUseCases(
        authenticate = Authenticate(authRepository),
        fetchUser = FetchUser(
            repository = userRepository,
            friendRepository = friendsRepository,
            gameRepository = gameRepository,
            connectionsRepository = connectionsRepository,
            loggedInUserRepository = loggedInUserRepository,
            gameMatcher = gameMatcher,
            context = app
        ),
        cacheEmail = CacheExtractedEmailUseCase(userPreferences)
    )

    /**
     * Reading and caching the sort/filter choice both use the SettingsRepository passed in here.
     * The JSON sort/filter variant depends on the PSN list repository instead.
     */
    @Provides
    fun provideTrophyCabinetUseCases(
        settingsRepository: SettingsRepository,
        eventTracker: EventTracker,
        psnListRepository: PSNListRepository
    ) = PSNTrophyCabinetUseCases(
        sortFilter = PSNTrophyCabinetSortFilterUseCase(settingsRepository),
        cacheSortFilter = CachePsnTrophyCabinetSortFilterUseCase(settingsRepository),
        trackScreenViewed = TrackTrophyCabinetViewedUseCase(eventTracker),
        sortFilterJson = PSNTrophyCabinetSortFilterJsonUseCase(psnListRepository)
    )

    /**
     * The observe, update and presence use cases all wrap the same friend repository instance.
     * SortFilterFriendsUseCase is built with no dependencies. The sort/filter settings pair reads
     * and writes through the settings repository.
     */
    @Provides
    fun provideFriendsUseCases(
        friendsRepository: PSNFriendRepository,
        eventTracker: EventTracker,
        settingsRepository: SettingsRepository
    ) = PSNFriendsUseCases(
        observeFriends = ObservePsnFriendsUseCase(friendsRepository),
        updateFriends = UpdatePsnFriendsUseCase(friendsRepository),
        observePresences = ObservePsnPresencesUseCase(friendsRepository),
        trackScreenViewed = TrackFriendsViewedUseCase(eventTracker),
        sortFilter = PSNFriendsSortFilterUseCase(settingsRepository),
        cacheSortFilter = CachePsnFriendsSortFilterUseCase(settingsRepository),
        sort = SortFilterFriendsUseCase()
    )

    /**
     * PlatinumsLayoutUseCase takes no constructor arguments. Saving a layout needs settings, the
     * logged-in user repository and the event tracker together, and the screen-view tracker also
     * uses that event tracker.
     */
    @Provides
    fun provideEditPlatinumsUseCases(
        platinumRepository: PSNPlatinumRepository,
        gameRepository: PSNGameRepository,
        settingsRepository: SettingsRepository,
        userRepository: LoggedInUserRepository,
        eventTracker: EventTracker,
        app: Application
    ) = EditPlatinumsUseCases(
        config = PlatinumsLayoutUseCase(),
        platinums = PSNPlatinumsUseCase(platinumRepository, gameRepository, app),
        save = SavePlatinumsLayoutUseCase(settingsRepository, userRepository, eventTracker),
        trackScreenViewed = TrackEditPlatinumsViewedUseCase(eventTracker)
    )

    /**
     * A run block builds each use case as a local value first and then assembles the holder as the
     * block's last expression, which becomes the provided value.
     */
    @Provides
    fun providePlatinumScreenshotUseCases(
        platinumRepository: PSNPlatinumRepository,
        settingsRepository: SettingsRepository,
        gameRepository: PSNGameRepository,
        app: Application,
        eventTracker: EventTracker,
    ) = run {
        // This PSNPlatinumsUseCase is a separate object from the one made in
        // provideEditPlatinumsUseCases. A ViewModel that injects both bundles therefore holds two
        // instances over the same repositories.
        val platinumsUseCase = PSNPlatinumsUseCase(platinumRepository, gameRepository, app)
        val sortPlatinumsUseCase = SortPlatinumsUseCase()
        val sortFilterUseCase = PSNPlatinumsSortFilterUseCase(settingsRepository)
        val layoutUseCase = PlatinumsLayoutUseCase()
        val sharedTracker = TrackPsnPlatinumsSharedUseCase(eventTracker)
        // The arguments are passed by position, not by name, so their order must follow the
        // constructor's parameter list. Here the sort/filter use case comes before the sort use
        // case.
        PSNPlatinumScreenshotUseCases(platinumsUseCase, sortFilterUseCase, sortPlatinumsUseCase, layoutUseCase, sharedTracker)
    }
}
