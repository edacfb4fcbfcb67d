/*
 * Groups the selection, save and list-observing use cases into one value so they are passed around
 * together.
 */
package com.fenlerel.xbox_network_domain.use_case.custom

data class CustomListSelectUseCases(
    val selections : CustomListSelectionsUseCase,
    val save : SaveListSelectionsUseCase,
    val lists: ObserveCustomListsUseCase
)
