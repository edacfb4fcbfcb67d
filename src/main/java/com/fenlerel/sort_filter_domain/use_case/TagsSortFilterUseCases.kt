/*
 * Bundles one-shot cached tag reads with live tag observation.
 */
package com.fenlerel.sort_filter_domain.use_case

data class TagsSortFilterUseCases(
    val tags: TagsUseCase,
    val liveTags: ObserveTagsUseCase,
)
