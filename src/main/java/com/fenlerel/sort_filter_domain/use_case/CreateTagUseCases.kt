/*
 * Wraps the tag-creation use case so it can be injected as one dependency.
 */
package com.fenlerel.sort_filter_domain.use_case

data class CreateTagUseCases(
    val createTag: CreateTagUseCase
)
