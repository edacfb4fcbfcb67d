/*
 * Pairs one PSNSetting with its title, value type, selection flag and shown value.
 */
package com.fenlerel.settings_domain.model

import com.fenlerel.core_domain.domain.navigation.UIText

data class PSNSettingItem(
    val setting: PSNSetting,
    val title: UIText,
    val type: SettingValueType,

    val isSelected: Boolean = false,

    val value: UIText = UIText.DynamicString(""),
)
