/*
 * Hilt module installed in ViewModelComponent that builds the ConnectionsUseCases bundle view
 * models inject. Its single provider takes the logged-in user, connections, PSN, XBN and Steam
 * friend, user, settings, image and purchase repositories and the event tracker from the graph. It
 * hands each use case only the dependencies that use case needs. Because it only wires
 * constructors, all loading and tracking logic lives in the use cases themselves.
 */
package com.fenlerel.connections_domain.di

import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import com.fenlerel.analytics_domain.repository.EventTracker
import com.fenlerel.areax_user_domain.repository.AreaXUserRepository
import com.fenlerel.areax_user_domain.repository.ConnectionsRepository
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.SettingsRepository
import com.fenlerel.areax_user_domain.repository.UserImageRepository
import com.fenlerel.connections_domain.use_cases.AreaXFollowingUsersUseCase
import com.fenlerel.connections_domain.use_cases.ConnectionServiceTypesUseCase
import com.fenlerel.connections_domain.use_cases.ConnectionsUseCases
import com.fenlerel.connections_domain.use_cases.FetchFollowersUseCase
import com.fenlerel.connections_domain.use_cases.FetchUserUseCase
import com.fenlerel.connections_domain.use_cases.FollowingItemsUseCase
import com.fenlerel.connections_domain.use_cases.FollowingLiveUseCase
import com.fenlerel.connections_domain.use_cases.TrackConnectionServiceViewedUseCase
import com.fenlerel.connections_domain.use_cases.TrackConnectionsScreenViewedUseCase
import com.fenlerel.connections_domain.use_cases.TrackFollowerViewedUseCase
import com.fenlerel.connections_domain.use_cases.TrackFollowingViewedUseCase
import com.fenlerel.connections_domain.use_cases.UserAvatarUrlUseCase
import com.fenlerel.psn_domain.repository.PSNFriendRepository
import com.fenlerel.purchase_domain.repository.PurchaseRepository
import com.fenlerel.steam_domain.repository.SteamFriendRepository
import com.fenlerel.xbn_domain.repository.XBNFriendRepository
import dagger.Module
import dagger.Provides

/**
 * Installing in ViewModelComponent limits this binding to view-model injection; any repository it
 * needs must be bound in that component or a parent one.
 */
@Module
@InstallIn(ViewModelComponent::class)
object ConnectionsDomainModule {

    /**
     * With no scope annotation, each injection builds a new ConnectionsUseCases and new use-case
     * objects. The three use cases behind updateFollowing, followingLive and followers each take
     * both connectionsRepository and loggedInUserRepository. The three platform friend
     * repositories go only to FollowingItemsUseCase. The four tracking use cases share the one
     * EventTracker passed in. Adding a use case needs a new ConnectionsUseCases parameter, a
     * constructor call here and any new repository parameter.
     */
    @Provides
    fun provideConnectionsUseCases(
        loggedInUserRepository: LoggedInUserRepository,
        connectionsRepository: ConnectionsRepository,
        psnFriendRepository: PSNFriendRepository,
        xbnFriendRepository: XBNFriendRepository,
        steamFriendRepository: SteamFriendRepository,
        userRepository: AreaXUserRepository,
        settingsRepository: SettingsRepository,
        userImageRepository: UserImageRepository,
        purchaseRepository: PurchaseRepository,
        eventTracker: EventTracker
    ): ConnectionsUseCases =  ConnectionsUseCases(
        connectionTypes = ConnectionServiceTypesUseCase(loggedInUserRepository),
        updateFollowing = AreaXFollowingUsersUseCase(connectionsRepository, loggedInUserRepository),
        followingLive = FollowingLiveUseCase(connectionsRepository, loggedInUserRepository),
        followingConnectionItems = FollowingItemsUseCase(psnFriendRepository, xbnFriendRepository, steamFriendRepository),
        followers = FetchFollowersUseCase(connectionsRepository, loggedInUserRepository),
        fetchUser = FetchUserUseCase(userRepository, settingsRepository, purchaseRepository),
        avatarUrl = UserAvatarUrlUseCase(userImageRepository),
        trackScreenViewed = TrackConnectionsScreenViewedUseCase(eventTracker),
        trackFollowerViewed = TrackFollowerViewedUseCase(eventTracker),
        trackFollowingViewed = TrackFollowingViewedUseCase(eventTracker),
        trackServiceSelected = TrackConnectionServiceViewedUseCase(eventTracker)
    )
}
