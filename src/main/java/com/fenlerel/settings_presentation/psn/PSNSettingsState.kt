/*
 * Holds one immutable snapshot of what the PSN settings screen shows; every field has a default,
 * so PSNSettingsState() describes an empty, non-loading screen.
 */
package com.fenlerel.settings_presentation.psn

import com.fenlerel.core_domain.domain.model.Language
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.settings_domain.model.PSNSettingItem
import com.fenlerel.settings_domain.model.ProfileLayoutPsnSetting

data class PSNSettingsState(
    val isLoading: Boolean = false,
    val items: List<Pair<UIText, List<PSNSettingItem>>> = listOf(),
    val language: Language = Language.NONE,
    val psnOrder: List<ProfileLayoutPsnSetting> = listOf(),
    val hiddenPsnLists: List<String> = listOf(),
    val errorAlert: UIAlert? = null
)
