/*
 * Bundles the title, game-loading and reorder use cases into one value.
 */
package com.fenlerel.profile_domain.use_case.reorder

data class ReorderListUseCases(
    val listName: ListNameUseCase,
    val games: ListGamesUseCase,
    val reorder: ReorderListUseCase,
)
