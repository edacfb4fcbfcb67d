/*
 * Bundles reading and saving list settings into one value.
 */
package com.fenlerel.settings_domain.use_case

data class ListSettingsUseCases(
    val settings: ListSettingsUseCase,
    val save: SaveListSettingsUseCase,
)
