/*
 * Bundles tag observation with saving an item's tag selections.
 */
package com.fenlerel.sort_filter_domain.use_case

data class TagItemsUseCases(
    val liveTags: ObserveTagsUseCase,
    val save: SaveTagLinkSelectionsUseCase,
)
