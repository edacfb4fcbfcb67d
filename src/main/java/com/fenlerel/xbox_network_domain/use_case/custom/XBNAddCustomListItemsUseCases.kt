/*
 * Groups the five use cases for adding items to a custom list: the list, the game, friend and
 * award choices, and saving.
 */
package com.fenlerel.xbox_network_domain.use_case.custom

data class XBNAddCustomListItemsUseCases(
    val list: XBNListUseCase,
    val games: XBNAddCustomListItemsGamesUseCase,
    val friends: XBNAddCustomListItemsFriendsUseCase,
    val awards: XBNAddCustomListItemsAwardsUseCase,
    val save: XBNAddCustomListItemsSaveUseCase,
)
