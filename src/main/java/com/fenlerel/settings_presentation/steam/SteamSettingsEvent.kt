/*
 * Sealed Steam-settings events; the single case pairs a toggled item with its selection flag.
 */
package com.fenlerel.settings_presentation.steam

import com.fenlerel.settings_domain.model.SteamSettingItem

sealed class SteamSettingsEvent {
    data class OnSettingToggled(val item: SteamSettingItem, val isSelected: Boolean) : SteamSettingsEvent()
}
