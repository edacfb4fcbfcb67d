/*
 * Groups six use cases for a custom friends list into one data class, reusing the awards bundle's
 * list, deletion and tracking types.
 */
package com.fenlerel.xbox_network_domain.use_case.custom

import com.fenlerel.xbox_network_domain.use_case.friend.ObserveXbnPresencesUseCase

data class XBNCustomFriendsListUseCases(
    val list: XBNListUseCase,
    val observeList: ObserveListUseCase,
    val friends: XBNCustomFriendsListFriendsUseCase,
    val deleteList: DeleteCustomXbnListUseCase,
    val observePresences: ObserveXbnPresencesUseCase,
    val trackScreenViewed: TrackCustomXbnListViewedUseCases
)
