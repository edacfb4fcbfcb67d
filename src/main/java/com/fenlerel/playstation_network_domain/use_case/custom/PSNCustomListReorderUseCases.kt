/*
 * Pairs the list loader with the save step used to reorder a custom list.
 */
package com.fenlerel.playstation_network_domain.use_case.custom

data class PSNCustomListReorderUseCases(
    val list: PSNListUseCase,
    val save: PSNCustomListReorderSaveUseCase
)
