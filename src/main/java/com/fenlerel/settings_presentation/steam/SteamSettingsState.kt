/*
 * Holds the screen content as ordered sections, each pairing header text with its rows.
 */
package com.fenlerel.settings_presentation.steam

import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.settings_domain.model.SteamSettingItem
import kotlin.Pair

data class SteamSettingsState(
    val items: List<Pair<UIText, List<SteamSettingItem>>>
)
