/*
 * Bundles the seven friends use cases into one object so a caller takes a single dependency; as a
 * data class it compares and prints by those fields.
 */
package com.fenlerel.xbox_network_domain.use_case.friend

data class XBNFriendsUseCases(
    val observeFriends: ObserveXbnFriendsUseCase,
    val updateFriends: UpdateXbnFriendsUseCase,
    val observePresences: ObserveXbnPresencesUseCase,
    val trackScreenViewed: TrackFriendsViewedUseCase,
    val sortFilter: XBNFriendsSortFilterUseCase,
    val sort: SortFriendsUseCase,
    val cacheSortFilter: CacheXbnFriendsSortFilterUseCase,
)
