package com.fenlerel.settings_domain.model

import com.fenlerel.core_domain.domain.navigation.UIText

/**
 * Represents a user list in the settings UI.
 */
data class ListSettingItem(
    val id: String,
    val name: UIText,
    val isCustomList: Boolean,
    var isHidden: Boolean
)
