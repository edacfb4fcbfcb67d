package com.fenlerel.settings_domain.use_case

/**
 * Groups the tag list and delete use cases so callers take one object.
 */
data class TagsSettingsUseCases constructor(
    val tags: LiveTagsUseCase,
    val delete: DeleteTagUseCase
)
