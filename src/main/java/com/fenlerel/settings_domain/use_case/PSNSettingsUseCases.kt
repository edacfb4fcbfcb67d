/*
 * Bundles the PSN settings values, language, layout and save use cases in one holder.
 */
package com.fenlerel.settings_domain.use_case

data class PSNSettingsUseCases(
    val settings: PSNSettingsValuesUseCase,
    val language: PSNLanguageUseCase,
    val layoutSettings: PSNLayoutSettingsUseCase,
    val save: SavePsnSettingsUseCase
)
