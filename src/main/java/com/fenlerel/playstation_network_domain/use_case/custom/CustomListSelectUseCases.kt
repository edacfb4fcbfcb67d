package com.fenlerel.playstation_network_domain.use_case.custom

/**
 * Bundle of the use cases needed to select custom lists for an item.
 */
data class CustomListSelectUseCases(
    val selections: CustomListSelectionsUseCase,
    val save: SaveListSelectionsUseCase,
    val lists: ObserveCustomListsUseCase
)
