/*
 * Hilt module that builds the Steam login and friends use-case bundles for injection into
 * ViewModels. Repositories and the event tracker arrive as parameters resolved from other
 * bindings. Each provider wraps them in newly created use-case objects and returns the bundle.
 */
package com.fenlerel.steam_network_domain.di

import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import com.fenlerel.analytics_domain.repository.EventTracker
import com.fenlerel.areax_user_domain.repository.ConnectionsRepository
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.steam_domain.repository.SteamFriendRepository
import com.fenlerel.steam_domain.repository.SteamUserRepository
import com.fenlerel.steam_network_domain.use_case.friend.FetchSteamFriendsUseCase
import com.fenlerel.steam_network_domain.use_case.friend.ObserveSteamFriendsUseCase
import com.fenlerel.steam_network_domain.use_case.friend.SteamFriendsUseCases
import com.fenlerel.steam_network_domain.use_case.friend.TrackFriendsViewedUseCase
import com.fenlerel.steam_network_domain.use_case.login.SteamLoginUseCase
import com.fenlerel.steam_network_domain.use_case.login.SteamLoginUseCases
import dagger.Module
import dagger.Provides

@Module
@InstallIn(ViewModelComponent::class)
object SteamNetworkDomainModule {

    /**
     * The login use case alone receives all four repositories. The method carries no scope
     * annotation, so each request for SteamLoginUseCases builds a new bundle and a new
     * SteamLoginUseCase.
     */
    @Provides
    fun providesSteamLoginUseCases(
        userRepository: SteamUserRepository,
        loggedInUserRepository: LoggedInUserRepository,
        steamFriendRepository: SteamFriendRepository,
        connectionsRepository: ConnectionsRepository
    ) : SteamLoginUseCases {
        return SteamLoginUseCases(
            login = SteamLoginUseCase(
                userRepository = userRepository,
                loggedInUserRepository = loggedInUserRepository,
                steamFriendRepository = steamFriendRepository,
                connectionsRepository = connectionsRepository
            )
        )
    }

    /**
     * SteamNetworkDomainModule2 provides the same friends bundle for ActivityComponent.
     * ViewModelComponent and ActivityComponent are separate branches of Hilt's component tree, so
     * the two bindings do not clash. They are independent, though, so an edit here leaves the
     * activity-side bundle unchanged unless it is repeated there.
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
