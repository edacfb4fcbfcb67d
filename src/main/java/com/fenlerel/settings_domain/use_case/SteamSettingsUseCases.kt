/*
 * Groups the use case that lists Steam settings with the one that toggles them.
 */
package com.fenlerel.settings_domain.use_case

data class SteamSettingsUseCases constructor(
    val settings: SteamSettingsValuesUseCase,
    val toggleSetting: ToggleSteamSettingUseCase
)
