/*
 * Holds six use cases for a custom friends list: loading and observing it, its friends, deletion,
 * presence observation and view tracking.
 */
package com.fenlerel.playstation_network_domain.use_case.custom

import com.fenlerel.playstation_network_domain.use_case.friend.ObservePsnPresencesUseCase

data class PSNCustomFriendsListUseCases(
    val list: PSNListUseCase,
    val observeList: ObserveListUseCase,
    val friends: PSNCustomFriendsListFriendsUseCase,
    val deleteList: DeleteCustomPsnListUseCase,
    val observePresences: ObservePsnPresencesUseCase,
    val trackScreenViewed: TrackCustomPsnListViewedUseCase,
)
