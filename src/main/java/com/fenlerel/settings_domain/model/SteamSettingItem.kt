/*
 * Bundles a SteamSetting key with its title, value kind, selection flag and displayed value.
 */
package com.fenlerel.settings_domain.model

import com.fenlerel.core_domain.domain.navigation.UIText

data class SteamSettingItem(
    val setting: SteamSetting,
    val title: UIText,
    val type: SettingValueType,
    val isSelected: Boolean = false,
    val value: UIText = UIText.DynamicString("")
)
