/*
 * Holds one immutable snapshot of the settings screen: grouped setting rows, language, list order
 * and hidden ids, a loading flag and any pending error alert.
 */
package com.fenlerel.settings_presentation.xbn

import com.fenlerel.core_domain.domain.model.Language
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.settings_domain.model.ProfileLayoutXbnSetting
import com.fenlerel.settings_domain.model.XBNSettingItem

/**
 * The defaults describe an empty, idle screen, and errorAlert stays null until a save fails.
 */
data class XBNSettingsState(
    val isLoading: Boolean = false,
    val items: List<Pair<UIText, List<XBNSettingItem>>> = emptyList(),
    val language: Language = Language.NONE,
    val xbnOrder: List<ProfileLayoutXbnSetting> = emptyList(),
    val hiddenXbnLists: List<String> = emptyList(),
    val errorAlert: UIAlert? = null,
)
