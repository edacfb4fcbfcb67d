/*
 * Groups eight use cases for working with a custom list: fetching its games, observing it live,
 * deleting it, reading the user and avatar, removing games and tracking views and shares.
 */
package com.fenlerel.profile_domain.use_case.custom_list

import com.fenlerel.profile_domain.use_case.user.FetchUserUseCase

data class CustomListUseCases (
    val games: FetchGamesUseCase,
    val listLive: ObserveCustomListUseCase,
    val deleteList: DeleteCustomListUseCase,
    val fetchUser: FetchUserUseCase,
    val userAvatar: UserAvatarUseCase,
    val removeGame: RemoveGameFromListUseCase,
    val trackScreenViewed: TrackCustomListViewedUseCase,
    val trackListShared: TrackCustomListSharedUseCase
)
