/*
 * Events the settings screen can emit: picking a setting type or game service, choosing the pro
 * subscription, email support or Discord, and dismissing an alert.
 */
package com.fenlerel.settings_presentation.settings

import com.fenlerel.game_domain.model.game.GameService
import com.fenlerel.settings_domain.model.SettingType

sealed class SettingsEvent {
    data class OnSettingSelected(val setting: SettingType): SettingsEvent()
    data class OnServiceSelected(val service: GameService): SettingsEvent()
    data object OnProSubscriptionSelected: SettingsEvent()
    data object OnEmailSupportSelected: SettingsEvent()
    data object OnDiscordSelected: SettingsEvent()
    data object OnDismissAlert: SettingsEvent()
}
