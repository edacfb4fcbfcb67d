/*
 * Bundles the seven friends use cases into one value, so a caller can take them as a single
 * dependency. It holds no logic of its own.
 */
package com.fenlerel.playstation_network_domain.use_case.friend

data class PSNFriendsUseCases(
    val observeFriends: ObservePsnFriendsUseCase,
    val updateFriends: UpdatePsnFriendsUseCase,
    val observePresences: ObservePsnPresencesUseCase,
    val trackScreenViewed: TrackFriendsViewedUseCase,
    val sortFilter: PSNFriendsSortFilterUseCase,
    val cacheSortFilter: CachePsnFriendsSortFilterUseCase,
    val sort: SortFilterFriendsUseCase
)
