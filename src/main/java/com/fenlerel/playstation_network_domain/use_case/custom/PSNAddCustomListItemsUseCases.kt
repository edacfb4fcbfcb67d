/*
 * Holds four use cases, list, games, friends and save, together as one data class value.
 */
package com.fenlerel.playstation_network_domain.use_case.custom

data class PSNAddCustomListItemsUseCases(
    val list: PSNListUseCase,
    val games: PSNAddCustomListItemsGamesUseCase,
    val friends: PSNAddCustomListItemsFriendsUseCase,
    val save: PSNAddCustomListItemsSaveUseCase,
)
